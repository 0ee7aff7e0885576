/*
 * Holds one record that Gson parses from the keys Data, IdProvvedimento, NumeroProv, Oggetto and
 * Tipologia. Data and NumeroProv stay plain strings, so nothing here checks their format.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class Provvedimento(
    @field:SerializedName("Data")
    var data: String? = null,
    @field:SerializedName("IdProvvedimento")
    var idProvvedimento: String? = null,
    @field:SerializedName("NumeroProv")
    var numeroProv: String? = null,
    @field:SerializedName("Oggetto")
    var oggetto: String? = null,
    @field:SerializedName("Tipologia")
    var tipologia: String? = null
) : Serializable
