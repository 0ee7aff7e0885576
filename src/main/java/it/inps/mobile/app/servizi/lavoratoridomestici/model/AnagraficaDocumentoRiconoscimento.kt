/*
 * Carries tipo, numero and dataScadenza for Gson to read from the same-named JSON keys.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Here tipo is an Int, unlike the text tipo in the Datore variant.
 */
@Keep
data class AnagraficaDocumentoRiconoscimento(
    @field:SerializedName("tipo") var tipo: Int? = null,
    @field:SerializedName("numero") var numero: String? = null,
    @field:SerializedName("dataScadenza") var dataScadenza: String? = null
) : Serializable
