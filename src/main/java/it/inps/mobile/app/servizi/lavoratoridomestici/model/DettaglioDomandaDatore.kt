/*
 * Holds the nested datore object of DettaglioDomanda, reading each property from the JSON key in
 * its annotation.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class DettaglioDomandaDatore(
    @SerializedName("codiceFiscale")
    val codiceFiscale: String = "",
    @SerializedName("cognome")
    val cognome: String = "",
    @SerializedName("nome")
    val nome: String = "",
    @SerializedName("indirizzo")
    val indirizzo: String = "",
    @SerializedName("citta")
    val citta: String = ""
) : Serializable
