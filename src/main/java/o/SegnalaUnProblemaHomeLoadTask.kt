/*
 * Fetches the help desk's problem categories off the main thread and writes either the list or an
 * error text into the home view model's state. execute() first marks the state as loading, then a
 * coroutine in the view model's scope posts an empty form to the endpoint read from the
 * properties. The reply is parsed into ProblematicaVO records, plus a parallel list of
 * descriptions for the spinner.
 */
package o

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import common.SgwCall
import it.inps.mobile.app.servizi.segnalaunproblema.model.ProblematicaVO
import it.inps.mobile.app.servizi.segnalaunproblema.viewmodel.SegnalaUnProblemaHomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the problem categories of the help desk (endpoint_segnala_un_problema_problematiche). */
class SegnalaUnProblemaHomeLoadTask(private val viewModel: SegnalaUnProblemaHomeViewModel, context: Context) {
    private val context = context.applicationContext

    fun execute() {
        viewModel.setState(viewModel.getState().copy(loading = true))
        viewModel.viewModelScope.launch {
            val xml = runCatching {
                withContext(Dispatchers.IO) {
                    InpsHttpClient.postForm(SgwCall.properties(context).getProperty("endpoint_segnala_un_problema_problematiche", ""),
                        HashMap<String, String>(), "", "", "")
                }
            }.getOrNull()
            // A thrown or failed call leaves xml null and shows a fixed message; otherwise
            // SgwCall.error decides from the reply, and each error raises retries by one.
            val error = if (xml == null) "Si è verificato un errore. Riprovare." else SgwCall.error(xml)
            if (error != null) {
                viewModel.retries++
                viewModel.setState(viewModel.getState().copy(loading = false, error = error))
            } else {
                val lista = SgwCall.records(xml!!, "problematica").mapTo(ArrayList()) { ProblematicaVO(it["id"], it["descrizione"], it["endpoint"]) }
                viewModel.setState(viewModel.getState().copy(loading = false, listaProblematiche = lista,
                    listaProblematicheSpinner = lista.mapTo(ArrayList()) { it.descrizione ?: "" }))
            }
        }
    }
}
