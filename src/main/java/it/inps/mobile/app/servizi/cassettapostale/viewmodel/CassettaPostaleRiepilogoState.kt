/*
 * Immutable state of the communication detail screen, replaced through copy on each change:
 * failure outcomes, the loading flag, the selected communication, its detail and the pending
 * read-confirmation dialog; @Keep protects it from code shrinking.
 */
package it.inps.mobile.app.servizi.cassettapostale.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.cassettapostale.model.DettaglioDocumentoCP
import it.inps.mobile.app.servizi.cassettapostale.model.DialogParams
import it.inps.mobile.app.servizi.cassettapostale.model.Documenti

@Keep
data class CassettaPostaleRiepilogoState(
    val error: String? = null,
    val segnalazione: String? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val loading: Boolean = false,
    val documento: Documenti? = null,
    val dettaglio: DettaglioDocumentoCP? = null,
    val dialogPresaVisione: DialogParams? = null
)
