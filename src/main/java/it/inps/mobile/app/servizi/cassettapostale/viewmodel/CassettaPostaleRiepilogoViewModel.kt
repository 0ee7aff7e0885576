package it.inps.mobile.app.servizi.cassettapostale.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.cassettapostale.model.Documenti
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.DocumentServiceTask
import o.LoadServiceTask
import o.ObservableViewModelProperty
import o.PreferencesProvider

@SuppressLint("StaticFieldLeak")
class CassettaPostaleRiepilogoViewModel(
    private val context: Context?,
    private val userId: String?,
    private val appVersion: String,
    private val urlDettaglio: String,
    private val urlDownloadFile: String,
    private val urlMessagioPresaVisione: String,
    private val urlImpostaPresaVisione: String
): ViewModel() {

    private val state = MutableStateFlow(CassettaPostaleRiepilogoState())
    val stateHolder = state.asStateFlow()
    private val logTag = this.javaClass.simpleName

    init {
        PreferencesProvider.getPreferences(context, "Impostazioni")
    }

    private val filePrefix = "INPS_"
    private val tiffExtension = ".tiff"
    private val pdfExtension = ".pdf"

    /**
     * Starts as an empty Documenti. Preferences are already read at this point because the init
     * block above runs first.
     */
    var documento by ObservableViewModelProperty(Documenti(), this, 0)

    companion object {
        fun CassettaPostaleRiepilogoViewModel.showLoading() {
            // Locks on the instance, so the last of the show and hide calls sets the flag.
            synchronized(this) {
                state.update { it.copy(loading = true) }
            }
        }

        fun CassettaPostaleRiepilogoViewModel.hideLoading() {
            synchronized(this) {
                state.update { it.copy(loading = false) }
            }
        }
    }

    fun handlePresaVisione(selectedMessage: String?) {
        val detail = stateHolder.value.dettaglio
        // Only the exact status "0" runs LoadServiceTask. A null detail or any other status runs
        // DocumentServiceTask.
        if (detail?.value_StatoPresaVisione == "0") {
            LoadServiceTask(this, selectedMessage).execute()
        } else {
            DocumentServiceTask(this, selectedMessage).execute()
        }
    }

    fun resetState() {
        // Only the dialog is cleared, so the detail and loading state stay as they are.
        state.update { it.copy( dialogPresaVisione = null) }
    }
}
