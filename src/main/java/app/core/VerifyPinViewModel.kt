package app.core

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * State of the PIN confirmation and the setPin call that registers the new app PIN for this
 * device with the portal session.
 */
class VerifyPinViewModel : ViewModel() {
    val pin: MutableState<PinEntryState> = mutableStateOf(PinEntryState())
    val mismatch: MutableState<Boolean> = mutableStateOf(false)
    val error: MutableState<String?> = mutableStateOf(null)

    /**
     * Sends the PIN with the device UUID to `endpoint_passi_setpin`; on code "0" keeps the PIN and
     * the JWS the portal gave for it. Returns the answer's description when it is refused.
     */
    suspend fun setPin(context: Context, pinSblocco: String): Boolean = withContext(Dispatchers.IO) {
        val prefs = PreferencesHelper.getPreferences(context, "Impostazioni")
        try {
            val endpoint = Properties().apply {
                context.openFileInput("endpoint.properties").use { load(it) }
            }.getProperty("endpoint_passi_setpin", "")
            val params = HashMap<String, String?>()
            params["pinSblocco"] = pinSblocco
            params["UUID"] = prefs.getString("uuid", "")
            params["JWS"] = prefs.getString("jws", "")
            val handler = ActivityLoginCoroutineHandler.ResponseHandler()
            val cookie = prefs.getString("KEY_COOKIE", "") ?: ""
            InpsHttpClient.parseXml(InpsHttpClient.postForm(endpoint, params, cookie, "4.1.3", ""), handler)
            if (handler.values["codice"] == "0") {
                prefs.edit()
                    .putString("user_pin", pinSblocco)
                    .putString("jws", handler.values["JWS"] ?: handler.values["jws"] ?: "")
                    .putLong("jws_token_creation_time", System.currentTimeMillis())
                    .putInt("user_pin_errors", 0)
                    .commit()
                true
            } else {
                error.value = handler.values["descrizione"]
                false
            }
        } catch (e: Exception) {
            Log.e("VerifyPinViewModel", "setPin", e)
            false
        }
    }
}
