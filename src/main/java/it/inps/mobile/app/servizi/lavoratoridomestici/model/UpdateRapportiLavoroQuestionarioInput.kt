/*
 * Mutable, Serializable questionnaire input tied to one rdl, with each answer nullable so an
 * unanswered question stays null.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class UpdateRapportiLavoroQuestionarioInput(
    @SerializedName("rdl")
    var rdl: String? = null,
    @SerializedName("isServizioContinuato")
    var isServizioContinuato: Boolean? = null,
    @SerializedName("isDatoreSacerdote")
    var isDatoreSacerdote: Boolean? = null,
    @SerializedName("dataNuovaVariazione")
    var dataNuovaVariazione: String? = null,
) : Serializable
