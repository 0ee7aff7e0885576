/*
 * Follows the signed-out report-a-problem flow from a category and issue, through the advice
 * shown, to the report form. Sending with an empty description must show an error and start
 * nothing. Once text is typed, sending starts an email chooser for a result, with the description
 * in the email body. When the chooser returns OK, the activity finishes.
 */
package it.inps.mobile.app.servizi

import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.segnalaunproblema.activity.SegnalaUnProblemaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SegnalaUnProblemaTest : ServiceTestBase() {
    override val signedIn get() = false

    @Test
    fun adviceThenReportByEmail() {
        val activity = ServiceTestSupport.launch(SegnalaUnProblemaActivity::class.java, "SegnalaUnProblema").get()
        val root = ServiceTestSupport.root(activity)
        assertTrue(shows(activity, "Altri problemi con l'app"))
        ScreenText.click(root, "Altri problemi con l'app")
        assertTrue(shows(activity, "Non ricevo le notifiche"))
        ScreenText.click(root, "Non ricevo le notifiche")
        assertTrue(shows(activity, "Ti consigliamo: controlla i permessi delle notifiche."))
        ScreenText.click(root, "Scrivi la segnalazione")
        ScreenText.click(root, "Invia")
        assertTrue(shows(activity, "Scrivi la descrizione del problema."))
        // No chooser may start while the description is empty.
        assertNull(shadowOf(activity).nextStartedActivity)
        ServiceTestSupport.type(activity, "Descrivi il problema", "Nessuna notifica da ieri")
        ScreenText.click(root, "Invia")
        // The chooser is started for a result with request code 199. The result sent back below
        // must match this request.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(199, chooser.requestCode)
        // The email intent travels inside the chooser as EXTRA_INTENT. The overload that takes a
        // class needs API 33.
        val email = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Only the first recipient in the array is checked.
        assertEquals("support@helpdesk.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Nessuna notifica da ieri"))
        // A null data intent is enough. The activity finishes on RESULT_OK alone.
        shadowOf(activity).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
    }
}
