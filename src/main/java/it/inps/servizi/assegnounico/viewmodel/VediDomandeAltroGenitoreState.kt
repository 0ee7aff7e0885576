/*
 * Immutable state for a Domanda list: error and notice texts, a loading flag, and elencoDomande,
 * which defaults to null rather than empty.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.Domanda

@Keep
data class VediDomandeAltroGenitoreState(
        val error: String? = null,
        val segnalazione: String? = null,
        val loading: Boolean = false,
        val elencoDomande: List<Domanda>? = null
)
