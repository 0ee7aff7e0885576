/*
 * Holds the SportelloSedeVO list together with error text, a loading flag, a cookie string
 * (default empty), and optional idPuntoINPS and codiceSede values.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO

/**
 * listaSportelli and isAuthenticated are val, so changing them needs copy(); the other fields can
 * be reassigned in place.
 */
@Keep
public data class ListaSportelliPrenotabiliState(
    var error: String? = null,
    var loading: Boolean = false,
    var cookies: String = "",
    var idPuntoINPS: String? = null,
    var codiceSede: String? = null,
    val listaSportelli: List<SportelloSedeVO> = emptyList(),
    val isAuthenticated: Boolean = false,
)
