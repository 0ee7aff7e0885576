/*
 * Title and description text, empty by default; Serializable so the Serializable state below can
 * hold it.
 */
package it.inps.servizi.verificainvalidita.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VerbInvDescrizioneServizio(
    var titolo: String = "",
    var descrizione: String = ""
) : Serializable
