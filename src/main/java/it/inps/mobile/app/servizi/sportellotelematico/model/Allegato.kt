/*
 * Describes one attachment entirely as nullable strings, size and upload date included, and is
 * Serializable so it can be passed whole.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Allegato(
    var idAllegato: String? = null,
    var cfCittadino: String? = null,
    var nomeAllegato: String? = null,
    var dimensioneAllegato: String? = null,
    var flagConformita: String? = null ,
    var dataCaricamento: String? = null,
    var protocollo:String? = null,
    var flagPostSessione:String? = null
): Serializable {
    /**
     * Leaves every field null, matching the defaults.
     */
    constructor() : this(null,null,null,null,null,null,null,null)
}
