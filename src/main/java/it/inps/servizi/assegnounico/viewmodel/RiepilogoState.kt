/*
 * Holds one snapshot of a summary screen's state: error and notice texts, a loading flag, and
 * loaded data fields that stay null until set.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.DatiPagamento
import it.inps.servizi.assegnounico.model.Figlio
import it.inps.servizi.assegnounico.model.RisultatiDomanda

/**
 * Only dialogSuccess is a var, so it can change in place without copy(), while every other field
 * needs copy() to change.
 */
@Keep
data class RiepilogoState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val risultatiDomanda: RisultatiDomanda? = null,
    val datiPagamento: DatiPagamento? = null,
    val figli: List<Figlio>? = null,
    val idMaster: String? = null,
    var dialogSuccess: String? = null
)
