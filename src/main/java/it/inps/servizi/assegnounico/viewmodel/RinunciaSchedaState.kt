/*
 * Holds a screen state snapshot with error and notice texts, a loading flag, an idScheda, a
 * listaMotiviRinuncia list and a popupEsitoRinuncia flag.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.assegnounico.model.Lista

/**
 * listaMotiviRinuncia starts with one Lista entry, so it is not empty by default;
 * popupEsitoRinuncia is nullable but defaults to false.
 */
@Keep
data class RinunciaSchedaState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val idScheda: String? = null,
    var listaMotiviRinuncia: List<Lista> = listOf(Lista("-1", "Seleziona")),
    val popupEsitoRinuncia: Boolean? = false
)
