/*
 * Mutable state holder in which every field defaults to null or false, giving an idle, error-free
 * state; homepage and simulation loading use separate flags.
 */
package it.inps.mobile.app.servizi.lamiapensione.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.DescrizioneServizio

@Keep
data class DescrizioneServizioState(
    var error: String? = null,
    var loadingHomepage: Boolean = false,
    var loadingSimulazione: Boolean = false,
    var avvertenza: DescrizioneServizio? = null,
    var testoDescrizione: String? = null,
    var flagNonSimulabile: Boolean = false,
    var msgNoSimulabile: String? = null
)
