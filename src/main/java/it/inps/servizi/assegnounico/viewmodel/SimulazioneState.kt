/*
 * Immutable simulation state: optional error and notice, a loading flag, and a nullable esito.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep

@Keep
data class SimulazioneState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val esito: String? = null
)
