/*
 * Mutable data class pairing an optional SedeVO with its GiornoAperturaVO list and four nullable
 * Double values; listaGiorni starts as an empty list rather than null.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.GiornoAperturaVO
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO

@Keep
data class DettaglioSedeNonAttivaState(
    var sedeCercata: SedeVO? = null,
    var listaGiorni: List<GiornoAperturaVO> = emptyList(),
    var latitudine: Double? = null,
    var longitudine: Double? = null,
    var latitudineCorr: Double? = null,
    var longitudineCorr: Double? = null
)
