/*
 * Immutable, Serializable state for one screen of a stepped flow: the step list with a current
 * index that defaults to 1, the Motivazione and RiferimentoPratica lists (null by default, not
 * empty), and loading and error flags.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import app.core.SirioStepData
import it.inps.mobile.app.servizi.webcrm.model.Motivazione
import it.inps.mobile.app.servizi.webcrm.model.RiferimentoPratica
import java.io.Serializable

@Keep
data class NuovaRichiestaMotivazioneState(
    val isLoading: Boolean = false,
    val steps: List<SirioStepData> = emptyList(),
    val currentStepIndex: Int = 1,
    val backEnabled: Boolean = true,
    val listaMotivazioni: List<Motivazione>? = null,
    val listaRiferimentiPratica: List<RiferimentoPratica>? = null,
    val error: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
) : Serializable
