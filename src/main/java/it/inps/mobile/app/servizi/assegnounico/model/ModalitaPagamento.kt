/*
 * Nullable code and description pair, both empty by default.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModalitaPagamento (
        var Codice: String? = "",
        var Descrizione: String? = ""
) : Serializable{
        /**
         * Replaces the data-class text form with Descrizione, or empty if null.
         */
        override fun toString(): String {
                return Descrizione ?: ""
        }
}
