/*
 * Exercises the domestic-work payment screens of PagamentiLDActivity and the instalment payment of
 * PagamentiRRRActivity against the backend stub. It asserts both on-screen text and the endpoint
 * keys recorded in stub.calls. The helpers build state in stages: openActiveRelationships lists
 * active relationships, openQuarterDetail goes on from there to one quarter's detail, and
 * openSecondFilesInstalments reaches a file's instalments. The PostingWebView shadow at the end
 * records the form body the payment page posts and forwards it over HTTP. The payment test reads
 * the session from that body.
 */
package it.inps.mobile.app.servizi.pagamenti

import android.widget.ListView
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity
import it.inps.mobile.app.servizi.pagamentorrr.activity.PagamentiRRRActivity
import org.junit.Assert.assertTrue
import android.webkit.WebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import android.content.DialogInterface
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** Domestic-work payments (older screens) and redemption instalments through their activities. */
@RunWith(RobolectricTestRunner::class)
class PagamentiTest : ServiceTestBase() {

    /**
     * Launches with the KEY_EXTRA_VAL and TOKEN extras and taps the active tab. It returns only
     * once a row of the stub's data is listed, so callers can click list rows straight away.
     */
    private fun openActiveRelationships(): PagamentiLDActivity {
        val activity = launch(PagamentiLDActivity::class.java, "PagamentiLD") {
            putExtra("KEY_EXTRA_VAL", 1)
            putExtra("TOKEN", "TKLD0001")
        }
        activity.findViewById<android.view.View>(R.id.tvAttivi)!!.performClick()
        ScreenText.pump()
        waitText(activity, "BIANCHI")
        return activity
    }

    @Test
    fun domesticWorkListShowsTheActiveRelationships() {
        openActiveRelationships()
        assertTrue(stub.calls.toString(), stub.calls.contains("endpoint_pagamentild_rapportilavoroattivi"))
    }

    @Test
    fun aRelationshipOpensItsQuarterSearch() {
        val activity = openActiveRelationships()
        val list = activity.findViewById<ListView>(R.id.result)!!
        // Clicks the first row (position 0, id 0) as a tap would, which must open the quarter
        // search titled with R.string.primotrim.
        list.performItemClick(list, 0, 0)
        ScreenText.pump()
        waitText(activity, context.getString(R.string.primotrim))
    }

    @Test
    fun aCeasedRelationshipFoundByItsCodeOpensItsQuarterSearch() {
        val activity = launch(PagamentiLDActivity::class.java, "PagamentiLD") {
            putExtra("KEY_EXTRA_VAL", 1)
            putExtra("TOKEN", "TKLD0001")
        }
        activity.findViewById<android.view.View>(R.id.tvCessati)!!.performClick()
        ScreenText.pump()
        // On the ceased tab the relationship is reached by typing its code and pressing search.
        // Only then is its row awaited and clicked.
        activity.findViewById<android.widget.EditText>(R.id.codice_rapporto)!!.setText("RDL0099")
        activity.findViewById<android.view.View>(R.id.search)!!.performClick()
        waitText(activity, "NERI")
        val list = activity.findViewById<ListView>(R.id.result)!!
        list.performItemClick(list, 0, 0)
        ScreenText.pump()
        waitText(activity, context.getString(R.string.primotrim))
    }

    @Test
    fun aNotificationForARelationshipNoLongerActiveShowsTheActiveOnes() {
        // Only codRdl is passed, without TOKEN. RDL0099 is the code the ceased-search test finds,
        // and here the active relationships must be listed instead, two of whose rows are awaited.
        val activity = launch(PagamentiLDActivity::class.java, "PagamentiLD") { putExtra("codRdl", "RDL0099") }
        waitText(activity, "BIANCHI")
        waitText(activity, "VERDI")
    }

    @Test
    fun backFromTheRelationshipANotificationOpenedShowsTheList() {
        // RDL0002 opens straight on its quarter search. After back, the list must show and no text
        // may still contain the quarter label.
        val activity = launch(PagamentiLDActivity::class.java, "PagamentiLD") { putExtra("codRdl", "RDL0002") }
        val quarters = context.getString(R.string.primotrim)
        waitText(activity, quarters)
        activity.onBackPressed()
        ScreenText.pump(500)
        waitText(activity, "BIANCHI")
        assertTrue(texts(activity).toString(), texts(activity).none { it.contains(quarters) })
    }

    /** Picks a year and a quarter in the quarter search. */
    private fun choose(activity: PagamentiLDActivity, anno: String, trimestre: String) {
        // Sets each spinner to the position whose item equals the wanted value. If the value is
        // missing, first throws NoSuchElementException and the test fails there.
        for ((id, item) in listOf(R.id.annoSpinner to anno, R.id.trimestreSpinner to trimestre)) {
            val spinner = activity.findViewById<android.widget.Spinner>(id)!!
            spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == item })
        }
        ScreenText.pump()
    }

    private fun openQuarterDetail(): PagamentiLDActivity {
        val activity = openActiveRelationships()
        val list = activity.findViewById<ListView>(R.id.result)!!
        list.performItemClick(list, 0, 0)
        ScreenText.pump()
        waitText(activity, context.getString(R.string.primotrim))
        // Third quarter of 2025, so the detail is awaited by its 3/2025 label.
        choose(activity, "2025", context.getString(R.string.terzotrim))
        activity.findViewById<android.view.View>(R.id.search)!!.performClick()
        ScreenText.pump()
        waitText(activity, "3/2025")
        return activity
    }

    @Test
    fun aQuarterSearchShowsTheQuarterDetail() {
        openQuarterDetail()
        assertTrue(stub.calls.toString(), stub.calls.contains("endpoint_pagamentild_calcolocontributi"))
    }

    @Test
    fun theQuarterDetailOpensTheWeeksOfThePeriod() {
        val activity = openQuarterDetail()
        activity.findViewById<android.view.View>(R.id.dettagliotrimestre)!!.performClick()
        ScreenText.pump()
        waitText(activity, context.getString(R.string.pagamentild_meno_trimestre) + " 3")
    }

    @Test
    fun payingAConfirmedQuarterSendsTheCart() {
        val activity = openQuarterDetail()
        activity.findViewById<android.view.View>(R.id.button_paga)!!.performClick()
        ScreenText.pump()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenText.pump()
        // The cart request is awaited only after the positive button of the latest dialog is
        // pressed. waitFor gives null if the key never appears, and the elvis turns that into a
        // failure listing the calls made.
        ScreenText.waitFor { stub.calls.takeIf { it.contains("endpoint_pagamentild_creacarrello") } }
            ?: throw AssertionError(stub.calls.toString())
    }

    /** From the help page (the router's mode 0), Avanti lists the files; the second file's instalments open. */
    private fun openSecondFilesInstalments(): PagamentiRRRActivity {
        val activity = launch(PagamentiRRRActivity::class.java, "PagamentiRRR")
        waitText(activity, "Da qui paghi online")
        activity.findViewById<android.view.View>(R.id.button)!!.performClick()
        waitText(activity, "PR0002")
        val files = activity.findViewById<ListView>(R.id.lv_pratiche)!!
        files.performItemClick(files, 1, 1)
        ScreenText.pump()
        // The amount 180 on screen is taken as the sign that the second file's instalments are
        // shown.
        waitText(activity, "180")
        return activity
    }

    @Test
    @Config(shadows = [PostingWebView::class])
    fun aChosenInstalmentIsPaidOnThePaymentPageAndItsOutcomeShown() {
        val activity = openSecondFilesInstalments()
        assertTrue(texts(activity).none { it.contains("250") })
        val rates = activity.findViewById<ListView>(R.id.lvRate)!!
        // Picks the second instalment (position 1), adds it to the cart, goes to payment and
        // confirms the dialog.
        rates.performItemClick(rates, 1, 1)
        activity.findViewById<android.view.View>(R.id.button_carrello)!!.performClick()
        ScreenText.pump()
        activity.findViewById<android.view.View>(R.id.button_pagamento)!!.performClick()
        ScreenText.pump()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenText.pump()
        // The payment page posts the session and the chosen instalment to the files answer's virtual POS.
        val webView = ScreenText.waitFor { activity.findViewById<WebView>(R.id.content)?.takeIf { PostingWebView.posted.isNotEmpty() } }!!
        // Once the post has happened, the confirmation dialog must be closed. The fragment in
        // R.id.frame must also be a ReceiptWebViewFragment aimed at the stub's base URL plus the
        // POS path.
        assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing)
        val page = activity.supportFragmentManager.findFragmentById(R.id.frame) as app.core.ReceiptWebViewFragment
        assertTrue(page.endpoint == stub.baseUrl() + "/pos/pagamentirrr")
        // The POS returns to the receipt address: the outcome shows that instalment only, its amount the total.
        shadowOf(webView).webViewClient.onPageStarted(webView, "RicevutaOK.jsp?idSessione=" + PostingWebView.posted.substringAfter("idSessione=").substringBefore("&"), null)
        waitText(activity, "CL0102")
        // CL0101 must be absent, and the total must read 180.00, a space, then the euro string.
        assertTrue(texts(activity).toString(), texts(activity).none { it.contains("CL0101") } && texts(activity).contains("180.00 " + context.getString(R.string.euro)))
    }

    @Test
    fun backFromThePaymentPageTheCartShowsTheSameTotal() {
        // Same steps as the payment test up to the confirmation, but without the posting shadow.
        // Going back from the receipt page must leave the cart total at 180.00.
        val activity = openSecondFilesInstalments()
        val rates = activity.findViewById<ListView>(R.id.lvRate)!!
        rates.performItemClick(rates, 1, 1)
        activity.findViewById<android.view.View>(R.id.button_carrello)!!.performClick()
        ScreenText.pump()
        activity.findViewById<android.view.View>(R.id.button_pagamento)!!.performClick()
        ScreenText.pump()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenText.pump()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame) is app.core.ReceiptWebViewFragment)
        activity.onBackPressed()
        ScreenText.pump(500)
        val total = activity.findViewById<android.widget.TextView>(R.id.tv_totale_importo)!!.text.toString()
        assertTrue(total, total == "180.00 " + context.getString(R.string.euro))
    }
}

/** Robolectric's WebView sends no form post: this one sends it to its address, as the browser does, and keeps its body. */
@Implements(WebView::class)
class PostingWebView : ShadowWebView() {
    /**
     * While the shadow is configured, Robolectric runs this in place of WebView.postUrl. Opening
     * the input stream makes the connection send the body and read the answer, which is then
     * closed unread.
     */
    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        // String(postData) decodes the bytes with the platform default charset.
        posted = String(postData)
        (URL(url).openConnection() as HttpURLConnection).run { doOutput = true; outputStream.use { it.write(postData) }; inputStream.close() }
    }

    /**
     * Kept in the companion so the test can read it without the shadow instance. It starts empty,
     * which is what the payment test's waitFor checks against.
     */
    companion object { var posted = "" }
}
