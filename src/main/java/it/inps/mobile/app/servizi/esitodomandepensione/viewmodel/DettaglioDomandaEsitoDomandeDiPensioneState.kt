/*
 * Holds the immutable UI state for the pension-outcome request detail screen; the view model keeps
 * one instance and replaces it with modified copies through setState.
 */
package it.inps.mobile.app.servizi.esitodomandepensione.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.consultazionedomandeanfld.model.DomandaRichiedenteVO
import it.inps.mobile.app.servizi.esitodomandepensione.model.DomandaVO
import java.util.ArrayList

/**
 * Every field has a default, so the no-argument constructor gives the initial state.
 */
@Keep
data class DettaglioDomandaEsitoDomandeDiPensioneState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val listaDomande: ArrayList<DomandaRichiedenteVO>? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val showDialogBeforeDownload: Boolean = false,
    val domanda: DomandaVO? = null
)
