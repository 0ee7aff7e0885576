/*
 * Describes a delegate's tax code, surname, name and delegation start date as strings read from
 * JSON keys of the same names.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave empty strings.
 */
@Keep
data class AnagraficaDelegato(
    @SerializedName("codiceFiscale")
    val codiceFiscale: String = "",
    @SerializedName("cognome")
    val cognome: String = "",
    @SerializedName("nome")
    val nome: String = "",
    @SerializedName("dataInizioValiditaDelega")
    val dataInizioValiditaDelega: String = ""
) : Serializable
