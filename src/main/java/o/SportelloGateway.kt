package o

import android.content.Context
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.sportellotelematico.model.SirioDialogModel
import it.inps.sirio.ui.dialog.SirioDialogType
import org.xml.sax.helpers.DefaultHandler

/**
 * One online-counter gateway call: posts Servizio/Metodo/Parametri with the session cookie and
 * parses the answer with [handler]. Returns null on success, else the message to show (the
 * backend's segnalazione, or the generic error).
 */
internal fun sportelloCall(context: Context?, endpoint: String, servizio: String, metodo: String, parametri: String,
                           cookie: String?, appVersion: String, handler: DefaultHandler): String? {
    return try {
        val params = hashMapOf("Servizio" to servizio, "Metodo" to metodo, "Parametri" to parametri)
        val xml = InpsHttpClient.postForm(endpoint, params, cookie.orEmpty(), appVersion, "")
        if (xml.contains("<segnalazione>", ignoreCase = true)) {
            val segnalazione = SegnalazioneHandler()
            InpsHttpClient.parseXml(xml, segnalazione)
            segnalazione.segnalazione.descrizione
        } else {
            InpsHttpClient.parseXml(xml, handler)
            null
        }
    } catch (e: Exception) {
        android.util.Log.e("SportelloTelematico", "$metodo failed", e)
        Segnalazione().descrizione
    }
}

/** The outcome of a document's removal: the error as an alert, else the answer's description. */
internal fun esitoCancellazione(context: Context, error: String?, descrizione: String?, chiudi: () -> Unit): SirioDialogModel =
    if (error != null) {
        SirioDialogModel(context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede), error, SirioDialogType.ALERT,
            context.getString(R.string.ok), chiudi, onDismiss = chiudi)
    } else {
        SirioDialogModel(context.getString(R.string.attenzione), descrizione.orEmpty(), SirioDialogType.INFO,
            context.getString(R.string.ok), chiudi, onDismiss = chiudi)
    }
