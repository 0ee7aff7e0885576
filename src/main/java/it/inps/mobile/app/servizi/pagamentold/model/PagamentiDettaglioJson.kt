/*
 * Holds a payment detail as mutable data classes, with nested types for a quarter and its weeks,
 * for associations and for a request outcome. Every property has a default, so each class can be
 * built with no arguments, and amounts, dates and counts are all kept as strings. @Keep stops code
 * shrinking from removing or renaming these classes.
 */
package it.inps.mobile.app.servizi.pagamentold.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * associazione is the only nullable property and defaults to null rather than an empty list, so
 * readers must check for null.
 */
@Keep
data class PagamentiDettaglioJson(
    var associazione: ArrayList<Associazione>? = null,
    var causale: String = "",
    var codeLine: String = "",
    var cauf: String = "",
    var dataScadenza: String = "",
    var importoContributi: String = "",
    var importoQuotaAssociativa: String = "",
    var importoSanzioni: String = "",
    var importoTotale: String = "",
    var oreRetribuzione: String = "",
    var retribuzioneOrariaEffettiva: String = "",
    var trimestre: Trimestre = Trimestre(),
    var trimestreConcluso: String = "",
    var trimestrePagato: String = "",
    var esitoRequest: EsitoRequest = EsitoRequest(),
    var token: String = "",
    var codiceRapporto: String = "",
) {
    /**
     * Holds the quarter's weeks in three lists, one per month, each with its own element type.
     */
    @Keep
    data class Trimestre(
        var anno: String = "",
        var dataFineTrimestre: String = "",
        var dataInizioTrimestre: String = "",
        var numeroTrimestre: String = "",
        var settimanePrimoMese: ArrayList<DataSettimanaPrima> = arrayListOf(),
        var settimaneSecondoMese: ArrayList<DataSettimanaSeconda> = arrayListOf(),
        var settimaneTerzoMese: ArrayList<DataSettimanaTerza> = arrayListOf(),
    )

    /**
     * The three week types declare the same four string properties but are distinct types.
     */
    @Keep
    data class DataSettimanaPrima(
        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = "",
    )

    @Keep
    data class DataSettimanaSeconda(
        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = "",
    )

    @Keep
    data class DataSettimanaTerza(
        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = "",
    )

    @Keep
    data class Associazione(
        var codice: String = "",
        var denominazione: String = "",
    )

    @Keep
    data class EsitoRequest(
        var codiceEsito: String = "",
        var dataInvioResponse: String = "",
        var dataRicezioneRequest: String = "",
    )
}
