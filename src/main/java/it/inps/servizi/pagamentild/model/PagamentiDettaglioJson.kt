/*
 * Mutable data classes hold one record and its nested parts, with every field defaulted so each
 * class can be built with no arguments and filled in later. The outer class nests a Trimestre, an
 * EsitoRequest and a nullable list of Associazione. Each Trimestre holds three week lists, one per
 * month.
 */
package it.inps.servizi.pagamentild.model

import androidx.annotation.Keep

/**
 * associazione is the only field that is nullable and defaults to null, so callers must check it.
 * Every other field defaults to "" or a new nested object.
 */
@Keep
data class PagamentiDettaglioJson(

    var associazione: ArrayList<Associazione?>? = null,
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
     * A no-argument Associazione has both fields set to "". Entries in the outer list may
     * themselves be null.
     */
    @Keep
     data class Associazione(
        var codice: String = "",
        var denominazione: String = ""
    )

    @Keep
    data class EsitoRequest(
        var codiceEsito: String = "",
        var dataInvioResponse: String = "",
        var dataRicezioneRequest: String = ""
    )
    /**
     * Each week list defaults to a new empty ArrayList per instance and may hold null entries.
     */
    @Keep
    data class Trimestre(
        var anno: String = "",
        var dataFineTrimestre: String = "",
        var dataInizioTrimestre: String = "",
        var numeroTrimestre: String = "",
        var settimanePrimoMese: ArrayList<DataSettimanaPrima?> = arrayListOf(),
        var settimaneSecondoMese: ArrayList<DataSettimanaSeconda?> = arrayListOf(),
        var settimaneTerzoMese: ArrayList<DataSettimanaTerza?> = arrayListOf()
    )
    /**
     * DataSettimanaPrima, DataSettimanaSeconda and DataSettimanaTerza share the same four fields
     * but are distinct types. Equality never matches across them, and an entry must be copied to
     * move between month lists.
     */
    @Keep
    data class DataSettimanaPrima(
        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = ""
    )
    @Keep
    data class DataSettimanaSeconda(
        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = ""
    )
    @Keep
    data class DataSettimanaTerza(
        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = ""
    )
}
