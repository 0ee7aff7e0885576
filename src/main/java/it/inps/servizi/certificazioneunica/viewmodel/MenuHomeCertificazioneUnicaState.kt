/*
 * Immutable UI state for the menu home screen, with every field defaulted. It holds error text,
 * loading and dialog flags, and back-navigation flags for finishing and for errors. It also holds
 * the service and the visibility of the info section.
 */
package it.inps.servizi.certificazioneunica.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class MenuHomeCertificazioneUnicaState(
    val error: String? = null,
    val loading: Boolean = false,
    val dialogScaricaUltimoCertificato: Boolean = false,
    val onBackFinish: Boolean = false,
    val backOnError: Boolean = false,
    val servizio: Servizio? = null,
    val isInfoVisible: Boolean = false,
)
