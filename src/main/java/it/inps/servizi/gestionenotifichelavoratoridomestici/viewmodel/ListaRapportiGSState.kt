/*
 * Immutable state for the relationship-list screen: the loaded relationships, an optional service
 * description with its visibility flag, loading, error and empty-state flags.
 */
package it.inps.servizi.gestionenotifichelavoratoridomestici.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.gestionenotifichelavoratoridomestici.model.DescrizioneServizioGestioneNotificheLD
import common.Rapporti
import java.io.Serializable

/**
 * Every field has a default, so an empty constructor call gives the initial state.
 */
@Keep
data class ListaRapportiGSState(
    val isSessioneUtenteTerminata: Boolean = false,
    val servizio: Servizio? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val rapporti: Rapporti? = null,
    val infoDescrizione: DescrizioneServizioGestioneNotificheLD? = null,
    val isInfoVisible: Boolean = false,
    val emptyState: Boolean = false
) : Serializable
