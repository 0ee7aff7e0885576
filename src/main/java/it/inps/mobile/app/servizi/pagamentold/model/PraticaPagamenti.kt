/*
 * Holds one practice record as mutable strings that all default to empty, so a no-argument
 * instance exists, with the application date split into separate year-to-millisecond parts.
 */
package it.inps.mobile.app.servizi.pagamentold.model

import androidx.annotation.Keep

/**
 * Keeps the class and its property names through code shrinking, so any lookup by name still finds
 * them.
 */
@Keep
data class PraticaPagamenti(
    var numeroPratica: String = "",
    var tipoPratica: String = "",
    var oggettoPratica: String = "",
    var codiceSedeINPS: String = "",
    var descrizioneSedeINPS: String = "",
    var dataDomanda_anno: String = "",
    var dataDomanda_mese: String = "",
    var dataDomanda_giorno: String = "",
    var dataDomanda_ore: String = "",
    var dataDomanda_minuti: String = "",
    var dataDomanda_secondi: String = "",
    var dataDomanda_millisecondi: String = ""
)
