/*
 * Holds plain mutable string fields for an order, a session, an optional Assicurato and a
 * date-time split into parts, with no logic of its own.
 */
package it.inps.mobile.app.servizi.pagamentorrr.model

/**
 * Every parameter has a default, so the class can be built with no arguments; the date parts stay
 * separate strings, never parsed or checked.
 */
data class PagamentoMainVO(

    var orderNumber: String = "",
    var idSessione: String = "",
    var datiAssicurato: Assicurato? = null,
    var urlPosVirtuale: String = "",
    var dataPreincasso_anno: String = "",
    var dataPreincasso_mese: String = "",
    var dataPreincasso_giorno: String = "",
    var dataPreincasso_ore: String = "",
    var dataPreincasso_minuti: String = "",
    var dataPreincasso_secondi: String = "",
    var dataPreincasso_millisecondi: String = ""
) {
    /**
     * Nested holder whose birth date is split the same way; as a data class, equality compares
     * every field.
     */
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
