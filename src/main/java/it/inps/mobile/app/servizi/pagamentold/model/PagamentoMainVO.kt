/*
 * Holds one payment record as mutable strings: order and notice codes, amounts, cart and
 * transaction outcome fields, redirect URLs, and a nested insured-person record. Every property
 * defaults to an empty string, so an unfilled field is empty rather than null, and dates are split
 * into separate string parts from year down to milliseconds.
 */
package it.inps.mobile.app.servizi.pagamentold.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class and its members. Because every
 * parameter has a default, Kotlin also generates a no-argument constructor, and each default
 * instance gets its own new Assicurato.
 */
@Keep
data class PagamentoMainVO(
    var orderNumber: String = "",
    var datiAssicurato: Assicurato = Assicurato(),
    var urlPosVirtuale: String = "",
    var dataPreincasso_anno: String = "",
    var dataPreincasso_mese: String = "",
    var dataPreincasso_giorno: String = "",
    var dataPreincasso_ore: String = "",
    var dataPreincasso_minuti: String = "",
    var dataPreincasso_secondi: String = "",
    var dataPreincasso_millisecondi: String = "",
    var dataCreazione: String = "",
    var causale: String = "",
    var codiceAvviso: String = "",
    var codiceFiscale: String = "",
    var codiceIUV: String = "",
    var codicePagamento: String = "",
    var codicePratica: String = "",
    var codiceSede: String = "",
    var dataScadenza: String = "",
    var denominazione: String = "",
    var importo: String = "",
    var personaFisica: String = "",
    var statoRPT: String = "",
    var tipoPagamento: String = "",
    var identificativoCarrello: String = "",
    var importoTotale: String = "",
    var modelloPagamento: String = "",
    var numeroPagamenti: String = "",
    var statoCarrello: String = "",
    var codiceEsito: String = "",
    var dataInvioResponse: String = "",
    var dataRicezioneRequest: String = "",
    var idSessione: String = "",
    var urlRedirect: String = "",
    var urlReturn: String = "",
    var idSessioneUrl: String = "",
    var esitoTransazione: String = ""
) {

    /**
     * Holds the insured person's identity, birth date in string parts, and address; equals,
     * hashCode and copy cover all fourteen fields.
     */
    @Keep
    data class Assicurato(
        var codiceFiscale: String = "",
        var cognome: String = "",
        var nome: String = "",
        var dataNascita_anno: String = "",
        var dataNascita_mese: String = "",
        var dataNascita_giorno: String = "",
        var dataNascita_ore: String = "",
        var dataNascita_minuti: String = "",
        var dataNascita_secondi: String = "",
        var dataNascita_millisecondi: String = "",
        var provincia: String = "",
        var comune: String = "",
        var indirizzo: String = "",
        var cap: String = "",
    )
}
