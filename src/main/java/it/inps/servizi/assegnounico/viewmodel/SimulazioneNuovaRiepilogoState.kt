/*
 * Immutable state for the new-simulation summary screen: optional error and notice texts, a
 * loading flag, and summary arguments defaulting to a freshly constructed
 * NuovaSimulazioneRiepilogoArgs.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.NuovaSimulazioneRiepilogoArgs

@Keep
data class SimulazioneNuovaRiepilogoState(
        val error: String? = null,
        val segnalazione: String? = null,
        val loading: Boolean = false,
        val args: NuovaSimulazioneRiepilogoArgs = NuovaSimulazioneRiepilogoArgs()
)
