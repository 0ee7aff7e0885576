/*
 * Holds one domestic-worker record (nested worker data, contract terms, workplace and notice
 * preferences) for Gson to turn to and from JSON. Each property is read and written through the
 * key in its @SerializedName, so renaming a Kotlin property leaves the JSON unchanged. Because
 * every constructor parameter has a default, Kotlin also generates a no-argument constructor,
 * which lets Gson start from these defaults and keep them for any key missing from the input.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Lavoratore(
    @SerializedName("lavoratore")
    var lavoratore: LavoratoreDati? = null,

    @SerializedName("isDomandaEmersione2020")
    var isDomandaEmersione2020: Boolean? = false,
    @SerializedName("identificativoDomandaSUI")
    var identificativoDomandaSUI: String? = null,
    @SerializedName("dataPresentazioneDomandaSUI")
    var dataPresentazioneDomandaSUI: String? = null,
    @SerializedName("isSubentro")
    var isSubentro: Boolean? = null,
    @SerializedName("codiceRapportoLavoroPrecedente")
    var codiceRapportoLavoroPrecedente: String? = null,
    @SerializedName("codiceMansione")
    var codiceMansione: String? = null,
    @SerializedName("codiceTipologiaContratto")
    var codiceTipologiaContratto: Int? = 0,
    @SerializedName("dataInizio")
    var dataInizio: String? = null,
    @SerializedName("dataFine")
    var dataFine: String? = null,
    @SerializedName("codiceRapportoLavoroInSostituzione")
    var codiceRapportoLavoroInSostituzione: Int? = null,
    @SerializedName("codiceRetribuzione")
    var codiceRetribuzione: Int? = null,
    @SerializedName("importoRetribuzione")
    var importoRetribuzione: Double? = null,
    @SerializedName("oreSettimanali")
    var oreSettimanali: Int? = null,
    @SerializedName("isLuogoLavoroResidenza")
    var isLuogoLavoroResidenza: Boolean? = null,
    @SerializedName("luogoLavoro")
    var luogoLavoro: LuogoLavoro? = null,

    @SerializedName("isServizioContinuato")
    var isServizioContinuato: Boolean? = false,
    @SerializedName("isConiuge")
    var isConiuge: Boolean? = false,
    @SerializedName("isParente")
    var isParente: Boolean? = false,
    @SerializedName("codiceGradoParentela")
    var codiceGradoParentela: String? = null,
    @SerializedName("isConvivente")
    var isConvivente: Boolean? = null,
    @SerializedName("isInvalidoConAssegno")
    var isInvalidoConAssegno: Boolean? = false,
    @SerializedName("isSacerdote")
    var isSacerdote: Boolean? = null,

    @SerializedName("isAvvisiPagoPA")
    var isAvvisiPagoPA: Boolean? = false,
    @SerializedName("isAvvisiPagoPAPostaOrdinaria")
    var isAvvisiPagoPAPostaOrdinaria: Boolean? = null,
    @SerializedName("isAvvisiPagoPAEmail")
    var isAvvisiPagoPAEmail: Boolean? = null,
    @SerializedName("isAvvisiPagoPALuogoDiverso")
    var isAvvisiPagoPALuogoDiverso: Boolean? = false,
    @SerializedName("LuogoRicezioneAvvisiPagoPA")
    var luogoRicezioneAvvisiPagoPA: LuogoRicezioneAvvisiPagoPA? = null,

    @SerializedName("isSussistenzaSistemazioneAlloggiativa")
    var isSussistenzaSistemazioneAlloggiativa: Boolean? = null,
    @SerializedName("isImpegnoPagamentoSpeseViaggio")
    var isImpegnoPagamentoSpeseViaggio: Boolean? = null,
    @SerializedName("provenienza")
    var provenienza: String = "APPINPS"

)
