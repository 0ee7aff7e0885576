/*
 * Wraps one comune string; toString returns that bare string instead of the data-class form.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep

@Keep
data class ComuneVO(
    var comune: String = ""
) {
    override fun toString(): String {
        return comune
    }
}
