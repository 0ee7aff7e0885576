/*
 * Snapshot of the rapporto screen state. All fields default, so the no-argument form is the
 * initial state and later states come from copy.
 */
package it.inps.servizi.estrattocontold.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.estrattocontold.model.RapportoLavoroDomestico

@Keep
data class EstrattoContoLDRapportoState(
    val error: String? = null,
    val loading: Boolean = false,
    val servizio: Servizio? = null,
    val rapporto: RapportoLavoroDomestico? = null
)
