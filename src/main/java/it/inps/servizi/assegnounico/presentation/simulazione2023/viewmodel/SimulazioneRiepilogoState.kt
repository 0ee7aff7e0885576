/*
 * Immutable state holding optional error and segnalazione messages, a loading flag and esito,
 * which starts as "€ 0" rather than null.
 */
package it.inps.servizi.assegnounico.presentation.simulazione2023.viewmodel

import androidx.annotation.Keep

@Keep
data class SimulazioneRiepilogoState(
    val error: String? = null,
    val segnalazione: String? = null,
    val isLoading: Boolean = false,
    val esito: String? = "€ 0"
)
