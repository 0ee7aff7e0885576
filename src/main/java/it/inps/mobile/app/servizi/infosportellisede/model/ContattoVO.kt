/*
 * Five nullable strings with null defaults, using the kotlinx annotation rather than java.io, so
 * decoding treats every field as optional.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ContattoVO(
    var indirizzo: String? = null,
    var telefono: String? = null,
    var fax: String? = null,
    var retVal: String? = null,
    var sede: String? = null
)
