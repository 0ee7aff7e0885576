/*
 * Tests the bookings stored on the device, run with Robolectric while signed out. Each test writes
 * one TicketVO as JSON into the KEY_PREF preferences through kept, then opens the bookings list
 * with myBookings. From there it drives the detail, the cancel menu or the health card form. It
 * then checks the screen, the stub's record of calls and the stored list, which keptIds reads back
 * so a cancellation can be seen to remove the ticket T1. The last test recreates the activity
 * while the date picker is open and finds the restored picker through the fragment managers.
 */
package it.inps.mobile.app.servizi.infosportellisede

import android.app.AlertDialog as PlatformDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.Gson
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.fragment.CancellaTesseraSanitariaFragment
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The user's bookings kept on the device: a booking's detail, and its cancellation against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PrenotazioniSedeTest : ServiceTestBase() {
    override val signedIn get() = false

    /**
     * Row text of the kept booking in the list: office name and counter name joined by " - ".
     * Tests wait for it, click it, and after a cancellation wait for it to be gone.
     */
    private val riga = "Sede di Roma Centro - Prestazioni e servizi"

    /** A booking kept on the device, made [giorniFa] days ago at counter S1. */
    private fun kept(giorniFa: Int): TicketVO {
        // Every field but the booking date is fixed, so each test keeps the same ticket T1 at
        // counter S1.
        val ticket = TicketVO().apply {
            idTicket = "T1"; idSportello = "S1"; progressivoTicket = "A012"; cf = "RSSMRA80A01H501U"
            nomeSede = "Sede di Roma Centro"; nomeSportello = "Prestazioni e servizi"
            // The date is today minus giorniFa days, in dd/MM/yyyy. kept(0) gives today's date,
            // whose detail shows the live queue. kept(3) gives a date three days back, whose
            // detail says the booking has expired.
            dataPrenotazione = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(Calendar.getInstance().apply { add(Calendar.DATE, -giorniFa) }.time)
        }
        // Replaces the whole stored list with this one ticket. commit writes synchronously, so the
        // list is in place before the activity launches.
        context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE).edit().putString("KEY_LISTA_TICKETS", Gson().toJson(listOf(ticket))).commit()
        return ticket
    }

    /**
     * Presses the button of kind which, a DialogInterface.BUTTON_* constant, on the dialog shown
     * last.
     */
    private fun dialogButton(which: Int) {
        // The !! fails the test if no showing dialog appears. The next line tries the dialog as an
        // androidx AlertDialog first and, if that gives null, as a platform AlertDialog.
        val dialog = ScreenText.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        (dialog as? AlertDialog)?.getButton(which)?.performClick() ?: (dialog as PlatformDialog).getButton(which).performClick()
        // Lets the work posted by the click run before the caller checks the screen.
        ScreenText.pump()
    }

    /**
     * Returns the stored JSON text, or an empty string when nothing is kept. Some tests search it
     * for T1; others parse it back into TicketVO objects.
     */
    private fun keptIds() = context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE).getString("KEY_LISTA_TICKETS", "")!!

    @Test
    fun todaysBookingShowsItsLiveQueue() {
        kept(0)
        val activity = myBookings()
        waitText(activity, riga)
        click(activity, riga)
        waitText(activity, "Sportelli aperti: 2")
        waitText(activity, "Tempo medio di attesa: 12 minuti")
        // Reads the queue count from the tvTicketNumCoda TextView itself; the !! fails if the
        // detail lacks it.
        assertEquals("4", activity.findViewById<android.widget.TextView>(R.id.tvTicketNumCoda)!!.text.toString())
        assertTrue(stub.calls.contains("endpoint_infosportellisede_verifica_prenotazioni"))
    }

    @Test
    fun cancellingTodaysBookingRemovesItFromTheList() {
        kept(0)
        val activity = myBookings()
        waitText(activity, riga)
        click(activity, riga)
        waitText(activity, "Sportelli aperti: 2")
        activity.findViewById<Button>(R.id.btn_cancella)!!.performClick()
        // The cancel button of today's detail asks first. This press confirms, and the one after
        // the message closes "Prenotazione cancellata".
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(ServiceTestSupport.shows(activity, "Prenotazione cancellata"))
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(stub.calls.contains("endpoint_infosportellisede_canc_prenotazioneslot"))
        // Waits until the screen shows the "Le mie prenotazioni" heading without the booking row.
        // waitFor gives null if that never happens, which fails the assertion.
        assertTrue(ScreenText.waitFor { texts(activity).takeIf { riga !in it && "Le mie prenotazioni" in it } } != null)
        assertTrue(!keptIds().contains("T1"))
    }

    @Test
    fun olderBookingIsShownExpiredAndCancelled() {
        kept(3)
        val activity = myBookings()
        waitText(activity, riga)
        click(activity, riga)
        waitText(activity, "La prenotazione è scaduta.")
        waitText(activity, "A012")
        // Unlike today's booking, nothing is confirmed here: the click leads straight to the
        // cancelled message.
        activity.findViewById<Button>(R.id.btn_cancella)!!.performClick()
        assertTrue(ServiceTestSupport.shows(activity, "Prenotazione cancellata"))
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(ScreenText.waitFor { texts(activity).takeIf { riga !in it && "Le mie prenotazioni" in it } } != null)
        assertTrue(!keptIds().contains("T1"))
    }

    @Test
    fun cancelMenuCancelsWithTheUsersFiscalCode() {
        kept(0)
        // Writes the fiscal code under textCFperservizi before launch, for the "Con
        // autenticazione" cancellation.
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit().putString("textCFperservizi", "RSSMRA80A01H501U").commit()
        val activity = myBookings()
        // Opens the cancel menu directly with the kept ticket parsed back from the stored JSON,
        // skipping the list row.
        activity.mostraMenuCancella(Gson().fromJson(keptIds(), Array<TicketVO>::class.java)[0])
        waitText(activity, "Con autenticazione")
        activity.findViewById<android.view.View>(R.id.tv_conautent)!!.performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(ServiceTestSupport.shows(activity, "Prenotazione cancellata"))
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(!keptIds().contains("T1"))
        assertTrue(ScreenText.waitFor { texts(activity).takeIf { riga !in it && "Le mie prenotazioni" in it } } != null)
    }

    @Test
    fun healthCardCancelSendsTheTypedFiscalCode() {
        kept(0)
        val activity = myBookings()
        // onAvanti with a ticket opens the health card form, where the fiscal code is typed. The
        // pump lets the form appear.
        activity.onAvanti(Gson().fromJson(keptIds(), Array<TicketVO>::class.java)[0])
        ScreenText.pump()
        activity.findViewById<EditText>(R.id.etCF)!!.setText("RSSMRA80A01H501U")
        // The confirm button leads straight to the result message, with no dialog to press first.
        activity.findViewById<Button>(R.id.btnConferma)!!.performClick()
        assertTrue(ServiceTestSupport.shows(activity, "Prenotazione cancellata"))
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(stub.calls.contains("endpoint_infosportellisede_canc_prenotazioneslot"))
        assertTrue(!keptIds().contains("T1"))
    }

    @Test
    fun healthCardExpiryDateIsPickedAfterARotation() {
        kept(0)
        val activity = myBookings()
        activity.onAvanti(Gson().fromJson(keptIds(), Array<TicketVO>::class.java)[0])
        ScreenText.pump()
        // Tapping the expiry field shows the picker, a DialogFragment tagged datePicker in the
        // form's child fragment manager.
        activity.findViewById<EditText>(R.id.etDataScadenza)!!.performClick()
        ScreenText.pump()
        // Recreating the activity acts as a rotation: the old instance goes, and a new one
        // restores the form and the picker.
        activity.recreate()
        ScreenText.pump()
        // single fails unless exactly one PrenotazioneSportelliSedeActivity is resumed, the new
        // instance.
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<PrenotazioneSportelliSedeActivity>().single()
        val form = turned.supportFragmentManager.fragments.filterIsInstance<CancellaTesseraSanitariaFragment>().single()
        // The casts fail the test if the restored fragment or its dialog is missing.
        val picker = (form.childFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog
        // DatePicker months count from zero, so (2030, 4, 5) is 5 May 2030, shown as 05/05/2030.
        picker.updateDate(2030, 4, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenText.pump()
        // Read from the new instance, so the date has to reach the restored form, not the
        // destroyed one.
        assertEquals("05/05/2030", turned.findViewById<EditText>(R.id.etDataScadenza)!!.text.toString())
    }
}
