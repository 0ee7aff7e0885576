package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import app.core.mf2

/**
 * No defaults here, so all three values must be supplied. Only messaggioErrore may be null.
 */
@Keep
data class StatoDomandaListaDomandeVO(
    @mf2("listaDomande")
    val listaDomande: List<StatoDomandaDomandaVO>,
    @mf2("messaggioErrore")
    val messaggioErrore: String?,
    @mf2("errore")
    val errore: Boolean,
)
