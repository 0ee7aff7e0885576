/*
 * Restores the selected data, the scenario list and the PDF path from the SavedStateHandle at
 * construction and exposes them as Compose state. Every update goes through setState with a copy
 * of the current snapshot. startLoading and stopLoading count overlapping operations, so the
 * loading flag clears only when the count returns to zero. generateReport runs generatePdfReport
 * on the IO dispatcher inside viewModelScope.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel
import it.inps.mobile.app.servizi.pensami.model.Scenario
import it.inps.mobile.app.servizi.pensami.model.ScenarioList

class PensamiTutteLePensioniViewModel(
    context: Context?,
    val serviceId: String?,
    val urlSgw: String,
    val appVersion: String,
    val serviceName: String,
    generaReport: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    // Numero di operazioni in corso: loading resta attivo finché non torna a zero
    var loadingCount = 0
    val logTag: String = "PensamiTutteLePensioniViewModel"
    private val state = mutableStateOf(PensamiTutteLePensioniState())
    var pdfPath: String = ""
    fun getState() = state.value

    companion object {

        fun startLoading(viewModel: PensamiTutteLePensioniViewModel) {
            // The lock makes the counter change and the state write a single step, so two
            // concurrent callers cannot both work from the same count.
            synchronized(viewModel) {
                viewModel.loadingCount++
                viewModel.setState(viewModel.getState().copy(loading = true))
            }
        }

        fun stopLoading(viewModel: PensamiTutteLePensioniViewModel) {
            synchronized(viewModel) {
                // After two starts and one stop the count is 1, so loading stays true; only the
                // second stop sets it false.
                viewModel.loadingCount--
                viewModel.setState(viewModel.getState().copy(loading = viewModel.loadingCount != 0))
            }
        }

    }

    fun setState(state: PensamiTutteLePensioniState) {
        this.state.value = state
    }

    init {
        // Recupera i vari dati salvati nel SavedStateHandle
        val pensamiDatiSelezionati: PensamiDatiSelezionatiModel =
            savedStateHandle.get<PensamiDatiSelezionatiModel>("pensamiDatiSelezionati")
                ?: PensamiDatiSelezionatiModel()
        // Recupera l'array di scenari
        val arrayVerificaScenario: ArrayList<Scenario> =
            savedStateHandle.get<ScenarioList>("arrayVerificaScenario")?.list ?: arrayListOf()

        setState(
            getState().copy(
                pensamiDatiSelezionati = pensamiDatiSelezionati,
                arrayVerificaScenario = arrayVerificaScenario,
            )
        )

        // Recupera il path del pdf, in cui "££" sta per "/"
        val pathPdf: String = savedStateHandle.get<String>("stringXmlPerGeneraPdf") ?: ""
        // A value of exactly "££", or a missing key (read as ""), leaves pdfPath empty; otherwise
        // each "££" becomes "/", so "££docs££r.pdf" gives "/docs/r.pdf".
        if (pathPdf != "££") {
            pdfPath = pathPdf.replace("££", "/")
        }
    }

    fun togglePreDownloadDialog() {
        setState(getState().copy(showPreDownloadDialog = !getState().showPreDownloadDialog))
    }


    fun generateReport(ct: Context, reportData: String?) {
        // The empty handler swallows any exception from the report coroutine, so a failure is
        // neither rethrown nor reported.
        val handler = CoroutineExceptionHandler { _, _ -> }
        viewModelScope.launch(Dispatchers.IO + handler) {
            generatePdfReport(this@PensamiTutteLePensioniViewModel, reportData, ct)
        }
    }
}
