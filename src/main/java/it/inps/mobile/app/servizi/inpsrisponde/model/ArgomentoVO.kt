/*
 * Holds one topic record of eight string fields, each defaulting to empty; it is Serializable, and
 * @Keep keeps code shrinking from removing it.
 */
package it.inps.mobile.app.servizi.inpsrisponde.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ArgomentoVO(
    var id: String      = "",
    var idCategoria: String   = "",
    var descrizione: String   = "",
    var destEmail: String     = "",
    var area: String          = "",
    var subArea: String       = "",
    var visibile: String      = "",
    var flagIdentificativoRichiesta: String = "",
) : Serializable {
    /**
     * Text form is only the description, so any string rendering of the object shows just that.
     */
    override fun toString(): String {
        return descrizione ?: ""
    }

    /**
     * Combines all eight fields with multiplier 31, the same fields data-class equality compares;
     * since they are var, changing one changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + idCategoria.hashCode()
        result = 31 * result + descrizione.hashCode()
        result = 31 * result + destEmail.hashCode()
        result = 31 * result + area.hashCode()
        result = 31 * result + subArea.hashCode()
        result = 31 * result + visibile.hashCode()
        result = 31 * result + flagIdentificativoRichiesta.hashCode()
        return result
    }
}
