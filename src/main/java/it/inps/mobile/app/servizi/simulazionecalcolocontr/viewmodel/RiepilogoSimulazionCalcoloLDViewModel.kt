/*
 * On construction copies pagaOraria, oreRetribuite, tipoContratto and the "parente" key into
 * uiState, then starts a LoadDataTask with this view model and the context.
 */
package it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import o.LoadDataTask
import app.core.PreferencesHelper

class RiepilogoSimulazionCalcoloLDViewModel(context: Context,savedStateHandle: SavedStateHandle) : ViewModel() {
    val uiState = mutableStateOf(RiepilogoSimulazionCalcoloLDState())
    private val TAG: String = RiepilogoSimulazionCalcoloLDViewModel::class.java.simpleName



    /**
     * Each absent key becomes ""; for isParente this replaces the "false" default with "".
     */
    init {
        PreferencesHelper.getPreferences(context, "Impostazioni")

        // Funzione di caricamento
        val newState = uiState.value.copy(
            pagaOraria = savedStateHandle.get<String>("pagaOraria") ?: "",
            oreRetribuite = savedStateHandle.get<String>("oreRetribuite") ?: "",
            tipoContratto = savedStateHandle.get<String>("tipoContratto") ?: "",
            isParente = savedStateHandle.get<String>("parente") ?: ""

        )
        uiState.value = newState
        // uiState is assigned first, so the task gets a view model already holding these values.
        LoadDataTask(this, context).execute()


        }
    }
