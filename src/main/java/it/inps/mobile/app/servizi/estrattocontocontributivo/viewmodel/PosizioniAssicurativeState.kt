/*
 * Positions screen state: error, loading flag and the listaPosEcc list of PosizioneAssicurativaVO
 * entries, starting empty.
 */
package it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.estrattocontocontributivo.model.PosizioneAssicurativaVO

@Keep
data class PosizioniAssicurativeState(
    var error: String? = null,
    var loading: Boolean = false,
    var listaPosEcc:ArrayList<PosizioneAssicurativaVO> = ArrayList()
)
