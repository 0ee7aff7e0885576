/*
 * Carries a text tipo, numero, dataScadenza and rilasciataDa for Gson to fill from matching JSON
 * keys.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a nullable var defaulting to null, so an absent key reads as null.
 */
@Keep
data class AnagraficaDocumentoRiconoscimentoDatore(
    @field:SerializedName("tipo") var tipo: String? = null,
    @field:SerializedName("numero") var numero: String? = null,
    @field:SerializedName("dataScadenza") var dataScadenza: String? = null,
    @field:SerializedName("rilasciataDa") var rilasciataDa: String? = null
) : Serializable
