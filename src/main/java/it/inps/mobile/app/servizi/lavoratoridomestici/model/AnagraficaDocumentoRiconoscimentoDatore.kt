package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1
import java.io.Serializable

/**
 * tipo is a String, not an Int, and rilasciataDa is absent from AnagraficaDocumentoRiconoscimento.
 */
@Keep
data class AnagraficaDocumentoRiconoscimentoDatore(
    @field:Go1("tipo") var tipo: String? = null,
    @field:Go1("numero") var numero: String? = null,
    @field:Go1("dataScadenza") var dataScadenza: String? = null,
    @field:Go1("rilasciataDa") var rilasciataDa: String? = null
) : Serializable
