/*
 * Holds the state for attaching a document: text, error, loading and progress, the service and
 * application data, the month list and the two radio choices. Changes are normally made by making
 * a new copy with copy().
 */
package it.inps.servizi.bonusnido.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.bonusnido.model.DatiDomandaVO

@Keep
data class AllegaDocumentoBonusNidoState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val datiDomanda: DatiDomandaVO? = null,
    val listMesiStringState: ArrayList<String>? = null,
    val allegaEnabled: Boolean = false,
    val infoMessage: String? = null,
    val radioButtonSoggettoEmittente: Boolean? = null,
    val radioButtonVariazioneDatiAsilo: Boolean? = null,
    val dialogCampiObbligatori: Boolean = false,
    var idDomanda: String? = null,
    var annoRiferimento: String? = null,
    var listMesiRichiestiJson: String? = null,
    var listMesiStringJson: String? = null,
)
