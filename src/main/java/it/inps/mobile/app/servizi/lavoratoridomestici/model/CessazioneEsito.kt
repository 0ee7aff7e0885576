/*
 * Wraps the outcome of a termination request: a nullable success flag, a required Result payload,
 * and message and exception texts that default to empty strings.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The property value has no default, so Kotlin callers must always pass a Result.
 */
@Keep
data class CessazioneEsito(
    @field:SerializedName("isSuccess")
    val isSuccess: Boolean? = null,
    @field:SerializedName("value")
    val value: Result,
    @field:SerializedName("nonSuccessMessage")
    val nonSuccessMessage: String = "",
    @field:SerializedName("exception")
    val exception: String = ""
) : Serializable
