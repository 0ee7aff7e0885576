/*
 * Starts out loading, with no error or outcome, and adds a flag for an ended user session next to
 * the optional EsitoSimulazione.
 */
package it.inps.servizi.simulatorerdc.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import shared.EsitoSimulazione

@Keep
data class RisultatoSimulazioneState(
	val isLoading: Boolean = true,
	val errore: String? = null,
	val isSessioneUtenteTerminata: Boolean = false,
	val esito: EsitoSimulazione? = null,
) : Serializable
