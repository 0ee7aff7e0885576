/*
 * Immutable UI state for year selection: the available year strings, plus loading and error.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.viewmodel

import androidx.annotation.Keep

@Keep
data class StatoPagamentiSelezionaAnnoState (
    val error: String? = null,
    val loading: Boolean = false,
    val listaAnni: ArrayList<String> = ArrayList()
)
