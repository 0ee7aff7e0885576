/*
 * Robolectric tests for the green pass service. Each test either stores a session cookie or leaves
 * it out, then builds GreenPassActivity with the selected Servizio and drives its navigation graph
 * by clicking Android views and Compose semantics nodes. The tests wait for progress in one of two
 * ways: until idles the main looper until a condition holds, and ScreenText.waitFor polls for a
 * result. Backend effects are checked through the stub's recorded calls and received parameter
 * maps. openCompanies is the shared path from the description page to the companies list, and the
 * selection and outcome tests start from it.
 */
package it.inps.mobile.app.servizi.greenpass

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestSupport
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.core.PreferencesHelper
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.greenpass.activity.GreenPassActivity
import it.inps.mobile.app.servizi.greenpass.fragment.ElencoDipendentiFragment
import it.inps.mobile.app.servizi.greenpass.fragment.ElencoDipendentiVerificatiFragment
import it.inps.mobile.app.servizi.greenpass.fragment.GreenpassFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask

/** The green pass service, started as the program starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GreenPassTest : ServiceTestBase() {
    /**
     * This override keeps the base class from signing in. Tests that need a session call signIn
     * themselves, and the last test relies on there being none.
     */
    override val signedIn get() = false

    /**
     * Stores the cookie under KEY_COOKIE in the Impostazioni preferences, built from the stub's
     * sign-in result. commit() writes synchronously, so the activity started next can already read
     * it.
     */
    private fun signIn() = PreferencesHelper.getPreferences(context, "Impostazioni").edit()
        .putString("KEY_COOKIE", "newSCCS=" + stub.signIn()).commit()

    /**
     * Polls the condition every 20 ms for up to 10 s and idles the main looper on each round, so
     * posted callbacks and task results run. It returns quietly on timeout, so callers assert
     * afterwards. The last idle flushes work queued during the final round.
     */
    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start() = Robolectric.buildActivity(
        GreenPassActivity::class.java,
        Intent(context, GreenPassActivity::class.java)
            .putExtra("SRC_PORTAL", "1")
            .putExtra("KEY_SERVIZIO_SELEZIONATO", Servizio(nome = "Green pass", codice = "GreenPass", isAuthRequired = true))
    ).setup().get()

    /**
     * Returns the fragment the nav host currently shows. Tests use it to check which destination
     * the flow reached and to read that fragment's state.
     */
    private fun GreenPassActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Collects every view whose text matches the string resource and returns the first Button
     * among them. first() throws if there is none, so a missing button fails the test at once.
     */
    private fun GreenPassActivity.button(text: Int): Button {
        val wanted = getString(text)
        val views = ArrayList<android.view.View>()
        window.decorView.findViewsWithText(views, wanted, android.view.View.FIND_VIEWS_WITH_TEXT)
        return views.first { it is Button } as Button
    }

    /** Opens the service and goes from the description to the employer's companies. */
    private fun openCompanies(): GreenPassActivity {
        val host = start()
        // The description loads asynchronously, so btn_avanti is pressed only once the text has
        // arrived.
        until { host.findViewById<TextView>(R.id.tvDescrizione)?.text?.isNotEmpty() == true }
        host.findViewById<Button>(R.id.btn_avanti)!!.performClick()
        // This waits for a non-empty aziende list, not just for the fragment to appear, so the
        // company rows and their buttons exist for the caller.
        until { (host.current() as? GreenpassFragment)?.aziende?.isNotEmpty() == true }
        return host
    }

    @Test
    fun descriptionShowsTheServiceText() {
        signIn()
        val host = start()
        until { host.findViewById<TextView>(R.id.tvDescrizione)?.text?.isNotEmpty() == true }
        assertTrue(host.findViewById<TextView>(R.id.tvDescrizione)!!.text.contains("certificazione verde"))
    }

    @Test
    fun anEmployeeIsSelectedForTheNewVerification() {
        signIn()
        val host = openCompanies()
        host.button(R.string.greenpass_seleziona_dipendenti).performClick()
        // The selection page counts as ready only when its selectable list holds employees.
        until { (host.current() as? ElencoDipendentiFragment)?.selezionabili?.isNotEmpty() == true }
        val elenco = host.current() as ElencoDipendentiFragment
        assertEquals(listOf("BIANCHI", "VERDI"), elenco.selezionabili.map { it.Cognome })
        // VERDI's box, the second row
        ScreenText.click(ScreenText.waitFor { ScreenText.nodes(host.window.decorView, SemanticsProperties.ToggleableState).getOrNull(1) }!!)
        assertEquals(setOf("VRDNNA90C43H501Y"), elenco.codiciFiscaliDaSelezionare)
        assertTrue(ScreenText.click(host.window.decorView, host.getString(R.string.greenpass_seleziona)))
        // Waits for two things: the selection call has been recorded, and the pending set has been
        // emptied.
        until { stub.calls.contains("servizio_greenpass/metodo_greenpass_seleziona") && elenco.codiciFiscaliDaSelezionare.isEmpty() }
        assertTrue(elenco.codiciFiscaliDaSelezionare.isEmpty())
        // the page to select comes back from the server without ticks
        until { stub.calls.count { it == "servizio_greenpass/metodo_greenpass_get_elenco_dipendenti_selezionabili" } == 2 }
        // Both rows must be back and none ticked, which shows the reloaded page does not keep the
        // earlier ticks.
        assertTrue(ScreenText.waitFor { ScreenText.nodes(host.window.decorView, SemanticsProperties.ToggleableState)
            .takeIf { it.size == 2 && it.none { n -> n.config[SemanticsProperties.ToggleableState] == ToggleableState.On } } } != null)
        // the selected employees' page: the kept selection, VERDI alone
        assertTrue(ScreenText.click(host.window.decorView, host.getString(R.string.greenpass_selezionati)))
        // If VERDI never appears, the error carries the texts that were on screen instead.
        ScreenText.waitFor { ScreenText.texts(host.window.decorView).takeIf { it.contains("VERDI") } }
            ?: throw AssertionError(ScreenText.texts(host.window.decorView).toString())
        assertEquals(listOf("VRDNNA90C43H501Y"), elenco.selezionati.map { it.CodiceFiscale })
        // unticked and deselected, VERDI leaves the reloaded list
        ScreenText.click(ScreenText.waitFor { ScreenText.nodes(host.window.decorView, SemanticsProperties.ToggleableState).singleOrNull() }!!)
        assertEquals(setOf("VRDNNA90C43H501Y"), elenco.codiciFiscaliDaDeselezionare)
        assertTrue(ScreenText.click(host.window.decorView, host.getString(R.string.greenpass_deseleziona)))
        // As with selection, a second call to the selected list marks the reload after
        // deselection, and the list must end up empty.
        until { stub.calls.count { it == "servizio_greenpass/metodo_greenpass_get_elenco_dipendenti_selezionati" } == 2 && elenco.selezionati.isEmpty() }
        assertTrue(elenco.selezionati.isEmpty())
    }

    /** The user leaves the app while the description loads; it is there on return. */
    @Test
    fun descriptionLoadedInTheBackgroundIsShownOnReturn() {
        signIn()
        // PausedExecutorService holds AsyncTask work instead of running it, so the test decides
        // when the description load runs: after the activity has been paused, saved and stopped.
        val background = PausedExecutorService()
        ShadowPausedAsyncTask.overrideExecutor(background)
        try {
            val controller = Robolectric.buildActivity(GreenPassActivity::class.java, Intent(context, GreenPassActivity::class.java)
                .putExtra("SRC_PORTAL", "1")
                .putExtra("KEY_SERVIZIO_SELEZIONATO", Servizio(nome = "Green pass", codice = "GreenPass", isAuthRequired = true))).setup()
            // The activity goes to the background before any of the queued work has run.
            controller.pause().saveInstanceState(Bundle()).stop()
            // Runs the queued load, then the main looper, so the result is delivered while the
            // activity is stopped.
            background.runAll()
            shadowOf(Looper.getMainLooper()).idle()
            // Back in the foreground, the screen must show the description from the result that
            // arrived while it was stopped.
            controller.restart().resume()
            until { controller.get().findViewById<TextView>(R.id.tvDescrizione)?.text?.isNotEmpty() == true }
            assertTrue(controller.get().findViewById<TextView>(R.id.tvDescrizione)!!.text.contains("certificazione verde"))
        } finally {
            // Runs even when the test fails: it restores the default executor and shuts down the
            // paused one, so later tests get normal AsyncTask behaviour.
            ShadowPausedAsyncTask.overrideExecutor(null)
            background.shutdown()
        }
    }

    /** A double tap on the second company's outcomes opens one verification and its outcomes. */
    @Test
    fun aDoubleTapOpensOneVerification() {
        signIn()
        val host = openCompanies()
        val esiti = ArrayList<android.view.View>()
        host.window.decorView.findViewsWithText(esiti, host.getString(R.string.greenpass_esiti), android.view.View.FIND_VIEWS_WITH_TEXT)
        // Index 1 is the second company's outcome button. The two clicks run one after the other,
        // with no looper idle between them.
        val seconda = esiti.filterIsInstance<Button>()[1]
        seconda.performClick()
        seconda.performClick()
        ScreenText.waitFor { ScreenText.texts(host.window.decorView).takeIf { it.contains("NERI PAOLO") } }
            ?: throw AssertionError(ScreenText.texts(host.window.decorView).toString())
        // a second verification, had the second tap started one, answers within this wait
        ScreenText.waitFor(2000) { stub.calls.count { it == "servizio_greenpass/metodo_greenpass_nuova_verifica" }.takeIf { it > 1 } }
        assertEquals(1, stub.calls.count { it == "servizio_greenpass/metodo_greenpass_nuova_verifica" })
        assertTrue(host.current() is ElencoDipendentiVerificatiFragment)
    }

    @Test
    fun verifiedEmployeesShowTheirOutcome() {
        signIn()
        val host = openCompanies()
        host.button(R.string.greenpass_esiti).performClick()
        // the task's end binds the list (an error would show a dialog instead): the stand-in's verified employee
        val texts = ScreenText.waitFor { ScreenText.texts(host.window.decorView).takeIf { it.contains("NERI PAOLO") } }
            ?: throw AssertionError(ScreenText.texts(host.window.decorView).toString() + " calls " + stub.calls)
        // Checks both the outcome text and that the nav host ended on the verified employees page.
        assertTrue(texts.contains("Certificazione valida") && host.current() is ElencoDipendentiVerificatiFragment)
    }

    @Test
    fun aChosenRatingIsSent() {
        signIn()
        val host = start()
        (host.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
            .navController.navigate(R.id.greenpassFeedbackFragment)
        // Waiting for the last-feedback call keeps the rating clicks from landing before the page
        // has loaded.
        until { stub.calls.contains("servizio_greenpass/metodo_greenpass_ultimo_feedback") }
        // the ratings 1 to 5: the fourth
        ScreenText.click(ScreenText.waitFor { ScreenText.nodes(host.window.decorView, SemanticsProperties.Selected).getOrNull(3) }!!)
        // Types the comment into the first text field on screen.
        ServiceTestSupport.type(host, 0, "Servizio utile")
        assertTrue(ScreenText.click(host.window.decorView, host.getString(android.R.string.ok)))
        // Waits for both the dialog and the insert call, whichever comes first.
        until { ShadowDialog.getLatestDialog()?.isShowing == true && stub.calls.contains("servizio_greenpass/metodo_greenpass_inserimento_feedback") }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(context.getString(R.string.cip_opinione_acquisita), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The most recent received parameter map that holds giudizio is the feedback that was
        // sent.
        val sent = stub.received.last { it.containsKey("giudizio") }
        assertEquals(listOf("4", "Servizio utile"), listOf(sent["giudizio"], sent["commento"]))
    }

    @Test
    fun withoutSessionTheServiceSaysItHasEnded() {
        // No signIn here: with signedIn false no cookie is stored, so the service cannot find a
        // session.
        start()
        // Polls until the latest dialog is an AppCompat AlertDialog with a message view, so the
        // message can be read.
        until { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.findViewById<TextView>(android.R.id.message) != null }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(context.getString(R.string.sessione_utente_terminata), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
