/*
 * Keeps a QuesitiSimulazioneCalcoloLDState in Compose mutable state, read through getState and
 * replaced whole through setState; init sets tipoContratto from the SavedStateHandle.
 */
package it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.PreferencesHelper

class QuesitiSimulazioneCalcoloLDViewModel(context : Context, savedStateHandle: SavedStateHandle) : ViewModel()  {

    /**
     * Because this is Compose state, each setState replacement is seen by composables that read
     * getState().
     */
    private val state = mutableStateOf(QuesitiSimulazioneCalcoloLDState())

    fun getState(): QuesitiSimulazioneCalcoloLDState = state.value

    fun setState(state: QuesitiSimulazioneCalcoloLDState) {
        this.state.value = state
    }



    /**
     * A missing tipoContratto key becomes "" rather than null, so after init the field no longer
     * holds its null default.
     */
    init {
        PreferencesHelper.getPreferences(context, "Impostazioni")

        // Funzione di caricamento
        val newState = getState().copy(
            tipoContratto = savedStateHandle.get<String>("tipoContratto") ?: "",

            )
        setState(newState)
    }
}
