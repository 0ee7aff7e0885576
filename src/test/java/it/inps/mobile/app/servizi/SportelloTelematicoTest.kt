package it.inps.mobile.app.servizi

import android.content.Intent
import files.FileUtils
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.ScreenText.waitFor
import it.inps.mobile.app.servizi.sportellotelematico.activity.SportelloTelematicoActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The online counter against the backend stand-in, signed in. */
@RunWith(RobolectricTestRunner::class)
class SportelloTelematicoTest : ServiceTestBase() {

    /**
     * No intent extras are given; the base signs the citizen in because signedIn keeps its default
     * of true.
     */
    private fun start() = Robolectric.buildActivity(SportelloTelematicoActivity::class.java).setup().get()

    @Test
    fun listsTheVideoAppointments() {
        val activity = start()
        // shown waits up to 10 seconds for an exact text and returns null if it never appears.
        assertNotNull(shown(activity, "Sede di Roma Eur"))
        assertTrue(ScreenText.texts(activity.window.decorView).contains("Data 03/02/2026 09:00"))
    }

    @Test
    fun joiningAnAppointmentOpensItsMeetingAndRecordsTheStart() {
        val activity = start()
        shown(activity, "Sede di Roma Eur")
        // A row is clicked by its full merged label: office, date and status joined with ", ".
        assertTrue(ScreenText.click(activity.window.decorView, "Sede di Roma Eur, Data 20/01/2026 10:30, Prenotato"))
        assertNotNull(shown(activity, "Partecipa alla videochiamata"))
        ScreenText.click(activity.window.decorView, "Partecipa alla videochiamata")
        // peekNextStartedActivity leaves the intent queued; waitFor retries until the screen has
        // started one.
        val opened = waitFor { shadowOf(activity).peekNextStartedActivity() }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://meeting.example/join/A100", opened.dataString)
        assertTrue(stub.calls.contains("servizio_sportellisede_webmeeting/metodo_sportellisede_aggiorna_stato"))
    }

    @Test
    fun documentExchangeShowsBothListsAndOpensADownloadedDocument() {
        val activity = start()
        shown(activity, "Sede di Roma Monteverde")
        ScreenText.click(activity.window.decorView, "Sede di Roma Monteverde, Data 03/02/2026 09:00, Prenotato")
        shown(activity, "Scambio documenti")
        ScreenText.click(activity.window.decorView, "Scambio documenti")
        assertNotNull(shown(activity, "Ricevuta appuntamento.pdf"))
        val texts = ScreenText.texts(activity.window.decorView)
        assertTrue(texts.contains("Tessera sanitaria.pdf"))
        assertFalse(texts.contains("Modulo da firmare.pdf"))
        assertTrue(texts.contains("Conforme"))
        ScreenText.click(activity.window.decorView, "Ricevuta appuntamento.pdf, Inviato il 03/02/2026 09:20")
        // The viewer is started through the application rather than the activity, so its intent is
        // read from the application's shadow.
        val viewer = waitFor { shadowOf(activity.application).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        // Reading as ISO-8859-1 maps each byte to one character, so a binary PDF's "%PDF" header
        // compares without decoding errors.
        assertTrue(File(FileUtils.getDownloadDir(context), "Ricevuta appuntamento.pdf").readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        // asked under the consultation's key, as its list and removal are
        assertEquals("A101", stub.received.last { it["idAllegato"] == "F2" }["idAppuntamento"])
    }

    @Test
    fun aConsultationThatAllowsSendingTakesAnUploadListsItAndRemovesIt() {
        val activity = start()
        val root = activity.window.decorView
        shown(activity, "Sede di Roma Monteverde")
        ScreenText.click(root, "Sede di Roma Monteverde, Data 03/02/2026 09:00, Prenotato")
        shown(activity, "Scambio documenti")
        ScreenText.click(root, "Scambio documenti")
        shown(activity, "Tessera sanitaria.pdf")
        // enabled by the consultation's flagInvio "1"
        assertTrue(ScreenText.click(root, "Carica documento"))
        // The picked file is written to the cache folder first, so the screen can read it through
        // its file URI.
        ServiceTestSupport.pick(activity, File(context.cacheDir, "Busta paga.pdf").apply { writeText("%PDF-1.4 busta paga") })
        assertTrue(ServiceTestSupport.shows(activity, "Documento caricato (n. 1)."))
        // clickContaining also searches the latest showing dialog, where the OK button of the
        // confirmation sits.
        ServiceTestSupport.clickContaining(activity, "OK")
        // the list changes at its next 5-second reload
        assertNotNull(shown(activity, "Busta paga.pdf", 30_000))
        // the document's delete button
        assertTrue(ScreenText.click(root, "Busta paga.pdf"))
        // Clicking the document's name runs its delete action, which confirms with this message.
        assertTrue(ServiceTestSupport.shows(activity, "Documento eliminato."))
        ServiceTestSupport.clickContaining(activity, "OK")
        // The condition needs the other document to be present too, so a list that is empty during
        // a reload does not pass.
        assertNotNull(waitFor(30_000) { texts(activity).takeIf { "Busta paga.pdf" !in it && "Tessera sanitaria.pdf" in it } })
    }
}
