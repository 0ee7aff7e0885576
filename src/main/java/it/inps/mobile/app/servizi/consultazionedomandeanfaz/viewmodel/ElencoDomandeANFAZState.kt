/*
 * Mutable list-screen state with error text and a loading flag, whose request list starts empty
 * rather than null.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfaz.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.model.DomandaRichiedenteVO

@Keep
data class ElencoDomandeANFAZState(
    var error: String? = null,
    var loading: Boolean = false,
    var listaDomande: List<DomandaRichiedenteVO> = emptyList()
)
