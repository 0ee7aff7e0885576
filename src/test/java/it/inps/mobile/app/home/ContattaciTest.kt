/*
 * Opens the home and runs ScreenText.pump before tapping the Contattaci tab. It then checks that
 * the service description and the privacy notice from the two INPS Risponde endpoints are shown.
 */
package it.inps.mobile.app.home

import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ContattaciTest : ServiceTestBase() {

    @Test
    fun contactTabShowsTheServiceDescriptionAndThePrivacyNotice() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenText.pump(500)

        click(home, "Contattaci")
        waitText(home, "Con INPS Risponde puoi inviare una domanda")
        val texts = waitText(home, "Informativa sul trattamento dei dati")
        // waitText returns the texts it found, so the privacy paragraph is checked in that same
        // snapshot, with the whole list as the failure message.
        assertTrue(texts.toString(), "I dati sono conservati per il tempo previsto dalla legge." in texts)
        assertTrue(stub.calls.containsAll(listOf("endpoint_inpsrisponde_descrizione_servizio", "endpoint_inpsrisponde_informazioni_privacy")))
    }
}
