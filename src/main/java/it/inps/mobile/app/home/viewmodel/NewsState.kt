/*
 * Immutable state of the news screen: the full and latest news lists, a loading flag, an optional
 * error, an empty-state flag and a report text.
 */
package it.inps.mobile.app.home.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.home.model.News
import java.io.Serializable

/**
 * Begins in loading with no news and no error.
 */
@Keep
data class NewsState(
    val listaNews : List<News> = emptyList(),
    val listaLastNews : List<News> = emptyList(),
    val loading : Boolean = true,
    val error : String?=null,
    val emptyState:Boolean = false,
    val descrizioneSegnalazione:String = ""
) : Serializable
