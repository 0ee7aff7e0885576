package it.inps.mobile.app.servizi.esitidomandenaspi.activity

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import it.inps.mobile.app.model.Servizio
import o.ActivityDelegate
import o.BaseActivity
import o.C2
import o.EsitiDomandeController
import o.Pz1
import o.Uz
import o.ViewModelProviderFactoryProvider
import o.X10
import o.nB
import o.ye0
import java.util.Properties

class EsitiDomandeNASpIActivity : BaseActivity(),  ye0<Any?> {
    val logTag: String = "EsitiDomandeNASpIActivity"
    var sourcePortal = ""

    init {
        p {
            if (!injected) {
                injected = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        X10.a(this, Pz1(), Pz1())
        onCreateBase(savedInstanceState)

        this.intent.extras?.let {

            sourcePortal = it.getString("SRC_PORTAL", "")

            // A value of "1" is treated like no portal, so sourcePortal ends up empty either way.
            if (sourcePortal == "1") {
                sourcePortal = ""
            }

            // A missing or non-Servizio extra throws here and aborts onCreate.
            val servizioSelezionato = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio

            it.getInt("KEY_EXTRA_VAL", 0)
        }

        // Each block reads endpoint.properties on its own; a missing file is printed and onCreate
        // continues, and an absent key gives null.
        try {
            val contenuto = openFileInput("endpoint.properties")

            val proprieta = Properties().apply {
                load(contenuto)
            }

            val basicEndpoint = proprieta.getProperty("endpoint_service_gateway")

        } catch (u: Exception) {
            u.printStackTrace()
        }

        try {
            val contenuto = openFileInput("endpoint.properties")

            val proprieta = Properties().apply {
                load(contenuto)
            }

            val sgwMetodoNaspiGetDescrizione =
                proprieta.getProperty("sgw_metodo_naspi_get_descrizione")
        } catch (u: Exception) {
            u.printStackTrace()
        }

        try {
            val contenuto = openFileInput("endpoint.properties")

            val proprieta = Properties().apply {
                load(contenuto)
            }

            val sgwServizioNaspi = proprieta.getProperty("sgw_servizio_naspi")
        } catch (u: Exception) {
            u.printStackTrace()
        }

        // A failure here is only logged and does not stop creation.
        try {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        } catch (e: Exception) {
            Log.e(logTag, "error -> ${e.message}")
        }

        Uz.a(this, nB.b)

        EsitiDomandeController(this)
    }

    var injected = false

    override fun onDestroy() {
        super.onDestroy()
        // Drops the host set in onCreateBase so the delegate no longer points at this activity.
        activityDelegate?.host = null
    }

    val componentLock = Any()
    var activityDelegate: ActivityDelegate? = null

    /**
     * Calls super.onCreate first; the delegate exists only when the application implements ye0.
     */
    fun onCreateBase(bundle: Bundle?) {
        super.onCreate(bundle)
        if ((application is ye0<*>)) {
            val activityDelegate: ActivityDelegate =
                componentManager().c()
            this.activityDelegate = activityDelegate
            if (activityDelegate.needsHost()) activityDelegate.host = j()
        }
    }

    final override fun e(): Any? {
        return componentManager().e()
    }

    @Volatile
    var componentManager: C2? = null
    fun componentManager(): C2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = C2(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Wraps the superclass factory instead of replacing it.
     */
    override fun i() = ViewModelProviderFactoryProvider.createFactory(
        this,
        super.i()
    )
}
