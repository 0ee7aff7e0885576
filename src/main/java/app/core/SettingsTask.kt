package app.core

import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.io.IOException
import org.xml.sax.SAXException
import yj.CreaCarrelloHandler

/**
 * The payment page of [ReceiptWebViewFragment]: posts the chosen instalments' code lines with the
 * session to the fragment's endpoint, reads the cart (its urlRedirect) and opens it in the
 * fragment's WebView, where [PortalWebViewClient] follows the payment to its receipt.
 */
class SettingsTask(private val fragment: ReceiptWebViewFragment) : AsyncTask<Unit, Unit, Unit>() {
    private val handler = CreaCarrelloHandler()
    private var response: String? = null
    private var hasError = false
    private var sessionExpired = false
    private var segnalazione: Segnalazione? = null

    override fun doInBackground(vararg params: Unit) {
        try {
            val map = HashMap<String, String?>()
            map["idSessione"] = fragment.sessionId
            map["codeline"] = fragment.codeLines?.joinToString(";")
            response = InpsHttpClient.postForm(fragment.endpoint, map, fragment.cookie, fragment.appVersion, fragment.srcPortal)
            if (!isCancelled) {
                InpsHttpClient.parseXml(response, handler)
            }
        } catch (e: SAXException) {
            try {
                val sh = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, sh)
                segnalazione = sh.segnalazione
            } catch (e1: Exception) {
                hasError = true
            }
            Log.e(fragment.logTag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true
        } catch (e: IOException) {
            hasError = true
            Log.e(fragment.logTag, "IOException", e)
        } catch (e: Exception) {
            hasError = true
            Log.e(fragment.logTag, "Exception", e)
        }
    }

    override fun onPostExecute(result: Unit?) {
        val activity = fragment.activity ?: return
        val url = handler.pagamentoVo?.urlRedirect
        // kind of the Ok listener: 0 a failed call, 1 the backend's segnalazione, 2 no cart
        val (kind, message) = when {
            hasError -> 0 to activity.getString(R.string.msg_errore_generico)
            segnalazione != null -> 1 to segnalazione!!.descrizione
            sessionExpired -> 2 to activity.getString(R.string.sessione_utente_terminata)
            url == null -> 2 to activity.getString(R.string.msg_errore_generico)
            else -> -1 to null
        }
        if (message != null) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.attenzione)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, ErrorDialogClickListener2(activity, fragment, kind))
                .show()
            return
        }
        val webView = fragment.binding?.root?.findViewById<WebView>(R.id.content) ?: return
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
        webView.webViewClient = PortalWebViewClient(fragment)
        webView.webChromeClient = NewWindowChromeClient(fragment, 1)
        webView.loadUrl(url!!)
    }
}
