package it.inps.mobile.app.servizi.lavoratoridomestici

import android.app.Activity
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SospensioneRapportoTest : ServiceTestBase() {
    @Test
    fun requestsSeesAndChangesASuspensionOfTheChosenRelationship() {
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Sospensione rapporto di lavoro"))
        waitText(activity, "Rapporto 1002 - Sospeso")
        assertTrue(click(activity, "Richieste di sospensione 1002"))
        waitText(activity, "Protocollo INPS.2025.0003 - In lavorazione")
        assertTrue(texts(activity).contains("1° trimestre 2025: Malattia"))
        assertTrue(!texts(activity).any { it.contains("INPS.2024.0001") })

        assertTrue(click(activity, "Nuova richiesta di sospensione"))
        compila(activity, "4° trimestre 2025", "Infortunio", "CM7777", "Invia richiesta")
        waitText(activity, "Richiesta di sospensione inviata: 4° trimestre 2025, Infortunio")
        assertTrue(click(activity, "Scarica ricevuta"))
        waitText(activity, "Ricevuta della sospensione scaricata")
        assertEquals("sgw_cassettolavoratoridomesticiinps/sgw_cassettolavoratoridomesticiinps_getricevutasospensione", stub.calls.last())

        // the relationship's requests now hold the one kept
        activity.onBackPressedDispatcher.onBackPressed()
        waitText(activity, "Protocollo INPS.LD.1 - Inviata")
        assertTrue(texts(activity).containsAll(listOf("4° trimestre 2025: Infortunio", "Dettaglio protocollo INPS.2025.0003")))
        assertTrue(click(activity, "Dettaglio protocollo INPS.2025.0003"))
        waitText(activity, "Motivo: Maternità")
        assertTrue(texts(activity).containsAll(listOf("Protocollo INPS.2025.0003 del 10/04/2025", "2° trimestre 2025", "Stato: In lavorazione")))
        assertTrue(click(activity, "Modifica sospensione"))
        compila(activity, "3° trimestre 2025", "Malattia", "CM8888", "Invia modifica")
        waitText(activity, "Modifica della sospensione inviata: 3° trimestre 2025, Malattia")
        assertEquals("sgw_cassettolavoratoridomesticiinps/sgw_cassettolavoratoridomesticiinps_modificasospensione", stub.calls.last())

        // another relationship's requests do not hold it
        for (schermata in listOf("Motivo: Maternità", "Nuova richiesta di sospensione", "Rapporto 1001 - Attivo")) {
            activity.onBackPressedDispatcher.onBackPressed()
            waitText(activity, schermata)
        }
        assertTrue(click(activity, "Richieste di sospensione 1001"))
        waitText(activity, "Protocollo INPS.2024.0001")
        assertTrue(!texts(activity).any { it.contains("INPS.LD.") })
    }

    /** Fills the request (or change) form with a quarter, a reason and a certificate, and sends it. */
    private fun compila(activity: Activity, trimestre: String, motivo: String, certificato: String, invio: String) {
        waitText(activity, trimestre)
        listOf(trimestre, motivo, "Dichiaro che quanto indicato corrisponde al vero").forEach { assertTrue(it, click(activity, it)) }
        ServiceTestSupport.type(activity, "Numero del certificato", certificato)
        assertTrue(click(activity, invio))
    }
}
