/*
 * Holds display strings plus an empty-list flag that is stored separately, not computed from them.
 */
package it.inps.servizi.redest.viewmodel

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RicercaDichiarazioneState(
	val isListaEmpty: Boolean = false,
	val listaUI: List<String> = emptyList(),
) : Serializable
