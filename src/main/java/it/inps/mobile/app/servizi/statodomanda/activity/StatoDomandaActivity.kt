package it.inps.mobile.app.servizi.statodomanda.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import common.ActivityContextListener
import common.LogEntry
import common.Logger
import common.ScreenSetup
import common.ScreenSetupValues
import it.inps.mobile.app.model.Servizio
import o.C2
import o.Qc1
import o.YG1
import o.dc1
import o.pP1
import o.qP1
import o.rP1
import o.sP1
import o.ye0

class StatoDomandaActivity : AppCompatActivity(), ye0<Any> {
    private val tag: String = "StatoDomandaActivity"

    var injected = false
    private var srcPortal: String = ""

    @Volatile
    private var componentManager: C2? = null
    private val componentManagerLock: Any = Object()

    var componentHolder: dc1? = null

    fun getComponentManager(): C2 {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = C2(this@StatoDomandaActivity)
                }
            }
        }
        return this.componentManager!!
    }

    override fun e(): Any = getComponentManager().e()

    init {
        addOnContextAvailableListener(ActivityContextListener(this, 3))
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        YG1.z(
            this,
            super.getDefaultViewModelProviderFactory(),
        )

    fun injectActivity(bundle: Bundle?) {
        // super.onCreate runs here, so onCreate must not call it again. The holder is set up right
        // after it, before any intent extras are read.
        super.onCreate(bundle)

        // The holder is only set when the application implements ye0; otherwise it stays null.
        if (this.application is ye0<*>) {
            this.componentHolder = getComponentManager().c().apply {
                if (this.d()) {
                    this.p = defaultViewModelCreationExtras
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectActivity(savedInstanceState)
        intent.extras?.let {
            srcPortal = it.getString("SRC_PORTAL", "")

            // A "1" value is treated the same as a missing extra.
            if (srcPortal == "1")
                srcPortal = ""


            // This cast throws if the extra is absent or is not a Servizio.
            val servizioSelezionato = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio

        }
        supportActionBar?.hide()
        // Without clearing translucency and letting the window draw bar backgrounds, the
        // statusBarColor set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Dark status bar icons on the white status bar
        window.decorView.let { decorView ->
            val insets = Qc1(decorView)
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> sP1(window.insetsController, insets).apply {
                    this.d = window
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> rP1(window, insets)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> qP1(window, insets)
                else -> pP1(window, insets)
            }
        }.F(true)
        window.statusBarColor = Color.WHITE
        ScreenSetup.configure(this, ScreenSetupValues.DEFAULT)
        Logger.log(LogEntry.create("$tag/onCreate"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the creation extras so the holder does not keep them after the activity is
        // destroyed.
        componentHolder?.p = null
    }
}
