/*
 * Holds one payment entry as mutable nullable strings, the amount and month number included, so
 * any parsing is left to callers.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep

/**
 * Every field defaults to null, so an empty instance can be built.
 */
@Keep
data class PagamentoCedolinoMandatoVO(
    var anno: String? = null,
    var chiaveMandato: String? = null,
    var iban: String? = null,
    var importoPagamento: String? = null,
    var mese: String? = null,
    var numeroMese: String? = null,
    var modalitaPagamento: String? = null,
    var statoPagamento: String? = null,
    var ufficioPagatoreRendicontato: String? = null
)
