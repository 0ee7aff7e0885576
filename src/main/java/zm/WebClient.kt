package zm

import android.app.Activity
import app.core.PreferencesHelper

/**
 * State of the payment web pages. ambiente names the configured environment ("demo" pages return
 * to RicevutaOK/RicevutaKO); it stays "" unless set.
 */
object WebClient {
    @JvmStatic
    var ambiente: String = ""

    /**
     * After "session ended": the stored session cookie is dropped, so the app shows the user as
     * signed out, and the service's activity is closed.
     */
    @JvmStatic
    fun impostaIconaLoginPersa(activity: Activity) {
        PreferencesHelper.getPreferences(activity, "Impostazioni").edit().remove("KEY_COOKIE").apply()
        activity.finish()
    }
}
