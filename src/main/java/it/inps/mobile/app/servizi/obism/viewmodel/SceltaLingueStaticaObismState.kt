/*
 * Immutable UI state for the language step: the chosen year as text, the languages offered,
 * loading and error fields, and flags for the download dialog and PDF-viewer problems.
 */
package it.inps.mobile.app.servizi.obism.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.obism.model.LinguaVO

@Keep
data class SceltaLingueStaticaObismState(
    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: String = "",
    val listaLingue: ArrayList<LinguaVO>? = arrayListOf(),
    val annoScelto: String = "",
    val dialogScaricaCertificato: Boolean = false,
    val errorCanDisplayPDF: Boolean = false,
    val errorNessunLettorePdf: Boolean = false,
    val servizio: Servizio? = null
    )
