package shared

import androidx.annotation.Keep
import java.io.Serializable

/** The outcome of an eligibility simulation: whether the benefit is due, the monthly amount and the reasons. */
@Keep
data class EsitoSimulazione(
    val esito: String = "",
    val importoMensile: String = "",
    val motivazione: String = ""
) : Serializable
