/*
 * Immutable screen state that DisagrDebitiResiduiERecuperiViewModel fills through copy; every
 * field has a default, so the no-argument constructor gives an empty, not-loading state.
 */
package it.inps.mobile.app.servizi.disagr.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import common.DomandaSelezionata
import common.RecuperoODebito

@Keep
data class DisagrDebitiResiduiERecuperiState (
    val descrizione: String = "",
    val loading: Boolean = false,
    val progress: Int = 0,
    val titolo: String? = null,
    val servizio: Servizio? = null,
    val listaRecuperiODebiti: ArrayList<RecuperoODebito>? = null,
    val isRecupero: Boolean? = null,
    val domandaSelezionata: DomandaSelezionata? = null
)
