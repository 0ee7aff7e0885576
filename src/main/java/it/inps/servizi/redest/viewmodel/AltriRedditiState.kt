/*
 * Immutable screen state pairing a loading flag and optional error text with a list of
 * RedEstAltroRedditoVO entries.
 */
package it.inps.servizi.redest.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.redest.model.RedEstAltroRedditoVO
import java.io.Serializable

/**
 * The defaults describe an idle state with no error and an empty list, and copy() derives each
 * updated state.
 */
@Keep
data class AltriRedditiState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val listaRedditi: List<RedEstAltroRedditoVO> = emptyList()
) : Serializable
