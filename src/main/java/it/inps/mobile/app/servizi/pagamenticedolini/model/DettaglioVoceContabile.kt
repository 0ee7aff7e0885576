package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One line of an accounting entry of a payment (VoceContabile): what it is and its amount. */
@Keep
data class DettaglioVoceContabile(
    @SerializedName("descrizione") var descrizione: String? = null,
    @SerializedName("importo") var importo: String? = null,
    @SerializedName("importoEsteso") var importoEsteso: String? = null
)
