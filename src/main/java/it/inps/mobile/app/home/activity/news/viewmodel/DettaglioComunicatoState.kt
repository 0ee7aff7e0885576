/*
 * Screen state for a press-release detail: PDF page data, the related News, a loading flag that
 * starts true, and an error.
 */
package it.inps.mobile.app.home.activity.news.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.home.activity.news.model.Comunicato
import it.inps.mobile.app.home.model.News
import java.io.Serializable

@Keep
data class DettaglioComunicatoState(
    val comunicato: Comunicato = Comunicato(),
    val news: News? = null,
    val loading: Boolean = true,
    val error: String? = null,
)  : Serializable
