/*
 * Builds the contract-type screen state once at construction: two contract labels from string
 * resources, the indeterminate one preselected, and onBackFinish taken from a stored preference.
 */
package it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.activity.R

class TipoContrattoSimulazioneCalcoloLDViewModel(context: Context): ViewModel() {

    private val uiState =mutableStateOf(TipoContrattoSimulazioneCalcoloLDState())
    fun getUiState()= uiState.value

    init {

        val preferences = context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE)
        val state = getUiState()
        // Defaults to false when the preference has never been saved.
        val visualizzaDialog = preferences.getBoolean("simulazione_calcolo_ld_non_visualizzare_descrizione_settings", false)

        // The list holds fixed-term first and indeterminate second, and contrattoScelto matches
        // the second entry.
        uiState.value = state.copy(tipiContratto = arrayListOf(context.resources.getString(R.string.sim_cal_contr_dom_tempo_determinato), context.resources.getString(R.string.sim_cal_contr_dom_tempo_indeterminato)) ,
            contrattoScelto = ( context.resources.getString(R.string.sim_cal_contr_dom_tempo_indeterminato) ),
            onBackFinish = visualizzaDialog
           )
    }
}
