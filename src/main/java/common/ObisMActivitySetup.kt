package common

import android.app.Activity
import app.core.PreferencesHelper
import java.util.WeakHashMap

/**
 * What the ObisM screens need from the activity that the router started: the caller portal
 * (SRC_PORTAL), the session cookie kept at sign-in and the app version the backend is sent.
 */
class ObisMActivitySetup(activity: Activity) {
    val srcPortal: String = activity.intent.getStringExtra("SRC_PORTAL") ?: "1"
    val sessionId: String = PreferencesHelper.getPreferences(activity, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
    val appVersion = "4.1.3"

    init {
        setups[activity] = this
    }

    companion object {
        private val setups = WeakHashMap<Activity, ObisMActivitySetup>()

        @JvmStatic
        fun of(activity: Activity): ObisMActivitySetup = setups[activity] ?: ObisMActivitySetup(activity)
    }
}
