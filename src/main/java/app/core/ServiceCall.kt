package app.core

import android.content.Context

/**
 * The services' two kinds of backend call, with the session cookie the sign-in kept in
 * "Impostazioni"/KEY_COOKIE: a gateway call (form fields Servizio, Metodo, Parametri "k;v|k;v")
 * and a direct form post. Both answer the backend's XML.
 */
object ServiceCall {
    @JvmStatic
    fun cookie(context: Context): String =
        PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""

    @JvmStatic
    fun gateway(context: Context, url: String, servizio: String, metodo: String, parametri: String, appVersion: String, srcPortal: String): String =
        InpsHttpClient.postForm(url, hashMapOf("Servizio" to servizio, "Metodo" to metodo, "Parametri" to parametri), cookie(context), appVersion, srcPortal)

    @JvmStatic
    fun direct(context: Context, url: String, params: HashMap<String, String>, appVersion: String, srcPortal: String): String =
        InpsHttpClient.postForm(url, params, cookie(context), appVersion, srcPortal)
}
