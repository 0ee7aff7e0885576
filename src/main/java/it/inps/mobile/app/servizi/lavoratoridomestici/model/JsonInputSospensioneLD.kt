package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import common.JsonName

/**
 * Only certificato and file may be omitted: certificato defaults to an empty string, file to null.
 */
@Keep
data class JsonInputSospensioneLD(

    @field:JsonName("rdl")
    var rdl: String,

    @field:JsonName("annoTrimestre")
    var annoTrimestre: String,

    @field:JsonName("motivoSospensione")
    var motivoSospensione: String,

    @field:JsonName("certificato")
    var certificato: String? = "",


    @field:JsonName("file")
    var file: FileSospensioneLD? = null
)
