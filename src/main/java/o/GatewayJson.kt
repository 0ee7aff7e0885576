package o

import android.content.Context
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import it.inps.mobile.app.servizi.activity.R

/**
 * One call to the domestic-work registration gateway for the wizard's tasks: the JSON body, or the
 * gateway's segnalazione, the session end or the generic error as the message to show.
 */
class GatewayJson(val body: String?, val error: String?) {
    companion object {
        @JvmStatic
        fun post(context: Context?, url: String, token: String?, version: String, service: String, metodo: String, parametri: String): GatewayJson = try {
            val params = hashMapOf("Servizio" to service, "Metodo" to metodo)
            if (parametri.isNotEmpty()) params["Parametri"] = parametri
            val body = InpsHttpClient.postForm(url, params, token, version, "")
            if (body.trimStart().startsWith("<")) GatewayJson(null, SegnalazioneHandler().also { InpsHttpClient.parseXml(body, it) }.segnalazione.descrizione)
            else GatewayJson(body, null)
        } catch (e: SessionExpiredException) {
            GatewayJson(null, context?.getString(R.string.sessione_utente_terminata))
        } catch (e: Exception) {
            android.util.Log.e("GatewayJson", metodo, e)
            GatewayJson(null, context?.getString(R.string.msg_errore_generico))
        }
    }
}
