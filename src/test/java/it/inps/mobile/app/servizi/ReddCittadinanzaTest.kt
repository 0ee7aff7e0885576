/*
 * Opens the citizenship-income screen signed in, opens the listed application and then one month
 * of it. That month's outcome must be shown and the other outcome must not.
 */
package it.inps.mobile.app.servizi

import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.redditocittadinanza.activity.ReddCittadinanzaActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReddCittadinanzaTest : ServiceTestBase() {

    @Test
    fun applicationMonthShowsItsOutcome() {
        val activity = ServiceTestSupport.launch(ReddCittadinanzaActivity::class.java, "RedditoCittadinanza").get()
        val root = ServiceTestSupport.root(activity)
        assertTrue(shows(activity, "Domanda INPS-RDC-2023-0001"))
        // Clicks the exact text of the first row starting with "Domanda INPS", since the full
        // label may hold more than the identifier checked above.
        assertTrue(ScreenText.click(root, ScreenText.texts(root).first { it.startsWith("Domanda INPS") }))
        assertTrue(shows(activity, "Maggio 2023"))
        assertTrue(ScreenText.click(root, "Maggio 2023"))
        assertTrue(shows(activity, "Esito: Pagamento sospeso"))
        // The paid outcome of other months must not leak into this month's detail.
        assertFalse(ScreenText.texts(root).contains("Esito: Pagamento disposto"))
    }
}
