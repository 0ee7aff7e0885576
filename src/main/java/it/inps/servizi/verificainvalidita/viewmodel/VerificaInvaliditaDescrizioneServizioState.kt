/*
 * Immutable state for a service description: session-ended, loading and checkbox flags plus
 * optional service, description and error; updates come through copy().
 */
package it.inps.servizi.verificainvalidita.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.verificainvalidita.model.VerbInvDescrizioneServizio
import java.io.Serializable

/**
 * Java serialization of this state succeeds only if every non-null field value is itself
 * serializable.
 */
@Keep
data class VerificaInvaliditaDescrizioneServizioState(
    val isSessioneUtenteTerminata: Boolean = false,
    val servizio: Servizio? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val descrizioneServizio: VerbInvDescrizioneServizio? = null,
    val nonMostrareChecked: Boolean = false,
) : Serializable
