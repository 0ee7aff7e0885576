/*
 * Nullable title and status, defaulting to an empty string and 0 when absent.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorHandler(
    @SerializedName("title") var title: String? = "",
    @SerializedName("status") var status: Int? = 0
                       )
