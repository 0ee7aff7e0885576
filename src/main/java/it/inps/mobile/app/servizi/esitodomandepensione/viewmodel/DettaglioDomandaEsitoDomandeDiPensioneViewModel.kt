/*
 * Builds the detail-screen state from a request passed in as JSON through the saved state handle.
 * During construction the JSON is parsed into a DomandaVO and stored in the state. The request's
 * situation code then picks which download endpoint key is read from endpoint.properties in
 * app-private storage. Screens read state, and every change goes through setState, which swaps the
 * whole snapshot.
 */
package it.inps.mobile.app.servizi.esitodomandepensione.viewmodel

import android.content.Context
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.esitodomandepensione.model.DomandaVO
import java.util.Properties
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson

class DettaglioDomandaEsitoDomandeDiPensioneViewModel(
    val context: Context,
    val versioneApp: String,
    val nomeServizio: String?,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Typed as Any with structural equality, so assigning a snapshot equal to the current one does
     * not notify observers; the state getter casts it back.
     */
    private val _state = mutableStateOf<Any>(DettaglioDomandaEsitoDomandeDiPensioneState(), structuralEqualityPolicy())
    val state: DettaglioDomandaEsitoDomandeDiPensioneState
        get() = _state.value as DettaglioDomandaEsitoDomandeDiPensioneState

    /**
     * Stays null when there is no JSON or the code starts with neither 02 nor 03; becomes an empty
     * string if the file or key is missing.
     */
    var endpointUrl: String? = null
    var pendingEndpoint: String? = null

    val logTag: String = DettaglioDomandaEsitoDomandeDiPensioneViewModel::class.java.simpleName

    init {
        // Without a navigation argument this falls back to an empty string
        val domandaJson = (savedStateHandle.get<String>("domandaJson")
            ?: "").replace("\u00a3\u00a3\u00a3\u00a3", "/")

        if (domandaJson.isNotEmpty()) {
            val gson = Gson()
            val domanda: DomandaVO? = gson.fromJson(domandaJson, object : TypeToken<DomandaVO>() {}.type)
            setState(state.copy(domanda = domanda))

            val codSituazione = state.domanda?.codSituazione

            // For example, a code of 0201 selects the accoglimento key and 0301 the reiezioni key.
            if (codSituazione != null && codSituazione.startsWith("02")) {
                var endpoint = ""
                try {
                    val inputStream = context.openFileInput("endpoint.properties")
                    val properties = Properties()
                    inputStream.use { properties.load(it) }
                    endpoint = properties.getProperty("endpoint_esitodomandepensione_download_accoglimento") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                endpointUrl = endpoint
            } else if (codSituazione != null && codSituazione.startsWith("03")) {
                var endpoint = ""
                try {
                    val inputStream = context.openFileInput("endpoint.properties")
                    val properties = Properties()
                    inputStream.use { properties.load(it) }
                    endpoint = properties.getProperty("endpoint_esitodomandepensione_download_reiezioni") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                endpointUrl = endpoint
            }
        }
    }

    fun setState(state: DettaglioDomandaEsitoDomandeDiPensioneState) {
        _state.value = state
    }
}
