/*
 * Hosts the ISEE home screen: onCreate reads the selected Servizio and a portal flag from the
 * intent extras, runs initInjector, which also performs the framework onCreate, and then sets the
 * Compose content. An ActivityComponentManager, built lazily once, backs the component accessors
 * and the SavedStateHandleHolder that onDestroy clears.
 */
package it.inps.mobile.app.servizi.isee.activity

import android.app.Activity
import android.os.Bundle
import it.inps.mobile.app.model.Servizio
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.core.ActivityHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import it.inps.mobile.app.servizi.isee.viewmodel.HomeIseeViewModel
import kotlin.LazyThreadSafetyMode

class IseeActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    init {
        // Sets injected to true once the context-available callback fires.
        addOnContextAvailableListener { injected = true }
        lazy(LazyThreadSafetyMode.NONE) { intent.extras }
    }

    var servizio: Servizio? = null
    var srcPortal: String? = ""

    val viewModel by viewModels<HomeIseeViewModel> { viewModelFactory { initializer { HomeIseeViewModel(this@IseeActivity) } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enables edge-to-edge display
        enableEdgeToEdge()

        // This call must stay in onCreate, because initInjector is where super.onCreate is called.
        // Without it the framework onCreate never runs and Android rejects the activity.
        initInjector(savedInstanceState)

        intent.extras?.let { bundle ->
            srcPortal = bundle.getString("SRC_PORTAL", "")

            // A value of "1" is normalised to empty, so SRC_PORTAL=1 and a missing key both leave
            // srcPortal as "".
            if (srcPortal == "1") {
                srcPortal = ""
            }

            // Because of the non-null cast, any intent that carries extras must also carry a
            // Servizio under this key, or onCreate throws.
            servizio = bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        ActivityHolder(this)

        // Sets the Compose content of the activity
        setContent { IseeContent(this) }
    }

    @Volatile
    var componentManager: ActivityComponentManager? = null
    val lock: Any = Any()
    var injected: Boolean = false

    var presenter: SavedStateHandleHolder? = null

    fun initInjector(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is fetched only when the application exposes a component. Otherwise presenter
        // stays null and onDestroy skips clearing it.
        if (application is GeneratedComponentManagerHolder) {
            presenter = activityComponent.savedStateHandleHolder
            if (presenter!!.isInvalid) {
                presenter!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = activityComponent

    override fun generatedComponent(): Any {
        return activityComponent.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val parentFactory = super.defaultViewModelProviderFactory
        return DefaultViewModelFactories.getActivityFactory(this, parentFactory)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.clear()
        }
    }

    val activityComponent: ActivityComponentManager
        get() {
            // The volatile field is checked once without the lock and again inside it, so
            // concurrent first callers create only one ActivityComponentManager.
            if (componentManager == null) {
                synchronized(lock) { if (componentManager == null) { componentManager = ActivityComponentManager(this as Activity) } }
            }
            return componentManager!!
        }
}
