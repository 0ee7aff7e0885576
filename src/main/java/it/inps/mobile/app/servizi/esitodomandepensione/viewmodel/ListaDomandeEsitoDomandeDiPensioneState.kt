/*
 * Holds the immutable UI state for the pension-outcome request list screen, replaced as a whole
 * through the list view model's setState.
 */
package it.inps.mobile.app.servizi.esitodomandepensione.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.esitodomandepensione.model.DomandaVO

/**
 * All defaults make the no-argument constructor the initial state.
 */
@Keep
data class ListaDomandeEsitoDomandeDiPensioneState(
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val listaDomande: List<DomandaVO>? = null,
    val onBackFinish: Boolean = false,
    val isInfoVisible: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
    val listaVuota: Boolean = false,
)
