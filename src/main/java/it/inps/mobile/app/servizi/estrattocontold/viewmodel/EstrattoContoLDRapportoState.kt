/*
 * Holds one UI snapshot for the relationship screen: loading and error status, the service, and
 * the selected relationship.
 */
package it.inps.mobile.app.servizi.estrattocontold.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico

@Keep
data class EstrattoContoLDRapportoState(
    val error: String? = null,
    val loading: Boolean = false,
    val servizio: Servizio? = null,
    val rapporto: RapportoLavoroDomestico? = null
)
