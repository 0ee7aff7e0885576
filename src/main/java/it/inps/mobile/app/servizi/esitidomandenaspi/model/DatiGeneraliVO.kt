/*
 * Serializable set of five strings of general data, each defaulting to empty, so an instance built
 * with no arguments is valid.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DatiGeneraliVO(
    var dataPresentazione: String = "",
    var protocollo: String = "",
    var numeroDomus: String = "",
    var statoDomanda: String = "",
    var domicilioRichiedente: String = ""
) : Serializable
