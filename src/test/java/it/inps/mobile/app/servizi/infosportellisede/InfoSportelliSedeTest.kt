package it.inps.mobile.app.servizi.infosportellisede

import android.os.Looper
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizioneServizioInfoViewModel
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

/** The offices service's description, loaded from the stand-in without signing in. */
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

    @Test
    fun descriptionIsLoaded() {
        val vm = DescrizioneServizioInfoViewModel(RuntimeEnvironment.getApplication(), "InfoSportelliSede", "4.0")
        val end = System.currentTimeMillis() + 10000
        while (vm.getState().loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Sportelli e sedi INPS", vm.getState().descrizioneServizio?.titolo)
    }
}
