/*
 * Checks a portal answer for an error or an expired session and turns an error answer into a code
 * and message. XML and JSON are told apart only by the content type.
 */
package app.core

import android.content.Context
import it.inps.mobile.app.servizi.activity.R
import nl.adaptivity.xmlutil.serialization.XML

/**
 * Reads the portal's answers: an error form (`<segnalazione>` in XML, `errorId`/`errorMessage` in
 * JSON), the sign-in page that stands for an expired session.
 */
object ResponseUtils {
    class ResponseError(val code: String, val message: String)

    val xml = XML { }

    /**
     * Only a non-zero first digit counts: "errorId": 0 is no error, while "errorId": 12 is one.
     */
    fun isErrorResponse(body: String, contentType: String): Boolean =
        if (contentType.contains("xml", true)) body.contains("<segnalazione", true)
        else Regex("\"errorId\"\\s*:\\s*[1-9]").containsMatchIn(body)

    fun isSessionExpired(body: String): Boolean = body.contains("<title>INPS - Autenticazione</title>")

    fun parseError(context: Context, body: String, contentType: String): ResponseError {
        val generic = context.getString(R.string.msg_errore_generico)
        return try {
            if (contentType.contains("xml", true)) {
                val handler = SegnalazioneHandler()
                InpsHttpClient.parseXml(body, handler)
                ResponseError(handler.segnalazione.codice, handler.segnalazione.descrizione)
            } else {
                val json = com.google.gson.JsonParser.parseString(body).asJsonObject
                // Each missing field falls back on its own, to -1 or to the generic message.
                ResponseError(json.get("errorId")?.asString ?: "-1", json.get("errorMessage")?.asString ?: generic)
            }
        } catch (e: Exception) {
            // Any parse failure, XML or JSON, ends here with code -1 and the generic message.
            ResponseError("-1", generic)
        }
    }
}
