/*
 * Immutable state for the contract-type selection screen, holding the offered contract labels and
 * current choice alongside loading, error and visibility flags; it is replaced whole via copy.
 */
package it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class TipoContrattoSimulazioneCalcoloLDState(
   val error: String? = null,
   val loading: Boolean = false,
   val progress: Int = 0,
   val servizio: Servizio? = null,
   val tipiContratto: ArrayList<String>? = null,
   val contrattoScelto: String? = null,
   val isInfoVisible: Boolean = false,
   val onBackFinish: Boolean = false
)
