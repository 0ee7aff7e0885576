/*
 * Serializable title and description pair whose toString override yields the same format a data
 * class would generate.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DescrizioneServizio(
    var titolo: String = "",
    var descrizione: String = ""
) : Serializable {

    override fun toString(): String {
        return "DescrizioneServizio(titolo=$titolo, descrizione=$descrizione)"
    }

}
