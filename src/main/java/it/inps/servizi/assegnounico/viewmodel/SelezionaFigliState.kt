/*
 * Holds a state snapshot with error and notice texts, a loading flag and nullable
 * SelezionaFigliArgs.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.SelezionaFigliArgs

@Keep
data class SelezionaFigliState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val args: SelezionaFigliArgs? = null,
)
