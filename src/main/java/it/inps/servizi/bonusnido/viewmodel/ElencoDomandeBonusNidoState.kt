/*
 * Immutable screen state that adds a nullable DomandaVO list and three flags (back finish, info
 * visible, user session ended) to the description fields; all flags start false.
 */
package it.inps.servizi.bonusnido.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.bonusnido.model.DomandaVO

/**
 * listaDomande defaults to null rather than an empty list, so readers must handle null apart from
 * empty.
 */
@Keep
data class ElencoDomandeBonusNidoState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val listaDomande: List<DomandaVO>? = null,
    val onBackFinish: Boolean = false,
    val isInfoVisible: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false
)
