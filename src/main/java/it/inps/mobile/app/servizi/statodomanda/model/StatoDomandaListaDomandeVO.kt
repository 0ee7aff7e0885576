package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import o.Go1

/**
 * No defaults here: every field must be passed to the constructor. Only messaggioErrore may be
 * null.
 */
@Keep
data class StatoDomandaListaDomandeVO (

    @Go1("listaDomande")
    val listaDomande: List<StatoDomandaDomandaVO>,
    @Go1("messaggioErrore")
    val messaggioErrore: String?,
    @Go1("errore")
    val errore: Boolean
)
