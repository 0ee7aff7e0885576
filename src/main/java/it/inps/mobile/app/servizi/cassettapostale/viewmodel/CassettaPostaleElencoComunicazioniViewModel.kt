package it.inps.mobile.app.servizi.cassettapostale.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.cassettapostale.model.Documenti
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.DocumentRequestTask
import o.PreferencesProvider
import o.ViewModelTask

/**
 * The context is held in a field, so this view model must not outlive it; the lint warning about
 * that is suppressed.
 */
@SuppressLint("StaticFieldLeak")
class CassettaPostaleElencoComunicazioniViewModel(
    private val context: Context?,
    private val userId: String?,
    private val appVersion: String,
    private val urlSgw: String,
    private val urlDescrizione: String,
    private val urlDettaglio: String,
    private val urlDownloadFile: String,
    private val urlMessagioPresaVisione: String,
    private val urlImpostaPresaVisione: String
): ViewModel() {

    private val state = MutableStateFlow(CassettaPostaleElencoComunicazioniState())
    val stateHolder = state.asStateFlow()
    val logTag =CassettaPostaleElencoComunicazioniViewModel::class.java.simpleName

    init {
        PreferencesProvider.getPreferences(context, "Impostazioni")
    }

    val filePrefix = "INPS_"
    private val tiffExtension = ".tiff"
    private val pdfExtension = ".pdf"

    private var currentIdLotto: String = ""
    private var currentIdMassiva: String = ""

    companion object {
        fun CassettaPostaleElencoComunicazioniViewModel.showLoading() {
            // Locks on the view model instance so that show and hide calls run one at a time; the
            // last call decides the loading flag.
            synchronized(this) {
                state.update { it.copy(loading = true) }
            }
        }

        fun CassettaPostaleElencoComunicazioniViewModel.hideLoading() {
            synchronized(this) {
                state.update { it.copy(loading = false) }
            }
        }
    }

    init {
        // Init blocks and initializers run top to bottom, so preferences are read and the file
        // constants are set before this task starts.
        ViewModelTask(this, 5).execute()
    }

    fun requestPresaVisione(message: String?, documenti: Documenti) {
        Log.d(logTag, "document: "+documenti.idLotto)
        // Null ids are stored as "".
        currentIdLotto = documenti.idLotto ?: ""
        currentIdMassiva = documenti.idMassiva ?: ""
        val detail = stateHolder.value.documento
        Log.d(logTag, "Dettaglio: "+ detail?.value_Oggetto)

        // idLotto, idMassiva and the request type ("1" or "2")
        val serviceUrl = if (message == "1") {
            // Any message other than "1", null included, selects type "2". Both ids must be
            // non-null here, or `!!` throws before any task starts.
            arrayListOf(documenti.idLotto!!, documenti.idMassiva!!, "1")
        } else {
            arrayListOf(documenti.idLotto!!, documenti.idMassiva!!, "2")
        }

            DocumentRequestTask(this, serviceUrl).execute()

    }

    fun resetState() {
        // Only the list is cleared; loading and the other fields keep their values.
        state.update { it.copy( comunicazioni = null) }
    }
}
