package o

import it.inps.mobile.app.servizi.pagamenticedolini.viewmodel.StatoPagamentiElencoTuttiPagamentiViewModel

/** A view model's "Riprova": runs its load again. */
class ViewModelAction(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (owner is StatoPagamentiElencoTuttiPagamentiViewModel) TuttiPagamentiTask(owner).execute()
    }
}
