/*
 * Keeps the outcome screen's state in a Compose mutable state and seeds it once from navigation
 * arguments. The relationship code becomes rdl, and is_annullamento becomes isAnnullamentoState.
 * Readers use state, and writers replace the whole object through setState.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

@SuppressLint("StaticFieldLeak")
class LDVarDatiRapportoEsitoViewModel(
    context: Context,
    val baseUrl: String?,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    val metodoGetRicevutaVariazione: String,
    val metodoGetRicevutaAnnullamento: String,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Must be declared above init, because init reads and writes the state through it; declared
     * later, it would still be unset when init runs.
     */
    private val mutableState = mutableStateOf(LDVarDatiRapportoEsitoState())
    private val tag = "LavoratoriDomesticiCessazioneElencoStateViewModel"
    private var codiceRapportoLavoro: String? = null
    val initialCodiceRapporto: String?
    private var isAnnullamento = false


    private var retryCount = 0

    init {
        // A missing argument becomes an empty string, which later gives an empty rdl.
        val codiceRapporto = savedStateHandle.get<String>("codice_rapporto_lavoro") ?: ""
        if (codiceRapporto == "££") {
            codiceRapportoLavoro == ""
        } else {
            codiceRapportoLavoro = codiceRapporto
        }

        var isAnnullamentoStringa = savedStateHandle.get<String>("is_annullamento") ?: ""
        // toBoolean gives true only for "true" in any letter case, so "1" yields false. With the
        // "££" value, both flags keep false.
        if (isAnnullamentoStringa != "££") {
            isAnnullamento = isAnnullamentoStringa.toBoolean()
            setState( state.copy(isAnnullamentoState = isAnnullamentoStringa.toBoolean()))
        }



        initialCodiceRapporto = codiceRapportoLavoro
        // Copies the state built above, so an isAnnullamentoState set earlier survives; a null
        // code becomes an empty rdl.
        val newState = state.copy(rdl = codiceRapportoLavoro ?: "")
        setState(newState)

    }

    val state: LDVarDatiRapportoEsitoState
        get() = mutableState.value

    fun setState(state: LDVarDatiRapportoEsitoState) {
        mutableState.value = state
    }




}
