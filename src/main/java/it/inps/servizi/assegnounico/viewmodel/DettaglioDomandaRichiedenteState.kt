/*
 * Immutable screen state for the detail of the applicant's own application: messages, loading
 * flag, summary, receipt, navigation args, application detail, attachments and sections.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.DettaglioDomanda
import it.inps.servizi.assegnounico.model.DettaglioDomandaRichiedenteArgs
import it.inps.servizi.assegnounico.model.Domanda
import it.inps.mobile.app.servizi.assegnounico.model.ElencoAllegati
import it.inps.servizi.assegnounico.model.Ricevuta
import it.inps.servizi.assegnounico.model.Riepilogo

@Keep
data class DettaglioDomandaRichiedenteState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val riepilogo: Riepilogo? = null,
    val ricevuta: Ricevuta? = null,
    val args: DettaglioDomandaRichiedenteArgs? = null,
    val dettaglioDomanda: DettaglioDomanda? = null,
    val elencoAllegati: List<ElencoAllegati>? = null,
    val listaSchede: List<Domanda.Scheda>? = null
)
