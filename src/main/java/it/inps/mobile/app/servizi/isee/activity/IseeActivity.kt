package it.inps.mobile.app.servizi.isee.activity

import android.app.Activity
import android.os.Bundle
import it.inps.mobile.app.model.Servizio
import o.ActivityHelper
import o.BM1
import o.C2
import o.ContentBuilder
import o.InjectorInitializer
import o.LazyInitializer
import o.Pz1
import o.Tz
import o.Uz
import o.ViewModelInitializer
import o.X10
import o.YG1
import o.dc1
import o.fA
import o.ye0
import kotlin.LazyThreadSafetyMode

class IseeActivity : Tz(), ye0 {

    init {
        p(InjectorInitializer(this, 20))
        lazy(LazyThreadSafetyMode.NONE, LazyInitializer(this, 7))
    }

    var servizio: Servizio? = null
    var srcPortal: String? = ""

    val viewModel by lazy(ViewModelInitializer(15, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enables edge-to-edge display
        X10.a(this, Pz1(), Pz1())

        // Also runs super.onCreate, so it must come after the edge-to-edge setup and before the
        // extras are read or content is set.
        initInjector(savedInstanceState)

        intent.extras?.let { bundle ->
            srcPortal = bundle.getString("SRC_PORTAL", "")

            // A source portal of "1" is stored as empty, the same as when none is given.
            if (srcPortal == "1") {
                srcPortal = ""
            }

            // When extras exist they must hold a Servizio under this key, or the non-null cast
            // throws.
            servizio = bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        ActivityHelper(this)

        // Sets the Compose content of the activity
        Uz.a(this, fA(-1352398223, true, ContentBuilder(this, 1)))
    }

    @Volatile
    var componentManager: C2? = null
    val lock: Any = Any()
    var injected: Boolean = false

    var presenter: dc1? = null

    fun initInjector(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ye0) {
            presenter = activityComponent.c()
            if (presenter!!.d()) {
                presenter!!.p = j()
            }
        }
    }

    override fun e(): Any {
        return activityComponent.e()
    }

    override fun i(): BM1 {
        val parentFactory = super.i()
        return YG1.z(this, parentFactory)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reference set during injection once the activity is gone.
        if (presenter != null) {
            presenter!!.p = null
        }
    }

    val activityComponent: C2
        get() {
            // Double-checked lock: the volatile field plus the second check inside the lock build
            // C2 at most once.
            if (componentManager == null) {
                synchronized(lock) { if (componentManager == null) { componentManager = C2(this as Activity) } }
            }
            return componentManager!!
        }
}
