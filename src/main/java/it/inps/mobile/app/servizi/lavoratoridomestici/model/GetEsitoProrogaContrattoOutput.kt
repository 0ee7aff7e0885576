package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the output of a contract extension result request.
 * This data class is marked with @Keep to prevent obfuscation when using ProGuard.
 * It contains the code and description of the result.
 *
 * @property codice The code representing the result of the contract extension.
 * @property descrizione A textual description of the result.
 */
@Keep
data class GetEsitoProrogaContrattoOutput (
    @SerializedName("Codice"     ) var codice      : String? = null,
    @SerializedName("Descrizione") var descrizione : String? = null
)
