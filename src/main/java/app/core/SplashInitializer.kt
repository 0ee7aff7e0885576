package app.core

import it.inps.mobile.app.home.activity.SplashScreenActivity

/**
 * The splash screen's lazy values: 0 the settings store, 1 the source portal the app was opened
 * from (intent extra KEY_SRC_PORTAL, empty when absent), 2 the session cookie (KEY_COOKIE, empty
 * when absent).
 */
class SplashInitializer(
    private val activity: SplashScreenActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> PreferencesHelper.getPreferences(activity, "Impostazioni")
        1 -> activity.intent?.getStringExtra("KEY_SRC_PORTAL") ?: ""
        else -> PreferencesHelper.getPreferences(activity, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
    }
}
