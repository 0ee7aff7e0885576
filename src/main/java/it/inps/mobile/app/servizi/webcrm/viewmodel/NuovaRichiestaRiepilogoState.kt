/*
 * Immutable, Serializable state for a stepped screen whose current index defaults to 4, holding
 * only loading and error flags besides the steps.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import app.core.SirioStepData
import java.io.Serializable

/**
 * Every property has a default, so calling the constructor with no arguments gives the starting
 * state.
 */
@Keep
data class NuovaRichiestaRiepilogoState(
    val isLoading: Boolean = false,
    val steps: List<SirioStepData> = emptyList(),
    val currentStepIndex: Int = 4,
    val error: String? = null,
    val isSegnalazione: Boolean = false,
    val isErroreGenerico: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
) : Serializable
