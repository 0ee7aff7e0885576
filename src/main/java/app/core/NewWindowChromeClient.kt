package app.core

import android.os.Message
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView

class NewWindowChromeClient : WebChromeClient {

    val windowMode: Int
    val host: BaseFragment  // Riferimento al fragment host per accedere al contesto

    constructor(host: BaseFragment, windowMode: Int) {
        this.host = host
        this.windowMode = windowMode
    }

   override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {

        if (windowMode == 0){
            Log.i("InpsMobile", "new window - ")
            val newView = WebView((host as PagamentiDettaglioFragment).requireContext())
            // Associa il nuovo WebView al messaggio e lo invia
            (resultMsg.obj as WebView.WebViewTransport).webView = newView
            resultMsg.sendToTarget()
            return true

        } else{
            Log.i("InpsMobile", "new window - ")
            val newView = WebView((host as ReceiptWebViewFragment).requireContext())
            // Associa il nuovo WebView al messaggio e lo invia
            (resultMsg.obj as WebView.WebViewTransport).webView = newView
            resultMsg.sendToTarget()
            return true
        }
    }
}
