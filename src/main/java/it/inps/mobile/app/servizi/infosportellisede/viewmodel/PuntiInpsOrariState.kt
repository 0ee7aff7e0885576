/*
 * Mutable view state with an error text, a loading flag, nullable detail strings and a list of
 * counters. Every property has a default, so a no-argument instance starts empty.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO

@Keep
data class PuntiInpsOrariState(
    var error: String? = null,
    var loading: Boolean = false,
    var santoPatrono: String? = null,
    var contattiFax: String? = null,
    var contattiTelefono: String? = null,
    var indirizzoPuntoInps: String? = null,
    var codiceSede: String? = null,
    var sportelliPrenotabili: String? = null,
    var idPuntoINPS: String? = null,
    var listaSportelli: List<SportelloSedeVO> = emptyList()
)
