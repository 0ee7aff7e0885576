/*
 * Holds one UI snapshot for the periods screen: loading, progress and error, the service and
 * request, the loaded periods, the selected relationship, and a warning shown only while its flag
 * is true.
 */
package it.inps.mobile.app.servizi.estrattocontold.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.estrattocontold.model.PeriodoLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import it.inps.mobile.app.servizi.estrattocontold.model.Richiesta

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
