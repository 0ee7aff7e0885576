/*
 * Holds the result of a contribution calculation as a tree of mutable data classes. The outer
 * object carries the calculation data, a request outcome and a paid-quarter string. The
 * calculation data holds an optional association and an optional quarter, and the quarter holds
 * three optional lists of weeks. Every class declared here is Serializable, so the tree can be
 * passed on as one object.
 */
package it.inps.mobile.app.servizi.pagamentoldv2.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor for these classes.
 */
@Keep
data class CalcoloContributi(
    var datiCalcoloContributi: DatiCalcoloContributi? = null,
    var esitoRequest: EsitoRequest? = null,
    var trimestrePagato: String = "",
): Serializable {
    /**
     * Amounts, hours and dates are raw Strings that default to empty, so any arithmetic or date
     * handling must parse them first.
     */
    @Keep
    data class DatiCalcoloContributi(
        var associazione: Associazione? = null,
        var causale: String = "",
        var codeLine: String = "",
        var dataScadenza: String = "",
        var importoContributi: String = "",
        var importoQuotaAssociativa: String = "",
        var importoSanzioni: String = "",
        var importoTotale: String = "",
        var oreRetribuzione: String = "",
        var retribuzioneOrariaEffettiva: String = "",
        var trimestre: Trimestre? = null,
    ): Serializable {
        /**
         * The three week types have identical fields but stay distinct, so one month's list cannot
         * hold another month's entries without conversion. A null list is distinct from an empty
         * one.
         */
        @Keep
        data class Trimestre(
            var anno: String = "",
            var dataFineTrimestre: String = "",
            var dataInizioTrimestre: String = "",
            var numeroTrimestre: String = "",
            var listaSettimanePrimoMese: ArrayList<SettimanePrimoMese>? = null,
            var listaSettimaneSecondoMese: ArrayList<SettimaneSecondoMese>? = null,
            var listaSettimaneTerzoMese: ArrayList<SettimaneTerzoMese>? = null,
            var trimestreConcluso: String = ""
        ): Serializable {
            @Keep
            data class SettimanePrimoMese(
                var dataFineSettimana: String = "",
                var dataInizioSettimana: String = "",
                var numeroSettimana: String = "",
                var statoSettimana: String = "",
            ): Serializable

            @Keep
            data class SettimaneSecondoMese(
                var dataFineSettimana: String = "",
                var dataInizioSettimana: String = "",
                var numeroSettimana: String = "",
                var statoSettimana: String = "",
            ): Serializable
            @Keep
            data class SettimaneTerzoMese(
                var dataFineSettimana: String = "",
                var dataInizioSettimana: String = "",
                var numeroSettimana: String = "",
                var statoSettimana: String = "",
            ): Serializable
        }
    }
    /**
     * codiceEsito is a String, so checks against it compare text.
     */
    @Keep
    data class EsitoRequest(
        var codiceEsito: String = "",
        var dataInvioResponse: String = "",
        var dataRicezioneRequest: String = "",
    ): Serializable
}
