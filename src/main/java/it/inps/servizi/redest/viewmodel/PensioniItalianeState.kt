/*
 * Same shape as the foreign-pension state: loading flag, nullable error message and
 * RedEstPensioneVO list, all defaulting to idle and empty.
 */
package it.inps.servizi.redest.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.redest.model.RedEstPensioneVO
import java.io.Serializable

@Keep
data class PensioniItalianeState(
	val isLoading: Boolean = false,
	val errore: String? = null,
	val listaRedditi: List<RedEstPensioneVO> = emptyList(),
) : Serializable
