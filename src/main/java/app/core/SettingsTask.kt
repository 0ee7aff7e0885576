package app.core

import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import it.inps.mobile.app.servizi.activity.R
import java.net.URLEncoder

/**
 * The payment page of [ReceiptWebViewFragment]: the virtual POS at the fragment's endpoint, opened
 * in its WebView with a form post of the payment session and the chosen instalments' code lines.
 * [PortalWebViewClient] then follows the payment to its receipt.
 */
class SettingsTask(private val fragment: ReceiptWebViewFragment) : AsyncTask<Unit, Unit, Unit>() {

    /** The form body ("idSessione=…&codeline=…&codeline=…"), or null when there is nothing to pay. */
    private var body: String? = null

    override fun doInBackground(vararg params: Unit) {
        val session = fragment.sessionId
        val codeLines = fragment.codeLines
        if (fragment.endpoint.isNullOrEmpty() || session.isNullOrEmpty() || codeLines.isNullOrEmpty()) {
            return
        }
        val form = StringBuilder("idSessione=").append(URLEncoder.encode(session, "UTF-8"))
        for (codeLine in codeLines) {
            form.append("&codeline=").append(URLEncoder.encode(codeLine, "UTF-8"))
        }
        body = form.toString()
    }

    override fun onPostExecute(result: Unit?) {
        val body = body
        val activity = fragment.activity ?: return
        if (body == null) {
            Log.e(fragment.logTag, "pagamento senza sessione o rate")
            AlertDialog.Builder(activity)
                .setTitle(R.string.attenzione)
                .setMessage(R.string.msg_errore_generico)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, ErrorDialogClickListener2(activity, fragment, 2))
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
        webView.postUrl(fragment.endpoint!!, body.toByteArray())
    }
}
