package it.inps.mobile.app.servizi.certificazioneunica.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.certificazioneunica.model.CertificatoVO
import nf.ViewModelLogTag
import o4.ApiClient
import o7.StateFlowFactory
import java.util.Properties

class ListaAnniCertificatiCertificazioneUnicaViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val appVersion: String,
    private val origin : String?
) : ViewModel() {

    val descrizioneText = ""

    val state = StateFlowFactory
        .create(ListaAnniCertificatiCertificazioneUnicaState())

    /**
     * Backed directly by the StateFlow value; every assignment emits a whole new state.
     */
    var uiState: ListaAnniCertificatiCertificazioneUnicaState
        get() = state.value
        set(value) {
            state.value = value
        }

    private val TAG: String = ViewModelLogTag::class.java.simpleName
    var selectedYear: String? = null
    var selectedUrl: String? = null

    private var requestClient: ApiClient? = null
    //parametro endpoint recuperato da properties
    private val endpointRequest: String

    var retryCount = 0

    init {

        // A missing file, a read error or an absent key all leave endpointRequest empty instead of
        // failing construction.
        endpointRequest = try {

            val inputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(inputStream)
            properties.getProperty("endpoint_certificazioneunica_get_certificazione") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        //Recupero lista certificati per anno usando SavedStateHandle
        var certificati = savedStateHandle.get<String>("certificati_anni") ?: ""
        // The anonymous subclass keeps the CertificatoVO element type for Gson, which erasure
        // would drop.
        val typeCertificati = object : TypeToken<ArrayList<CertificatoVO>>() {}

        // A missing saved entry becomes an empty string, which Gson parses to null.
        uiState = uiState.copy(listaCertificatiPerAnno = Gson().fromJson(certificati, typeCertificati.type))

        Log.i("LISTACERTIFICATIPERANNO", uiState.listaCertificatiPerAnno.toString())

    }

}
