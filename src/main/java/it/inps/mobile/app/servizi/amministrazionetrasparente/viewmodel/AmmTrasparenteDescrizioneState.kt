/*
 * Holds an optional error, a loading flag and a description text, all empty and idle by default.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel

import androidx.annotation.Keep

@Keep
data class AmmTrasparenteDescrizioneState(
    var error: String? = null,
    var loading: Boolean = false,
    var descrizione: String = ""
)
