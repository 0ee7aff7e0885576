/*
 * Tests the search for public-employee files, which uses classic views rather than Compose. The
 * search helper types both dates into their fields, taps search and flushes pending work. The
 * tests then poll the screen texts for result rows, open one row through the ListView and inspect
 * the detail. A last test checks that missing or reversed dates are refused with a dialog before
 * any backend call.
 */
package it.inps.mobile.app.servizi

import android.content.Intent
import android.widget.ListView
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.ScreenText.waitFor
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.statopratichegdp.activity.StatoPraticheGDPActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Public-employee files against the backend stand-in, signed in. */
@RunWith(RobolectricTestRunner::class)
class StatoPraticheGdpTest : ServiceTestBase() {

    /**
     * The helper returns as soon as the click's queued work has run; callers wait for the results
     * themselves.
     */
    private fun search(dal: String, al: String): StatoPraticheGDPActivity {
        val intent = Intent(context, StatoPraticheGDPActivity::class.java)
            .putExtra("SRC_PORTAL", "1").putExtra("KEY_SERVIZIO_SELEZIONATO", Servizio(nome = "Stato pratiche"))
        val activity = Robolectric.buildActivity(StatoPraticheGDPActivity::class.java, intent).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.dataDal)!!.setText(dal)
        activity.findViewById<android.widget.EditText>(R.id.dataAl)!!.setText(al)
        activity.findViewById<android.view.View>(R.id.cerca)!!.performClick()
        // Runs the frames and tasks the click queued, so a validation dialog already exists when
        // the helper returns.
        ScreenText.pump()
        return activity
    }

    @Test
    fun searchListsTheFilesAndOpensOneDetail() {
        val activity = search("01/01/2025", "31/12/2025")
        // Rows start with the file type, so a prefix match finds the row whatever follows it.
        val texts = waitFor { ScreenText.texts(activity.window.decorView).takeIf { t -> t.any { it.startsWith("Vacanze studio") } } }
        assertNotNull(texts)
        assertFalse(texts!!.any { it.startsWith("Mutui ipotecari") })
        assertTrue(stub.calls.contains("endpoint_exinpdap_pratiche"))
        val list = activity.findViewById<ListView>(R.id.listaPratiche)!!
        // Position 1 is the second row, as ListView children follow adapter order when the list is
        // scrolled to its top; the id passed is also 1.
        list.performItemClick(list.getChildAt(1), 1, 1)
        val detail = waitFor { ScreenText.texts(activity.window.decorView).takeIf { it.contains("Borse di studio") && it.contains("ROSSI MARIO") } }
        assertNotNull(detail)
    }

    /** The file's summary labels each row by what it shows: the processing office is not a second "Numero pratica". */
    @Test
    fun detailLabelsTheProcessingOffice() {
        val activity = search("01/01/2025", "31/12/2025")
        waitFor { ScreenText.texts(activity.window.decorView).takeIf { t -> t.any { it.startsWith("Borse di studio") } } }
        val list = activity.findViewById<ListView>(R.id.listaPratiche)!!
        list.performItemClick(list.getChildAt(1), 1, 1)
        val detail = waitFor { ScreenText.texts(activity.window.decorView).takeIf { it.contains("ROSSI MARIO") } }!!
        // The file-number label must appear exactly once in the detail.
        assertEquals(1, detail.count { it == context.getString(R.string.statopratiche_numero_pratica) })
        // Each value follows its label in the text order, so the item after the office label is
        // its value.
        assertEquals("Direzione regionale Lazio", detail[detail.indexOf(context.getString(R.string.statopratiche_sede_lavorazione)) + 1])
    }

    @Test
    fun searchWithoutDatesOrWithReversedDatesIsRefused() {
        search("", "")
        // Each refusal shows its message in the latest dialog, read from that dialog's own window.
        assertTrue(ScreenText.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(context.getString(R.string.statopratiche_nessun_filtro)))
        search("31/12/2025", "01/01/2025")
        assertTrue(ScreenText.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(context.getString(R.string.statopratiche_date_non_cronologiche)))
        // Neither refused search may reach the backend's file endpoint.
        assertFalse(stub.calls.contains("endpoint_exinpdap_pratiche"))
    }
}
