/*
 * Mutable holder for an error message, a loading flag, an optional GestioneMobileVO and a default
 * amount string, all starting as null or false.
 */
package it.inps.mobile.app.servizi.lamiapensione.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO

@Keep
data class RetribuzioneInizialeState(
    var error: String? = null,
    var loading: Boolean = false,
    var gestioneMobileVO: GestioneMobileVO? = null,
    var datoImportoDefault: String? = null
)
