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
class IscrizionePassiTest : ServiceTestBase() {
    @Test
    fun fillsTheRegistrationStepByStepThenDownloadsItsReceipt() {
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Iscrizione rapporto di lavoro"))
        waitText(activity, "Bozza: ANNA NERI")
        assertTrue(click(activity, "Compila domanda"))
        waitText(activity, "Cittadinanze: 2")
        assertTrue(click(activity, "Cerca lavoratore"))
        waitText(activity, "Lavoratore trovato: ANNA NERI")
        for ((step, shown) in listOf(
            "Dati del lavoratore" to "Permessi: 2", "Permesso di soggiorno" to "Caratteristiche del rapporto",
            "Caratteristiche del rapporto" to "Mansioni: 3", "Mansione e contratto" to "Retribuzioni: 2",
            "Retribuzione pattuita" to "Luogo di lavoro", "Luogo di lavoro" to "Avvisi PagoPA",
            "Avvisi PagoPA" to "Impegni del datore di lavoro", "Impegni del datore di lavoro" to "Dichiarazioni obbligatorie",
            "Dichiarazioni obbligatorie" to "Datore di lavoro: MARIO ROSSI"
        )) {
            waitText(activity, step)
            assertTrue(step, click(activity, "Salva e continua"))
            waitText(activity, shown)
        }
        assertEquals(9, stub.calls.count { it.endsWith("_update_bozze") })
        assertTrue(click(activity, "Invia domanda"))
        waitText(activity, "Domanda inviata: rapporto n. 1")
        assertTrue(click(activity, "Ricevuta della domanda"))
        waitText(activity, "Ricevuta 1 scaricata")
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_download", stub.calls.last())
    }
}
