/*
 * Describes one snapshot of the search screen's UI state: loading and error flags, the shown
 * Provvedimento list, dialog and back flags, and a title string resource.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.amministrazionetrasparente.model.Provvedimento

/**
 * The defaults describe the first load: not loading, an empty list, firstLoading true and the
 * default list title.
 */
@Keep
data class AmmTrasparenteRicercaState (
    var error: String? = null,

    var loading: Boolean = false,

    var lista: List<Provvedimento> = emptyList(),

    var descrizione: String = "",

    val showInfoDialog: Boolean = false,

    val firstLoading: Boolean = true,

    val onBackFinish:Boolean = false,

    val titoloServizio: Int = R.string.amministrazione_trasparente_elenco_provvedimenti,

    val emptyMessage: String?= null,
)
