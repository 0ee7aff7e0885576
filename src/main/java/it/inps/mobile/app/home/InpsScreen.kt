/*
 * Lists the screen destinations as a sealed hierarchy of serializable types, so a when over
 * InpsScreen can cover every case without an else branch. @Keep keeps the class names through code
 * shrinking.
 */
package it.inps.mobile.app.home

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
sealed class InpsScreen {
    @Serializable
    @Keep
    data object HomeScreen : InpsScreen()

    @Serializable
    @Keep
    data object PersonalizzaHomeScreen : InpsScreen()

    @Serializable
    @Keep
    data object MapsScreen : InpsScreen()

    @Serializable
    @Keep
    data object NewsScreen : InpsScreen()

    @Serializable
    @Keep
    data object ProfiloScreen : InpsScreen()

    @Serializable
    @Keep
    data object ServiziScreen : InpsScreen()

    @Serializable
    @Keep
    data object AssegnazionePinTelefonicoScreen : InpsScreen()

    /**
     * The only destination carrying data; duration is part of its serialized form, so instances
     * differ only by this string.
     */
    @Serializable
    @Keep
    data class GenerazionePinTelefonicoScreen(val duration: String) : InpsScreen()

    @Serializable
    @Keep
    data object ContattaciScreen : InpsScreen()
}
