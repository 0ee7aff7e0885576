/*
 * Data holder for a province code and name; toString returns only the name.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep

@Keep
data class ProvinciaVO(
    var provincia: String? = null,
    var nome: String ="",
) {
    override fun toString(): String {
        return nome
    }
}
