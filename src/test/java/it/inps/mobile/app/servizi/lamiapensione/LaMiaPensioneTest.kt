package it.inps.mobile.app.servizi.lamiapensione

import android.content.Context
import android.os.Looper
import app.core.PreferencesHelper
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.DescrizioneServizioViewModel
import it.inps.mobile.network.EndpointSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub

/** The pension simulator's description page: the user's fund data from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LaMiaPensioneTest {
    private lateinit var stub: BackendStub
    private lateinit var context: Context

    @Before
    fun setUp() {
        stub = BackendStub.start("stubs/citizen.json", 0)
        context = RuntimeEnvironment.getApplication()
        EndpointSettings.install(context, stub.baseUrl())
    }

    @After
    fun tearDown() = stub.stop()

    private fun load(): DescrizioneServizioViewModel {
        val vm = DescrizioneServizioViewModel(context, null, "4.0")
        val end = System.currentTimeMillis() + 10000
        while (vm.getUiState().loadingHomepage && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return vm
    }

    @Test
    fun descriptionShowsTheFundDataTextAndWarning() {
        PreferencesHelper.getPreferences(context, "Impostazioni").edit()
            .putString("KEY_COOKIE", "newSCCS=" + stub.signIn()).commit()
        val state = load().getUiState()
        assertEquals("La mia pensione futura: Stima della pensione in base ai contributi versati.\n", state.testoDescrizione)
        assertEquals("Avvertenza", state.avvertenza?.titolo)
        assertFalse(state.flagNonSimulabile)
    }

    @Test
    fun withoutSessionTheServiceSaysItHasEnded() {
        assertEquals(context.getString(R.string.sessione_utente_terminata), load().getUiState().error)
    }
}
