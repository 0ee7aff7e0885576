/*
 * Holds a state snapshot with error and notice texts, a loading flag, non-null args and an esito
 * string.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.NuovaSimulazioneRiepilogoArgs

/**
 * args defaults to a new NuovaSimulazioneRiepilogoArgs() and esito defaults to "0", so neither
 * starts out null.
 */
@Keep
data class SimulazioneNuovaCalcoloState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val args: NuovaSimulazioneRiepilogoArgs = NuovaSimulazioneRiepilogoArgs(),
    val esito: String? = "0"
)
