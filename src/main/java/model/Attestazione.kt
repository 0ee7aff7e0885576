package model

import androidx.annotation.Keep
import java.io.Serializable

/** Birth bonus: an attestation a non-EU applicant gives (residence permit and the like). */
@Keep
data class Attestazione(
    val codice: String = "",
    val descrizione: String = ""
) : Serializable
