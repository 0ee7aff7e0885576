package o

import android.content.Context
import app.core.PreferencesHelper
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/**
 * A form POST to the given address with the given form fields and headers; the answer is handed
 * to the listener as text. The session cookie, when the user is signed in, goes with it.
 */
class ApiRequest(
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener,
    private val params: Map<String, String>,
    private val headers: Map<String, String>,
    context: Context,
) : StringRequest(Method.POST, url, listener, errorListener) {

    private val cookie: String =
        PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""

    override fun getParams(): Map<String, String> = params

    override fun getHeaders(): Map<String, String> =
        if (cookie.isEmpty()) headers else headers + ("Cookie" to cookie)
}
