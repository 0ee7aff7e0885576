package o

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A domestic-work relationship as the gateway details it before it is ended. */
@Keep
data class RapportoDiLavoro(
    @SerializedName("codiceRapportoLavoro")
    val codiceRapportoLavoro: Long = 0,
    @SerializedName("codiceFiscale")
    val codiceFiscale: String = "",
    @SerializedName("nome")
    val nome: String = "",
    @SerializedName("cognome")
    val cognome: String = "",
    @SerializedName("dataInizio")
    val dataInizio: String = "",
    @SerializedName("tipo")
    val tipo: String = ""
) : Serializable
