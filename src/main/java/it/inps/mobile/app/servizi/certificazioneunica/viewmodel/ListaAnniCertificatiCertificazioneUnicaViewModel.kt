/*
 * Drives the yearly certificate list. On creation it reads the download endpoint from an
 * app-private properties file and parses the certificate list passed as JSON through
 * SavedStateHandle. DownloadTask then fetches the chosen year's certificate with a shared
 * ApiClient and publishes loading and error changes through the same state flow.
 */
package it.inps.mobile.app.servizi.certificazioneunica.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.certificazioneunica.model.CertificatoVO
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListaAnniCertificatiCertificazioneUnicaViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val appVersion: String,
    private val origin : String?
) : ViewModel() {

    val descrizioneText = ""

    val state = MutableStateFlow(ListaAnniCertificatiCertificazioneUnicaState())

    /**
     * Reads and writes go straight to the flow, so each assignment of a copied state emits a new
     * value to collectors.
     */
    var uiState: ListaAnniCertificatiCertificazioneUnicaState
        get() = state.value
        set(value) {
            state.value = value
        }

    private val TAG: String = ListaAnniCertificatiCertificazioneUnicaViewModel::class.java.simpleName
    var selectedYear: String? = null
    var selectedUrl: String? = null

    private var requestClient: ApiClient? = null
    //parametro endpoint recuperato da properties
    private val endpointRequest: String

    var retryCount = 0

    init {

        // If the file is missing or unreadable, or the key is absent, the endpoint is an empty
        // string.
        endpointRequest = try {

            val inputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            inputStream.use { properties.load(it) }
            properties.getProperty("endpoint_certificazioneunica_get_certificazione") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        //Recupero lista certificati per anno usando SavedStateHandle
        var certificati = savedStateHandle.get<String>("certificati_anni") ?: ""
        val typeCertificati = object : TypeToken<ArrayList<CertificatoVO>>() {}

        // For a JSON array with two objects this yields an ArrayList of two CertificatoVO. Gson
        // returns null for the empty default, so the list then stays null.
        uiState = uiState.copy(listaCertificatiPerAnno = Gson().fromJson(certificati, typeCertificati.type))

        Log.i("LISTACERTIFICATIPERANNO", uiState.listaCertificatiPerAnno.toString())

    }

    /** Downloads the certificate of the chosen year and opens it in a viewer. */
    class DownloadTask(private val model: ListaAnniCertificatiCertificazioneUnicaViewModel, private val anno: String) {
        /**
         * Records the year before launching, so selectedYear is set even if the download later
         * fails.
         */
        fun execute() {
            model.selectedYear = anno
            model.viewModelScope.launch(Dispatchers.Main) {
                model.uiState = model.uiState.copy(loading = true, error = null)
                try {
                    // The client is created on the first download and cached on the model, so
                    // later years reuse it.
                    val client = model.requestClient ?: ApiClient(model.context, model.appVersion).also { model.requestClient = it }
                    // Only the fetch runs on the IO dispatcher. Opening the result happens back on
                    // Main.
                    val certificato = withContext(Dispatchers.IO) { client.certificato(model.endpointRequest, anno) }
                    client.open(certificato, anno)
                    model.uiState = model.uiState.copy(loading = false)
                } catch (e: Exception) {
                    // Counts failed attempts; it is only incremented here.
                    model.retryCount++
                    model.uiState = model.uiState.copy(loading = false, error = ApiClient.message(model.context, e))
                }
            }
        }
    }
}
