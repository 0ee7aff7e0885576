/*
 * Holds the state of the practice list screen, mirroring the detail state without its selected
 * practice. A null listaPratiche means the list has not loaded yet.
 */
package it.inps.servizi.statopratichegdp.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.statopratichegdp.model.Pratica
import java.io.Serializable

@Keep
data class ListaStatoPraticheGdpState(
    val isSessioneUtenteTerminata: Boolean = false,
    val servizio: Servizio? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val listaPratiche: List<Pratica>? = null,
) : Serializable
