/*
 * Holds one attachment's description, size, extension, name and id as mutable strings, each
 * defaulting to empty.
 */
package it.inps.mobile.app.servizi.webcrm.model.inpsrisponde

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class and its fields.
 */
@Keep
data class Allegato(
    var descrizioneAllegato: String = "",
    var dimensione: String = "",
    var estensioneAllegato: String = "",
    var nomeAllegato: String = "",
    var idAllegato: String = ""
): Serializable {

}
