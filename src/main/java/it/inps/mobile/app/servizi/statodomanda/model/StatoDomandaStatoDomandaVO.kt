package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import o.Go1

/**
 * dataAggiornamento is a String here, while StoricoStato holds its date, dataStato, as a Long.
 */
@Keep
data class StatoDomandaStatoDomandaVO(
    @Go1("dataAggiornamento")
    val dataAggiornamento: String = "",
    @Go1("stato")
    val stato: String = "",
    @Go1("sottostato")
    val sottostato: String = ""
)
