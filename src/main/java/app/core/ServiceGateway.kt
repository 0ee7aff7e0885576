package app.core

import android.content.Context

/** A call to the service gateway (fields Servizio, Metodo, Parametri) with the session cookie; the answer's text. */
object ServiceGateway {
    fun call(context: Context, endpoint: String, params: Map<String, String>, token: String): String =
        InpsHttpClient.postForm(endpoint, HashMap(params), token, "4.1", "")
}
