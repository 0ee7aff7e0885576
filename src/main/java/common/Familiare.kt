package common

import androidx.annotation.Keep

/** A dependent family member of an accepted farm-worker unemployment application, for the family allowance. */
@Keep
data class Familiare(
    val codiceFiscale: String = "",
    val dataNascita: String = "",
    val inizioDiritto: String = "",
    val fineDiritto: String = "",
    val tipologia: String = "",
    val estero: String = "",
)
