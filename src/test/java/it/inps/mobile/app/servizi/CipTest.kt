/*
 * Exercises the CIP activity, opened on the EventiConguagli route, with a fiscal code stored in
 * the Impostazioni preferences before every test. The period helper clears the intro screen and
 * types the start and end dates into the first two text fields. After it, each test picks a
 * section and checks that only entries inside the period are listed. Another test shows that a
 * reversed period is refused before any list request reaches the backend. The feedback test sends
 * a rating and then opens a fresh activity to read it back.
 */
package it.inps.mobile.app.servizi

import android.app.Application
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.ServiceTestSupport.type
import it.inps.servizi.cip.activity.CipActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CipTest : ServiceTestBase() {
    @Before
    fun setUp() {
        // commit() writes synchronously, so the value is in place before open() launches the
        // activity in each test.
        context.getSharedPreferences("Impostazioni", 0).edit().putString("textCFperservizi", "RSSMRA80A01H501U").commit()
    }

    private fun open() = ServiceTestSupport.launch(CipActivity::class.java, "EventiConguagli").get()

    private fun period(activity: CipActivity, da: String, a: String) {
        // The intro text must be on screen before "Prosegui" is pressed, or the date fields may
        // not exist yet.
        assertTrue(shows(activity, "Consulta le informazioni previdenziali"))
        assertTrue(clickContaining(activity, "Prosegui"))
        // Fields are found by position: index 0 is the start date and index 1 the end date. A
        // change in field order on that screen breaks every caller.
        type(activity, 0, da)
        type(activity, 1, a)
    }

    @Test
    fun informationEventsOfAPeriod() {
        val activity = open()
        period(activity, "01/06/2025", "31/12/2025")
        assertTrue(clickContaining(activity, "Informazioni previdenziali"))
        assertTrue(shows(activity, "12/2025 - ALFA SRL"))
        assertTrue(shows(activity, "Eventi e conguagli: Conguaglio di fine anno"))
        // Entries from months before the start date or after the end date must be filtered out,
        // not just the ones inside it shown.
        assertFalse(ServiceTestSupport.texts(activity).any { it.contains("02/2025") || it.contains("01/2026") })
    }

    @Test
    fun wageSupplementsOfAPeriod() {
        val activity = open()
        period(activity, "01/09/2025", "15/11/2025")
        assertTrue(clickContaining(activity, "Integrazioni salariali"))
        assertTrue(shows(activity, "Cassa integrazione ordinaria - Autorizzata"))
        assertTrue(shows(activity, "Pagamento del 15/12/2025"))
        // Only the ordinary wage supplement lies in the period. The extraordinary one must not
        // show.
        assertFalse(ServiceTestSupport.texts(activity).any { it.contains("straordinaria") })
    }

    @Test
    fun periodWithTheDatesSwappedIsRefused() {
        val activity = open()
        period(activity, "31/12/2025", "01/10/2025")
        assertTrue(clickContaining(activity, "Informazioni previdenziali"))
        assertTrue(shows(activity, "Inserisci due date valide"))
        // The later date typed first must be caught on the device. No call whose name ends in
        // get_elenco may reach the stub.
        assertFalse(stub.calls.any { it.endsWith("get_elenco") })
    }

    @Test
    fun feedbackIsSentAndReadBack() {
        val activity = open()
        assertTrue(clickContaining(activity, "Lascia un feedback"))
        // "4" is the rating chosen. The text typed next, at field index 0, is the comment that
        // goes with it.
        assertTrue(clickContaining(activity, "4"))
        type(activity, 0, "Molto chiaro")
        assertTrue(clickContaining(activity, "Invia"))
        assertTrue(shows(activity, "il tuo feedback è stato inviato"))
        // A second activity starts with no state of its own. The last rating can therefore only
        // come back from what was sent before.
        val again = open()
        assertTrue(clickContaining(again, "Lascia un feedback"))
        assertTrue(shows(again, "Il tuo ultimo giudizio: 4 - Molto chiaro"))
    }
}
