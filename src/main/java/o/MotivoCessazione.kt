package o

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A reason for ending a domestic-work relationship, as the gateway lists them. */
@Keep
data class MotivoCessazione(
    @SerializedName("codice")
    val codice: String = "",
    @SerializedName("descrizione")
    val descrizione: String = ""
) : Serializable
