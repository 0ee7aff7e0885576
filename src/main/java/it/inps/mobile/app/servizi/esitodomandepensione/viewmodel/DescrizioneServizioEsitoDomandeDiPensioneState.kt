/*
 * Immutable state value whose defaults describe an idle state: empty descrizione, no error, zero
 * progress and no Servizio.
 */
package it.inps.mobile.app.servizi.esitodomandepensione.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
data class DescrizioneServizioEsitoDomandeDiPensioneState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val isSessioneUtenteTerminata: Boolean = false
)
