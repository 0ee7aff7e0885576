/*
 * Sends the registration of the saved draft straight from its summary, without going through the
 * steps. It checks the confirmation with the new relationship number and that post_domande was the
 * last call.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici

import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IscrizioneRapportoTest : ServiceTestBase() {
    @Test
    fun sendsTheRegistrationOfTheSavedDraft() {
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Iscrizione rapporto di lavoro"))
        waitText(activity, "Bozza: ANNA NERI")
        assertTrue(click(activity, "Riepilogo domanda"))
        waitText(activity, "Datore di lavoro: MARIO ROSSI")
        // The summary shows the draft's worker with the relationship's start.
        assertTrue(texts(activity).contains("Lavoratore: ANNA NERI dal 01/07/2025"))
        assertTrue(click(activity, "Invia domanda"))
        waitText(activity, "Domanda inviata: rapporto n. 1")
        // Being last means sending the application issued no further request.
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_post_domande", stub.calls.last())
    }
}
