package model

import androidx.annotation.Keep
import java.io.Serializable

/** Birth bonus: the outcome of sending an application (protocol number and date). */
@Keep
data class InvioDomanda(
    val protocollo: String = "",
    val dataPresentazione: String = "",
    val messaggio: String = ""
) : Serializable
