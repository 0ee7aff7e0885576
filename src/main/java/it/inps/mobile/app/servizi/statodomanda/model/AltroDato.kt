/*
 * Gson name/value pair where nome is non-null by type but valore may be null.
 */
package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AltroDato(
    @SerializedName("nome")
    val nome: String,
    @SerializedName("valore")
    val valore: String?
)
