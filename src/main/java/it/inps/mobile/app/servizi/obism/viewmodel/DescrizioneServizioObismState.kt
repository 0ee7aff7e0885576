/*
 * Immutable screen state: an optional error, a loading flag, a description that is empty by
 * default, and an optional Servizio.
 */
package it.inps.mobile.app.servizi.obism.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class DescrizioneServizioObismState(
    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: String = "",
    val servizio: Servizio? = null
)
