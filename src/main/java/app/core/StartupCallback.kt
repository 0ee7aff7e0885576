package app.core

import it.inps.mobile.app.home.activity.SplashScreenActivity

/**
 * Run by StartupCheck when the configuration is in place (kind 4): the splash migrates its
 * settings and goes on with the startup checks.
 */
class StartupCallback(
    private val kind: Int,
    private val activity: SplashScreenActivity
) : () -> Unit {
    override fun invoke() {
        activity.migrateSharedPreferences()
    }
}
