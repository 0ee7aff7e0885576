package o

import androidx.annotation.Keep
import java.io.Serializable

/** The relationship chosen in the list, handed to the detail screen of its ending. */
@Keep
data class CessazioneArgs(
    val codiceRapportoLavoro: Long = 0,
    val nome: String = "",
    val cognome: String = ""
) : Serializable
