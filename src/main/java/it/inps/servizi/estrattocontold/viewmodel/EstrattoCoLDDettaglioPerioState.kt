/*
 * Screen state for a period detail view. It holds error, loading and progress, the servizio,
 * richiesta, dettaglioPeriodo, periodo and rapporto models, and a message flag with its text.
 */
package it.inps.servizi.estrattocontold.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.estrattocontold.model.DettaglioPeriodo
import it.inps.servizi.estrattocontold.model.PeriodoLavoroDomestico
import it.inps.servizi.estrattocontold.model.RapportoLavoroDomestico
import it.inps.servizi.estrattocontold.model.Richiesta

/**
 * Unlike the other fields, messaggioDaMostare is a var, so it can be reassigned on an existing
 * instance; equals and hashCode still include it.
 */
@Keep
data class EstrattoCoLDDettaglioPerioState(
    val error : String? = null,
    val loading : Boolean = false,
    val progress : Int = 0,
    val servizio: Servizio? = null,
    val richiesta: Richiesta? = null,
    val dettaglioPeriodo: DettaglioPeriodo? = null,
    val periodo : PeriodoLavoroDomestico? = null,
    val rapporto : RapportoLavoroDomestico? = null,
    val showMessaggio : Boolean = false,
    var messaggioDaMostare : String? = null
)
