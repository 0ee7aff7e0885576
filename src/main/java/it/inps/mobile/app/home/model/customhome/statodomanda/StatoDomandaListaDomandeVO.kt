package it.inps.mobile.app.home.model.customhome.statodomanda

import androidx.annotation.Keep
import it.inps.mobile.app.home.model.StatoDomandaDomandaVO
import java.io.Serializable
import app.core.mf2

/**
 * Only messaggioErrore may be null; listaDomande and errore have no defaults and must always be
 * supplied.
 */
@Keep
data class StatoDomandaListaDomandeVO(
    @mf2("listaDomande")
    val listaDomande: List<StatoDomandaDomandaVO>,
    @mf2("messaggioErrore")
    val messaggioErrore: String?,
    @mf2("errore")
    val errore: Boolean
): Serializable
