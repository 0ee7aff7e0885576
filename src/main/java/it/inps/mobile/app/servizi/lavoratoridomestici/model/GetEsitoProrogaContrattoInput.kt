package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the input for retrieving the result of a contract extension.
 * This data class is marked with @Keep to prevent obfuscation when using ProGuard.
 * It contains various properties related to the contract extension and cancellation.
 *
 * @property isAnnullamento Flag indicating if the extension is a cancellation.
 * @property rdl The RDL associated with the request.
 * @property dataNuovaVariazione The new variation date for the contract.
 * @property dataProroga The date of the contract extension.
 * @property tipoVariazione The type of variation being made to the contract.
 * @property motivoCessione The reason for cession, if applicable.
 */
@Keep
data class GetEsitoProrogaContrattoInput (
    @SerializedName("isAnnullamento"   ) var isAnnullamento   : Boolean? = false,
    @SerializedName("rdl"              ) var rdl              : String?  = null,
    @SerializedName("dataNuovaVariazione") var dataNuovaVariazione: String? = null,
    @SerializedName("dataProroga"      ) var dataProroga      : String?  = null,
    @SerializedName("tipoVariazione"   ) var tipoVariazione   : String?  = null,
    @SerializedName("motivoCessione"   ) var motivoCessione   : String?  = null
)
