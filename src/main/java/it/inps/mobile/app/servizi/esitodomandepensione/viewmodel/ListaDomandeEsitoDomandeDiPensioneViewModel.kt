/*
 * Prepares the pension-outcome request list screen. On construction it reads the list endpoint
 * from endpoint.properties, copies a stored settings flag into the state, then starts
 * ListaDomandeTask with this view model. The endpoint and flag are set before the task is handed
 * this instance.
 */
package it.inps.mobile.app.servizi.esitodomandepensione.viewmodel

import android.content.Context
import common.ListaDomandeTask
import app.core.PreferencesHelper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import java.util.Properties

class ListaDomandeEsitoDomandeDiPensioneViewModel(
    val context: Context,
    val versioneApp: String,
    val nomeServizio: String?
) : ViewModel() {

    private val _state = mutableStateOf<Any>(ListaDomandeEsitoDomandeDiPensioneState(), structuralEqualityPolicy())
    val state: ListaDomandeEsitoDomandeDiPensioneState
        get() = _state.value as ListaDomandeEsitoDomandeDiPensioneState

    val endpointElenco: String
    var pendingEndpoint: String? = null

    val logTag: String = ListaDomandeEsitoDomandeDiPensioneViewModel::class.java.simpleName

    init {
        // Stays empty if the file cannot be opened or lacks the key, since the exception is only
        // printed.
        var endpoint = ""
        try {
            val properties = Properties()
            context.openFileInput("endpoint.properties").use { inputStream -> properties.load(inputStream) }
            endpoint = properties.getProperty("endpoint_esitodomandepensione_elenco_domande") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        endpointElenco = endpoint

        // onBackFinish takes the saved setting and defaults to false when it was never stored.
        setState(
            state.copy(
                onBackFinish = PreferencesHelper.getPreferences(context, "Impostazioni")
                    .getBoolean("servizio_esito_domande_pensione_non_visualizzare_descrizione_settings", false)
            )
        )

        ListaDomandeTask(this).execute()
    }

    fun setState(state: ListaDomandeEsitoDomandeDiPensioneState) {
        _state.value = state
    }
}
