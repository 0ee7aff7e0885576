/*
 * Checks the older tabbed home when the base's signedIn switch is off. The activity is built and
 * awaited until the services list shows. A tap on a row that needs a session is expected to start
 * the login. After a session is stored and RESULT_OK is delivered, the same service is expected to
 * start.
 */
package it.inps.mobile.app.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import it.inps.mobile.app.home.activity.MainActivity as OldMainActivity

/** The older tabbed home (nothing in the program starts it): it opens on the services list and its login gate. */
@RunWith(RobolectricTestRunner::class)
class OldMainActivityTest : ServiceTestBase() {
    override val signedIn: Boolean get() = false

    @Test
    fun opensOnTheServicesAndSignsInBeforeAServiceThatNeedsIt() {
        val activity = Robolectric.buildActivity(OldMainActivity::class.java).setup().get()
        waitText(activity, "Cassetta Postale")
        // Depth-first search from decorView for the TextView whose text is exactly the title;
        // performClick is then invoked on that TextView itself.
        fun row(v: View): TextView? = (v as? TextView)?.takeIf { it.text == "Cassetta Postale" }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        row(activity.window.decorView)!!.performClick()
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals("it.inps.mobile.app.home.activity.login.activity.LoginActivityV2", login.intent.component!!.className)
        assertEquals(112, login.requestCode)
        // A successful sign-in replays the chosen service.
        context.getSharedPreferences("Impostazioni", 0).edit()
            .putString("KEY_COOKIE", "newSCCS=abc").putString("KEY_TIPI_UTENTE", "1.").commit()
        // The cookie and user type are committed before the result arrives, so the replay finds a
        // signed-in user.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null)
        // pump lets the looper deliver the replayed launch before the next started intent is read.
        ScreenText.pump()
        assertEquals(
            "it.inps.mobile.app.servizi.cassettapostale.activity.CassettaPostaleActivity",
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className,
        )
    }
}
