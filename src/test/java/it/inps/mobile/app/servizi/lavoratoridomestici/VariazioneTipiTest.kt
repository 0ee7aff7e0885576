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
    private fun scelta(tipo: String) = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico").also { activity ->
        assertTrue(click(activity, "Variazione dati rapporto di lavoro"))
        waitText(activity, "Varia rapporto 1001")
        assertTrue(click(activity, "Varia rapporto 1001"))
        waitText(activity, "Contratto: Tempo determinato")
        assertTrue(click(activity, tipo))
    }

    @Test
    fun changesHoursAndPay() {
        val activity = scelta("Ore, mansione e retribuzione")
        waitText(activity, "Mansioni: 3")
        ServiceTestSupport.type(activity, "oreSettimanali", "25")
        assertTrue(click(activity, "Invia variazione"))
        waitText(activity, "Variazione del rapporto 1001 inviata")
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_update_altri_dati", stub.calls.last())
    }

    @Test
    fun movesTheWorkPlaceWithTheTownsPostcode() {
        val activity = scelta("Indirizzo del luogo di lavoro")
        ServiceTestSupport.type(activity, "comune", "F205")
        assertTrue(click(activity, "Invia variazione"))
        waitText(activity, "CAP del comune F205: 1")
        ServiceTestSupport.type(activity, "indirizzo", "Via Roma")
        assertTrue(click(activity, "Invia variazione"))
        waitText(activity, "Variazione del rapporto 1001 inviata")
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_update_sede_lavoro", stub.calls.last())
    }
}
