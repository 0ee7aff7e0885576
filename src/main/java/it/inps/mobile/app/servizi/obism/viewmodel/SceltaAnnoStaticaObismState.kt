/*
 * Immutable UI state for the year step: error text, loading flag, description, selectable years
 * and service.
 */
package it.inps.mobile.app.servizi.obism.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class SceltaAnnoStaticaObismState(
    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: String = "",
    val listaAnni: ArrayList<Int> = arrayListOf(),
    val servizio: Servizio? = null
    )
