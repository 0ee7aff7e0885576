/*
 * Drives the domestic workers activity through the employer's personal data page. It checks that
 * an expired identity document is flagged while the residence permit is not. It then sends a
 * passport as the new document and checks both the confirmation text and that the update was the
 * last gateway call the stub recorded.
 */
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
class AnagraficaTest : ServiceTestBase() {
    @Test
    fun flagsTheExpiredDocumentAndSendsItsUpdate() {
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Dati anagrafici"))
        // Waiting for the name line makes sure the data has loaded before its warnings are read.
        waitText(activity, "MARIO ROSSI - RSSMRA80A01H501U")
        assertTrue(texts(activity).contains("Documento di riconoscimento scaduto"))
        assertTrue(!texts(activity).contains("Permesso di soggiorno scaduto"))
        assertTrue(click(activity, "Aggiorna documento"))
        waitText(activity, "Passaporto")
        assertTrue(click(activity, "Passaporto"))
        // Fields are found by their label and filled before sending; the confirmation echoes both
        // typed values.
        ServiceTestSupport.type(activity, "Numero del documento", "YB7654321")
        ServiceTestSupport.type(activity, "Scadenza del documento", "31/12/2031")
        assertTrue(click(activity, "Invia documento"))
        waitText(activity, "Documento aggiornato: n. YB7654321, scadenza 31/12/2031")
        // Each entry is a service/operation path, so this fails if any other request followed the
        // update.
        assertEquals("sgw_servizio_lavoratoridomestici/sgw_lavoratoridomestici_aggiorna_documento", stub.calls.last())
    }
}
