/*
 * Mutable description screen state; defaults: no error, not loading, no description.
 */
package it.inps.mobile.app.servizi.statodomanda.viewmodel

import androidx.annotation.Keep

@Keep
data class DescrizioneServizioState(
    var error: String? = null,
    var loading: Boolean = false,
    var descrizione: String? = null
)
