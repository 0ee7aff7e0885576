package it.inps.mobile.app.servizi.disagr.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import common.ChildData
import common.DomandaIstruttoria
import common.DomandaSelezionata

/**
 * copy() is shallow, so listDataChild, a mutable var HashMap, is shared by every copy of this
 * state.
 */
@Keep
data class DisagrDettaglioIstruttoriaState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val titolo: String? = null,
    val servizio: Servizio? = null,
    val domanda: DomandaIstruttoria? = null,
    var listDataChild: HashMap<String, ArrayList<ChildData>> = hashMapOf(),
    val domandaSelezionata: DomandaSelezionata? = null,
    val showRecuperiButton: Boolean = false,
    val showDebitiButton: Boolean = false,
    val isSessioneTerminata: Boolean = false
)
