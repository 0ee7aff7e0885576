/*
 * Follows the shape of DisagrDettaglioAccoltaState with Domanda, DomandaDisagr and DisagrVoce
 * types, minus pratica, errore and avviso; the view model below starts from these defaults.
 */
package it.inps.mobile.app.servizi.disagr.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import common.DisagrVoce
import common.Domanda
import common.DomandaDisagr

/**
 * As in its sibling, listDataChild is a var holding a mutable map, so it can change without copy.
 */
@Keep
data class DisagrDettaglioIstruttoriaState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val titolo: String? = null,
    val servizio: Servizio? = null,
    val domanda: Domanda? = null,
    var listDataChild: HashMap<String, ArrayList<DisagrVoce>> = hashMapOf(),
    val domandaSelezionata: DomandaDisagr? = null,
    val showRecuperiButton: Boolean = false,
    val showDebitiButton: Boolean = false,
    val isSessioneTerminata: Boolean = false
)
