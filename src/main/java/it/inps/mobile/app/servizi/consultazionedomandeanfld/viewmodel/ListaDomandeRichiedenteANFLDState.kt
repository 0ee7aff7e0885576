/*
 * Immutable state of the request list screen. It holds a description, an error, a loading flag
 * with its progress counter, a service, the loaded list (null by default), and the onBackFinish
 * and isInfoVisible flags.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.consultazionedomandeanfld.model.DomandaRichiedenteVO
import java.util.ArrayList

@Keep
data class ListaDomandeRichiedenteANFLDState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val listaDomande: ArrayList<DomandaRichiedenteVO>? = null,
    val onBackFinish: Boolean = false,
    val isInfoVisible: Boolean = false
)
