/*
 * Drives the worker section of the registration form by exposing one
 * LavoratoriDomesticiSezioneLavoratoreState through a StateFlow and replacing it with changed
 * copies. Construction starts two background tasks that receive this view model, and refresh
 * starts another. The hide methods clear one-shot flags after the UI has reacted to them.
 * applyBozzaUpdate patches the nested draft.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Documento
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.LavoratoreDati
import it.inps.mobile.app.servizi.lavoratoridomestici.model.PermessoSoggiorno
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.BozzaUpdateType
import o.CittadinanzeTask
import o.LavoratoriTask
import androidx.lifecycle.ViewModel

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiSezioneLavoratoreViewModel(
    val context: Context?,
    val authToken: String?,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    val metodoCittadinanze: String,
    val metodoProvinceNascita: String,
    val metodoDocumenti: String,
    val metodoPermessi: String,
    val metodoUpdateBozze: String,
    val metodoGetBozze: String,
    val metodoMotivi: String,
    val metodoRicercaCFLavoratore: String,
) : ViewModel() {

    /**
     * This is a read-only view of uiState and is assigned in init, while uiState itself stays
     * public and mutable.
     */
    val uiStateObservable: StateFlow<LavoratoriDomesticiSezioneLavoratoreState>
    val uiState: MutableStateFlow<LavoratoriDomesticiSezioneLavoratoreState> =
        MutableStateFlow(LavoratoriDomesticiSezioneLavoratoreState())

    val tag = "LavoratoriDomesticiSezioneLavoratoreViewModel"

    val gson = Gson()

    init {
        uiStateObservable = uiState.asStateFlow()
        // The tasks start as soon as the view model is built, so the state can change before any
        // collector subscribes, and StateFlow keeps only the latest value.
        CittadinanzeTask(this).execute()
        LavoratoriTask(this, 0).execute()
    }

    fun hideMissingCFDialog() {
        uiState.update { state ->
            state.copy(missingCFDialog = false)
        }
    }

    fun hideSuccess() {
        uiState.update { state ->
            state.copy(success = false)
        }
    }

    fun hideSuccessUpdate() {
        uiState.update { state ->
            state.copy(successUpdate = false)
        }
    }

    fun startLoading() {
        // These loading changes are made while holding this instance's lock, so startLoading and
        // stopLoading never interleave.
        synchronized(this) {
            uiState.update { state ->
                state.copy(loading = true)
            }
        }
    }

    fun stopLoading() {
        synchronized(this) {
            uiState.update { state ->
                state.copy(loading = false)
            }
        }
    }

    fun setIntraEuropa(isIntraEuropa: Boolean) {
        uiState.update { state ->
            state.copy(isIntraEuropa = isIntraEuropa)
        }
    }

    fun applyBozzaUpdate(update: Any?, updateType: BozzaUpdateType) {
        // updateType decides the cast, so a payload of another type throws ClassCastException,
        // while null passes and is stored as null.
        when (updateType) {
            BozzaUpdateType.PERMESSO -> (update as PermessoSoggiorno?).also {
                // If the draft has no lavoratore, the safe call keeps it null and the permit or
                // document is dropped until a LAVORATORE update sets one.
                uiState.value = uiState.value.copy(
                    bozza = uiState.value.bozza.copy(
                        lavoratore = uiState.value.bozza.lavoratore?.copy(permessoSoggiorno = it)
                    )
                )
            }

            BozzaUpdateType.DOCUMENTO -> (update as Documento?).also {
                uiState.value = uiState.value.copy(
                    bozza = uiState.value.bozza.copy(
                        lavoratore = uiState.value.bozza.lavoratore?.copy(documento = it)
                    )
                )
            }

            BozzaUpdateType.LAVORATORE -> (update as LavoratoreDati?).also {
                // This replaces all worker data, including any permit or document set before.
                uiState.value = uiState.value.copy(
                    bozza = uiState.value.bozza.copy(
                        lavoratore = it
                    )
                )
            }
        }
    }

    fun encodeBozzaToJson(value: Lavoratore): String {
        // The draft is serialised to JSON and then URL-encoded as UTF-8, so braces and quotes
        // become percent escapes and spaces become '+'.
        val json = Gson().toJson(value)
        return URLEncoder.encode(json, "utf-8")
    }

    fun refresh() {
        LavoratoriTask(this, 1).execute()
    }
}
