/*
 * One pratica (file) for payments, with its number, type, subject and INPS office.
 */
package it.inps.mobile.app.servizi.pagamentorrr.model

/**
 * The request date and time are kept as separate string fields, from year down to milliseconds,
 * each empty by default.
 */
public data class PraticaPagamenti (
        var numeroPratica: String = "",
        var tipoPratica: String = "",
        var oggettoPratica : String = "",
        var codiceSedeINPS: String="",
        var descrizioneSedeINPS: String ="",
        var dataDomanda_anno: String ="",
        var dataDomanda_mese: String ="",
        var dataDomanda_giorno: String ="",
        var dataDomanda_ore: String ="",
        var dataDomanda_minuti: String ="",
        var dataDomanda_secondi: String ="",
        var dataDomanda_millisecondi: String =""
        )
