/*
 * Pairs a code, default "0", with a nullable description.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TipoGenitore(
    var Codice: String? = "0",
    var Descrizione: String? = null,
) : Serializable {

    /**
     * Displays the description, or empty text when null.
     */
    override fun toString(): String = Descrizione ?: ""
}
