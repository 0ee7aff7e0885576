/*
 * Immutable, serializable state holding a Servizio and its DescrizioneServizioGestioneNotificheLD,
 * plus loading, error, session-ended and nonMostrareChecked flags; by default nothing is loading,
 * no error is set and both objects are null.
 */
package it.inps.servizi.gestionenotifichelavoratoridomestici.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.gestionenotifichelavoratoridomestici.model.DescrizioneServizioGestioneNotificheLD
import java.io.Serializable

@Keep
data class DescrizioneServizioGSState(
    val isSessioneUtenteTerminata: Boolean = false,
    val servizio: Servizio? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val descrizioneServizio: DescrizioneServizioGestioneNotificheLD? = null,
    val nonMostrareChecked: Boolean = false,

) : Serializable
