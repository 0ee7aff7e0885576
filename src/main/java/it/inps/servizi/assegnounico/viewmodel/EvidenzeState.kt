/*
 * Immutable data class with null or false defaults, where copy() builds a changed state without
 * touching the original.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.assegnounico.model.Evidenza

@Keep
data class EvidenzeState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val listaEvidenze: List<Evidenza>? = null,
    val idDomanda: String? = null
)
