/*
 * Immutable, serializable state pairing the loading, error and session-ended fields with a
 * nullable payments result, all defaulting to idle and empty.
 */
package it.inps.servizi.pagamentild.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiResult
import java.io.Serializable

@Keep
data class ResultState(
    val isLoading: Boolean = false,
    val errore: String? = null,

    val isSessioneUtenteTerminata: Boolean = false,
    val result: PagamentiResult? = null

): Serializable
