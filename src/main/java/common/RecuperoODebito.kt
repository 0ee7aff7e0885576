package common

import androidx.annotation.Keep

/** One recovery, or one residual debt, of an accepted farm-worker unemployment application. */
@Keep
data class RecuperoODebito(
    val descrizione: String = "",
    val dataRiferimento: String = "",
    val importo: String = "",
)
