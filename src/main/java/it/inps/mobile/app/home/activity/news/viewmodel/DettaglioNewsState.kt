/*
 * Screen state for the news detail: the selected News and an optional error.
 */
package it.inps.mobile.app.home.activity.news.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.home.model.News
import java.io.Serializable

@Keep
data class DettaglioNewsState(
    val news: News? = null,
    val error: String? = null,
) : Serializable
