/*
 * Exercises the firms' Cassetto previdenziale activity against the stub from ServiceTestBase.
 * Home-list rows lead to the request list, the appointments calendar, the new-request form and the
 * search form; tests go on to a request's detail, the reply form, appointment cancellation and the
 * attachment fields. The helpers build on each other: openRow launches and taps a home row,
 * openRequest finds a request by subject, openConfirmedAppointment pages the calendar to a fixed
 * day, and tapFirstAttachment, pick and declinedFileLeavesItsSizeFree walk the file notice,
 * chooser and upload question. Steps that depend on loading wait through waitText or
 * ScreenText.waitFor before touching views.
 */
package it.inps.mobile.app.servizi

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import app.core.CalendarAdapter
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto
import java.time.YearMonth
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog

/** Cassetto previdenziale aziende: request list, detail, reply, search form, appointments. */
@RunWith(RobolectricTestRunner::class)
class CassettoPrevidenzialeTest : ServiceTestBase() {
    /** Opens the service and taps the home row at [row] (0 Lista richieste, 2 Appuntamenti, 3 Cerca richieste). */
    private fun openRow(row: Int): CassettoPrevidenzialeActivity {
        val activity = launch(CassettoPrevidenzialeActivity::class.java, "CassettoPrevidenziale")
        // Waiting for the first row's label ensures the home list is filled before a row is
        // tapped.
        waitText(activity, "Lista richieste")
        val home = activity.findViewById<ListView>(R.id.lvLista)!!
        // Passes the visible child at that index as the tapped view, with the row used as both
        // position and id.
        home.performItemClick(home.getChildAt(row), row, row.toLong())
        return activity
    }

    @Test
    fun requestListGroupsTheFirmsRequests() {
        val activity = openRow(0)
        waitText(activity, "Richiesta DURC")
        waitText(activity, "Rimborso contributi")
        assertTrue(stub.calls.contains("endpoint_cassettoprev_aziende_lista_richieste"))
    }

    /** Opens the request list, then the request on [oggetto] (the list groups the requests under their days, latest first). */
    private fun openRequest(oggetto: String): CassettoPrevidenzialeActivity {
        val activity = openRow(0)
        waitText(activity, oggetto)
        val list = activity.findViewById<ListView>(R.id.lista_request)!!
        // The as? cast skips rows that are not TicketCassetto, such as the day headings. first
        // throws if no request has that subject.
        val row = (0 until list.count).first { (list.getItemAtPosition(it) as? TicketCassetto)?.oggetto == oggetto }
        // getChildAt counts visible children, so the adapter position matches the child index only
        // while the list is not scrolled.
        list.performItemClick(list.getChildAt(row), row, row.toLong())
        return activity
    }

    @Test
    fun theRequestListStaysWhenTheScreenTurns() {
        val activity = openRow(0)
        waitText(activity, "Richiesta DURC")
        // the system builds the activity again from its saved state, as when the device turns
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        // Rebuilt with the same intent and that state; the list must show again without a new tap
        // on the home row.
        val turned = Robolectric.buildActivity(CassettoPrevidenzialeActivity::class.java, activity.intent).setup(state).get()
        waitText(turned, "Richiesta DURC")
    }

    @Test
    fun aRequestWithNoRelatedOneOpensItsDetail() {
        val activity = openRequest("Rimborso contributi")
        assertTrue(ServiceTestSupport.shows(activity, "Chiedo il rimborso dei contributi versati in eccesso."))
        // Passes when no dialog was ever shown (null) or the latest one is closed.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    @Test
    fun replyToTheOfficesAnswerIsSent() {
        val activity = openRequest("Richiesta DURC")
        assertTrue(ServiceTestSupport.shows(activity, "Il DURC risulta regolare."))
        // the office's answer offers the reply; its form starts from the request's subject
        activity.findViewById<Button>(R.id.butt_rispondi)!!.performClick()
        // Waits until the reply form's text field exists before typing into it.
        ScreenText.waitFor { activity.findViewById<EditText>(R.id.edit_richiesta) }!!.setText("Allego la documentazione richiesta.")
        // takeIf turns false into null, so the block yields a value only once the subject field
        // holds text.
        ScreenText.waitFor { (activity.findViewById<android.widget.TextView>(R.id.edit_ogg2)?.text?.isNotEmpty() == true).takeIf { it } }
        activity.findViewById<Button>(R.id.Invia)!!.performClick()
        // The success message is the app's own string resource, not a literal.
        assertTrue(ServiceTestSupport.shows(activity, context.getString(R.string.OkRichiesta)))
        assertTrue(stub.calls.contains("endpoint_cass_prev_invia_richiesta"))
    }

    @Test
    fun searchFormLoadsItsFilters() {
        // Row 3 opens the search form, whose filters load from the states endpoint.
        val activity = openRow(3)
        waitText(activity, "Rimuovi filtri")
        assertTrue(stub.calls.contains("endpoint_cassettoprev_aziende_lista_stati"))
    }

    @Test
    fun appointmentsCalendarShowsTheMonth() {
        val activity = openRow(2)
        waitText(activity, "Nuovo appuntamento")
        assertTrue(stub.calls.contains("endpoint_cassettoprev_aziende_lista_appuntamenti"))
    }

    /** Opens the appointments calendar and taps the confirmed appointment's day; returns once its cancel button shows. */
    private fun openConfirmedAppointment(): Pair<CassettoPrevidenzialeActivity, Button> {
        val activity = openRow(2)
        waitText(activity, "Nuovo appuntamento")
        // the calendar opens on this month: move to the month of the confirmed appointment (22/12/2026)
        val day = "2026-12-22"
        val target = YearMonth.of(2026, 12)
        // Up to 24 page turns let the target month be as far as two years away. Each turn goes
        // forward while the current month is before December 2026 and back otherwise, and stops
        // once the adapter holds the day.
        repeat(24) {
            // CalendarAdapter.dates is read statically after each pump, so it reflects the month
            // shown.
            if (CalendarAdapter.dates?.contains(day) != true) {
                activity.findViewById<View>(if (YearMonth.now() < target) R.id.next else R.id.previous)!!.performClick()
                ScreenText.pump()
            }
        }
        val grid = activity.findViewById<GridView>(R.id.gridview)!!
        // indexOf gives -1 if the 24 turns did not reach the month.
        val cell = CalendarAdapter.dates!!.indexOf(day)
        // The cell view comes fresh from the adapter rather than from the laid-out grid children.
        grid.performItemClick(grid.adapter.getView(cell, null, grid), cell, cell.toLong())
        // isShown needs the button and all its parents visible, so the wait ends only once the
        // detail is on screen.
        return activity to ScreenText.waitFor { activity.findViewById<Button>(R.id.butt_cancella)?.takeIf { it.isShown } }!!
    }

    @Test
    fun aConfirmedAppointmentShowsItsDetails() {
        val (activity, _) = openConfirmedAppointment()
        assertTrue(ServiceTestSupport.shows(activity, "10:30"))
        assertTrue(ServiceTestSupport.shows(activity, "Rateizzazione"))
    }

    @Test
    fun aConfirmedAppointmentIsCancelled() {
        val (activity, cancella) = openConfirmedAppointment()
        // The cancel tap first shows a confirmation. Its positive button sends the cancellation,
        // and the result message follows.
        cancella.performClick()
        assertTrue(ServiceTestSupport.shows(activity, context.getString(R.string.cancella_appuntamento)))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(ServiceTestSupport.shows(activity, context.getString(R.string.esito_cancella_appuntamento)))
        assertTrue(stub.calls.contains("endpoint_cassettoprev_aziende_cancella_appuntamento"))
    }

    @Test
    fun aReplyAttachmentWithNoFilePathLeavesTheFormOpen() {
        val activity = openRequest("Richiesta DURC")
        assertTrue(ServiceTestSupport.shows(activity, "Il DURC risulta regolare."))
        activity.findViewById<Button>(R.id.butt_rispondi)!!.performClick()
        // The storage permission is granted on the application's shadow before the attachment
        // field is tapped.
        Shadows.shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        ScreenText.waitFor { activity.findViewById<View>(R.id.edit_all1) }!!.performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val chooser = ScreenText.waitFor { Shadows.shadowOf(activity).nextStartedActivityForResult }!!
        // a file from a cloud provider: a content address with no file path behind it
        Shadows.shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.example.cloud/document/7")))
        // After the content address with no file path is returned, the form must still be open
        // with its send button showing.
        ScreenText.pump()
        assertTrue(activity.findViewById<Button>(R.id.Invia)!!.isShown)
    }

    /** Taps the open form's first attachment field; returns once the file notice shows. */
    private fun tapFirstAttachment(activity: Activity) {
        Shadows.shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        ScreenText.waitFor { activity.findViewById<View>(R.id.edit_all1) }!!.performClick()
        // The file-explorer notice is the app's string resource and must show before any chooser.
        assertTrue(ServiceTestSupport.shows(activity, context.getString(R.string.MessageDialogFileExplorer)))
    }

    /** Opens the new-appointment form and taps its first attachment field. */
    private fun openBookingAttachment(): CassettoPrevidenzialeActivity {
        val activity = openRow(2)
        waitText(activity, "Nuovo appuntamento")
        activity.findViewById<View>(R.id.nuovoAppuntamento)!!.performClick()
        tapFirstAttachment(activity)
        return activity
    }

    /** Answers the chooser the form started with a 2 MB file called [name]. */
    private fun pick(activity: Activity, name: String) {
        // 2,000,000 bytes written to the cache directory, so each picked file is large on its own.
        val file = java.io.File(context.cacheDir, name).apply { writeBytes(ByteArray(2_000_000)) }
        val chooser = ScreenText.waitFor { Shadows.shadowOf(activity).nextStartedActivityForResult }!!
        // Uri.fromFile gives a file: address with a real path behind it, unlike the content
        // address used in the cloud test.
        Shadows.shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ScreenText.pump()
    }

    /**
     * From the file notice: picks a file, answers No to its upload, then picks another through the field [next].
     * Either file fits the 3 MB allowed, both together do not: true when the second one's upload question shows.
     */
    private fun declinedFileLeavesItsSizeFree(activity: Activity, next: Int): Boolean {
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pick(activity, "visura.pdf")
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Pumped so the No answer is handled before the next field is tapped.
        ScreenText.pump()
        // The booking form reuses edit_all1 for the second file, while the reply and new-request
        // forms move on to edit_all2.
        activity.findViewById<View>(next)!!.performClick()
        pick(activity, "delega.pdf")
        // 2,000,000 plus 2,000,000 bytes is 4 MB, over the 3 MB allowed. The upload question for
        // delega.pdf shows only if the declined visura.pdf no longer counts toward the limit.
        return ServiceTestSupport.shows(activity, context.getString(R.string.carica_file) + " delega.pdf?")
    }

    @Test
    fun theBookingsFileNoticeLeadsToTheChooser() {
        val activity = openBookingAttachment()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive answer on the file notice must lead to a chooser started for a result, with
        // the activity still open.
        assertTrue(ScreenText.waitFor { Shadows.shadowOf(activity).nextStartedActivityForResult } != null)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aDeclinedBookingAttachmentLeavesItsSizeFree() {
        assertTrue(declinedFileLeavesItsSizeFree(openBookingAttachment(), R.id.edit_all1))
    }

    @Test
    fun aDeclinedReplyAttachmentLeavesItsSizeFree() {
        val activity = openRequest("Richiesta DURC")
        assertTrue(ServiceTestSupport.shows(activity, "Il DURC risulta regolare."))
        activity.findViewById<Button>(R.id.butt_rispondi)!!.performClick()
        tapFirstAttachment(activity)
        assertTrue(declinedFileLeavesItsSizeFree(activity, R.id.edit_all2))
    }

    @Test
    fun aDeclinedNewRequestAttachmentLeavesItsSizeFree() {
        // Row 1 opens the form this test treats as a new request.
        val activity = openRow(1)
        tapFirstAttachment(activity)
        assertTrue(declinedFileLeavesItsSizeFree(activity, R.id.edit_all2))
    }
}
