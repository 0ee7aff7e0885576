package it.inps.mobile.app.servizi.infosportellisede

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.fragment.ConfermaPrenotSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.OrarioSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.PrenotaSenzaAuthFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.CalendarioSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Booking a counter's time slot, signed in or not (tax code and SMS code): day, time, the form, the booking sent and kept. */
@RunWith(RobolectricTestRunner::class)
class PrenotazioneSlotTest : ServiceTestBase() {
    private val cf = "RSSMRA80A01H501U"

    /** The office's bookable counters, reached from the office the home map opens. */
    private fun counters(): PrenotazioneSportelliSedeActivity {
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit().putString("textCFperservizi", cf).commit()
        val activity = launch(InfoSportelliSedeActivity::class.java, "InfoSportelliSede") {
            putExtra("KEY_EXTRA_VAL", 1)
            putExtra("KEY_SEDE_SCELTA", """{"denominazione":"Sede di Roma Centro","codiceSede":"7000","gestioneSportelli":"S","contatti":{"indirizzo":"Via Roma 1, Roma"},"sportelliPrenotabili":"1"}""")
        }
        waitText(activity, "Sede di Roma Centro")
        click(activity, "Orari e sportelli")
        click(activity, "Prenota")
        return Robolectric.buildActivity(PrenotazioneSportelliSedeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    /** The slot counter's booking, confirmed, then asked with or without sign-in ([choice]). */
    private fun book(choice: String): PrenotazioneSportelliSedeActivity {
        val counters = counters()
        click(counters, "Consulenza previdenziale")
        assertTrue(ServiceTestSupport.clickContaining(counters, "OK"))
        assertTrue(ServiceTestSupport.clickContaining(counters, choice))
        shadowOf(Looper.getMainLooper()).idle()
        return counters
    }

    /** The slot counter's calendar, signed in. */
    private fun calendar(): PrenotazioneSportelliSedeActivity = book("Con autenticazione")

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps a day of the calendar's month, then the first time slot of that day. */
    private fun chooseSlot(activity: PrenotazioneSportelliSedeActivity, day: Int) {
        val dayView = views(activity.window.decorView).first { v ->
            v.javaClass.simpleName == "DayView" && v.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(v) == CalendarDay.from(2026, 11, day)
        }
        dayView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val orari = activity.supportFragmentManager.fragments.filterIsInstance<OrarioSlotFragment>().single()
        val list = orari.requireView().findViewById<ExpandableListView>(R.id.lvExp)!!
        list.expandableListAdapter.getChildView(0, 0, false, null, list).performClick()
    }

    private fun form(activity: PrenotazioneSportelliSedeActivity) =
        ScreenText.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ConfermaPrenotSlotFragment>().firstOrNull() }
            ?: throw AssertionError("no booking form; calls " + stub.calls)

    private fun dialogMessage(): String? = ScreenText.waitFor {
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }
    }

    @Test
    fun chosenSlotIsHeldAndOpensTheBookingForm() {
        val activity = calendar()
        chooseSlot(activity, 16)
        val view = form(activity).requireView()
        assertTrue(stub.calls.contains("endpoint_infosportellisede_preconfermaslot"))
        assertEquals("16/12/2026", view.findViewById<TextView>(R.id.tv_data_prenotazione)!!.text.toString())
        assertEquals("09:00", view.findViewById<TextView>(R.id.tv_orario_prenotazione)!!.text.toString())
        assertEquals("Consulenza previdenziale", view.findViewById<TextView>(R.id.tv_nome_sportello)!!.text.toString())
    }

    @Test
    fun confirmedBookingIsSentShownAndKeptInMyBookings() {
        val activity = calendar()
        chooseSlot(activity, 16)
        val view = form(activity).requireView()
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        view.findViewById<EditText>(R.id.et_descrizione_prenotazione)!!.setText("Estratto conto contributivo")
        view.findViewById<Button>(R.id.btn_conferma)!!.performClick()
        waitText(activity, "Appuntamento in sede alle 09:00 del 16/12/2026")
        assertTrue(stub.calls.contains("endpoint_infosportellisede_confermaprenotazioneslot"))
        activity.findViewById<Button>(R.id.btn_cancella)!!.performClick()
        val mine = shadowOf(activity).nextStartedActivity
        assertEquals(1, mine.getIntExtra("KEY_EXTRA_VAL", 0))
        val bookings = Robolectric.buildActivity(PrenotazioneSportelliSedeActivity::class.java, mine).setup().get()
        waitText(bookings, "Sede di Roma Centro - Consulenza previdenziale")
        waitText(bookings, "16/12/2026 09:00")
    }

    @Test
    fun bookedSlotFromMyBookingsIsCancelled() {
        val slot = TicketVO().apply {
            idTicket = "SL1"; idSportello = "S2"; cf = this@PrenotazioneSlotTest.cf; nomeSede = "Sede di Roma Centro"; nomeSportello = "Consulenza previdenziale"
            dataPrenotazioneSlot = "16/12/2026"; oraPrenotazioneSlot = "09:00"; tipologiaServizioErogato = "P"
        }
        context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE).edit().putString("KEY_LISTA_TICKETS", Gson().toJson(listOf(slot))).commit()
        val activity = launch(PrenotazioneSportelliSedeActivity::class.java, "InfoSportelliSede") { putExtra("KEY_EXTRA_VAL", 1) }
        waitText(activity, "Sede di Roma Centro - Consulenza previdenziale")
        click(activity, "Sede di Roma Centro - Consulenza previdenziale")
        waitText(activity, "Appuntamento in sede alle 09:00 del 16/12/2026")
        activity.findViewById<Button>(R.id.btn_cancella)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(ScreenText.waitFor { ServiceTestSupport.texts(activity).takeIf { "La prenotazione è stata cancellata." in it } } != null)
        assertTrue(stub.calls.contains("endpoint_infosportellisede_canc_prenotazioneslot"))
    }

    @Test
    fun slotIsRefusedToWhoAlreadyHasThreeBookings() {
        val oggi = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(Date())
        val kept = (1..3).map { n -> TicketVO().apply { idTicket = "T$n"; cf = this@PrenotazioneSlotTest.cf; idSportello = "S$n"; dataPrenotazione = oggi } }
        context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE).edit().putString("KEY_LISTA_TICKETS", Gson().toJson(kept)).commit()
        val activity = calendar()
        chooseSlot(activity, 16)
        assertEquals("Hai già tre prenotazioni con questo codice fiscale.", dialogMessage())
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

    @Test
    fun slotBookedWithoutSigningInAfterTheSmsCode() {
        val activity = senzaAuth("BNCLCU85M10F205X")
        ScreenText.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<CalendarioSlotFragment>().firstOrNull() }
            ?: throw AssertionError("no calendar; calls " + stub.calls)
        chooseSlot(activity, 16)
        val view = form(activity).requireView()
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        view.findViewById<EditText>(R.id.et_descrizione_prenotazione)!!.setText("Ricongiunzione")
        view.findViewById<EditText>(R.id.et_numeroTelefono)!!.setText("3331234567")
        view.findViewById<Button>(R.id.btn_conferma)!!.performClick()
        assertTrue(ServiceTestSupport.shows(activity, "Ti abbiamo inviato un SMS con il codice di verifica."))
        ServiceTestSupport.clickContaining(activity, "OK")
        ServiceTestSupport.type(activity, 0, "735104")
        click(activity, "Conferma")
        waitText(activity, "Appuntamento in sede alle 09:00 del 16/12/2026")
        assertTrue(stub.calls.contains("endpoint_infosportellisede_confermaprenotazioneslotam"))
        assertFalse(stub.calls.contains("endpoint_infosportellisede_confermaprenotazioneslot"))
    }

    @Test
    fun emptyTaxCodeIsNotVerified() {
        senzaAuth("")
        assertEquals("Il codice fiscale inserito non è valido.", dialogMessage())
    }

    @Test
    fun counterWithoutSlotsSendsToTheOffice() {
        val counters = counters()
        click(counters, "Prestazioni e servizi")
        assertTrue(ServiceTestSupport.shows(counters, "presentati in sede negli orari di apertura"))
        assertTrue(counters.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun slotTheBackendDoesNotHoldGivesAnError() {
        val activity = calendar()
        chooseSlot(activity, 17)
        assertEquals("Servizio momentaneamente non disponibile. Riprovare più tardi.", dialogMessage())
        assertTrue(activity.supportFragmentManager.fragments.none { it is ConfermaPrenotSlotFragment })
    }
}
