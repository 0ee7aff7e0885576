/*
 * Serializable value holding an article's description and id, both nullable and defaulting to
 * null.
 */
package it.inps.mobile.app.servizi.verificainvalidita.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Objects

@Keep
data class ArticoloVO
                      (var descrizione: String? = null,
                      var idArticolo: String? = null
                      ) :Serializable {

    // Both fields are compared, and the javaClass check means an instance of a subclass never
    // equals an instance of this class. hashCode combines the same two fields.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ArticoloVO
        return descrizione == other.descrizione && idArticolo == other.idArticolo
    }

    override fun hashCode(): Int {
        return Objects.hash(descrizione, idArticolo)
    }
}
