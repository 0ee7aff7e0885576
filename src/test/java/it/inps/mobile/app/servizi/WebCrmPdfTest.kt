package it.inps.mobile.app.servizi

import android.content.Context
import it.inps.mobile.app.servizi.webcrm.activity.WebCRMActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A request's detail offers its PDF download. (The export itself draws with PdfDocument, which has
 * no native side under Robolectric, so it is not clicked here.)
 */
@RunWith(RobolectricTestRunner::class)
class WebCrmPdfTest : ServiceTestBase() {
    @Test
    fun theDetailOffersThePdfDownload() {
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit()
            .putString("KEY_DATI_UTENTE", "U123;RSSMRA80A01H501U").commit()
        val activity = launch(WebCRMActivity::class.java, "WebCRM")
        shown(activity, "Le mie richieste", 20_000)
        click(activity, "Le mie richieste")
        shown(activity, "RIC-2025-0307 Chiusa", 20_000)
        click(activity, "Certificazione Unica: duplicato, RIC-2025-0307 Chiusa")
        assertNotNull(shown(activity, "Scarica", 20_000))
    }
}
