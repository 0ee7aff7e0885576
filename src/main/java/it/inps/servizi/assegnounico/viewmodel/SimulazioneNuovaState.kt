/*
 * Immutable state for the new-simulation steps: error and notice texts, a loading flag, and the
 * current and previous question indices, both starting at zero.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.assegnounico.model.Lista

/**
 * listaGradiDisabilita is never empty by default, because it starts with one Lista entry holding
 * Seleziona.
 */
@Keep
data class SimulazioneNuovaState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val previousDomanda: Int = 0,
    val domanda: Int = 0,
    val listaGradiDisabilita: List<Lista> = listOf(Lista("", "Seleziona", false))
)
