package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.inps.mobile.app.servizi.activity.R

/**
 * The views a fragment keeps between onCreateView and onDestroyView: the root, and for the
 * relationship search ([PaymentSearchFragment]) the code field and the search button, which the
 * click handler reads.
 */
class WebViewHolder(val root: View, val editText: View? = null, val searchButton: View? = null) {
    companion object {
        /** The receipt page of [ReceiptWebViewFragment]: a RelativeLayout holding its WebView. */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): WebViewHolder =
            WebViewHolder(inflater.inflate(R.layout.pagamenti_dettaglio_web_view, container, false))
    }
}
