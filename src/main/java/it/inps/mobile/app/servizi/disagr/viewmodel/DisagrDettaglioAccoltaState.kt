/*
 * Gathers every value one detail screen shows into a single data class, with defaults for an idle,
 * empty screen, so it can be built with no arguments and changed through copy.
 */
package it.inps.mobile.app.servizi.disagr.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import common.ChildData
import common.DomandaAccolta
import common.DomandaSelezionata
import common.Pratica

/**
 * Keep stops code shrinking from removing or renaming the class; listDataChild alone is a var
 * holding a mutable map.
 */
@Keep
data class DisagrDettaglioAccoltaState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val titolo: String? = null,
    val servizio: Servizio? = null,
    val domanda: DomandaAccolta? = null,
    val pratica: Pratica? = null,
    var listDataChild: HashMap<String, ArrayList<ChildData>> = hashMapOf(),
    val domandaSelezionata: DomandaSelezionata? = null,
    val showRecuperiButton: Boolean = false,
    val showDebitiButton: Boolean = false,
    val isSessioneTerminata: Boolean = false,
    val errore: Boolean = false,
    val avviso: Boolean = false
)
