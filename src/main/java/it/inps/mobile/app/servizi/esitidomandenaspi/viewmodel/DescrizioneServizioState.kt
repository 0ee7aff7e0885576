/*
 * Holds screen state for a service description: optional error text, a loading flag, and the
 * description once loaded.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.DescrizioneServizio

@Keep
data class DescrizioneServizioState(
    var error:                  String? = null,
    var loading:                Boolean = false,
    var descrizioneServizio:    DescrizioneServizio?  = null
)
