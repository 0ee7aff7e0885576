/*
 * Mutable screen state for one request, holding its summary and fetched detail (both null until
 * set) alongside error text and a loading flag.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfaz.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.model.DettaglioDomandaRichiedenteVO
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.model.DomandaRichiedenteVO

@Keep
data class DettaglioDomandaANFAZState(
    var error: String? = null,
    var loading: Boolean = false,
    var domanda: DomandaRichiedenteVO? = null,
    var dettaglioDomanda: DettaglioDomandaRichiedenteVO? = null
)
