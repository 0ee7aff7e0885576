package it.inps.mobile.app.servizi.amministrazionetrasparente.activity

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import it.inps.mobile.app.model.Servizio
import o.BM1
import o.C2
import o.Qc1
import o.Tz
import o.Uz
import o.VN
import o.YG1
import o.ce
import o.dc1
import o.lA
import o.pP1
import o.qP1
import o.rP1
import o.sP1
import o.ye0

/**
 * La [Activity] della sezione "Amministrazione Trasparente".
 */
class AmministrazioneTrasparenteActivity : Tz(), ye0 {

    @JvmField
    var injected = false

    /**
     * Calls super.onCreate first. The component is set only when the application implements ye0.
     */
    fun injectOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is ye0) {
            component = (getComponentManager().c()).also {
                if (it.d()) { it.p = j() }
            }
        }
    }

    /**
     * Il parametro "SRC_PORTAL" ricevuto dalla [Activity] "portale". Il suo valore è impostato in [onCreate].
     */
    @JvmField
    var srcPortal: String = ""

    @JvmField
    var component: dc1? = null

    @JvmField
    val componentLock = Any()

    @Volatile
    @JvmField
    var componentManager: C2? = null

    override fun e(): Any {
        return getComponentManager().e()
    }

    fun getComponentManager(): C2 {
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
     * Runs at construction, before onCreate. srcPortal starts empty.
     */
    init {
        p(ce(this, 4))
        srcPortal = ""
    }

    override fun i(): BM1 {
        val parentContext = super.i()
        val wrappedContext = YG1.z(this, parentContext)
        return wrappedContext
    }

    override fun onCreate(b: Bundle?) {
        injectOnCreate(b)

        intent.extras?.let { bundle ->
            srcPortal = bundle.getString("SRC_PORTAL", "")
            // A value of "1" is treated like an absent parameter.
            if (srcPortal == "1")
                srcPortal = ""
            val obj = bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        with(getWindow()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val insetsController = getWindow().getDecorView().let { Qc1(it) }
            val apiLevel = Build.VERSION.SDK_INT
            // The helper class depends on API level: R and above, then O, then M, then older.
            val insetsControllerHelper = if (apiLevel >= Build.VERSION_CODES.R) {
                sP1(getWindow().getInsetsController(), insetsController).also { it.d = getWindow() }
            } else if (apiLevel >= Build.VERSION_CODES.O) {
                rP1(getWindow(), insetsController)
            } else if (apiLevel >= Build.VERSION_CODES.M) {
                qP1(getWindow(), insetsController)
            } else {
                pP1(getWindow(), insetsController)
            }

            insetsControllerHelper.F(true)

            window.setStatusBarColor(Color.WHITE)
        }

        VN(this)
        Uz.a(this, lA.b)
    }


    /**
     * Clears the reference that injectOnCreate may have set on the component.
     */
    override fun onDestroy() {
        super.onDestroy()
        component?.p = null
    }



}
