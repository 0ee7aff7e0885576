/*
 * Request body for a suspension, mapped by Gson: rdl, annoTrimestre and motivoSospensione are
 * required, while certificato defaults to an empty string and file to null when a caller omits
 * them.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonInputSospensioneLD(

    @field:SerializedName("rdl")
    var rdl: String,

    @field:SerializedName("annoTrimestre")
    var annoTrimestre: String,

    @field:SerializedName("motivoSospensione")
    var motivoSospensione: String,

    @field:SerializedName("certificato")
    var certificato: String? = "",


    @field:SerializedName("file")
    var file: FileSospensioneLD? = null
)
