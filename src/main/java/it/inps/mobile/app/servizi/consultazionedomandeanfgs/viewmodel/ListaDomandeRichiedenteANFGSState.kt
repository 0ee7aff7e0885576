/*
 * Immutable screen state for the ANFGS request list. Every field has a default, so the no-argument
 * constructor gives the initial idle state, and @Keep stops code shrinking from removing or
 * renaming it.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfgs.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.model.DomandaRichiedenteVO

@Keep
data class ListaDomandeRichiedenteANFGSState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val listaDomande: List<DomandaRichiedenteVO>? = null,
    val onBackFinish: Boolean = false,
    val isInfoVisible: Boolean = false
)
