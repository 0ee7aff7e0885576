package common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.WindowManager
import app.core.PreferencesHelper
import java.util.Date

/**
 * Blocks screenshots of every screen while the settings flag `disableScreenshots` is set, and
 * stores the time of each pause as `pauseTimestamp` (read by the splash for the 15-minute logout).
 */
class AppLifecycleCallbacks(private val application: Application) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Until the splash has migrated the settings, they are still in the plain file.
        val plain = application.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE)
        val prefs: SharedPreferences = if (plain.getBoolean("migrated", false)) {
            PreferencesHelper.getPreferences(application, "Impostazioni")
        } else {
            plain
        }
        if (prefs.getBoolean("disableScreenshots", false)) {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun onActivityPaused(activity: Activity) {
        PreferencesHelper.getPreferences(application, "Impostazioni").edit()
            .putLong("pauseTimestamp", Date().time)
            .apply()
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
