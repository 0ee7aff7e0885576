package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Rappresenta un mandato di un ufficio pagatore con l'elenco delle relative voci di dettaglio.
 */
@Suppress("unused")
@Keep
data class MandatoUfficioPagatore(
        @SerializedName("codModalitaPagamento") var codModalitaPagamento: String? = null,
        @SerializedName("modalitaPagamento") var modalitaPagamento: String? = null,
        @SerializedName("visible") var visible: Boolean? = null,
        @SerializedName("chiaveMandato") var chiaveMandato: String? = null,
        @SerializedName("codStatoPagamento") var codStatoPagamento: String? = null,
        @SerializedName("statoPagamento") var statoPagamento: String? = null,
        @SerializedName("abi9") var abi9: Boolean? = null,
        @SerializedName("dataValuta") var dataValuta: String? = null,
        @SerializedName("listaVoceUfficioPagatore") var listaVoceUfficioPagatore: List<VoceUfficioPagatore>? = null
)
