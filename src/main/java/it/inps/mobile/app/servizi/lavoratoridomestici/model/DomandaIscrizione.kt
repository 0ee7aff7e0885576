/*
 * Record of five string fields, all defaulting to empty strings; the JSON key codiceFiscale is
 * exposed as the property cf, not under its key name.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class DomandaIscrizione(
    @SerializedName("codiceRapportoLavoro") val codiceRapportoLavoro: String = "",
    @SerializedName("codiceFiscale") val cf: String = "",
    @SerializedName("nome") val nome: String = "",
    @SerializedName("cognome") val cognome: String = "",
    @SerializedName("stato") val stato: String = ""
) : Serializable
