/*
 * Immutable snapshot of the cessation-detail screen: the selected employment relationship, the
 * selectable cessation reasons, loading and message fields, and whether a submission succeeded.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto

import androidx.annotation.Keep
import o.CessazioneArgs
import o.MotivoCessazione
import o.RapportoDiLavoro

@Keep
data class LavoratoriDomesticiCessazioneDettaglioState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val rapportoDiLavoro: RapportoDiLavoro? = null,
    val listaMotivi: List<MotivoCessazione> = listOf(MotivoCessazione()),
    val args: CessazioneArgs? = null,
    val emptyStateAvaiable: Boolean = false,
    val esito: Boolean? = false
)
