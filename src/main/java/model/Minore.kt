package model

import androidx.annotation.Keep
import java.io.Serializable

/** Birth bonus: a child born or adopted, as the registry gives it. */
@Keep
data class Minore(
    val codiceFiscale: String = "",
    val cognome: String = "",
    val nome: String = "",
    val dataNascita: String = ""
) : Serializable
