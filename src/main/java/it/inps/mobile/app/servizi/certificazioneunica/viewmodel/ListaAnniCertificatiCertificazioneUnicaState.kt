/*
 * Immutable state of the yearly certificate list screen. It holds the shared loading, error and
 * description fields, the certificates per year (null until parsed) and a download dialog flag.
 */
package it.inps.mobile.app.servizi.certificazioneunica.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.certificazioneunica.model.CertificatoVO

@Keep
data class ListaAnniCertificatiCertificazioneUnicaState(

    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: String = "",
    val dialogScaricaUltimoCertificato: Boolean = false,
    val listaCertificatiPerAnno :ArrayList<CertificatoVO>? = null,
    val servizio: Servizio? = null
)
