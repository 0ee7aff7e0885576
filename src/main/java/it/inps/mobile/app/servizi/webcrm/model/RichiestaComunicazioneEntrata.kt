/*
 * Holds one record of ten nullable string fields, each defaulting to null, so an empty instance
 * can be built and filled later.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RichiestaComunicazioneEntrata(
        var Row_Id: String? = null,
        var DataOraInvio: String? = null,
        var Oggetto: String? = null,
        var NumeroRichiesta: String? = null,
        var Stato: String? = null,
        var Protocollo: String? = null,
        var DataLettura: String? = null,
        var IdSUTD: String? = null,
        var CodiceStato: String? = null,
        var tipoComunicazione: String? = null
): Serializable
