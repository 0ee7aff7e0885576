/*
 * Maps the JSON keys expirationDate and pin for Gson; the expiration date may be null, while pin
 * is declared non-null.
 */
package it.inps.mobile.app.home.presentation.pintelefonico.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class PinTelefonico(
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("pin")
    val pin: String
): Serializable
