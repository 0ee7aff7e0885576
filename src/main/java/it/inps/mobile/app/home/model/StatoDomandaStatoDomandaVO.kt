package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import app.core.mf2

/**
 * All three fields default to empty strings, so a default instance carries a blank state.
 */
@Keep
data class StatoDomandaStatoDomandaVO(
    @mf2("dataAggiornamento")
    val dataAggiornamento: String = "",
    @mf2("stato")
    val stato: String = "",
    @mf2("sottostato")
    val sottostato: String = "",
)
