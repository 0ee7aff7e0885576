/*
 * Immutable state with a loading flag, optional error text and a list of RedEstLavoroAutonomoVO
 * entries.
 */
package it.inps.servizi.redest.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.redest.model.RedEstLavoroAutonomoVO
import java.io.Serializable

/**
 * The defaults give an idle, error-free state with an empty list, and copy() yields each later
 * state.
 */
@Keep
data class LavoroAutonomoState (
    val isLoading : Boolean = false,
    val errore: String? = null,
    val listaRedditi: List<RedEstLavoroAutonomoVO> = emptyList()
):Serializable
