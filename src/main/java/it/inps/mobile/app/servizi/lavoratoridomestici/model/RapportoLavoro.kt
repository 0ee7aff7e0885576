/*
 * Maps one employment relationship from JSON through Gson, each field bound to its key by
 * SerializedName, and implements Serializable so instances can go through Java serialization.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default; dataCessazione alone is nullable and stays null when unset.
 */
@Keep
data class RapportoLavoro(
    @SerializedName("tipo")
    val tipo:String="",
    @SerializedName("codiceRapportoLavoro")
    var codiceRapportoLavoro :Long = 0 ,
    @SerializedName("codiceFiscale")
    val codiceFiscale :String="",
    @SerializedName("nome")
    val nome :String="",
    @SerializedName("cognome")
    val cognome :String="",
    @SerializedName("stato")
    val stato:String="",
    @SerializedName("dataPresentazione")
    var dataPresentazione:String="",
    @SerializedName("dataCessazione")
    var dataCessazione:String?=null
    ):Serializable{

}
