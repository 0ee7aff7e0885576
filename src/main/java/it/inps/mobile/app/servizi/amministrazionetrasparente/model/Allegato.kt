/*
 * Holds one attachment record that Gson reads from JSON. Each capitalized key is mapped by its
 * SerializedName annotation onto a nullable property, and a property stays null when its key is
 * absent.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class Allegato(
    @field:SerializedName("Dimensione")
    var dimensione: String? = null,
    @field:SerializedName("Estensione")
    var estensione: String? = null,
    @field:SerializedName("IdAllegato")
    var idAllegato: String? = null,
    @field:SerializedName("IsProvvedimento")
    var isProvvedimento: Boolean? = null,
    @field:SerializedName("NomeAllegato")
    var nomeAllegato: String? = null,
    @field:SerializedName("UrlDownloadFE")
    var urlDownloadFE: String? = null
) : Serializable
