/*
 * Immutable screen state holding error, loading, servizio, periodo and rapporto, with every field
 * defaulting to null or false.
 */
package it.inps.servizi.estrattocontold.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.estrattocontold.model.PeriodoLavoroDomestico

@Keep
data class EstrattoCoLDDatiPeriodoState(
    val error : String? = null,
    val loading : Boolean = false,
    val servizio: Servizio? = null,
    val periodo : PeriodoLavoroDomestico? = null,
    val rapporto : String? = null
)
