/*
 * Immutable screen state holding a description, an optional error, a loading flag with its
 * progress counter, and an optional service.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class DescrizioneServizioANFLDState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null
)
