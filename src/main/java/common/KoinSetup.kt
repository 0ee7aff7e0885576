package common

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

/**
 * The application's Koin declaration (kind 16): INFO logging and the Android context. The shared
 * modules that app/core CallbackAdapter case 16 loads after it (BaseModules and the
 * HttpClientConfigurator case 20 factories) join here when those classes build.
 */
class KoinSetup(
    val kind: Int,
    val target: Any?
) : Function1<KoinApplication, Unit> {
    override fun invoke(p1: KoinApplication) {
        p1.androidLogger(Level.INFO)
        p1.androidContext(target as Application)
    }
}
