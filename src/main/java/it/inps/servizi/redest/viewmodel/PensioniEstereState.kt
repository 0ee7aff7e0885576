/*
 * Immutable, serializable state with a loading flag, optional error text and a list of
 * RedEstPensioneVO entries, idle and empty by default.
 */
package it.inps.servizi.redest.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.redest.model.RedEstPensioneVO
import java.io.Serializable

@Keep
data class PensioniEstereState(
	val isLoading: Boolean = false,
	val errore: String? = null,
	val listaRedditi: List<RedEstPensioneVO> = emptyList(),
) : Serializable
