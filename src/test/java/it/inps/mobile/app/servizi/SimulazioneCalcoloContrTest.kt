package it.inps.mobile.app.servizi

import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.ServiceTestSupport.type
import it.inps.mobile.app.servizi.simulazionecalcolocontr.activity.SimulazioneCalcoloContrActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SimulazioneCalcoloContrTest : ServiceTestBase() {
    override val signedIn get() = false

    @Test
    fun openEndedContractContributionsFromTheRateTable() {
        val activity = ServiceTestSupport.launch(SimulazioneCalcoloContrActivity::class.java, "SimulazioneCalcoloLD").get()
        val root = ServiceTestSupport.root(activity)
        // The assertion makes the test stop here if the intro's Avanti button cannot be clicked.
        assertTrue(ScreenText.click(root, "Avanti"))
        ScreenText.click(root, "Calcola")
        assertTrue(shows(activity, "Compila i campi obbligatori."))
        // The pay is typed with a decimal comma, the form the summary echoes back as "€ 8,50".
        type(activity, "Paga oraria (€)", "8,50")
        type(activity, "Ore retribuite a settimana", "20")
        type(activity, "Mesi", "3")
        ScreenText.click(root, "Calcola")
        assertTrue(shows(activity, "Paga oraria: € 8,50"))
        ScreenText.click(root, "Vedi il risultato")
        // The assertion message is the screen's texts, so a failure shows what was displayed
        // instead.
        assertTrue(ScreenText.texts(root).toString(), shows(activity, "Contributo totale: € 102,60"))
        assertTrue(shows(activity, "Di cui a carico del lavoratore: € 25,80"))
        assertTrue(stub.calls.contains("endpoint_sim_cal_sca"))
    }
}
