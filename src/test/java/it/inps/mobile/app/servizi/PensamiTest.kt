/*
 * Runs the Pensami pension simulation signed out, from the empty first form to the scenarios and
 * the downloaded report. It checks that the form refuses to advance while empty and accepts once
 * sex, dates, years and months of contribution and the worker category are filled. The calculation
 * must list the old-age pension and leave out Quota 103, and the report must then appear in the
 * download directory.
 */
package it.inps.mobile.app.servizi

import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.pensami.activity.PensamiActivity
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.ServiceTestSupport.type
import files.FileUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PensamiTest : ServiceTestBase() {
    /**
     * Overriding signedIn makes ServiceTestBase start the stub without a session, so the
     * simulation must work without login.
     */
    override val signedIn get() = false

    @Test
    fun simulationShowsTheScenariosAndDownloadsTheReport() {
        val activity = ServiceTestSupport.launch(PensamiActivity::class.java, "Pensami").get()
        val root = ServiceTestSupport.root(activity)
        assertTrue(ScreenText.click(root, "Inizia la simulazione"))
        // When the wait fails, the message carries every text on screen plus stub.calls, to show
        // where the flow stopped.
        assertTrue(ScreenText.texts(root).toString() + stub.calls, shows(activity, "Lavoratore dipendente privato"))
        assertFalse(ScreenText.click(root, "Avanti")) // an empty form goes no further
        ScreenText.click(root, "Uomo")
        // Dates go in year-month-day form, as the field hint asks.
        type(activity, "Data di nascita (aaaa-mm-gg)", "1980-01-01")
        type(activity, "Data primo contributo (aaaa-mm-gg)", "2003-09-01")
        type(activity, "Anni di contribuzione", "22")
        type(activity, "Mesi di contribuzione", "3")
        // The category is clicked after the fields are typed. Only then does "Avanti" on the next
        // line return true.
        ScreenText.click(root, "Lavoratore dipendente privato")
        ScreenText.click(root, "Fondo pensioni lavoratori dipendenti")
        assertTrue(ScreenText.click(root, "Avanti"))
        assertTrue(shows(activity, "Riscatto di laurea"))
        assertTrue(ScreenText.click(root, "Calcola"))
        assertTrue(shows(activity, "Pensione di vecchiaia"))
        // For this profile of 22 years and 3 months of contribution, the Quota 103 scenario must
        // not be offered.
        assertFalse(ScreenText.texts(root).contains("Quota 103"))
        assertTrue(ScreenText.click(root, "Scarica il report"))
        // Only the name is matched, not the size. Any file containing report_pensami in the
        // download directory passes.
        assertTrue(ScreenText.waitFor { FileUtils.getDownloadDir(activity).listFiles()?.firstOrNull { it.name.contains("report_pensami") } } != null)
    }
}
