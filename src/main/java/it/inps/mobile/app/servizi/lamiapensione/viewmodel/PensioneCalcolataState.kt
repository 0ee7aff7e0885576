/*
 * Mutable holder for an optional DescrizioneServizio, an optional GestioneMobileVO, two VoceVO
 * lists with presence flags, and two strings; every field has a default, so an empty instance can
 * be built and filled in later.
 */
package it.inps.mobile.app.servizi.lamiapensione.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import it.inps.mobile.app.servizi.lamiapensione.model.VoceVO

/**
 * Each presence flag is its own field, so nothing keeps isAnticipataPresente or
 * isVecchiaiaPresente in step with whether its list is empty.
 */
@Keep
data class PensioneCalcolataState(
    var avvertenza: DescrizioneServizio? = null,
    var gestioneMobileVO: GestioneMobileVO? = null,
    var isAnticipataPresente: Boolean = false,
    var listaAnticipata: MutableList<VoceVO> = ArrayList(),
    var isVecchiaiaPresente: Boolean = false,
    var listaVecchiaia: MutableList<VoceVO> = ArrayList(),
    var txNotePensione: String = "",
    var txInfoPensione: String = ""
)
