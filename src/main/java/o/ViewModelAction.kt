package o

import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneEsitoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneEsitoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneEsitoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneEsitoViewModel
import it.inps.mobile.app.servizi.pagamenticedolini.viewmodel.StatoPagamentiElencoTuttiPagamentiViewModel

/**
 * A view model's "Riprova": runs its load again. For the outcome of a domestic-work relationship's
 * ending (or of its cancellation): the receipt of the relationship in the state.
 */
class ViewModelAction(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (owner is StatoPagamentiElencoTuttiPagamentiViewModel) TuttiPagamentiTask(owner).execute()
        if (owner is LavoratoriDomesticiCessazioneEsitoViewModel) LDRicevutaTask(owner, (owner.stateFlow.value as LavoratoriDomesticiCessazioneEsitoState).rdl).execute()
        if (owner is LavoratoriDomesticiAnnullaCessazioneEsitoViewModel) LDRicevutaTask(owner, (owner.uiState.value as LavoratoriDomesticiAnnullaCessazioneEsitoState).rdl).execute()
    }
}
