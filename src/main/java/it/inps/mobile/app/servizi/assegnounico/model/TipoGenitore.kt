/*
 * Pairs a Codice that defaults to "0" with a nullable Descrizione.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TipoGenitore(

    var Codice: String? = "0",
    var Descrizione: String? = null,

    ) : Serializable {

    /**
     * Returns Descrizione, or an empty string when it is null, so a default instance prints as
     * empty text rather than its Codice.
     */
    override fun toString(): String {
        return Descrizione ?: ""
    }
}
