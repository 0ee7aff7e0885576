/*
 * Immutable UI state for the period-detail screen, holding the selected rapporto and periodo,
 * fetched detail data, progress and an optional message.
 */
package it.inps.mobile.app.servizi.estrattocontold.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.pagamentold.model.DettaglioPeriodo
import it.inps.mobile.app.servizi.estrattocontold.model.PeriodoLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import it.inps.mobile.app.servizi.estrattocontold.model.Richiesta

/**
 * Defaults give an idle state: no error, not loading, progress 0, nothing selected and
 * showMessaggio false.
 */
@Keep
data class EstrattoCoLDDettaglioPerioState(
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val richiesta: Richiesta? = null,
    val dettaglioPeriodo: DettaglioPeriodo? = null,
    val periodo: PeriodoLavoroDomestico? = null,
    val rapporto: RapportoLavoroDomestico? = null,
    val showMessaggio: Boolean = false,
    var messaggioDaMostare: String? = null
)
