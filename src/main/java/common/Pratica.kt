package common

import androidx.annotation.Keep

/** The application chosen in the list, as the accepted-application detail reads it: its practice type and code. */
@Keep
data class Pratica(
    val tipoPratica: String? = null,
    val codiceTipo: String? = null,
    val descrizioneTipo: String? = null,
)
