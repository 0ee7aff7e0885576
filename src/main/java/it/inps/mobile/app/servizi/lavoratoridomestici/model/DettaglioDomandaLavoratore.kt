/*
 * Holds six string fields, each bound by @SerializedName to a JSON key of the same name; all
 * default to empty strings, and Serializable lets an instance go wherever Java serialization is
 * required.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class DettaglioDomandaLavoratore(
    @SerializedName("codiceFiscale") val codiceFiscale: String = "",
    @SerializedName("cognome") val cognome: String = "",
    @SerializedName("nome") val nome: String = "",
    @SerializedName("indirizzo") val indirizzo: String = "",
    @SerializedName("citta") val citta: String = "",
    @SerializedName("dataInizioValiditaDelega") val dataInizioValiditaDelega: String = ""
    ) : Serializable {
}
