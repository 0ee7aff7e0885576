/*
 * Three nullable strings, Id, Paese and SiglaPaese, each empty by default.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Paese (
        var Id: String? = "",
        var Paese: String? = "",
        var SiglaPaese: String? = ""
) : Serializable{
                /**
                 * Yields only the Paese value, or empty when null, instead of the data-class
                 * listing.
                 */
                override fun toString(): String {
                        return Paese ?: ""
                }
}
