/*
 * Immutable snapshot of the periods screen state. Every field has a default, so the no-argument
 * form is the starting state and updates go through copy. richiesta and listaPeriodi are var, so
 * they can also be changed in place on an existing instance.
 */
package it.inps.servizi.estrattocontold.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.estrattocontold.model.PeriodoLavoroDomestico
import it.inps.servizi.estrattocontold.model.RapportoLavoroDomestico
import it.inps.servizi.estrattocontold.model.Richiesta

@Keep
data class EstrattoContoLDPeriodiState(
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    var richiesta: Richiesta? = null,
    var listaPeriodi: List<PeriodoLavoroDomestico>? = null,
    val messaggioAttenzione: String? = null,
    val showMessaggioAttenzione: Boolean = false,
    val rapporto: RapportoLavoroDomestico? = null
)
