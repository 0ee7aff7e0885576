/*
 * Immutable, Serializable state for a stepped screen whose current index defaults to 3, holding a
 * nullable SedeCompetenza besides loading and error flags. Every property is a val, so a changed
 * state needs copy.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import app.core.SirioStepData
import it.inps.mobile.app.servizi.webcrm.model.SedeCompetenza
import java.io.Serializable

@Keep
data class NuovaRichiestaSedeContattiState(
    val isLoading: Boolean = false,
    val steps: List<SirioStepData> = emptyList(),
    val currentStepIndex: Int = 3,
    val sedeCompetenza: SedeCompetenza? = null,
    val error: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
) : Serializable
