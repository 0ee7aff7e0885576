package it.inps.mobile.app.servizi.disagr

import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.disagr.activity.DisoccAgricolaActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisagrTest : ServiceTestBase() {
    @Test
    fun listsTheApplicationsWithTheDescription() {
        val activity = launch(DisoccAgricolaActivity::class.java, "EsitiDomandeDisoccupazioneAgricola")
        val texts = waitText(activity, "Domanda DSAGR2024000456")
        waitText(activity, "indennita' di disoccupazione agricola")
        assertTrue(texts.contains("Stato: In istruttoria"))
        assertTrue("sgw_servizio_disagr/sgw_metodo_disagr_lista_domande" in stub.calls)
    }
}
