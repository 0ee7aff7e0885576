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

/** Domestic-work payments (older screens) and redemption instalments through their activities. */
@RunWith(RobolectricTestRunner::class)
class PagamentiTest : ServiceTestBase() {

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
        activity.findViewById<android.widget.EditText>(R.id.codice_rapporto)!!.setText("RDL0099")
        activity.findViewById<android.view.View>(R.id.search)!!.performClick()
        waitText(activity, "NERI")
        val list = activity.findViewById<ListView>(R.id.result)!!
        list.performItemClick(list, 0, 0)
        ScreenText.pump()
        waitText(activity, context.getString(R.string.primotrim))
    }

    /** Picks a year and a quarter in the quarter search. */
    private fun choose(activity: PagamentiLDActivity, anno: String, trimestre: String) {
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
        waitText(activity, "180")
        return activity
    }

    @Test
    fun aChosenInstalmentGoesThroughTheCartToThePaymentPage() {
        val activity = openSecondFilesInstalments()
        assertTrue(texts(activity).none { it.contains("250") })
        val rates = activity.findViewById<ListView>(R.id.lvRate)!!
        rates.performItemClick(rates, 1, 1)
        activity.findViewById<android.view.View>(R.id.button_carrello)!!.performClick()
        ScreenText.pump()
        activity.findViewById<android.view.View>(R.id.button_pagamento)!!.performClick()
        ScreenText.pump()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenText.pump()
        // The payment page opens on the files answer's virtual POS, with no "nothing to pay" error.
        ScreenText.waitFor { activity.findViewById<WebView>(R.id.content) }!!
        ScreenText.pump()
        assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing)
        val page = activity.supportFragmentManager.findFragmentById(R.id.frame) as app.core.ReceiptWebViewFragment
        assertTrue(page.endpoint == "https://pos.example/pagamentirrr")
    }
}
