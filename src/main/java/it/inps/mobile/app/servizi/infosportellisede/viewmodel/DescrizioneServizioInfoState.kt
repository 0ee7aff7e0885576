/*
 * Mutable screen state for a service description: error text, loading flag, the loaded
 * DescrizioneServizio and linguaShared, all empty by default.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.DescrizioneServizio

@Keep
data class DescrizioneServizioInfoState(
    var error: String? = null,
    var loading: Boolean = false,
    var descrizioneServizio: DescrizioneServizio? = null,
    var linguaShared: String? = null
)
