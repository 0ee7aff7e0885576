/*
 * Tests a web meeting booked for the current minute, with a fiscal code in the settings.
 * meetingPage keeps one web slot as the only booking and opens its detail. It waits for "Attiva"
 * to be enabled, closes any leftover alert and presses it. The tests then follow the join link,
 * exchange documents, or use a booking at another office where upload stays disabled. documents
 * waits on screen text, since uploads and deletions only show after a reload of the list.
 */
package it.inps.mobile.app.servizi.infosportellisede

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.Button
import com.google.gson.Gson
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A web meeting booked for now: the detail finds the booking, "Attiva" opens the meeting's page and its documents. */
@RunWith(RobolectricTestRunner::class)
class WebMeetingDocumentiTest : ServiceTestBase() {
    private val cf = "RSSMRA80A01H501U"

    /** The booked web slot of now at [nomeSede], from the office's "Le mie prenotazioni", through its detail's "Attiva" to the meeting's page. */
    private fun meetingPage(nomeSede: String = "Sede di Roma Centro", codiceSede: String = "7000"): PrenotazioneSportelliSedeActivity {
        // One Date gives both the slot's date and time, so the slot starts at the current minute,
        // inside the window that enables "Attiva".
        val now = Date()
        val slot = TicketVO().apply {
            idTicket = "SL3"; idSportello = "S2"; cf = this@WebMeetingDocumentiTest.cf; this.codiceSede = codiceSede
            this.nomeSede = nomeSede; nomeSportello = "Consulenza previdenziale"; tipologiaServizioErogato = "W"
            dataPrenotazioneSlot = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(now); oraPrenotazioneSlot = SimpleDateFormat("HH:mm", Locale.ITALY).format(now)
        }
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit().putString("textCFperservizi", cf).commit()
        // The slot is the only kept booking. Both preferences are committed before myBookings
        // launches.
        context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE).edit().putString("KEY_LISTA_TICKETS", Gson().toJson(listOf(slot))).commit()
        val activity = myBookings()
        waitText(activity, "$nomeSede - Consulenza previdenziale")
        click(activity, "$nomeSede - Consulenza previdenziale")
        // inside the window the lookup of the booking enables "Attiva"
        val attiva = ScreenText.waitFor { activity.findViewById<Button>(R.id.btn_web_meeting)?.takeIf { it.isEnabled } }
            ?: throw AssertionError("web meeting not enabled; calls " + stub.calls)
        // Runs everything queued on the main looper, so a dialog raised while the lookup finished
        // is already up.
        shadowOf(Looper.getMainLooper()).idle()
        // Closes that dialog so it does not cover the detail when Attiva is pressed; with none,
        // nothing is dismissed.
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        attiva.performClick()
        waitText(activity, "Partecipa alla videochiamata")
        return activity
    }

    @Test
    fun webMeetingInsideItsWindowOpensItsPage() {
        val activity = meetingPage()
        // The lookup that enabled Attiva went to this endpoint.
        assertTrue(stub.calls.contains("endpoint_infosportellisede_getprenotazioni_conpin"))
        click(activity, "Partecipa alla videochiamata")
        // The join button starts an activity whose data is the meeting address from the stub.
        assertEquals("https://meeting.example/join/PW7", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** Waits until the documents screen shows [present] and none of [absent]; the list changes at its next 5-second reload. */
    private fun documents(activity: Activity, present: String, vararg absent: String) =
        ScreenText.waitFor(30_000) { texts(activity).takeIf { t -> present in t && absent.none { it in t } } }
            ?: throw AssertionError("\"$present\" without ${absent.toList()} not shown: " + texts(activity) + " calls " + stub.calls)

    @Test
    fun meetingDocumentsAreListedUploadedAndDeleted() {
        val activity = meetingPage()
        click(activity, "Scambio documenti")
        waitText(activity, "Modulo ricongiunzione.pdf")
        click(activity, "Carica documento")
        // Writes a small file whose text starts like a PDF into the cache directory and hands it
        // to the picker as the chosen document.
        ServiceTestSupport.pick(activity, File(context.cacheDir, "Busta paga.pdf").apply { writeText("%PDF-1.4 busta paga") })
        assertTrue(ServiceTestSupport.shows(activity, "Documento caricato (n. 1)."))
        ServiceTestSupport.clickContaining(activity, "OK")
        documents(activity, "Busta paga.pdf")
        // The sent line is the resource's label, a space and today's date in dd/MM/yyyy.
        waitText(activity, context.getString(R.string.sportellotelematico_sessione_online_inviato_alle_title) + " " + SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(Date()))
        // Clicking an uploaded document deletes it.
        click(activity, "Busta paga.pdf")
        assertTrue(ServiceTestSupport.shows(activity, "Documento eliminato."))
        ServiceTestSupport.clickContaining(activity, "OK")
        // The reload must list Modulo ricongiunzione.pdf again and no longer Busta paga.pdf.
        documents(activity, "Modulo ricongiunzione.pdf", "Busta paga.pdf")
        // a document of the records is refused, and the next reload still lists it
        click(activity, "Estratto contributivo.pdf")
        assertTrue(ServiceTestSupport.shows(activity, "Il documento non si può eliminare."))
        ServiceTestSupport.clickContaining(activity, "OK")
        // Counts the getelencoallegati reloads so far on a copy of the calls. The wait needs one
        // more, so the refused document is checked on a list loaded after the refusal.
        val reloads = stub.calls.toList().count { it.endsWith("getelencoallegati") }
        ScreenText.waitFor(30_000) { stub.calls.toList().takeIf { c -> c.count { it.endsWith("getelencoallegati") } > reloads } }
            ?: throw AssertionError("no reload; calls " + stub.calls)
        documents(activity, "Estratto contributivo.pdf")
    }

    @Test
    fun uploadIsDisabledWhenTheBookingsOperationsForbidSending() {
        // The same web slot at Sede di Latina, code 7100, where the test expects upload to be
        // disabled.
        val activity = meetingPage("Sede di Latina", "7100")
        click(activity, "Scambio documenti")
        // the meeting's outcome is asked for once the booking's operations are in
        ScreenText.waitFor { stub.calls.takeIf { c -> c.any { it.endsWith("getesitomeeting") } } } ?: throw AssertionError("calls " + stub.calls)
        waitText(activity, "Carica documento")
        // The button is on screen, but click reports false, so it takes no click.
        assertFalse(click(activity, "Carica documento"))
    }
}
