package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1
import java.io.Serializable

/**
 * tipo is an Int here, unlike the String in the Datore variant.
 */
@Keep
data class AnagraficaDocumentoRiconoscimento(
    @field:Go1("tipo") var tipo: Int? = null,
    @field:Go1("numero") var numero: String? = null,
    @field:Go1("dataScadenza") var dataScadenza: String? = null
) : Serializable
