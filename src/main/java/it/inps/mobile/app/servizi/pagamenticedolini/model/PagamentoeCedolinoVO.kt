/*
 * Holds one record of strings: year, month, amount, value date, payment cause and method codes
 * with descriptions, abi, cab and branch. Every field is nullable and defaults to null, so an
 * empty instance can be built and filled later.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep

@Keep
data class PagamentoeCedolinoVO(
    var anno: String? = null,
    var codiceFiscale: String? = null,
    var codiceCausalePagamento: String? = null,
    var descrizioneCausalePagamento: String? = null,
    var chiaveMandato: String? = null,
    var dataValuta: String? = null,
    var importo: String? = null,
    var mese: String? = null,
    var codiceModalitaPagamento: String? = null,
    var descrizioneModalitaPagamento: String? = null,
    var note: String? = null,
    var abi: String? = null,
    var cab: String? = null,
    var descrizioneFiliale: String? = null,
    var ragioneSocialeBilancio : String? = null,
    var id: String? = null
)
