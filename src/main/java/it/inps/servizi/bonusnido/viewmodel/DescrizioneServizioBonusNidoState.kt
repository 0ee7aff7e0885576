/*
 * Immutable screen state whose five fields default to empty, null, false or zero, giving a blank
 * starting state.
 */
package it.inps.servizi.bonusnido.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class DescrizioneServizioBonusNidoState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null
)
