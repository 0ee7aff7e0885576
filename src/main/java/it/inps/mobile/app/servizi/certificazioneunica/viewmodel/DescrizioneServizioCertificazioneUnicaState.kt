/*
 * Immutable state for the service description screen: loading and error status, description text
 * and the selected service.
 */
package it.inps.mobile.app.servizi.certificazioneunica.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class DescrizioneServizioCertificazioneUnicaState(

    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: String = "",
    val servizio: Servizio? = null
)
