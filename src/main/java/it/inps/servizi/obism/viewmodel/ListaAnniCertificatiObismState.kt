/*
 * Immutable state for the per-year certificate list screen, which, unlike the model classes, is
 * not Serializable.
 */
package it.inps.servizi.obism.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.obism.model.Certificato
import java.util.ArrayList

/**
 * The certificate list defaults to null rather than empty, so readers must handle both cases.
 */
@Keep
data class ListaAnniCertificatiObismState(

    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: String = "",
    val dialogScaricaUltimoCertificato: Boolean = false,
    val listaCertificatiPerAnno: ArrayList<Certificato>? = null,
    val servizio: Servizio? = null,
)
