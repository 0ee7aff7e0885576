/*
 * Under Robolectric, the test places a receipt page in the RRR activity with the arguments the
 * cart confirmation would give and waits for its WebView to use PortalWebViewClient. It then fires
 * the start of a load at a receipt address and checks that the outcome fragment took the frame
 * with the idSessione value from that address.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentorrr.activity.PagamentiRRRActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The RRR payment page (PortalWebViewClient mode 2): the receipt address opens the outcome with its session id. */
@RunWith(RobolectricTestRunner::class)
class ReceiptWebViewTest : ServiceTestBase() {
    /**
     * The search is depth-first in child order and returns the first WebView found, or null.
     */
    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun receiptPageOpensTheOutcomeWithTheSessionId() {
        val activity = launch(PagamentiRRRActivity::class.java, "PagamentiRRR")
        // What the activity's cart confirmation hands the payment page.
        val page = ReceiptWebViewFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_ENDPOINT", stub.baseUrl() + "/pos"); putString("KEY_Cookie", activity.getCookie())
                putString("KEY_SRC_PORTAL", ""); putString("KEY_VERSIONE_APP", "4.1.3")
                putString("KEY_SESSIONE", "S1"); putStringArray("KEY_CODELINE", arrayOf("C1"))
            }
        }
        activity.supportFragmentManager.beginTransaction().replace(R.id.frame, page, null).addToBackStack(null).commit()
        // Polling is needed because the fragment commit and the WebView's client setup happen only
        // as the looper runs.
        val webView = ScreenText.waitFor {
            activity.window.decorView.webView()?.takeIf { shadowOf(it).webViewClient is PortalWebViewClient }
        }!!
        // Only the client callback runs and no page loads. The outcome must receive ABC from the
        // address, not S1 from KEY_SESSIONE.
        shadowOf(webView).webViewClient.onPageStarted(webView, "RicevutaOK.jsp?idSessione=ABC", null)

        val outcome = ScreenText.waitFor { activity.supportFragmentManager.findFragmentById(R.id.frame) as? PagamentoResultFragment }!!
        assertEquals("ABC", outcome.requireArguments().getString("KEY_ID_SESSIONE"))
    }
}
