package app.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

    /**
     * Asks the portal (endpoint_passi_getjws, form field UUID) for the JWS of this device. Code "0"
     * gives the token of its `<JWS>` element; any other answer, an empty token or a failed call
     * gives null, and the caller's retry asks again.
     */
    suspend fun fetchJws(context: Context, uuid: String): JWSResponse? = withContext(Dispatchers.IO) {
        try {
            val endpoint = Properties().apply {
                context.openFileInput("endpoint.properties").use { load(it) }
            }.getProperty("endpoint_passi_getjws", "")
            val params = HashMap<String, String?>()
            params["UUID"] = uuid
            val handler = ActivityLoginCoroutineHandler.ResponseHandler()
            InpsHttpClient.parseXml(InpsHttpClient.postForm(endpoint, params, "", "4.1.3", ""), handler)
            val jws = handler.values["JWS"]
            if (handler.values["codice"] == "0" && !jws.isNullOrBlank()) JWSResponse(jws) else null
        } catch (e: Exception) {
            Log.e("AttributeKeys", "fetchJws", e)
            null
        }
    }
}
