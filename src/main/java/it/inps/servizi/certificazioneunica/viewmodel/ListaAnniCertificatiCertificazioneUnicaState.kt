/*
 * Immutable UI state for the years list screen, with every field defaulted. It holds error text, a
 * loading flag, a description and a dialog flag. It also holds the years list and the service,
 * both null by default.
 */
package it.inps.servizi.certificazioneunica.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class ListaAnniCertificatiCertificazioneUnicaState(
    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: String = "",
    val dialogScaricaUltimoCertificato: Boolean = false,
    val listaCertificatiPerAnno: List<String>? = null,
    val servizio: Servizio? = null,
)
