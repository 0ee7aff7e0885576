/*
 * Holds one request record as plain mutable string fields, each defaulting to empty, so an
 * instance can be built with no arguments and filled field by field.
 */
package it.inps.mobile.app.servizi.webcrm.model.inpsrisponde

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RichiestaVO(
    var tipoRichiesta: String = "",
    var idRichiesta: String = "",
    var numProcotollo: String = "",
    var dataRichiesta: String = "",
    var testoAggiuntivo: String = "",
    var descStato: String = "",
    var idRichiestaPadre: String = "",
    var idRichiestaFiglio: String = "",
    var allegato: String = "",
    var progressivo: String = "",
    var numRichiestaLI: String = "",
    var cf: String = "",
    var flagInoltro: String = "",
    var nomeSede: String = "",
    var noteRisoluzione: String = "",
    var canaleRiferimento: String = "",
    var ente: String = "",
    var testo: String = "",
    var dataRicDaProtocollo: String = "",
    var msgVisualizzato: String = ""
) : Serializable
