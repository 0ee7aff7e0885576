/*
 * Robolectric test for an INPS point's counters that drives PuntiInpsOrariViewModel directly, with
 * no activity. setUp starts a BackendStub from the citizen data file and points EndpointSettings
 * at the stub's base URL, and tearDown stops it. counters builds the view model with its route
 * arguments in a SavedStateHandle, then waits until uiState stops loading.
 */
package it.inps.mobile.app.servizi.infosportellisede

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PuntiInpsOrariViewModel
import it.inps.mobile.network.EndpointSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub

/** The offices service against the stand-in, without signing in: an INPS point's counters. */
@RunWith(RobolectricTestRunner::class)
class InfoSportelliSedeTest {
    private lateinit var stub: BackendStub

    @Before
    fun setUp() {
        stub = BackendStub.start("stubs/citizen.json", 0)
        EndpointSettings.install(RuntimeEnvironment.getApplication(), stub.baseUrl())
    }

    @After
    fun tearDown() = stub.stop()

    /**
     * Unlike the other helpers, this loops while the condition holds. It idles the main looper
     * every 20 ms until loading ends or 10 s pass, and it does not fail on timeout.
     */
    private fun until(loading: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (loading() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The route PuntiInpsOrari/{santoPatrono}/.../{codiceSede}/{sportelliPrenotabili}/{idPuntoINPS}. */
    private fun counters(codiceSede: String, idPuntoINPS: String) = PuntiInpsOrariViewModel(
        RuntimeEnvironment.getApplication(), "", "4.0",
        SavedStateHandle(mapOf("santoPatrono" to "placeholder", "contattiFax" to "06 000", "contattiTelefono" to "06 111",
            "indirizzoPuntoInps" to "Via Roma 1", "codiceSede" to codiceSede, "sportelliPrenotabili" to "1", "idPuntoINPS" to idPuntoINPS))
    ).also { vm -> until { vm.uiState.loading } }

    @Test
    fun inpsPointCountersAreListedById() {
        val vm = counters("placeholder", "P10")
        // Only the counter of point P10 is expected, so the list depends on idPuntoINPS.
        assertEquals(listOf("Punto INPS Municipio"), vm.uiState.listaSportelli.map { it.denominazione })
    }
}
