/*
 * Holds the outcome of a payment as mutable values: two transaction identifiers, the amount and
 * commissions as strings, an optional list of RataPagamento, two timestamps each split into seven
 * string parts, the user email and the beneficiary.
 */
package it.inps.mobile.app.servizi.pagamentorrr.model

import java.util.ArrayList

/**
 * Every property has a default, so an instance can be built with no arguments and filled in later.
 * listaRate defaults to null and every other property to an empty string, so callers must handle
 * both. As a data class, its generated equals, hashCode and copy cover all these properties.
 */
data class PagamentiResult(
        var idTransazioneINPS : String = "",
        var idTransazioneConvenzionato : String = "",
        var importoTransazione : String = "",
        var importoCommissioni : String = "",
        var listaRate : ArrayList<RataPagamento>? = null,
        var dataPreincasso_anno : String = "",
        var dataPreincasso_mese : String = "",
        var dataPreincasso_giorno : String = "",
        var dataPreincasso_ore : String = "",
        var dataPreincasso_minuti : String = "",
        var dataPreincasso_secondi : String = "",
        var dataPreincasso_millisecondi : String = "",
        var dataIncasso_anno : String = "",
        var dataIncasso_mese : String = "",
        var dataIncasso_giorno : String = "",
        var dataIncasso_ore : String = "",
        var dataIncasso_minuti : String = "",
        var dataIncasso_secondi : String = "",
        var dataIncasso_millisecondi : String = "",
        var emailUtente : String = "",
        var beneficiarioPagamento : String = ""
)
