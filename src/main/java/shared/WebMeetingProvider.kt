package shared

import android.content.Context
import android.util.Log
import app.core.InpsHttpClient
import app.core.PreferencesHelper
import com.google.gson.Gson
import it.inps.mobile.app.home.viewmodel.`HomeViewModel$hasWebMeeting$2$type$1`
import it.inps.mobile.app.servizi.sportellotelematico.model.WebMeeting
import java.util.Properties

/**
 * Answers whether the signed-in user has a web meeting booked with an office: asks the JSON
 * gateway (service and method from endpoint.properties) for the user's web meetings. No session
 * cookie, no endpoint or a failed call all give false.
 */
class WebMeetingProvider(private val context: Context, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        val cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        if (!cookie.contains("newSCCS")) return false
        return try {
            val properties = Properties()
            context.openFileInput("endpoint.properties").use { properties.load(it) }
            val endpoint = properties.getProperty("endpoint_service_gateway_json") ?: ""
            val servizio = properties.getProperty("servizio_sportellisede_webmeeting") ?: ""
            val metodo = properties.getProperty("metodo_sportellisede_elenco_webMeeting") ?: ""
            if (endpoint.isEmpty()) return false
            val params = hashMapOf("Servizio" to servizio, "Metodo" to metodo)
            val text = InpsHttpClient.postForm(endpoint, params, cookie, "4.1", "")
            val type = `HomeViewModel$hasWebMeeting$2$type$1`().type
            val meetings: List<WebMeeting>? = Gson().fromJson(text, type)
            !meetings.isNullOrEmpty()
        } catch (e: Exception) {
            Log.e("WebMeetingProvider", "web meeting list not available", e)
            false
        }
    }
}
