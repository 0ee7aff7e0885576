/*
 * Checks the pension service's description view model without any screen. It builds
 * DescrizioneServizioViewModel directly, pumps the main looper until loading ends, and then reads
 * getUiState. One test writes a session cookie from the stub and expects the description, the
 * warning title and a simulable state. The other writes no cookie and expects the session-ended
 * message.
 */
package it.inps.mobile.app.servizi.lamiapensione

import android.os.Looper
import app.core.PreferencesHelper
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.DescrizioneServizioViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pension simulator's description page: the user's fund data from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LaMiaPensioneTest : ServiceTestBase() {
    /**
     * False, so no session is prepared for these tests: the first writes its own cookie, and the
     * second relies on there being none.
     */
    override val signedIn get() = false

    /**
     * Returns the view model once loadingHomepage is false or about ten seconds have passed,
     * whichever comes first. On timeout it returns the still-loading model, so the caller's
     * assertions fail instead of the test hanging.
     */
    private fun load(): DescrizioneServizioViewModel {
        val vm = DescrizioneServizioViewModel(context, null, "4.0")
        val end = System.currentTimeMillis() + 10000
        while (vm.getUiState().loadingHomepage && System.currentTimeMillis() < end) {
            // Runs the callbacks posted to the main looper, then sleeps 20 ms so background work
            // can progress before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return vm
    }

    @Test
    fun descriptionShowsTheFundDataTextAndWarning() {
        // commit, unlike apply, writes synchronously, so the view model built next already sees
        // the cookie.
        PreferencesHelper.getPreferences(context, "Impostazioni").edit()
            .putString("KEY_COOKIE", "newSCCS=" + stub.signIn()).commit()
        val state = load().getUiState()
        assertEquals("La mia pensione futura: Stima della pensione in base ai contributi versati.\n", state.testoDescrizione)
        assertEquals("Avvertenza", state.avvertenza?.titolo)
        assertFalse(state.flagNonSimulabile)
    }

    @Test
    fun withoutSessionTheServiceSaysItHasEnded() {
        // With no cookie written, the error is the session-ended string resource.
        assertEquals(context.getString(R.string.sessione_utente_terminata), load().getUiState().error)
    }
}
