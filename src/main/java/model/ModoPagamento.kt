package model

import androidx.annotation.Keep
import java.io.Serializable

/** Birth bonus: the payment mode chosen, with its IBAN when it needs one. */
@Keep
data class ModoPagamento(
    val codice: String = "",
    val iban: String = ""
) : Serializable
