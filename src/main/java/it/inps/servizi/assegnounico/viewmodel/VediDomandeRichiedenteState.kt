/*
 * Same fields and defaults as VediDomandeAltroGenitoreState, with elencoDomande null until a
 * Domanda list is supplied.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.Domanda

@Keep
data class VediDomandeRichiedenteState(
        val error: String? = null,
        val segnalazione: String? = null,
        val loading: Boolean = false,
        val elencoDomande: List<Domanda>? = null
)
