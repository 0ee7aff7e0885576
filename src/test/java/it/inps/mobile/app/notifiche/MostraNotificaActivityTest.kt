/*
 * Builds a Notification and hands it to MostraNotificaActivity under the "notification" extra,
 * then checks that the title, the text and the "Servizio" label are on screen. Clicking
 * button_service must start the activity matching codeName CassettaPostale and finish this screen.
 * isAuthRequired is false, and no cookie is stored in this test.
 */
package it.inps.mobile.app.notifiche

import android.content.Intent
import android.view.View
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.model.Notification
import it.inps.mobile.app.servizi.activity.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** One stored notification: its text, and its button opens the service through the router. */
@RunWith(RobolectricTestRunner::class)
class MostraNotificaActivityTest {
    @Test
    fun notificationShowsAndItsButtonOpensTheService() {
        val notification = Notification(titolo = "Nuova comunicazione", testo = "Hai un nuovo messaggio.",
            serviceName = "Cassetta Postale", codeName = "CassettaPostale", isAuthRequired = false)
        val intent = Intent(RuntimeEnvironment.getApplication(), MostraNotificaActivity::class.java).putExtra("notification", notification)
        val activity = Robolectric.buildActivity(MostraNotificaActivity::class.java, intent).setup().get()
        val texts = ScreenText.texts(activity.window.decorView)
        assertTrue(texts.containsAll(listOf("Nuova comunicazione", "Hai un nuovo messaggio.", "Servizio")))

        activity.findViewById<View>(R.id.button_service)!!.performClick()
        // The start is awaited rather than read straight after performClick, since it is not
        // assumed to happen within the click.
        val started = ScreenText.waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals("it.inps.mobile.app.servizi.cassettapostale.activity.CassettaPostaleActivity", started!!.intent.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
