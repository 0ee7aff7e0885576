/*
 * Carries the same delegate fields as AnagraficaDelegato, but nullable and defaulting to null; it
 * serves as the delegato block of AnagraficaDatore.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check each field.
 */
@Keep
data class AnagraficaDelegatoDatore(
    @SerializedName("codiceFiscale")
    val codiceFiscale: String? = null,
    @SerializedName("cognome")
    val cognome: String? = null,
    @SerializedName("nome")
    val nome: String? = null,
    @SerializedName("dataInizioValiditaDelega")
    val dataInizioValiditaDelega: String? = null
) : Serializable
