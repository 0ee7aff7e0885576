/*
 * Robolectric tests for booking a counter's time slot. The helpers build the flow in layers.
 * counters opens the office's counters and builds the booking activity from the intent that
 * Prenota started. book picks the slot counter and chooses whether to sign in. signedInCalendar
 * completes the sign-in through LoginActivityV2 and waits for the calendar. chooseSlot and
 * firstSlot pick the first slot of tomorrow, and confirm fills in and submits the form. Refused
 * bookings are checked by the dialog message and by the absence of the backend call that would
 * have followed.
 */
package it.inps.mobile.app.servizi.infosportellisede

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.fragment.ConfermaPrenotSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.OrarioSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.PrenotaSenzaAuthFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.CalendarioSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2

/**
 * Booking a counter's time slot from the service's start (an office found by region, its counters,
 * "Prenota"), signed out at first: signed in after one sign-in, or with tax code, contact and the
 * SMS code; the booking listed and cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class PrenotazioneSlotTest : ServiceTestBase() {
    /**
     * The user starts signed out, so Con autenticazione has to go through the login activity.
     */
    override val signedIn get() = false
    /**
     * The signed-in user's tax code: the form shows it after sign-in, and the three-bookings test
     * stores its bookings under it.
     */
    private val cf = "RSSMRA80A01H501U"
    /** The day of the counter's first slots in the data: tomorrow. */
    private val day = LocalDate.now().plusDays(1)
    /**
     * Built from the same day, so it matches the detail text for tomorrow at 09:00.
     */
    private val booked = "Appuntamento in sede alle 09:00 del " + day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    /** The bookable counters of an office found by region, province, municipality and name, as the router opens the service. */
    private fun counters(): PrenotazioneSportelliSedeActivity {
        val activity = romaCentro()
        click(activity, "Orari e sportelli")
        waitText(activity, "Consulenza previdenziale")
        assertTrue(click(activity, "Prenota"))
        // Prenota starts the booking activity for a result. Robolectric only records that intent,
        // so the test builds the activity from it.
        return Robolectric.buildActivity(PrenotazioneSportelliSedeActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
    }

    /** The slot counter's booking, confirmed, then asked with or without sign-in ([choice]). */
    private fun book(choice: String): PrenotazioneSportelliSedeActivity {
        val counters = counters()
        click(counters, "Consulenza previdenziale")
        // clickContaining returns false when nothing matched, so each step of the dialog fails the
        // test at once.
        assertTrue(ServiceTestSupport.clickContaining(counters, "OK"))
        assertTrue(ServiceTestSupport.clickContaining(counters, choice))
        // Idles so the choice takes effect before callers look at started activities or fragments.
        shadowOf(Looper.getMainLooper()).idle()
        return counters
    }

    /** The slot counter's calendar, after the one sign-in that "Con autenticazione" asks for. */
    private fun calendar(): PrenotazioneSportelliSedeActivity = signedInCalendar(book("Con autenticazione"))

    /** The sign-in that "Con autenticazione" asked for in [activity], then the slot calendar. */
    private fun signedInCalendar(activity: PrenotazioneSportelliSedeActivity): PrenotazioneSportelliSedeActivity {
        // Choosing Con autenticazione must have started LoginActivityV2 for a result.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivityV2::class.java.name, login.intent.component?.className)
        // The login activity gets the stub's session cookie directly, without going through its
        // own screens.
        Robolectric.buildActivity(LoginActivityV2::class.java, login.intent).setup().get().handleLoginCookie("newSCCS=" + stub.signIn())
        // Waits until KEY_DATI_UTENTE is stored, then sends RESULT_OK back, so the booking
        // activity resumes with the user data in place.
        ScreenText.waitFor { context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).getString("KEY_DATI_UTENTE", null) }
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        ScreenText.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<CalendarioSlotFragment>().firstOrNull() }
            ?: throw AssertionError("no calendar after the sign-in")
        // No further activity has been started for a result, so the sign-in is asked for only
        // once.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        return activity
    }

    /**
     * Flattens the view tree depth-first, with each parent before its children.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps [day] in the calendar, moved on to its month as its arrow does, then the first time slot of that day. */
    private fun chooseSlot(activity: PrenotazioneSportelliSedeActivity) {
        // The month given to CalendarDay is zero-based here, hence monthValue - 1; a day in March,
        // for example, gives month 2.
        val wanted = CalendarDay.from(day.year, day.monthValue - 1, day.dayOfMonth)
        val calendar = activity.findViewById<MaterialCalendarView>(R.id.calendarView)!!
        // When tomorrow falls in the next month, as it does on a month's last day, the calendar
        // still shows the current month, so it is moved forward once.
        if (calendar.currentDate.month != wanted.month) calendar.goToNext().also { shadowOf(Looper.getMainLooper()).idle() }
        // DayView is matched by class name and its getDate is called by reflection. Only shown
        // views count, so days on hidden calendar pages are skipped.
        val dayView = views(activity.window.decorView).first { v ->
            v.isShown && v.javaClass.simpleName == "DayView" && v.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(v) == wanted
        }
        dayView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        firstSlot(activity)
    }

    private fun firstSlot(activity: PrenotazioneSportelliSedeActivity) {
        // single() requires exactly one slot fragment on screen.
        val orari = activity.supportFragmentManager.fragments.filterIsInstance<OrarioSlotFragment>().single()
        val list = orari.requireView().findViewById<ExpandableListView>(R.id.lvExp)!!
        // Child 0 of group 0 is the first time listed; its row view is built from the adapter and
        // clicked as if tapped.
        list.expandableListAdapter.getChildView(0, 0, false, null, list).performClick()
    }

    /**
     * Waits for the confirmation fragment. On timeout, the error lists the calls made so far to
     * show where the flow stopped.
     */
    private fun form(activity: PrenotazioneSportelliSedeActivity) =
        ScreenText.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ConfermaPrenotSlotFragment>().firstOrNull() }
            ?: throw AssertionError("no booking form; calls " + stub.calls)

    /**
     * Polls for the message of the latest AlertDialog that is still showing, so a dialog that has
     * already closed is not read.
     */
    private fun dialogMessage(): String? = ScreenText.waitFor {
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }
    }

    /** The form filled with a reason and [cellulare] and [email], then confirmed. */
    private fun confirm(activity: PrenotazioneSportelliSedeActivity, cellulare: String, email: String) {
        val view = form(activity).requireView()
        // A dialog may be showing over the form. It is dismissed so the field edits and the click
        // reach the form.
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        view.findViewById<EditText>(R.id.et_descrizione_prenotazione)!!.setText("Estratto conto contributivo")
        view.findViewById<EditText>(R.id.et_numeroTelefono)!!.setText(cellulare)
        view.findViewById<EditText>(R.id.et_email)!!.setText(email)
        view.findViewById<Button>(R.id.btn_conferma)!!.performClick()
    }

    /** A slot booked signed in: its detail. */
    private fun booked(): PrenotazioneSportelliSedeActivity {
        val activity = calendar()
        chooseSlot(activity)
        confirm(activity, "3331234567", "mario.rossi@example.it")
        // The detail text for the booked slot shows that the booking went through.
        waitText(activity, booked)
        return activity
    }

    @Test
    fun bookedSlotIsListedThenCancelledAndGone() {
        val activity = booked()
        // On the booking's detail, btn_cancella starts a new booking activity, and the test builds
        // that activity from the recorded intent.
        activity.findViewById<Button>(R.id.btn_cancella)!!.performClick()
        val bookings = Robolectric.buildActivity(PrenotazioneSportelliSedeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val riga = "Sede di Roma Centro - Consulenza previdenziale"
        waitText(bookings, riga)
        click(bookings, riga)
        waitText(bookings, booked)
        bookings.findViewById<Button>(R.id.btn_cancella)!!.performClick()
        // Accepts the cancellation through the positive button.
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(ServiceTestSupport.shows(bookings, "La prenotazione è stata cancellata."))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Passes once the booking's row has gone and the Le mie prenotazioni heading is back.
        assertTrue(ScreenText.waitFor { texts(bookings).takeIf { riga !in it && "Le mie prenotazioni" in it } } != null)
        assertTrue(stub.calls.contains("endpoint_infosportellisede_canc_prenotazioneslot"))
    }

    @Test
    fun bookedSlotIsKeptOnceAfterARotation() {
        val activity = booked()
        // recreate replays the lifecycle, and afterwards the stored list must still hold a single
        // booking, not a second copy.
        activity.recreate()
        ScreenText.pump()
        val kept = context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE).getString("KEY_LISTA_TICKETS", "")
        assertEquals(1, Gson().fromJson(kept, Array<TicketVO>::class.java).size)
    }

    @Test
    fun slotIsRefusedToWhoAlreadyHasThreeBookings() {
        val oggi = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(Date())
        // Three bookings dated today under cf, each at a different counter.
        val kept = (1..3).map { n -> TicketVO().apply { idTicket = "T$n"; cf = this@PrenotazioneSlotTest.cf; idSportello = "S$n"; dataPrenotazione = oggi } }
        context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE).edit().putString("KEY_LISTA_TICKETS", Gson().toJson(kept)).commit()
        val activity = calendar()
        chooseSlot(activity)
        assertEquals("Hai già tre prenotazioni con questo codice fiscale.", dialogMessage())
        // The refusal comes before the pre-confirm call, which must not have been made.
        assertFalse(stub.calls.contains("endpoint_infosportellisede_preconfermaslot"))
    }

    /** The tax code step of the booking without sign-in; [codice] typed and confirmed. */
    private fun senzaAuth(codice: String): PrenotazioneSportelliSedeActivity {
        val activity = book("Senza autenticazione")
        val step = ScreenText.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<PrenotaSenzaAuthFragment>().firstOrNull()?.view }
            ?: throw AssertionError("no tax code step")
        step.findViewById<EditText>(R.id.et_cf)!!.setText(codice)
        step.findViewById<Button>(R.id.btn_prenota)!!.performClick()
        return activity
    }

    /** The booking without sign-in up to its form, confirmed with [cellulare] and [email]. */
    private fun senzaAuthConfirmed(cellulare: String, email: String): PrenotazioneSportelliSedeActivity {
        // A tax code other than cf, used for the path without sign-in.
        val activity = senzaAuth("BNCLCU85M10F205R")
        ScreenText.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<CalendarioSlotFragment>().firstOrNull() }
            ?: throw AssertionError("no calendar; calls " + stub.calls)
        chooseSlot(activity)
        confirm(activity, cellulare, email)
        return activity
    }

    @Test
    fun slotBookedWithoutSigningInWithTheCodeSentBySms() {
        val activity = senzaAuthConfirmed("3331234567", "bianchi.luca@example.it")
        assertTrue(ServiceTestSupport.shows(activity, "Ti abbiamo inviato un SMS con il codice di verifica."))
        ServiceTestSupport.clickContaining(activity, "OK")
        // The stub records each SMS as the number, a space, then the code. single() also checks
        // that only one was sent.
        val sms = stub.sms.single()
        assertTrue(sms.startsWith("3331234567 "))
        // Picks a code that surely differs from the one sent: 222222 when the SMS ends in 111111,
        // otherwise 111111.
        ServiceTestSupport.type(activity, 0, if (sms.endsWith("111111")) "222222" else "111111")
        click(activity, "Conferma")
        // A wrong code answers Nessun dato trovato and leaves the code field open for another try.
        waitText(activity, "Nessun dato trovato.")
        ServiceTestSupport.type(activity, 0, sms.substringAfter(" "))
        click(activity, "Conferma")
        waitText(activity, booked)
        // Without sign-in, the booking goes through the SMS code, and the signed-in confirm call
        // is never made.
        assertFalse(stub.calls.contains("endpoint_infosportellisede_confermaprenotazioneslot"))
    }

    @Test
    fun signedInBookingAfterOneWithoutSignInIsForTheSignedInUser() {
        val activity = senzaAuth("BNCLCU85M10F205R")
        ScreenText.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<CalendarioSlotFragment>().firstOrNull() }
            ?: throw AssertionError("no calendar; calls " + stub.calls)
        // back to the counters, the same counter booked signed in
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        click(activity, "Consulenza previdenziale")
        assertTrue(ServiceTestSupport.clickContaining(activity, "OK"))
        assertTrue(ServiceTestSupport.clickContaining(activity, "Con autenticazione"))
        shadowOf(Looper.getMainLooper()).idle()
        chooseSlot(signedInCalendar(activity))
        // The form must show the signed-in user's tax code, not the one typed on the earlier path.
        assertEquals(cf, form(activity).requireView().findViewById<android.widget.TextView>(R.id.tv_cf)!!.text.toString())
    }

    @Test
    fun bookingWithoutContactIsRefused() {
        val activity = senzaAuthConfirmed("", "")
        assertEquals(context.getString(R.string.InfoSportelliSede_due_campi_obbligatori), dialogMessage())
        // With both contacts empty, validation stops before the code check, and the form stays on
        // screen.
        assertFalse(stub.calls.contains("endpoint_infosportellisede_verificaotp"))
        assertTrue(activity.supportFragmentManager.fragments.any { it is ConfermaPrenotSlotFragment })
    }

    @Test
    fun bookingWithAWrongEmailBesideAGoodNumberIsRefused() {
        val activity = calendar()
        chooseSlot(activity)
        confirm(activity, "3331234567", "mario.rossi.example.it")
        assertEquals(context.getString(R.string.InfoSportelliSede_email_incorretta), dialogMessage())
        // The malformed email is refused even though the number is valid, and the confirm call is
        // never made.
        assertFalse(stub.calls.contains("endpoint_infosportellisede_confermaprenotazioneslot"))
    }

    @Test
    fun counterWithoutSlotsSendsToTheOffice() {
        val counters = counters()
        click(counters, "Prestazioni e servizi")
        assertTrue(ServiceTestSupport.shows(counters, "presentati in sede negli orari di apertura"))
        // No fragment is added: a counter without slots only shows the message to go to the
        // office.
        assertTrue(counters.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun slotTheBackendDoesNotHoldGivesAnError() {
        val activity = calendar()
        chooseSlot(activity)
        form(activity)
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        // back to the day's slots: the one just held for this booking is no longer free
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The same first slot is chosen again. The backend refuses it with the generic service
        // error, and no form opens.
        firstSlot(activity)
        assertEquals("Servizio momentaneamente non disponibile. Riprovare più tardi.", dialogMessage())
        assertTrue(activity.supportFragmentManager.fragments.none { it is ConfermaPrenotSlotFragment })
    }
}
