/*
 * Carries the employer's residence permit, where every field is a nullable string, including type
 * and reason, unlike the integer codes of AnagraficaPermessoDiSoggiorno.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The property codiceTipologia reads the JSON key tipo, so renaming the annotation value changes
 * which key is matched.
 */
@Keep
data class AnagraficaPermessoDiSoggiornoDatore(
    @field:SerializedName("tipo")
    var codiceTipologia: String? = null,
    @field:SerializedName("numero")
    var numero: String? = null,
    @field:SerializedName("dataScadenza")
    var dataScadenza: String? = null,
    @field:SerializedName("rilasciataDa")
    var rilasciataDa: String? = null,
    @field:SerializedName("dataRichiesta")
    var dataRichiesta: String? = null,
    @field:SerializedName("motivoPermesso")
    var motivoPermesso: String? = null
) : Serializable
