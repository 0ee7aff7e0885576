/*
 * Launches the ISEE consultation service and prints its latest attestation. The Stampa (PDF)
 * button must start a VIEW intent on a .pdf file, and the stub must have recorded the PDF call.
 */
package it.inps.mobile.app.servizi.consultazioneisee

import android.app.Application
import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.consultazioneisee.activity.ConsultazioneIseeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsultazioneIseeTest : ServiceTestBase() {

    @Test
    fun latestAttestationPrinted() {
        val activity = launch(ConsultazioneIseeActivity::class.java, "ConsultazioneISEE")
        waitText(activity, "ultima attestazione ISEE rilasciata")
        assertTrue(clickContaining(activity, "Stampa (PDF)"))
        // waitFor polls until some activity has been started, and !! fails the test if none ever
        // is.
        val viewer = ScreenText.waitFor { shadowOf(context as Application).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertTrue(viewer.data.toString().endsWith(".pdf"))
        assertTrue(stub.calls.contains("sgw_servizio_simulatorerdcpdc/MSConsultazioneAttestazionePDF"))
    }
}
