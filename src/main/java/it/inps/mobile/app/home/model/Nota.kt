package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Nota con una descrizione.
 */
@Keep
data class Nota(
        /**
         * Descrizione della nota.
         */
        @SerializedName("descrizione")
        var descrizione: String? = null
)
