/*
 * Immutable screen state whose defaults mean empty description, no error, not loading, zero
 * progress and no service.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfgs.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class DescrizioneServizioANFGSState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null
)
