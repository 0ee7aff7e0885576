/*
 * Sets up process-wide state when the app starts: one Koin container, a Timber debug tree,
 * activity lifecycle callbacks, AppCompat defaults, a ViewPump font interceptor and a repeating
 * timer task. The companion's instance is set as soon as the object is constructed, before
 * onCreate runs, so code reading it may see an application whose setup has not finished.
 * onTerminate cancels the timer that onCreate started.
 */
package it.inps.mobile.app

import common.AppLifecycleCallbacks
import common.KoinSetup
import app.core.ProcMapsScanner
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import it.inps.mobile.app.servizi.activity.R
import java.util.Timer
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import io.github.inflationx.viewpump.ViewPump
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinAppAlreadyStartedException
import timber.log.Timber

open class InpsApplication : Application() {
    val tag : String? = InpsApplication::class.simpleName

    /**
     * Runs in the constructor, so instance is set before Application.onCreate; reading it before
     * any InpsApplication exists throws UninitializedPropertyAccessException.
     */
    init {
        instance = this
    }

    val periodicTimer = Timer()

    override fun onCreate() {
        super.onCreate()

        val appDeclaration = KoinSetup(16, this)
        // Check and registration in GlobalContext share one lock, so a second start throws instead of
        // replacing the first.
        synchronized(GlobalContext) {
            val koinApplication = KoinApplication.init()
            if (GlobalContext.getOrNull() != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            GlobalContext.startKoin(koinApplication)
            // Modules are declared after the container is registered, and eager singletons are
            // created last, so they can resolve anything the declaration added.
            appDeclaration.invoke(koinApplication)
            koinApplication.koin.createEagerInstances()
        }

        Timber.plant(Timber.DebugTree())
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))

        // Vector drawables from resources and the light theme for every AppCompat screen
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Every inflated view passes through the Calligraphy interceptor, which applies the
        // Titillium font unless the view's fontPath attribute names another.
        ViewPump.init(ViewPump.builder().apply {
            arrayListOf(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/TitilliumWeb-Regular.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
                )
            ).toList().forEach { addInterceptor(it) }
        }.build())
        // The first run is 10000 ms after onCreate, then every 10000 ms after the previous run,
        // all on the timer's single background thread.
        periodicTimer.schedule(ProcMapsScanner(), 10000, 10000)
    }

    override fun onTerminate() {
        super.onTerminate()

        periodicTimer.cancel()
    }

    companion object {
        lateinit var instance : InpsApplication
    }
}
