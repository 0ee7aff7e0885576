/*
 * Immutable UI state for the period-data screen, replaced whole on every update.
 */
package it.inps.mobile.app.servizi.estrattocontold.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.estrattocontold.model.PeriodoLavoroDomestico

/**
 * All defaults are null or false, giving the initial state.
 */
@Keep
data class EstrattoCoLDDatiPeriodoState(
    val error: String? = null,
    val loading: Boolean = false,
    val servizio: Servizio? = null,
    val periodo: PeriodoLavoroDomestico? = null,
    val rapporto: String? = null
)
