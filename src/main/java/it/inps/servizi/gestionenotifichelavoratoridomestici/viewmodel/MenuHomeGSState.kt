/*
 * Immutable, serializable screen state with session-ended, service, loading and error fields, plus
 * the menu's service entries.
 */
package it.inps.servizi.gestionenotifichelavoratoridomestici.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import java.io.Serializable
import common.VoceServizio

@Keep
data class MenuHomeGSState(
    val isSessioneUtenteTerminata: Boolean = false,
    val servizio: Servizio? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val listaServizi: List<VoceServizio>? = listOf(
        VoceServizio().apply {
            /**
             * By default the list holds one preset entry, so it is non-empty unless the caller
             * replaces it.
             */
            id = "ser1"
            descrizione = "Lavoratori Domestici - Notifica Scadenza"
        }
    )
) : Serializable
