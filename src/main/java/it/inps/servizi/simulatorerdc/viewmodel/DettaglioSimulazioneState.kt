/*
 * Serializable state wrapping one optional EsitoSimulazione, which stays null until a value is
 * supplied.
 */
package it.inps.servizi.simulatorerdc.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import shared.EsitoSimulazione

@Keep
data class DettaglioSimulazioneState(
	val esitoSimulazione: EsitoSimulazione? = null
) : Serializable
