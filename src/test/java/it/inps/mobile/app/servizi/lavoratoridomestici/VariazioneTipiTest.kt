/*
 * Drives the domestic-work change-of-relationship flow through LavoratoriDomesticiActivity and
 * checks which gateway method the backend stub received last, and for pay changes which fields it
 * received. Both tests start from scelta, which lands on the form of the chosen kind of change.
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
class VariazioneTipiTest : ServiceTestBase() {
    /**
     * Opens the service and goes to the change list. It then picks relationship rapporto (1001
     * unless given) and then the change kind tipo. Each relationship label is awaited before it is
     * clicked, and every click must report success.
     */
    private fun scelta(tipo: String, rapporto: String = "1001") = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico").also { activity ->
        assertTrue(click(activity, "Variazione dati rapporto di lavoro"))
        waitText(activity, "Varia rapporto $rapporto")
        assertTrue(click(activity, "Varia rapporto $rapporto"))
        waitText(activity, "Contratto: Tempo")
        assertTrue(click(activity, tipo))
    }

    @Test
    fun changesTheDutyHoursAndPayWithThePayTypesCode() {
        val activity = scelta("Ore, mansione e retribuzione", "1002")
        waitText(activity, "Mansione attuale: Assistente familiare")
        // Each option is awaited and then clicked, with its own label as the assertion message, so
        // a failure names the option that did not respond.
        listOf("Badante", "Mensile").forEach { waitText(activity, it); assertTrue(it, click(activity, it)) }
        ServiceTestSupport.type(activity, "Data della variazione", "01/03/2026")
        ServiceTestSupport.type(activity, "Ore settimanali", "25")
        ServiceTestSupport.type(activity, "Retribuzione lorda", "1050,50")
        assertTrue(click(activity, "Invia variazione"))
        waitText(activity, "Variazione del rapporto 1002 inviata")
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_update_altri_dati", stub.calls.last())
        // the first commit's UpdateRapportiLavoroAltriDatiInput: the chosen pay type's code (Mensile is the list's second), hours and pay as numbers
        val sent = stub.received.last()
        // Hours and the pay type code come through as text. The pay typed with a decimal comma
        // arrives with a point and without its trailing zero: 1050,50 becomes 1050.5.
        assertEquals(listOf("1002", "BAD", "25", "2", "1050.5"), listOf("rdl", "mansione", "oreSettimanali", "tipoRetribuzione", "retribuzione").map { sent[it] })
    }

    @Test
    fun movesTheWorkPlaceWithTheTownsPostcode() {
        val activity = scelta("Indirizzo del luogo di lavoro")
        ServiceTestSupport.type(activity, "Codice del comune", "F205")
        assertTrue(click(activity, "Invia variazione"))
        // The first Invia, with only the town code filled, is expected to show the town's postcode
        // line and not the confirmation. The address is then typed, and Invia is pressed a second
        // time before the confirmation is awaited.
        waitText(activity, "CAP del comune F205: 1")
        ServiceTestSupport.type(activity, "Indirizzo", "Via Roma")
        assertTrue(click(activity, "Invia variazione"))
        waitText(activity, "Variazione del rapporto 1001 inviata")
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_update_sede_lavoro", stub.calls.last())
    }
}
