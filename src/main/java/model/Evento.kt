package model

import androidx.annotation.Keep
import java.io.Serializable

/** Birth bonus: an event the application can be made for (1 = seventh month of pregnancy, 2 = birth). */
@Keep
data class Evento(
    val codice: String = "",
    val descrizione: String = ""
) : Serializable
