/*
 * Immutable summary state filled from SavedStateHandle values; isParente is text, defaulting to
 * the string "false".
 */
package it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class RiepilogoSimulazionCalcoloLDState(
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val pagaOraria: String? = null,
    val oreRetribuite: String? = null,
    val tipoContratto: String? = null,
    val isParente: String = "false"



)
