/*
 * Holds the state of the practice detail screen as one Serializable value. Every field defaults to
 * false or null, so a bare instance means nothing has loaded yet.
 */
package it.inps.servizi.statopratichegdp.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.statopratichegdp.model.Pratica
import it.inps.servizi.statopratichegdp.model.PraticaVacanzaStudioVO
import java.io.Serializable

@Keep
data class DettaglioPraticaGdpState(
    val isSessioneUtenteTerminata: Boolean = false,
    val servizio: Servizio? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val listaPratiche: List<Pratica>? = null,
    var dettaglioPraticaState: PraticaVacanzaStudioVO? = null,
) : Serializable
