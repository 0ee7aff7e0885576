package it.inps.mobile.app.servizi

import android.content.Context
import it.inps.mobile.app.servizi.webcrm.activity.WebCRMActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A request's detail downloads as a PDF named after the request, which then opens. */
@RunWith(RobolectricTestRunner::class)
class WebCrmPdfTest : ServiceTestBase() {
    @Test
    fun theDetailDownloadsThePdfAndOpensIt() {
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit()
            .putString("KEY_DATI_UTENTE", "U123;RSSMRA80A01H501U").commit()
        val activity = launch(WebCRMActivity::class.java, "WebCRM")
        shown(activity, "Le mie richieste", 20_000)
        click(activity, "Le mie richieste")
        shown(activity, "RIC-2025-0307 Chiusa", 20_000)
        click(activity, "Certificazione Unica: duplicato, RIC-2025-0307 Chiusa")
        shown(activity, "Scarica", 20_000)
        click(activity, "Scarica")
        assertTrue(File(context.filesDir, "RIC-2025-0307.pdf").length() > 0)
        assertEquals("application/pdf", shadowOf(activity).nextStartedActivity.type)
    }
}
