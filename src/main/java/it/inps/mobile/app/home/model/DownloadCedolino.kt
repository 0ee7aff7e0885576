/*
 * Gson maps the esito object and the cedolino string here; each stays null when its JSON key is
 * absent.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DownloadCedolino (

    @SerializedName("esito")
    var esito: Esito? = null,

    @SerializedName("cedolino")
    var cedolino: String? = null,
)
