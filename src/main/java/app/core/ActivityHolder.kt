package app.core

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import java.util.Date
import java.util.Properties

/**
 * The session timer of the signed-in screens: each screen that builds one restarts it, and stamps
 * `last_timer_action`. When `timeout` seconds (endpoint.properties) pass with no screen shown, the
 * portal session is over: the stored cookie is dropped and the screen opens again with
 * `timeout_scaduto`, which the screens read to say the session expired.
 */
class ActivityHolder(activity: Activity) {

    init {
        timer?.cancel()
        val seconds = try {
            Properties().apply { activity.openFileInput("endpoint.properties").use { load(it) } }
                .getProperty("timeout", "").toLong()
        } catch (e: Exception) {
            DEFAULT_TIMEOUT_SECONDS
        }
        val prefs = PreferencesHelper.getPreferences(activity, "Impostazioni")
        prefs.edit().putLong("last_timer_action", Date().time).apply()
        timer = object : CountDownTimer(seconds * 1000, seconds * 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                prefs.edit().remove("KEY_COOKIE").apply()
                if (!activity.isFinishing) {
                    activity.startActivity(
                        Intent(activity, activity.javaClass)
                            .putExtra("timeout_scaduto", true)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )
                }
            }
        }.start()
    }

    companion object {
        const val DEFAULT_TIMEOUT_SECONDS = 900L

        @JvmStatic
        var timer: CountDownTimer? = null
    }
}
