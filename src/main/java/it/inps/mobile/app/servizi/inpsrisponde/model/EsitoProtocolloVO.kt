/*
 * Groups three mutable strings, each empty by default, compared and copied as a data class.
 */
package it.inps.mobile.app.servizi.inpsrisponde.model

import androidx.annotation.Keep

@Keep
data class EsitoProtocolloVO(
    var esito: String = "",
    var protocollo: String = "",
    var idRichiesta: String = "",

    )
