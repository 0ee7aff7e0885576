package it.inps.mobile.app.home.presentation.pintelefonico.model

import androidx.annotation.Keep
import java.io.Serializable
import app.core.mf2

/**
 * pin is non-null with no default, while expirationDate may be absent.
 */
@Keep
data class PinTelefonico(
    @mf2("expirationDate")
    val expirationDate: String?,
    @mf2("pin")
    val pin: String
): Serializable
