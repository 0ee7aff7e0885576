/*
 * Shows EsitiDomandeNASpIScreen in Compose and attaches the activity to Hilt's generated
 * components by hand. onCreate first enables edge-to-edge and calls onCreateBase, which runs
 * super.onCreate and then sets up a SavedStateHandleHolder. It then reads the intent extras and
 * loads keys from endpoint.properties in app-private storage. Finally it hides the soft keyboard
 * and sets the Compose content. An ActivityComponentManager, created lazily under componentLock,
 * backs generatedComponent and the holder, and onDestroy clears the holder.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.activity

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import it.inps.mobile.app.model.Servizio
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import o.BaseActivity
import java.util.Properties

class EsitiDomandeNASpIActivity : BaseActivity(),  GeneratedComponentManagerHolder {
    val logTag: String = "EsitiDomandeNASpIActivity"
    var sourcePortal = ""

    /**
     * Sets injected once the context becomes available; the flag only ever goes from false to
     * true.
     */
    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        onCreateBase(savedInstanceState)

        this.intent.extras?.let {

            sourcePortal = it.getString("SRC_PORTAL", "")

            // A source portal of "1" is handled like a missing one, so in both cases sourcePortal
            // ends up empty.
            if (sourcePortal == "1") {
                sourcePortal = ""
            }

            // The extra must be present and must be a Servizio; otherwise the cast throws and
            // onCreate stops here.
            val servizioSelezionato = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio

            it.getInt("KEY_EXTRA_VAL", 0)
        }

        // Each of the three blocks opens and loads endpoint.properties on its own; if the file is
        // missing or cannot be read, the error is printed and onCreate carries on.
        try {
            val contenuto = openFileInput("endpoint.properties")

            val proprieta = Properties().apply {
                // use closes the stream after load, even when load throws.
                contenuto.use { load(it) }
            }

            val basicEndpoint = proprieta.getProperty("endpoint_service_gateway")

        } catch (u: Exception) {
            u.printStackTrace()
        }

        try {
            val contenuto = openFileInput("endpoint.properties")

            val proprieta = Properties().apply {
                contenuto.use { load(it) }
            }

            val sgwMetodoNaspiGetDescrizione =
                proprieta.getProperty("sgw_metodo_naspi_get_descrizione")
        } catch (u: Exception) {
            u.printStackTrace()
        }

        try {
            val contenuto = openFileInput("endpoint.properties")

            val proprieta = Properties().apply {
                contenuto.use { load(it) }
            }

            val sgwServizioNaspi = proprieta.getProperty("sgw_servizio_naspi")
        } catch (u: Exception) {
            u.printStackTrace()
        }

        try {
            // Keeps the soft keyboard hidden; a failure here is only logged, so the screen is
            // still shown.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        } catch (e: Exception) {
            Log.e(logTag, "error -> ${e.message}")
        }

        setContent { EsitiDomandeNASpIScreen(this) }
    }

    var injected = false

    override fun onDestroy() {
        super.onDestroy()
        // Releases the holder stored by onCreateBase; the field is null when the application is
        // not a GeneratedComponentManagerHolder, and the safe call skips it.
        activityDelegate?.clear()
    }

    val componentLock = Any()
    var activityDelegate: SavedStateHandleHolder? = null

    /**
     * Calls super.onCreate first; the delegate exists only when the application implements GeneratedComponentManagerHolder.
     */
    fun onCreateBase(bundle: Bundle?) {
        super.onCreate(bundle)
        if ((application is GeneratedComponentManagerHolder)) {
            val activityDelegate: SavedStateHandleHolder =
                componentManager().savedStateHandleHolder
            this.activityDelegate = activityDelegate
            // The default ViewModel creation extras are handed to the holder only while it reports
            // isInvalid.
            if (activityDelegate.isInvalid) activityDelegate.setExtras(defaultViewModelCreationExtras)
        }
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    @Volatile
    var componentManager: ActivityComponentManager? = null
    /**
     * The volatile field is checked again inside componentLock, so concurrent first calls create
     * only one ActivityComponentManager.
     */
    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Wraps the superclass factory in Hilt's activity factory, so ViewModels obtained through this
     * activity go through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = DefaultViewModelFactories.getActivityFactory(
        this,
        super.defaultViewModelProviderFactory
    )
}
