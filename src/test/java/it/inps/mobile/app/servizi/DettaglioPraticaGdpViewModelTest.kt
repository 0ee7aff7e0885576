/*
 * Builds the detail view model directly, with a SavedStateHandle whose "pratica" entry is the JSON
 * of the file to load. The test waits on uiState until loading has ended with either a detail or
 * an error. It then checks the type and holder of the detail returned by the stub.
 */
package it.inps.mobile.app.servizi

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.ScreenText
import it.inps.servizi.statopratichegdp.viewmodel.DettaglioPraticaGdpViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The newer file-detail view model loads the file it is given from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DettaglioPraticaGdpViewModelTest : ServiceTestBase() {

    @Test
    fun loadsTheDetailOfTheGivenFile() {
        val vm = DettaglioPraticaGdpViewModel(context as Application, SavedStateHandle(mapOf("pratica" to "{\"identificativoPratica\":\"GDP-2\"}")))
        // The wait also ends on an error. In that case dettaglioPraticaState is null and the
        // asserts fail, comparing the expected text with null.
        val state = ScreenText.waitFor { vm.uiState.value.takeIf { !it.loading && (it.dettaglioPraticaState != null || it.error != null) } }!!
        assertEquals("Borse di studio", state.dettaglioPraticaState?.tipologia)
        assertEquals("ROSSI MARIO", state.dettaglioPraticaState?.titolare)
    }
}
