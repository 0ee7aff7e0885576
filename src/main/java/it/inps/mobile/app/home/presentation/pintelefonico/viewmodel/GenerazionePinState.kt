/*
 * Holds one immutable PIN-generation state snapshot; a changed state is a new instance, for
 * example via the data-class copy.
 */
package it.inps.mobile.app.home.presentation.pintelefonico.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.home.presentation.pintelefonico.model.PinTelefonico
import java.io.Serializable

/**
 * Defaults describe the start: isLoading is true, while the PIN, error text and all three flags
 * are empty or false.
 */
@Keep
data class GenerazionePinState(
    val isLoading: Boolean = true,
    val errore: String? = null,
    val pinTelefonico: PinTelefonico? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false
) : Serializable
