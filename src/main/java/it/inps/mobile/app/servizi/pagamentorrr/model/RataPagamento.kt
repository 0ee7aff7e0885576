/*
 * Holds one instalment record as mutable strings, with the payment date and due date each split
 * into seven component fields, from year down to milliseconds, rather than kept as a single date
 * value.
 */
package it.inps.mobile.app.servizi.pagamentorrr.model

/**
 * Every property defaults to an empty string, so the class can be built with no arguments and
 * filled in field by field. Equality, hashCode and copy cover all eighteen properties.
 */
data class RataPagamento(var dataPagamento_anno: String = "",
                    var dataPagamento_mese: String = "",
                    var dataPagamento_giorno: String = "",
                    var dataPagamento_ore: String = "",
                    var dataPagamento_minuti: String = "",
                    var dataPagamento_secondi: String = "",
                    var dataPagamento_millisecondi: String = "",
                    var dataScadenza_anno: String = "",
                    var dataScadenza_mese: String = "",
                    var dataScadenza_giorno: String = "",
                    var dataScadenza_ore: String = "",
                    var dataScadenza_minuti: String = "",
                    var dataScadenza_secondi: String = "",
                    var dataScadenza_millisecondi: String = "",
                    var importo: String = "",
                    var numeroRata: String = "",
                    var codeLine: String = "",
                    var tipoRata: String = ""
)
