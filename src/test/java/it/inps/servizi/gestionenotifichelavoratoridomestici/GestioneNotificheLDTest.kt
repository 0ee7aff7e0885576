/*
 * Walks the notice-preferences flow for one domestic-work relationship, from the intro through the
 * relationship choice to saving PEC as channel. It checks that the update method is the last
 * backend call.
 */
package it.inps.servizi.gestionenotifichelavoratoridomestici

import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.servizi.gestionenotifichelavoratoridomestici.activity.GestioneNotificheLDActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GestioneNotificheLDTest : ServiceTestBase() {
    @Test
    fun setsTheNoticeChannelsOfARelationship() {
        val activity = launch(GestioneNotificheLDActivity::class.java, "gestioneNotifiche")
        waitText(activity, "Ricevi un avviso prima della scadenza")
        assertTrue(click(activity, "Prosegui"))
        assertTrue(click(activity, "Lavoratori Domestici - Notifica Scadenza"))
        waitText(activity, "GIUSEPPE VERDI - 1002")
        assertTrue(click(activity, "GIUSEPPE VERDI - 1002"))
        // Waits for a text equal to the name alone, since takeIf gives null until the list holds
        // it.
        assertTrue(ScreenText.waitFor { texts(activity).takeIf { "GIUSEPPE VERDI" in it } } != null)
        assertTrue(click(activity, "PEC"))
        assertTrue(click(activity, "Salva"))
        // Saving with PEC chosen but no address must show a prompt. After OK the address is typed
        // and Salva is pressed a second time.
        assertTrue(ServiceTestSupport.shows(activity, "Compila i recapiti selezionati"))
        assertTrue(ServiceTestSupport.clickContaining(activity, "OK"))
        ServiceTestSupport.type(activity, "Indirizzo PEC", "mario.rossi@pec.example.org")
        assertTrue(click(activity, "Salva"))
        assertTrue(ServiceTestSupport.shows(activity, "Preferenze di notifica salvate"))
        assertEquals("sgw_servizio_gestionenotificheld/sgw_gestionenotificheld_aggiorna_rapporto", stub.calls.last())
    }
}
