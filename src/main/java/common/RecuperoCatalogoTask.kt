/*
 * Fetches one catalogue for the pension simulation's first step in the view model's scope and
 * stores the parsed entries in its state. The view model's shared loading counter goes up before
 * the coroutine starts and comes down after any of the three outcomes, so several catalogue loads
 * can overlap while loading stays on.
 */
package common

import android.content.Context
import androidx.lifecycle.viewModelScope
import it.inps.mobile.app.servizi.pensami.model.Gestioni
import it.inps.mobile.app.servizi.pensami.model.UltimoLavoroSvolto
import it.inps.mobile.app.servizi.pensami.viewmodel.PensamiSimulazionePrimoStepViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads one catalogue of the simulation's first step through the service gateway:
 * 6 = kinds of last job (catalogoUltimoLavoroSvolto), 5 = funds (catalogoGestioni).
 */
class RecuperoCatalogoTask(
    private val viewModel: PensamiSimulazionePrimoStepViewModel,
    context: Context,
    private val catalogo: Int
) {
    private val context = context.applicationContext

    fun execute() {
        PensamiSimulazionePrimoStepViewModel.incrementLoading(viewModel)
        viewModel.viewModelScope.launch {
            // Every value other than 6 selects the funds catalogue, not just 5.
            val metodo = if (catalogo == 6) viewModel.catalogoUltimoLavoroSvolto else viewModel.catalogoGestioni
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    SgwCall.post(context, viewModel.urlSgw, viewModel.serviceName, metodo, emptyMap(), viewModel.appVersion)
                }
            }
            val xml = result.getOrNull()
            // A failed call turns the exception's string form (class name and message) into the
            // error. A successful answer is checked for a gateway error instead.
            val error = if (xml == null) result.exceptionOrNull().toString() else SgwCall.error(xml)
            if (error != null) {
                viewModel.state = viewModel.state.copy(error = error)
            } else if (catalogo == 6) {
                // Each "elemento" record becomes one entry built from its codice and descrizione.
                // The new list replaces the previous catalogue in a fresh state copy.
                val list = SgwCall.records(xml!!, "elemento").mapTo(ArrayList()) { UltimoLavoroSvolto(it["codice"], it["descrizione"]) }
                viewModel.state = viewModel.state.copy(catalogoUltimoLavoroSvolto = list)
            } else {
                val list = SgwCall.records(xml!!, "elemento").mapTo(ArrayList()) { Gestioni(it["codice"], it["descrizione"]) }
                viewModel.state = viewModel.state.copy(catalogoGestioni = list)
            }
            PensamiSimulazionePrimoStepViewModel.decrementLoading(viewModel)
        }
    }
}
