package it.inps.mobile.app.servizi

import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.ServiceTestSupport.type
import it.inps.servizi.simulatorerdc.activity.SimulatoreRDCActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SimulatoreRdcTest : ServiceTestBase() {
    /**
     * There is no session cookie, because the base's start stores an empty cookie when signedIn is
     * false.
     */
    override val signedIn get() = false

    @Test
    fun simulationShowsTheOutcomeAndItsDetail() {
        val activity = ServiceTestSupport.launch(SimulatoreRDCActivity::class.java, "SimulatoreRDCPDC").get()
        val root = ServiceTestSupport.root(activity)
        assertTrue(shows(activity, "Verifica se il tuo nucleo"))
        ScreenText.click(root, "Simula il reddito di cittadinanza")
        type(activity, "Componenti del nucleo", "3")
        ScreenText.click(root, "Simula")
        assertTrue(shows(activity, "Compila tutti i campi con valori numerici."))
        assertFalse(stub.calls.contains("sgw_servizio_simulatorerdcpdc/sgw_simulatorerdcpdc_metodo_simula"))
        type(activity, "Valore ISEE (€)", "5000")
        type(activity, "Reddito familiare annuo (€)", "7000")
        ScreenText.click(root, "Simula")
        // shows polls for up to 20 seconds, so the backend's answer may arrive after the click
        // returns.
        assertTrue(shows(activity, "Esito: Requisiti posseduti"))
        assertTrue(shows(activity, "Importo mensile stimato: € 500,00"))
        ScreenText.click(root, "Vedi il dettaglio")
        assertTrue(shows(activity, "ISEE inferiore alla soglia"))
    }
}
