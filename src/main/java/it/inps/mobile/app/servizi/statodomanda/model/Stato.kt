/*
 * Gson model of one step: an Int step, Boolean flags corrente, completato and ultimoStep, string
 * fields, and a listaContenuti of Contenuto entries. Only dataAggiornamento and scope are declared
 * nullable.
 */
package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Stato(
    @SerializedName("step")
    val step: Int,
    @SerializedName("corrente")
    val corrente: Boolean,
    @SerializedName("completato")
    val completato: Boolean,
    @SerializedName("ultimoStep")
    val ultimoStep: Boolean,
    @SerializedName("dataAggiornamento")
    val dataAggiornamento: Long?,
    @SerializedName("stato")
    val stato: String,
    @SerializedName("sottostato")
    val sottostato: String,
    @SerializedName("tooltip")
    val tooltip: String,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("listaContenuti")
    val listaContenuti: List<Contenuto>
)
