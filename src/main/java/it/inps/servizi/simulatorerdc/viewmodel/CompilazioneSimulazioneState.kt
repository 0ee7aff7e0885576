/*
 * Serializable state carrying one type string, which defaults to empty.
 */
package it.inps.servizi.simulatorerdc.viewmodel

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CompilazioneSimulazioneState(
	val type: String = "",
) : Serializable
