package it.inps.mobile.app

import common.AppLifecycleCallbacks
import common.KoinSetup
import app.core.ProcMapsScanner
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import it.inps.mobile.app.servizi.activity.R
import java.util.Timer
import app.core.II0
import app.core.Js
import app.core.KY0
import app.core.OL2
import app.core.WI2
import app.core.ho
import app.core.qh
import app.core.tP0
import app.core.uP0

class InpsApplication : II0() {
    val tag : String? = InpsApplication::class.simpleName

    /**
     * Assigned during construction, so instance is set before onCreate runs; reading it before the
     * application object exists throws.
     */
    init {
        instance = this
    }

    val periodicTimer = Timer()

    override fun onCreate() {
        super.onCreate()

        val appDeclaration = KoinSetup(16, this)
        // Check and assignment of Js.v share one lock, so a second start throws instead of
        // replacing the first.
        synchronized(Js.u) {
            val koinApplication = KY0()
            if (Js.v != null) {
                throw ho("A Koin Application has already been started")
            }
            Js.v = koinApplication.a
            appDeclaration.invoke(koinApplication)
            koinApplication.a.l()
        }

        uP0.a.h(tP0())
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))

        // Forces class initialisation
        WI2.a
        qh.j()

        OL2.b = OL2(
            arrayListOf(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/TitilliumWeb-Regular.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
                )
            ).toList()
        )
        // First scan runs 10 s after onCreate, then every 10 s on the timer's own thread.
        periodicTimer.schedule(ProcMapsScanner(), 10000, 10000)
    }

    override fun onTerminate() {
        super.onTerminate()

        // After cancel the timer accepts no further schedule calls.
        periodicTimer.cancel()
    }

    companion object {
        lateinit var instance : InpsApplication
    }
}
