/*
 * Groups serializable feedback navigation routes: a fixed screen object, and a route whose
 * optional attributo defaults to null.
 */
package it.inps.servizi.instantfeedback.navigation

import androidx.annotation.Keep
import app.core.NavigationRoute
import kotlinx.serialization.Serializable

object InstantFeedbackScreen {

    @Keep
    @Serializable
    data object FeedbackScreen : NavigationRoute()

    @Keep
    @Serializable
    data class FeedbackNavigation(val attributo:String ? = null): NavigationRoute()
}
