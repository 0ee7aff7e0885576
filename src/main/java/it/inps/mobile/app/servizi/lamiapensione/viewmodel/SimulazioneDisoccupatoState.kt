/*
 * Holds the screen state of an unemployed-person pension simulation: error and loading flags, the
 * loaded GestioneMobileVO, default date and amount strings, and the allowed date range.
 */
package it.inps.mobile.app.servizi.lamiapensione.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import java.util.Date

@Keep
data class SimulazioneDisoccupatoState(
    var error: String? = null,
    var loading: Boolean = false,
    var gestioneMobileVO: GestioneMobileVO? = null,
    var datoDataDefault: String? = null,
    var datoImportoDefault: String? = null,
    var dataMinima: Date? = null,
    var dataMassima: Date? = null
)
