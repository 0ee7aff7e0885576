/*
 * Immutable state bundle whose fields all default to null or false, so DichiarazioniState() is an
 * idle, empty state.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.DatiPagamento
import it.inps.servizi.assegnounico.model.Figlio

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class DichiarazioniState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val figli: List<Figlio>? = null,
    val datiPagamento: DatiPagamento? = null,
    val idMaster: String? = null
)
