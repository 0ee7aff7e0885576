/*
 * Mutable state holder that defaults to idle and error-free, carrying a GestioneMobileVO and an
 * isSecondform flag that starts false.
 */
package it.inps.mobile.app.servizi.lamiapensione.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO

@Keep
data class PensSimulNonLavState(
    var error: String? = null,
    var loading: Boolean = false,
    var gestioneMobileVO: GestioneMobileVO? = null,
    var isSecondform: Boolean = false
)
