package app.core

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

object AttributeKeys {
    /**
     * Ends the remote-logging window after delayMillis: both of its keys are dropped, as the
     * splash drops them at once when the window is already over.
     */
    @JvmStatic
    fun scheduleReset(preferences: SharedPreferences, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            preferences.edit()
                .remove("remoteLoggingEndMillis")
                .remove("remoteLoggingHashedCF")
                .apply()
        }, delayMillis)
    }
}
