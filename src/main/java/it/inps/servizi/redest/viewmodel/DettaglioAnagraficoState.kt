/*
 * Immutable state for one optional RedEstDettaglioAnagraficaCampagnaVO, carrying loading, finish
 * and pop-back flags plus an optional error message.
 */
package it.inps.servizi.redest.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.redest.model.RedEstDettaglioAnagraficaCampagnaVO
import java.io.Serializable

/**
 * Unlike isLoading, isFinish defaults to true, so a freshly built instance already reports
 * finished while anagrafica is still null.
 */
@Keep
data class DettaglioAnagraficoState(
    val isLoading : Boolean = false,
    val isFinish : Boolean = true,
    val isPopBackStack: Boolean = false,
    val errore: String? = null,
    val anagrafica: RedEstDettaglioAnagraficaCampagnaVO? = null
):Serializable
