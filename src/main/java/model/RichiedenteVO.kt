package model

import androidx.annotation.Keep
import java.io.Serializable

/** Birth bonus: the applicant, as the registry gives her (comunitario = S for EU citizens). */
@Keep
data class RichiedenteVO(
    val codiceFiscale: String = "",
    val cognome: String = "",
    val nome: String = "",
    val dataNascita: String = "",
    val comunitario: String = ""
) : Serializable
