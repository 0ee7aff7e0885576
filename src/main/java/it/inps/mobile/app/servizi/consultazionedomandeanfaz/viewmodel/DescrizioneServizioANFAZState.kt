/*
 * Mutable screen state for a service description: error text, a loading flag, a nullable
 * visibility flag and the loaded description.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfaz.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.DescrizioneServizio

@Keep
data class DescrizioneServizioANFAZState(
    var error: String? = null,
    var loading: Boolean = false,
    var descriprionIsVisible: Boolean? = null,
    var descrizioneServizio: DescrizioneServizio? = null
)
