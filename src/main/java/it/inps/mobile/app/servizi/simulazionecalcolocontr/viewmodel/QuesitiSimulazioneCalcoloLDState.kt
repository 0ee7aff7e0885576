/*
 * Immutable UI state whose fields all have defaults, so the no-argument constructor yields the
 * initial state and updates are made through copy; oreRetribuite and pagaOraria stay raw strings.
 */
package it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class QuesitiSimulazioneCalcoloLDState(
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val oreRetribuite: String = "",
    val pagaOraria: String = "",
    val isCheckedLavoratoreParente: Boolean = false,
    val isInfoVisible: Boolean = false,
    val isInfoPagaOrariaVisible: Boolean = false,
    val tipoContratto: String? = null,
    val showAlertCampiObbligatori: Boolean = false


    )
