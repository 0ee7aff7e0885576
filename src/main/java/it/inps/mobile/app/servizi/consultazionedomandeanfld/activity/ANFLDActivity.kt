package it.inps.mobile.app.servizi.consultazionedomandeanfld.activity

import android.os.Bundle

import it.inps.mobile.app.model.Servizio

import o.BM1
import o.C2
import o.Pz1
import o.Tz
import o.Uz
import o.VN
import o.W
import o.X10
import o.YG1
import o.ce
import o.dc1
import o.fA
import o.ye0

class ANFLDActivity : Tz(), ye0 {
    val lock: Any = Any()

    var hiltDelegate: dc1? = null

    @Volatile
    var componentManager: C2? = null

    var injected: Boolean = false

    private var servizio: Servizio? = null

    private var portalSource: String? = ""

    init {
        p(ce(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        X10.a(this, Pz1(), Pz1())
        initHilt(savedInstanceState)
        val extras = getIntent().getExtras()
        if (extras != null) {
            // An absent key yields an empty string rather than null.
            portalSource = extras.getString("SRC_PORTAL", "")
            // a source value of "1" is stored as empty
            if (portalSource == "1") {
                portalSource = ""
            }
            // If extras exist but this key is missing, the cast to non-null Servizio throws.
            servizio = extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }
        VN(this)
        Uz.a(this, fA(1363223624, true, W(this, 1)))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (hiltDelegate != null) {
            // Clears the reference the delegate holds once the activity is destroyed.
            hiltDelegate!!.p = null
        }
    }

    override fun i(): BM1 {
        return YG1.z(this, super.i())
    }

    // lazily creates the component manager, double-checked under the lock
    fun componentManager(): C2 {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = C2(this)
                }
            }
        }
        return componentManager!!
    }

    private fun initHilt(savedInstanceState: Bundle?) {
        // super.onCreate runs here, after X10.a and before the intent extras are read.
        super.onCreate(savedInstanceState)
        // The delegate is set up only when the application implements ye0.
        if (application is ye0) {
            hiltDelegate = componentManager().c()
            if (hiltDelegate!!.d()) {
                hiltDelegate!!.p = j()
            }
        }
    }

    override fun e(): Any {
        return componentManager().e()
    }
}
