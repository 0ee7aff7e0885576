package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing errors received from the API.
 * This data class is marked with @Keep to prevent obfuscation when using ProGuard.
 * It contains a list of errors.
 *
 * @property errori The list of service errors.
 */
@Keep
data class Errori(
    @SerializedName("errors")
    val errori: List<Errore>? = null
)
