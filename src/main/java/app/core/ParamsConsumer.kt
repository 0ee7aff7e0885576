package app.core

import android.util.Log

/**
 * Logs the parameters of a login REST call ([kind] 0 MobileCheckLoginUnlock, 1 setPin), leaving out
 * the fiscal code and the secret ones (token, PIN, JWS), as the calls' own log entries do.
 */
class ParamsConsumer(private val params: Map<String, String?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val call = if (kind == 0) "loginMobile" else "setPin"
        Log.d("SessionChecker", call + " params: " + (params - setOf("CF", "token", "pinSblocco", "JWS")))
    }
}
