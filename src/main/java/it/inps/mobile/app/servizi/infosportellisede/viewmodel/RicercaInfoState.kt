/*
 * Mutable state for an info lookup: error text, a loading flag, and the service description and
 * office, each null until set.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.infosportellisede.model.SedeDiCompetenzaVO

@Keep
data class RicercaInfoState (
    var error: String? = null,
    var loading: Boolean = false,
    var descrizioneServizio: DescrizioneServizio? = null,
    var sedeDiCompetenzaVO: SedeDiCompetenzaVO? = null
)
