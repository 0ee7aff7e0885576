/*
 * Drives the PagamentiLD service under Robolectric: its information page and session token, the
 * list of active employment relationships, and the hand-off from a relationship to a payments
 * activity in the pagamentold package. There the year and quarter spinners are set, and a search
 * shows the quarter's contributions, which must survive recreation. Two tests start from a codRdl
 * extra, which opens straight on the list, including when the stored session cookie is empty.
 */
package it.inps.servizi.pagamentild

import android.app.Application
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.ScreenText.waitFor
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.servizi.pagamentild.activity.PagamentiLDActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View
import android.widget.Spinner
import it.inps.mobile.app.servizi.ServiceTestSupport
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagamentiLDActivityTest : ServiceTestBase() {
    @Test
    fun informationThenTheActiveRelationshipsWithTheToken() {
        val activity = launch(PagamentiLDActivity::class.java, "PagamentiLD")
        val root = activity.window.decorView
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it.startsWith("Da qui paghi") } })
        assertEquals("TKLD0001", activity.token)
        assertTrue(ScreenText.click(root, "Rapporti di lavoro attivi"))
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it == "LAURA BIANCHI" } })
        assertTrue(ScreenText.texts(root).containsAll(listOf("MARIO ROSSI", "Rapporto RDL0002 dal 15/09/2025", "Sede di Roma")))
    }

    @Test
    fun aRelationshipOpensItsQuarterSearchAndTheQuarterItsContributions() {
        val activity = launch(PagamentiLDActivity::class.java, "PagamentiLD")
        assertTrue(ScreenText.click(activity.window.decorView, "Rapporti di lavoro attivi"))
        waitText(activity, "GIUSEPPE VERDI")
        assertTrue(ServiceTestSupport.clickContaining(activity, "GIUSEPPE VERDI"))
        // Robolectric only records the started intent, so the test builds the target activity from
        // it itself. The class is pagamentold's PagamentiLDActivity, a different class with the
        // same simple name.
        val started = Shadows.shadowOf(activity).nextStartedActivity
        val payments = Robolectric.buildActivity(it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity::class.java, started).setup().get()
        waitText(payments, "VERDI GIUSEPPE")
        // Selects each spinner item by its value rather than its position; first throws when the
        // value is missing, which fails the test. The quarter is looked up by its string resource
        // terzotrim.
        for ((id, item) in listOf(R.id.annoSpinner to "2025", R.id.trimestreSpinner to context.getString(R.string.terzotrim))) {
            val spinner = payments.findViewById<Spinner>(id)!!
            spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == item })
        }
        // Pumping between selection, click and result lets the selection listeners and the
        // search's work run before the next step.
        ScreenText.pump()
        payments.findViewById<View>(R.id.search)!!.performClick()
        ScreenText.pump()
        val shown = waitText(payments, "79,20")
        // On failure the message prints everything that was shown; the same text must also name
        // the period 3/2025.
        assertTrue(shown.toString(), shown.contains("3/2025"))
    }

    @Test
    fun aRecreatedPaymentScreenKeepsTheQuarterItShowed() {
        val activity = launch(PagamentiLDActivity::class.java, "PagamentiLD")
        assertTrue(ScreenText.click(activity.window.decorView, "Rapporti di lavoro attivi"))
        waitText(activity, "GIUSEPPE VERDI")
        assertTrue(ServiceTestSupport.clickContaining(activity, "GIUSEPPE VERDI"))
        val controller = Robolectric.buildActivity(it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity::class.java,
            Shadows.shadowOf(activity).nextStartedActivity).setup()
        val payments = controller.get()
        waitText(payments, "VERDI GIUSEPPE")
        for ((id, item) in listOf(R.id.annoSpinner to "2025", R.id.trimestreSpinner to context.getString(R.string.terzotrim))) {
            val spinner = payments.findViewById<Spinner>(id)!!
            spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == item })
        }
        ScreenText.pump()
        payments.findViewById<View>(R.id.search)!!.performClick()
        ScreenText.pump()
        waitText(payments, "79,20")
        // a rotation: the quarter's contributions stay on screen
        controller.recreate()
        ScreenText.pump()
        // The fragment restored into R.id.frame must be the payment detail, and it must show the
        // same amount again.
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.frame) is app.core.PagamentiLDDettaglioPagamentoFragment)
        waitText(controller.get(), "79,20")
    }

    @Test
    fun aNotificationForARelationshipGoesStraightToTheListAndAnEndedSessionIsSaid() {
        // An empty KEY_COOKIE must make the service say the session has ended; commit writes at
        // once, so the activity launched next reads it.
        context.getSharedPreferences("Impostazioni", 0).edit().putString("KEY_COOKIE", "").commit()
        val root = launch(PagamentiLDActivity::class.java, "PagamentiLD") { putExtra("codRdl", "RDL0001") }.window.decorView
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it == context.getString(R.string.sessione_utente_terminata) } })
        // A token from the stub's signIn is a live session, so the same launch now reaches the
        // list.
        context.getSharedPreferences("Impostazioni", 0).edit().putString("KEY_COOKIE", "newSCCS=" + stub.signIn()).commit()
        val again = launch(PagamentiLDActivity::class.java, "PagamentiLD") { putExtra("codRdl", "RDL0001") }.window.decorView
        assertNotNull(waitFor { ScreenText.texts(again).firstOrNull { it == "LAURA BIANCHI" } })
    }

    @Test
    fun backFromTheListANotificationOpenedStaysOnTheInformation() {
        val activity = launch(PagamentiLDActivity::class.java, "PagamentiLD") { putExtra("codRdl", "RDL0001") }
        waitText(activity, "LAURA BIANCHI")
        // Back from a list opened by the notification must return to the information page rather
        // than close the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        waitText(activity, "Da qui paghi")
        // A null from shown with a 3-second limit means the list's name never came back in that
        // time.
        assertNull(shown(activity, "LAURA BIANCHI", 3_000))
    }
}
