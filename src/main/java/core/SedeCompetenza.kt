package core

import androidx.annotation.Keep
import java.io.Serializable

/** The office in charge of an application, with its contacts. */
@Keep
data class SedeCompetenza(
    val codice: String = "",
    val descrizione: String = "",
    val indirizzo: String = ""
) : Serializable
