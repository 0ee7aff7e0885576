/*
 * Robolectric test for activating a booked web meeting. It stores one booking of type W in the
 * device preferences, reaches it through the office's bookings screen, and opens its detail. It
 * then types a PIN on the activation fragment and follows the meeting link. The test checks the
 * started activity's data and the activation call that the stub recorded.
 */
package it.inps.mobile.app.servizi.infosportellisede

import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.google.gson.Gson
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.fragment.AttivazioneWebMeetingFragment
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A booked web slot's "Attiva": the activation screen sends the PIN received by SMS and opens the meeting's page. */
@RunWith(RobolectricTestRunner::class)
class AttivazioneWebMeetingTest : ServiceTestBase() {
    @Test
    fun pinFromTheBookedWebSlotOpensTheMeeting() {
        // Tomorrow in dd/MM/yyyy, the same format that the detail text is later matched against.
        val tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        val slot = TicketVO().apply {
            idTicket = "SL1"; idSportello = "S2"; cf = "RSSMRA80A01H501U"; nomeSede = "Sede di Roma Centro"; nomeSportello = "Consulenza previdenziale"
            dataPrenotazioneSlot = tomorrow; oraPrenotazioneSlot = "09:00"; tipologiaServizioErogato = "W"
        }
        // The booking list is kept as JSON under KEY_LISTA_TICKETS in KEY_PREF. Writing it before
        // any screen opens makes the booking part of the list the bookings screen shows.
        context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE).edit().putString("KEY_LISTA_TICKETS", Gson().toJson(listOf(slot))).commit()
        val activity = myBookings()
        waitText(activity, "Sede di Roma Centro - Consulenza previdenziale")
        click(activity, "Sede di Roma Centro - Consulenza previdenziale")
        waitText(activity, "Appuntamento in web meeting del $tomorrow alle 09:00")
        shadowOf(Looper.getMainLooper()).idle()
        // Any dialog left showing once the looper is idle is dismissed, so the web meeting button
        // is clicked on the detail itself.
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        activity.findViewById<Button>(R.id.btn_web_meeting)!!.performClick()
        // Polls until the activation fragment has a view. On timeout, the error lists the backend
        // calls made so far.
        val screen = ScreenText.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<AttivazioneWebMeetingFragment>().firstOrNull()?.view }
            ?: throw AssertionError("no activation screen; calls " + stub.calls)
        shadowOf(Looper.getMainLooper()).idle()
        // The activation screen may also open with a dialog, which is closed before the PIN is
        // typed.
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        screen.findViewById<EditText>(R.id.web_meeting_code)!!.setText("482913")
        screen.findViewById<Button>(R.id.btn_avanti)!!.performClick()
        // the meeting's page: its link opens in the meeting app
        waitText(activity, "Partecipa alla videochiamata")
        click(activity, "Partecipa alla videochiamata")
        // The meeting link starts a new activity, and its data string is the address the backend
        // returned.
        val meeting = ScreenText.waitFor { shadowOf(activity).nextStartedActivity }
            ?: throw AssertionError("meeting not opened; calls " + stub.calls)
        assertEquals("https://meeting.example/join/W100", meeting.dataString)
        assertTrue(stub.calls.contains("servizio_sportellisede_webmeeting/metodo_sportellisede_attiva_webmeeting"))
    }
}
