/*
 * Holds the application-list screen state: error text, a loading flag, the applications (an empty
 * list by default) and an optional service description.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.esitidomandenaspi.model.DomandaVO

@Keep
data class ElencoDomandeState(
    var error: String? = null,
    var loading: Boolean = false,
    var listaDomande: List<DomandaVO> = emptyList(),
    var descrizioneServizio: DescrizioneServizio? = null
)
