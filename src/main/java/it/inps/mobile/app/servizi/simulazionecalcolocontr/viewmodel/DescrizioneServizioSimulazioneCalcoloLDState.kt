/*
 * Immutable UI state for a service description screen; defaults are empty text, no title, error or
 * service, not loading, progress zero.
 */
package it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.model.Servizio

@Keep
data class DescrizioneServizioSimulazioneCalcoloLDState(
    val descrizione: String = "",
    val titolo: String? = null,
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null
)
