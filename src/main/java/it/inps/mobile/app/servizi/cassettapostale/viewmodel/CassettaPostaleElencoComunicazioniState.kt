/*
 * Immutable screen state for a communications list: error and notice messages, a session-ended
 * flag, loading, the document list, one document's detail and the parameters of an acknowledgement
 * dialog.
 */
package it.inps.mobile.app.servizi.cassettapostale.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.cassettapostale.model.DettaglioDocumentoCP
import it.inps.mobile.app.servizi.cassettapostale.model.DialogParams
import it.inps.mobile.app.servizi.cassettapostale.model.ElencoDocumentiCPVO

/**
 * Defaults describe an idle screen with no data, no error and no ended session; every property is
 * val, so changes need copy().
 */
@Keep
data class CassettaPostaleElencoComunicazioniState(
    val error: String? = null,
    val segnalazione: String? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val loading : Boolean = false,
    val elenco: ElencoDocumentiCPVO? = null,
    val documento: DettaglioDocumentoCP? = null,
    val destinatario : String? = null,
    val descrizione : String? = null,
    val dialogPresaVisione : DialogParams? = null,
)
