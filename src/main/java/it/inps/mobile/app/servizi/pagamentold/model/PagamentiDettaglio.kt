/*
 * Holds one payment record's details as mutable text fields, each defaulting to an empty string,
 * so a record can be built with no arguments and filled in afterwards.
 */
package it.inps.mobile.app.servizi.pagamentold.model

import androidx.annotation.Keep

/**
 * Keeps this class and its field names from being removed or renamed by code shrinking, so
 * anything that reads or writes the fields by name still finds them.
 */
@Keep
data class PagamentiDettaglio(
    var datore: String = "",
    var cf: String = "",
    var codicerapporto: String = "",
    var cfLavoratore: String = "",
    var anno: String = "",
    var trimestre: String = "",
    var oreRetribuite: String = "",
    var retribuzioneOrariaEffettiva: String = "",
    var importoSanzione: String = "",
    var importoContributi: String = "",
    var importoContributiAssistenzaContratuale: String = "",
    var importoTotale: String = "",
    var dataCessazione: String = "",
    var codeline: String = "",
    var ordernumber: String = "",
    var trimestrepagato: String = "",
    var quotaAssociativa: String = "",
    var codiceAssociazione: String = ""
)
