/*
 * Holds the list screen's state, replaced whole through copy. The progress field counts
 * incrementProgress calls not yet matched by decrementProgress, and loading stays true while that
 * count is above zero.
 */
package it.inps.mobile.app.servizi.disagr.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import common.DomandaDisagr

@Keep
data class DisagrListaDomandeState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val titolo: String? = null,
    val servizio: Servizio? = null,
    val listaDomande: ArrayList<DomandaDisagr>? = null,
    val onBackFinish: Boolean = false,
    val isInfoVisible: Boolean = false,
    val isSessioneTerminata: Boolean = false,
    val listaVuota: Boolean = false
)
