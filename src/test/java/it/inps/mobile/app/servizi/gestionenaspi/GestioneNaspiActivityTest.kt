/*
 * Tests the NASpI management screen's video card. The description and link come in as intent
 * extras; the card must show the description, and a click on it must open the link in a VIEW
 * intent.
 */
package it.inps.mobile.app.servizi.gestionenaspi

import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenaspi.activity.GestioneNaspiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GestioneNaspiActivityTest : ServiceTestBase() {

    @Test
    fun videoCardOpensTheGuide() {
        val activity = launch(GestioneNaspiActivity::class.java, "GestioneNaspi") {
            putExtra("descrizione", "Come presentare la domanda NASpI")
            putExtra("link", "https://video.example/naspi")
        }
        // Lets the launch work run before the screen texts are read.
        ScreenText.pump()
        assertTrue(texts(activity).contains("Come presentare la domanda NASpI"))
        assertTrue(activity.findViewById<android.view.View>(R.id.video_card)!!.performClick())
        // The link opens through the activity's own start, so it is read from the activity's
        // shadow.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://video.example/naspi", opened.dataString)
    }
}
