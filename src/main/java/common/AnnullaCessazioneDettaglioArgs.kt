package common

import androidx.annotation.Keep
import java.io.Serializable

/** The ended relationship chosen in the list, handed to the detail screen that cancels its ending. */
@Keep
data class AnnullaCessazioneDettaglioArgs(
    val codiceRapportoLavoro: Long = 0,
    val dataCessazione: String? = null
) : Serializable
