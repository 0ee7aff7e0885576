package common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The employer's domestic-work relationships, as the notification settings list them. */
@Keep
data class Rapporti(
    @SerializedName("rapporti")
    val rapporti: List<DettaglioRapporto> = emptyList()
) : Serializable
