/*
 * Tests the pension applications service launched under DomandePensione. The list must show both
 * applications. Choosing one shows its model and protocol, and downloading it starts a VIEW intent
 * on that application's PDF.
 */
package it.inps.mobile.app.servizi.domandewebpensionegdp

import android.app.Application
import android.content.Intent
import android.widget.TextView
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.domandewebpensionegdp.activity.DomandeWebPensioneGdpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DomandeWebPensioneGdpActivityTest : ServiceTestBase() {

    /**
     * Finds views through the classic View tree rather than Compose semantics.
     * FIND_VIEWS_WITH_TEXT matches text that contains the given text, ignoring case, and first()
     * fails the test when nothing matches.
     */
    private fun clickText(activity: DomandeWebPensioneGdpActivity, text: String) {
        val views = ArrayList<android.view.View>()
        activity.window.decorView.findViewsWithText(views, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        assertTrue(views.first().performClick())
        ScreenText.pump()
    }

    @Test
    fun listsTheApplications() {
        val activity = launch(DomandeWebPensioneGdpActivity::class.java, "DomandePensione")
        // Waits on one application and requires the other in the same snapshot, so both must be
        // listed together.
        assertTrue(waitText(activity, "Domanda 0098765 del 05/11/2024").contains("Domanda 0012345 del 12/03/2025"))
    }

    @Test
    fun downloadsTheChosenApplication() {
        val activity = launch(DomandeWebPensioneGdpActivity::class.java, "DomandePensione")
        waitText(activity, "Domanda 0012345")
        clickText(activity, "Domanda 0012345 del 12/03/2025")
        assertTrue(waitText(activity, "Modello: AP33").contains("Protocollo: INPS/2025/0012345"))
        clickText(activity, "Scarica domanda")
        val viewer = ScreenText.waitFor { shadowOf(context as Application).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // The file name carries the application's number, so the download must belong to the
        // chosen application.
        assertTrue(viewer.data.toString().endsWith("domanda_0012345.pdf"))
    }
}
