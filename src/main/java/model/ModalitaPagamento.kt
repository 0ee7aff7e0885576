package model

import androidx.annotation.Keep
import java.io.Serializable

/** Birth bonus: a payment mode offered (bank account, post office...). */
@Keep
data class ModalitaPagamento(
    val codice: String = "",
    val descrizione: String = "",
    val richiedeIban: String = ""
) : Serializable
