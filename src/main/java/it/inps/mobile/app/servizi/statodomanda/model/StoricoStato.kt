package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import o.Go1

/**
 * No defaults here: all four fields must be passed to the constructor, and none may be null.
 */
@Keep
data class StoricoStato(
    @Go1("dataStato")
    val dataStato: Long,
    @Go1("stato")
    val stato: String,
    @Go1("sottostato")
    val sottostato: String,
    @Go1("note")
    val note: String
)
