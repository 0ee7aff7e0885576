/*
 * Builds the screen's starting state once, from navigation arguments in the SavedStateHandle. A
 * non-empty rapportoDati string goes into rapporto, and a non-empty periodoDati JSON string
 * becomes periodo. Each step assigns a new copy() to the Compose-observed uiState.
 */
package it.inps.servizi.estrattocontold.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.servizi.estrattocontold.model.PeriodoLavoroDomestico
import o.Scope

class EstrattoCoLDDatiPeriodoViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    var uiState by mutableStateOf(EstrattoCoLDDatiPeriodoState())

    /**
     * Being lateinit, reading scope before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope : Scope

    init {
        // If a key is absent or empty, its field keeps its null default. The !! below cannot fail,
        // because isNullOrEmpty has just ruled out null.
        if (!(savedStateHandle.get<Any>("rapportoDati") as CharSequence?).isNullOrEmpty()) {
            uiState =
                uiState.copy(
                    rapporto = savedStateHandle.get<Any>("rapportoDati")!! as String
                )
        }
        // The period arrives as a JSON string and is deserialized with Gson
        if (!(savedStateHandle.get<Any>("periodoDati") as CharSequence?).isNullOrEmpty()) {
            uiState =
                uiState.copy(
                    periodo = Gson().fromJson(
                        savedStateHandle.get<Any>("periodoDati")!! as String,
                        object : TypeToken<PeriodoLavoroDomestico?>() {}.type
                    )
                )
        }
    }

}
