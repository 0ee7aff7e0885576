/*
 * Immutable state of the certificazione unica home menu: loading, error, description, the service,
 * and flags for the download dialog, back handling and info visibility.
 */
package it.inps.mobile.app.servizi.certificazioneunica.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class MenuHomeCertificazioneUnicaState(

    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: String = "",
    val dialogScaricaUltimoCertificato: Boolean = false,
    val onBackFinish: Boolean = false,
    val backOnError: Boolean = false,
    val servizio: Servizio? = null,
    val isInfoVisible: Boolean = false
)
