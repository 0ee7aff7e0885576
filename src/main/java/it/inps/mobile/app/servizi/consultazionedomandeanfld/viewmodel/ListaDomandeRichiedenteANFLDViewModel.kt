/*
 * Holds the request list screen's state and starts loading it when created. Initialisation reads
 * the list and information endpoints from endpoint.properties and copies a saved boolean
 * preference into onBackFinish. Only then does it execute LoadDomandeTask and
 * LoadInformazioniTask, each given this view model. The companion helpers keep a progress counter
 * shared by concurrent work, under a lock on the view model, so loading stays true until the last
 * unit finishes.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel

import android.content.Context
import java.util.Properties
import kotlinx.coroutines.Job
import o.LoadDomandeTask
import o.LoadInformazioniTask
import androidx.compose.runtime.structuralEqualityPolicy
import app.core.PreferencesHelper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class ListaDomandeRichiedenteANFLDViewModel(
    val context: Context,
    val versioneApp: String,
    val serviceId: String?
) : ViewModel() {

    val uiState = mutableStateOf(ListaDomandeRichiedenteANFLDState(), structuralEqualityPolicy())
    val domandeEndpoint: String
    val informazioniEndpoint: String
    var loadJob: Job? = null
    var filterText: String? = null

    var state: ListaDomandeRichiedenteANFLDState
        get() = uiState.value as ListaDomandeRichiedenteANFLDState
        set(value) {
            uiState.value = value
        }

    init {
        // An unreadable file or a missing key leaves the endpoint as an empty string. The
        // exception trace is printed, not rethrown.
        domandeEndpoint = try {
            val properties = Properties()
            context.openFileInput("endpoint.properties").use { stream -> properties.load(stream) }
            properties.getProperty("endpoint_consultazionedomandeanfld_get_domande") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        informazioniEndpoint = try {
            val properties = Properties()
            context.openFileInput("endpoint.properties").use { stream -> properties.load(stream) }
            properties.getProperty("endpoint_consultazionedomandeanfld_get_informazioni") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Reads preference file Impostazioni, defaulting to false when the key was never saved.
        // The copy keeps every other field at its current value.
        state = state.copy(
            onBackFinish = PreferencesHelper.getPreferences(context, "Impostazioni")
                .getBoolean("servizio_consultazione_domande_anf_ld_non_visualizzare_descrizione_settings", false)
        )
        // Both tasks are started only after the endpoints and onBackFinish are assigned.
        LoadDomandeTask(this).execute()
        LoadInformazioniTask(this).execute()
    }

    companion object {
        @JvmStatic
        fun ListaDomandeRichiedenteANFLDViewModel.incrementProgress() {
            synchronized(this) {
                state = state.copy(loading = true, progress = state.progress.plus(1))
            }
        }

        @JvmStatic
        fun ListaDomandeRichiedenteANFLDViewModel.decrementProgress() {
            synchronized(this) {
                // With two loads running, progress goes from 2 to 1 and keeps loading true, then
                // from 1 to 0 and sets loading false.
                state = state.copy(loading = state.progress > 1, progress = state.progress.minus(1))
            }
        }
    }
}
