/*
 * Gson model pairing labelContenuto and descrizioneContenuto with an Int ordineContenuto; Stato
 * carries a list of these in listaContenuti.
 */
package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Contenuto(
    @SerializedName("labelContenuto")
    val labelContenuto: String,
    @SerializedName("descrizioneContenuto")
    val descrizioneContenuto: String,
    @SerializedName("ordineContenuto")
    val ordineContenuto: Int
)
