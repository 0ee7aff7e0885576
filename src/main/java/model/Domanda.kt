package model

import androidx.annotation.Keep
import java.io.Serializable

/** Birth bonus: an application already sent (id = its protocol number). */
@Keep
data class Domanda(
    val id: String = "",
    val dataPresentazione: String = "",
    val evento: String = "",
    val stato: String = ""
) : Serializable
