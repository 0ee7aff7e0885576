/*
 * Builds the rapporto screen state once, at construction, by parsing a JSON string from the saved
 * state arguments with Gson.
 */
package it.inps.servizi.estrattocontold.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.servizi.estrattocontold.model.RapportoLavoroDomestico
import o.FS0

class EstrattoContoLDRapportoViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Compose observes this holder, so replace the whole value with copy to trigger recomposition.
     */
    val uiState = mutableStateOf(EstrattoContoLDRapportoState())
    /**
     * lateinit: it must be assigned before first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: FS0

    init {
        val rapportoJson = savedStateHandle.get<String>("rapporto")
        // A missing or empty "rapporto" entry leaves the default state, with rapporto null.
        if (!rapportoJson.isNullOrEmpty()) {
            uiState.value = uiState.value.copy(
                rapporto = Gson()
                    .fromJson<RapportoLavoroDomestico>(
                        savedStateHandle.get<String>("rapporto"),
                        object : TypeToken<RapportoLavoroDomestico>() {}.type
                    ),
            )
        }
    }

}
