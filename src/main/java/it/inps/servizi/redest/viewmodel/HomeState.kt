/*
 * Immutable state holding two separate lists of RedEstCampagnaVO and one optional RedEstNewsVO,
 * plus a loading flag and an optional error.
 */
package it.inps.servizi.redest.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.redest.model.RedEstCampagnaVO
import it.inps.servizi.redest.model.RedEstNewsVO
import java.io.Serializable

/**
 * Both lists default to empty and primaNews to null; Java serialization of a populated state needs
 * every contained object to be serializable too.
 */
@Keep
data class HomeState(
    val isLoading : Boolean = false,
    val errore: String? = null,
    val listaCampagnaAttiva : List<RedEstCampagnaVO> = emptyList(),
    val listaCampagneSoggettoRientrato: List<RedEstCampagnaVO> = emptyList(),
    val primaNews: RedEstNewsVO? = null
):Serializable
