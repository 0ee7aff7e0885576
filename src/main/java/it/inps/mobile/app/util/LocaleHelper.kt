package it.inps.mobile.app.util

import android.app.Activity
import java.util.Locale

/** Keeps a screen in Italian, the app's only language, whatever the device's locale. */
object LocaleHelper {
    @JvmStatic
    fun attach(activity: Activity) {
        val configuration = activity.resources.configuration
        configuration.setLocale(Locale.ITALIAN)
        @Suppress("DEPRECATION")
        activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
    }
}
