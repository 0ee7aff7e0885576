/*
 * Immutable state for the home news screen, serializable, starting as loading with empty news
 * lists and no error.
 */
package it.inps.mobile.app.home.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.home.model.News
import java.io.Serializable

@Keep
data class MainSharedState(
    val listaNews: List<News> = listOf(),
    val listaLastNews: List<News> = listOf(),
    val loading: Boolean = true,
    val error: String? = null,
    val emptyState: Boolean = false,
    val descrizioneSegnalazione: String = ""
): Serializable
