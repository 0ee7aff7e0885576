/*
 * Immutable state bundle where HomeState() has no error, no message, no text and is not loading.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep

@Keep
data class HomeState(
    val error: String? = null,
    val segnalazione: String? = null,
    val isLoading: Boolean = false,
    val testoSimulazione: String? = null,
)
