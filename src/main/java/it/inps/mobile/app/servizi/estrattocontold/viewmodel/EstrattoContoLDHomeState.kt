/*
 * Holds one UI snapshot for the home screen of this service: loading and progress, an error text,
 * the service, the employment relationships, employer data, the request, and a warning message
 * with its visibility flag.
 */
package it.inps.mobile.app.servizi.estrattocontold.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.pagamentold.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import it.inps.mobile.app.servizi.estrattocontold.model.Richiesta

@Keep
data class EstrattoContoLDHomeState(
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    var listaRapporti: List<RapportoLavoroDomestico>? = null,
    val datiDatore: DatiDatoreLavoroDomestico? = null,
    val richiesta: Richiesta? = null,
    val messaggioAttenzione: String? = null,
    val showMessaggio: Boolean = false
)
