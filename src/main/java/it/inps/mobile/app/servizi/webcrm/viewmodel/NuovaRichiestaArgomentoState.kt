/*
 * Immutable state for the topic step of a new request, holding attachments, step data, topics, a
 * message, error flags and whether another attachment may be added.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import app.core.SirioStepData
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta
import it.inps.mobile.app.servizi.webcrm.model.Topic
import java.io.Serializable

/**
 * currentStepIndex starts at 2, a zero-based index into steps; listaTopic is null, not empty, when
 * no topic list is set.
 */
@Keep
data class NuovaRichiestaArgomentoState(
    val listaAllegati: List<AllegatoRichiesta> = listOf(),
    val isLoading: Boolean = false,
    val steps: List<SirioStepData> = listOf(),
    val currentStepIndex: Int = 2,
    val listaTopic: List<Topic>? = null,
    val message: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
    val canAddAttachment: Boolean = true
) : Serializable
