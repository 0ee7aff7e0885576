/*
 * Holds immutable, serializable state for a list of InfoPrevidenziale entries, together with
 * loading and error flags and the optional strings dataDa and dataA.
 */
package it.inps.servizi.cip.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.consultazioneconguagli.model.InfoPrevidenziale
import java.io.Serializable

/**
 * dettagli defaults to an empty list rather than null, so callers can iterate it before loading
 * ends.
 */
@Keep
data class ListaInfoPrevidenzialiState(
    val isLoading: Boolean = true,
    val errore: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata:Boolean = false,
    val dataDa: String? = null,
    val dataA: String? = null,
    val dettagli: List<InfoPrevidenziale> = emptyList()
): Serializable
