/*
 * Data holder for an optional id and a name; toString returns the name alone.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep

@Keep
data class Regione(
    var id: String? = null,
    var nome: String = ""
) {
    override fun toString(): String {
        return nome
    }
}
