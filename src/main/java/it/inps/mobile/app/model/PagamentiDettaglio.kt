/*
 * Mutable payment-detail record in which every field, including amounts, year and quarter, is a
 * nullable String defaulting to null, so values are kept as received, unparsed. Being a data
 * class, it compares by value and supports copy.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep

@Keep
data class PagamentiDettaglio(
        var datore: String? = null,
        var cf: String? = null,
        var codicerapporto: String? = null,
        var cfLavoratore: String? = null,
        var anno: String? = null,
        var trimestre: String? = null,
        var oreRetribuite: String? = null,
        var retribuzioneOrariaEffettiva: String? = null,
        var importoSanzione: String? = null,
        var importoContributi: String? = null,
        var importoContributiAssistenzaContratuale: String? = null,
        var importoTotale: String? = null,
        var dataCessazione: String? = null,
        var codeline: String? = null,
        var ordernumber: String? = null,
        var trimestrepagato: String? = null,
        var codiceAssociazione: String? = null,
        var quotaAssociativa: String? = null
)
