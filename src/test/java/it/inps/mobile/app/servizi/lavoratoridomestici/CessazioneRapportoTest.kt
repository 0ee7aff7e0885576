/*
 * Ends relationship 1002 by resignation. From the list of relationships it opens the ending form,
 * picks the reason, types the end date and sends. It then checks the confirmation and that the
 * ending endpoint was the last call.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici

import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CessazioneRapportoTest : ServiceTestBase() {
    @Test
    fun endsARelationshipWithItsReason() {
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Cessazione rapporto di lavoro"))
        // The list shows each relationship with its state; 1002 is listed as active.
        waitText(activity, "Rapporto 1002 - Attivo")
        assertTrue(click(activity, "Cessa rapporto 1002"))
        waitText(activity, "GIUSEPPE VERDI - dal 15/09/2021")
        assertTrue(click(activity, "Dimissioni"))
        // The date is typed as day/month/year text, the same form the screens display.
        ServiceTestSupport.type(activity, "Data di cessazione", "30/06/2025")
        assertTrue(click(activity, "Invia cessazione"))
        waitText(activity, "Cessazione del rapporto 1002 inviata")
        // Being last means sending the ending issued no further request.
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_cessazione_rapporto", stub.calls.last())
    }
}
