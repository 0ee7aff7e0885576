/*
 * Holds nullable permit fields that Gson fills from JSON; both dates stay as unparsed strings.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The property numeroPermesso is bound to the JSON key numero, so renaming it in Kotlin leaves the
 * JSON format unchanged.
 */
@Keep
data class PermessoSoggiorno (
    @SerializedName("codiceTipologia")
    var codiceTipologia: Int? = null,

    @SerializedName("codiceMotivo")
    var codiceMotivo: String? = null,

    @SerializedName("numero")
    var numeroPermesso: String? = null,

    @SerializedName("codiceQuestura")
    var codiceQuestura: Int? = null,

    @SerializedName("dataScadenza")
    var dataScadenza: String? = null,

    @SerializedName("dataRichiesta")
    var dataRichiesta: String? = null,
)
