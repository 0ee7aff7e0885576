/*
 * Covers the ANF applications service for the separate scheme. openList gets past the description
 * page into the loaded list, which is where each test starts. One test checks that an older,
 * rejected application is listed as well. The other checks the detail offers just the documents
 * that exist and that the receipt opens in a PDF viewer.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfgs

import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.activity.ANFGSActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ANFGSActivityTest : ServiceTestBase() {

    private fun openList(): ANFGSActivity {
        val activity = launch(ANFGSActivity::class.java, "ConsultazioneDomandeAnfGs")
        assertTrue(waitText(activity, "(gestione separata)").isNotEmpty())
        assertTrue(click(activity, "Prosegui"))
        // The list counts as loaded once this application shows, and its year period must be among
        // the same texts.
        assertTrue(waitText(activity, "ANFGS-2025-11").contains("Anno 2025: 01/07/2025 - 30/06/2026"))
        return activity
    }

    @Test
    fun listShowsTheCitizensApplications() {
        val texts = texts(openList())
        assertTrue(texts.contains("ANFGS-2024-07") && texts.contains("Respinta"))
    }

    @Test
    fun detailOffersOnlyTheAvailableDocumentsAndOpensOne() {
        val activity = openList()
        assertTrue(click(activity, "ANFGS-2025-11"))
        val texts = waitText(activity, "Sede INPS: ROMA EUR")
        assertTrue(texts.contains("Altro genitore: BIANCHI ANNA BNCNNA82C41H501Z"))
        // This application has no rejection letter, so no button for one may be offered.
        assertFalse(texts.contains("Lettera di reiezione"))
        assertTrue(click(activity, "Ricevuta"))
        // On a timeout the test fails with the screen texts and the stub's calls, which shows
        // where the flow stopped.
        val viewer = ScreenText.waitFor { shadowOf(context as android.app.Application).nextStartedActivity } ?: error(texts(activity).toString() + stub.calls)
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        assertTrue(stub.calls.contains("endpoint_consultazionedomandeanfgs_ricevuta"))
    }
}
