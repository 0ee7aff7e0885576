/*
 * Compose activity that shows the ANFLD screen and sets up its Hilt component by hand. During
 * onCreate, the Hilt setup runs first: it calls the superclass onCreate and, when the application
 * holds a generated component, takes the saved-state holder. Then the portal source and the
 * selected service are read from the intent extras, and the ANFLDView content is set with this
 * activity. The component manager is created lazily and shared by the view model factory and
 * generatedComponent, and the holder is cleared in onDestroy.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfld.activity

import android.os.Bundle

import it.inps.mobile.app.model.Servizio

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

class ANFLDActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    val lock: Any = Any()

    var hiltDelegate: SavedStateHandleHolder? = null

    /**
     * Volatile so that the unlocked first check in componentManager() sees a manager written by
     * another thread.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    /**
     * Set to true once the context becomes available, through the listener added in init.
     */
    var injected: Boolean = false

    private var servizio: Servizio? = null

    private var portalSource: String? = ""

    init {
        addOnContextAvailableListener { injected = true }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        initHilt(savedInstanceState)
        val extras = getIntent().getExtras()
        if (extras != null) {
            // A missing extra gives an empty string, so portalSource only becomes null when the
            // extras themselves are absent.
            portalSource = extras.getString("SRC_PORTAL", "")
            // a source value of "1" is stored as empty
            if (portalSource == "1") {
                portalSource = ""
            }
            servizio = extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }
        setContent { ANFLDView(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is set only when initHilt found a component-holding application, so it may be
        // null here.
        if (hiltDelegate != null) {
            hiltDelegate!!.clear()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory so that view models are created through Hilt's activity
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    // lazily creates the component manager, double-checked under the lock
    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    private fun initHilt(savedInstanceState: Bundle?) {
        // super.onCreate runs here, after enableEdgeToEdge and before the intent extras are read.
        super.onCreate(savedInstanceState)
        // The delegate is set up only when the application implements GeneratedComponentManagerHolder.
        if (application is GeneratedComponentManagerHolder) {
            hiltDelegate = componentManager().savedStateHandleHolder
            // An invalid holder is given the default creation extras, so that its saved-state
            // handle can be built from them.
            if (hiltDelegate!!.isInvalid) {
                hiltDelegate!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }
}
