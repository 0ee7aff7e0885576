/*
 * Carries a residence permit's details as mapped by Gson, keeping the type, reason and
 * police-office codes as nullable integers and the dates as unparsed strings.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every property except codiceQuestura is a var, so callers can change it after parsing; all
 * properties default to null.
 */
@Keep
data class AnagraficaPermessoDiSoggiorno(
    @field:SerializedName("codiceTipologia")
    var codiceTipologia: Int? = null,
    @field:SerializedName("numero")
    var numero: String? = null,
    @field:SerializedName("codiceMotivo")
    var codiceMotivo: Int? = null,
    @field:SerializedName("codiceQuestura")
    val codiceQuestura: Int? = null,
    @field:SerializedName("dataScadenza")
    var dataScadenza: String? = null,
    @field:SerializedName("dataRichiesta")
    var dataRichiesta: String? = null
) : Serializable
