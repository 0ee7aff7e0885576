/*
 * Immutable screen state for the per-year certificate list, replaced through copy by its view
 * model.
 */
package it.inps.mobile.app.servizi.obism.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.certificazioneunica.model.CertificatoVO

@Keep
data class ListaAnniCertificatiObismState (
    val error: String? = null,
    val loading: Boolean = false,
    val descrizione:String = "",
    val dialogScaricaUltimoCertificato:Boolean = false,
    val listaCertificatiPerAnno:ArrayList<CertificatoVO>? = null,
    val servizio: Servizio? = null
)
