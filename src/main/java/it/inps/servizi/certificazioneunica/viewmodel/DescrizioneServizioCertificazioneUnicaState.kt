/*
 * Immutable state value whose defaults mean idle: not loading, no error, empty descrizione and a
 * null servizio.
 */
package it.inps.servizi.certificazioneunica.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class DescrizioneServizioCertificazioneUnicaState(
    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: String = "",
    val servizio: Servizio? = null
)
