/*
 * Covers AssegnoTemporaneoActivity and three of its fragments. The activity is launched under the
 * AssegnoUnico route in two ways: straight through, and stopped while its AsyncTask work is held
 * in a PausedExecutorService, which is then run before a restart. No route opens the fragments, so
 * host puts each one in a bare AppCompatActivity with the service theme and waits for the text of
 * the stub's answers.
 */
package it.inps.mobile.app.servizi

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.activity.AssegnoTemporaneoActivity
import it.inps.mobile.app.servizi.assegnounico.fragment.DomandeAltroGenitoreFragment
import it.inps.mobile.app.servizi.assegnounico.fragment.DomandeRichiedenteFragment
import it.inps.mobile.app.servizi.assegnounico.fragment.SimulazioneFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
class AssegnoTemporaneoTest : ServiceTestBase() {
    @Test
    fun homeShowsTheLabelsAndGoesOnToTheDescription() {
        val activity = launch(AssegnoTemporaneoActivity::class.java, "AssegnoUnico")
        waitText(activity, "Presenta la domanda e seguine lo stato.")
        click(activity, "Accedi al servizio")
        waitText(activity, "sostegno economico alle famiglie")
    }

    /** The user leaves the app while the home's labels load; they are there on return. */
    @Test
    fun labelsLoadedInTheBackgroundAreShownOnReturn() {
        // Every AsyncTask now queues on this executor instead of running, so the label load cannot
        // finish before the activity is stopped.
        val background = PausedExecutorService()
        ShadowPausedAsyncTask.overrideExecutor(background)
        try {
            val controller = ServiceTestSupport.launch(AssegnoTemporaneoActivity::class.java, "AssegnoUnico")
            // Instance state is saved between pause and stop, in the order of a real move to the
            // background.
            controller.pause().saveInstanceState(Bundle()).stop()
            // The queued work completes only now, while the activity is stopped; idling the main
            // looper then delivers its result.
            background.runAll()
            shadowOf(Looper.getMainLooper()).idle()
            controller.restart().resume()
            waitText(controller.get(), "Presenta la domanda e seguine lo stato.")
        } finally {
            // Reset in finally, so other tests' AsyncTasks run normally even if the wait above
            // fails.
            ShadowPausedAsyncTask.overrideExecutor(null)
            background.shutdown()
        }
    }

    /** An older-tree screen no route opens, in a host with the service's theme. */
    private fun host(fragment: Fragment): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme_ServiceActionBar) }.setup().get()
            .also { it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }

    /** The other parent's applications, from the stand-in, are listed. */
    @Test
    fun otherParentsApplicationsAreListed() {
        val host = host(DomandeAltroGenitoreFragment())
        waitText(host, "Domanda AUU-2025-000456 del 03/03/2025 - In istruttoria")
    }

    /** The applicant's applications, from the stand-in, are listed. */
    @Test
    fun applicantsApplicationsAreListed() {
        val host = host(DomandeRichiedenteFragment())
        waitText(host, "Domanda AUU-2025-000123 del 15/02/2025 - Accolta")
    }

    /** Calcola sends the form, with the minors' count entered, to the gateway; its amount is shown. */
    @Test
    fun simulationShowsTheAmountForTheMinorsEntered() {
        val host = host(SimulazioneFragment())
        // Field 0 takes the number of minors.
        ServiceTestSupport.type(host, 0, "2")
        assertTrue(click(host, "CALCOLA"))
        // The stub's call log is the failure message, showing what was sent if the amount never
        // appears.
        assertTrue(stub.calls.toString(), ServiceTestSupport.shows(host, "114,00"))
    }
}
