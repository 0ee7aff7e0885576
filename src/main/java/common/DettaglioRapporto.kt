package common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A domestic-work relationship with the channels its deadline notices go to. */
@Keep
data class DettaglioRapporto(
    @SerializedName("codiceRapporto")
    val codiceRapporto: String = "",
    @SerializedName("nome")
    val nome: String = "",
    @SerializedName("cognome")
    val cognome: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("emailPec")
    val emailPec: String = "",
    @SerializedName("cellulare")
    val cellulare: String = ""
) : Serializable
