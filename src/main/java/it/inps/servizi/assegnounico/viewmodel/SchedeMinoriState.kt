/*
 * Holds a state snapshot with error and notice texts, a loading flag and a figli list that stays
 * null until assigned.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.Figlio

@Keep
data class SchedeMinoriState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val figli: List<Figlio>? = null
)
