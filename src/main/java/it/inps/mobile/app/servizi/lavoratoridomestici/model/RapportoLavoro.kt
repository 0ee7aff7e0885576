package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import shared.JsonField

/**
 * Every field has a default, so the class can be built with no arguments. Only dataCessazione
 * defaults to null rather than an empty string.
 */
@Keep
data class RapportoLavoro(
    @JsonField("tipo")
    val tipo:String="",
    @JsonField("codiceRapportoLavoro")
    var codiceRapportoLavoro :Long = 0 ,
    @JsonField("codiceFiscale")
    val codiceFiscale :String="",
    @JsonField("nome")
    val nome :String="",
    @JsonField("cognome")
    val cognome :String="",
    @JsonField("stato")
    val stato:String="",
    @JsonField("dataPresentazione")
    var dataPresentazione:String="",
    @JsonField("dataCessazione")
    var dataCessazione:String?=null
    ):Serializable{

}
