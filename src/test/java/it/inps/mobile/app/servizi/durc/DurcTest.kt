/*
 * Tests the DURC service in three flows. The first checks a certificate by code and downloads its
 * PDF. The second requires that a check with no field filled is refused before any call. The third
 * sends a request for a contracting authority and confirms it.
 */
package it.inps.mobile.app.servizi.durc

import android.app.Application
import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.ServiceTestSupport.type
import it.inps.servizi.durc.activity.DurcActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DurcTest : ServiceTestBase() {

    @Test
    fun certificateCheckedAndDownloaded() {
        val activity = launch(DurcActivity::class.java, "Durc")
        assertTrue(clickContaining(activity, "Verifica la regolarità"))
        // Field 0 takes the code the check looks up; the same code names the downloaded file
        // below.
        type(activity, 0, "INAIL_45678901")
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(waitText(activity, "Denominazione: BETA IMPIANTI SRL").contains("Esito INPS: Non regolare"))
        assertTrue(clickContaining(activity, "Scarica il PDF"))
        // The viewer is waited for after the second press; each press must find a control with
        // this label.
        assertTrue(clickContaining(activity, "Scarica il PDF"))
        val viewer = ScreenText.waitFor { shadowOf(context as Application).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertTrue(viewer.data.toString().endsWith("durc_INAIL_45678901.pdf"))
    }

    @Test
    fun checkWithNoFieldIsRefused() {
        val activity = launch(DurcActivity::class.java, "Durc")
        assertTrue(clickContaining(activity, "Verifica la regolarità"))
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(shows(activity, "Inserisci almeno uno dei due campi"))
        // No call ending in get_dati may reach the stub, so the refusal happens before any request
        // is sent.
        assertFalse(stub.calls.any { it.endsWith("get_dati") })
    }

    @Test
    fun requestForAContractingAuthoritySent() {
        val activity = launch(DurcActivity::class.java, "Durc")
        assertTrue(clickContaining(activity, "Richiedi il DURC"))
        // Picks the authority from the list by its full label, with its fiscal code and id.
        assertTrue(clickContaining(activity, "REGIONE LAZIO - CF: 80098765432 - ID: 23"))
        // Field 0 takes the company code and field 1 the PEC address; the summary page then echoes
        // the company code.
        type(activity, 0, "01234567890")
        type(activity, 1, "alfa@pec.it")
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(shows(activity, "Azienda: 01234567890"))
        assertTrue(clickContaining(activity, "Conferma"))
        assertTrue(shows(activity, "La richiesta è stata inviata"))
        // The confirmed request must reach the stub as a post to the contracting-authorities
        // method.
        assertTrue(stub.calls.contains("sgw_servizio_durc/sgw_metodo_durc_post_stazioni_appaltanti"))
    }
}
