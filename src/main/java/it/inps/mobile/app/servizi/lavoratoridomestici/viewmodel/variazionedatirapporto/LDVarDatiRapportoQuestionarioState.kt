/*
 * Holds one immutable snapshot of the questionnaire screen. It carries the parsed relationship and
 * request detail, the two yes/no answers (null until chosen), loading and esito flags, an error
 * text, and flags for an ended session and for going back on error.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda

@Keep
data class LDVarDatiRapportoQuestionarioState(
    val rdl: RapportoLavoro? = null,
    val error: String? = null,
    val loading: Boolean = false,
    val esito: Boolean = false,
    val servizioContinuato: Boolean? = null,
    val datoreSacerdote: Boolean? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val dettaglioDomanda: DettaglioDomanda? = null,
    val backOnError: Boolean = false,
)
