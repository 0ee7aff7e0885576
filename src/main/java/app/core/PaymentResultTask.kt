/*
 * Finishes a virtual POS payment in two phases. doInBackground pulls the session and outcome from
 * the return URL, posts them and parses the confirmation, recording any trouble only in the flags.
 * onPostExecute then reads those flags on the main thread and either hands the confirmed
 * transaction up or shows a dialog that ends the activity.
 */
package app.core

import android.app.AlertDialog
import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.servizi.activity.R
import org.xml.sax.SAXException
import yj.ConfermaPagamentoHandler

/**
 * The payment outcome of [PagamentiDettaglioFragment]'s virtual POS page ([PortalWebViewClient]
 * mode 1): the page's URL carries idSession and esito; they are sent with the token to the
 * fragment's result endpoint (GETRESULT) and the confirmed transaction goes to its listener.
 */
class PaymentResultTask(private val fragment: PagamentiDettaglioFragment, private val url: String) : AsyncTask<Unit, Unit, Unit>() {
    private var idSessione = ""
    private var esitoTransazione = ""
    private var response: String? = null
    private var hasError = false
    private var sessionExpired = false
    private var segnalazione: String? = null
    private val xmlResult = ConfermaPagamentoHandler()

    override fun doInBackground(vararg params: Unit) {
        try {
            // Example: ...?idSession=ABC&idDominio=D1&esito=OK gives idSessione ABC and
            // esitoTransazione OK. A URL without idSession= throws IndexOutOfBoundsException,
            // which is caught below as a generic error. esito takes everything after esito= and is
            // blank when that part is absent.
            val idSessioneUrl = url.split("idSession=")[1]
            idSessione = idSessioneUrl.split("&idDominio=")[0]
            esitoTransazione = idSessioneUrl.split("esito=").getOrElse(1) { "" }
            val map = hashMapOf<String?, String?>("idSessione" to idSessione, "esitoTransazione" to esitoTransazione, "token" to fragment.token)
            response = InpsHttpClient.postForm(fragment.getResult, map, fragment.cookie, fragment.appVersion, fragment.srcPortal)
            if (!isCancelled) InpsHttpClient.parseXml(response, xmlResult)
        } catch (e: SAXException) {
            try {
                val handler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, handler)
                segnalazione = handler.segnalazione.descrizione
            } catch (e1: Exception) {
                hasError = true
            }
        } catch (e: SessionExpiredException) {
            sessionExpired = true
        } catch (e: Exception) {
            hasError = true
            Log.e(fragment.logTag, "Exception", e)
        }
    }

    override fun onPostExecute(result: Unit) {
        val activity = fragment.activity ?: return
        fragment.progressDialog?.dismiss()
        val confirmed = xmlResult.result
        // Success needs all three flags clear and a parsed result. The session and outcome taken
        // from the URL are copied onto that result before it goes to the listener.
        if (!hasError && !sessionExpired && segnalazione == null && confirmed != null) {
            confirmed.idSessioneUrl = idSessione
            confirmed.esitoTransazione = esitoTransazione
            fragment.listener?.onPagamentoConfermato("", confirmed, fragment.token)
            return
        }
        // Precedence is expired session, then the backend's text, then the generic message, which
        // also covers a missing result.
        val message = when {
            sessionExpired -> activity.getString(R.string.sessione_utente_terminata)
            segnalazione != null -> segnalazione
            else -> activity.getString(R.string.msg_errore_generico)
        }
        // For every error, Ok finishes the whole activity rather than going back one screen.
        AlertDialog.Builder(activity).setTitle(R.string.attenzione).setMessage(message).setCancelable(false)
            .setPositiveButton("Ok") { _, _ -> activity.finish() }.show()
    }
}
