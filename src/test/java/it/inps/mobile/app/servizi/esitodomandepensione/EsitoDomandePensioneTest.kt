/*
 * Tests the pension application results service. It dismisses the notice shown on entry, opens an
 * application from the list, checks its status and office, then downloads the acceptance letter.
 * Success is checked both by a VIEW intent being started and by the tracking call the stub
 * recorded for the download.
 */
package it.inps.mobile.app.servizi.esitodomandepensione

import android.app.Application
import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.esitodomandepensione.activity.EsitoDomandePensioneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EsitoDomandePensioneTest : ServiceTestBase() {

    @Test
    fun acceptanceLetterOfAnApplicationDownloaded() {
        val activity = launch(EsitoDomandePensioneActivity::class.java, "EsitoDomandePensione")
        // The notice must be dismissed first, since the list is only waited for after it.
        assertTrue(clickContaining(activity, "Non visualizzare più"))
        waitText(activity, "Pensione anticipata")
        assertTrue(clickContaining(activity, "Domanda n. 4010001"))
        assertTrue(waitText(activity, "Stato della lavorazione: Accolta").contains("Sede: Roma Eur"))
        assertTrue(clickContaining(activity, "Scarica la lettera"))
        // The viewer is waited for after the second press; each press must find a control with
        // this label.
        assertTrue(clickContaining(activity, "Scarica la lettera"))
        val viewer = ScreenText.waitFor { shadowOf(context as Application).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // The download is checked through its tracking call recorded by the stub, not through the
        // file itself.
        assertTrue(stub.calls.contains("piwik/piwik_esitodomandepensione_download_lettera"))
    }
}
