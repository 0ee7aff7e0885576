/*
 * Cancels the ending of relationship 1003 through the activity. It opens the ended relationship,
 * confirms the cancellation, and checks the message and the last endpoint called.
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
class AnnullaCessazioneTest : ServiceTestBase() {
    @Test
    fun cancelsTheEndingOfARelationship() {
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Annullamento cessazione rapporto"))
        waitText(activity, "FRANCESCA GIALLI - cessato il 31/05/2025")
        assertTrue(click(activity, "Annulla cessazione 1003"))
        // Once chosen, the relationship shows its start instead of its end. Waiting for that line
        // makes sure the confirm button belongs to the loaded page.
        waitText(activity, "FRANCESCA GIALLI - dal 01/03/2020")
        assertTrue(click(activity, "Conferma annullamento"))
        waitText(activity, "Annullamento della cessazione del rapporto 1003 inviato")
        // Being the last recorded call means the confirmation triggered no further request.
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_annulla_cessazione", stub.calls.last())
    }
}
