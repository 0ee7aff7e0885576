/*
 * Immutable state with a loading flag, optional error and a list of RedEstNewsVO items.
 */
package it.inps.servizi.redest.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.redest.model.RedEstNewsVO
import java.io.Serializable

@Keep
data class NewsState (
    val isLoading : Boolean = false,
    val errore: String? = null,
    val listaNews: List<RedEstNewsVO> = emptyList()
): Serializable
