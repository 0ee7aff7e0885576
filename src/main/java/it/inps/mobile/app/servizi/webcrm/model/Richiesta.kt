/*
 * Describes one request as flat nullable strings, including its opening date-time, so no parsing
 * or conversion happens here; every field defaults to null.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Richiesta(
    var Row_Id: String? = null,
    var Stato: String? = null,
    var Oggetto: String? = null,
    var DataOraApertura: String? = null,
    var protocollo: String? = null,
    var NumeroRichiesta: String? = null,
    var RequestType: String? = null,
    var CodiceStato: String? = null
): Serializable
