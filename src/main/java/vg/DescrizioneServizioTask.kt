/*
 * Marks one unit of progress on the view model and fetches the description over IO in the view
 * model's scope. On a valid descrizioneServizio record it stores the data both as a
 * DescrizioneServizio and in the screen state, then releases the progress unit.
 */
package vg

import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import common.SgwCall
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.quotacedibile.viewmodel.CalcoloQuotaCedibileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the title and description of the assignable-share service (endpoint_quota_cedibile_descrizione_servizio). */
class DescrizioneServizioTask(private val viewModel: CalcoloQuotaCedibileViewModel) {
    fun execute() {
        CalcoloQuotaCedibileViewModel.increaseProgress(viewModel)
        viewModel.viewModelScope.launch {
            val xml = runCatching {
                withContext(Dispatchers.IO) {
                    InpsHttpClient.postForm(viewModel.descrizioneServizioEndpoint, HashMap<String, String>(),
                        SgwCall.cookie(viewModel.appContext), viewModel.versioneApp, "")
                }
            }.getOrNull()
            // A failed post, an error reported in the XML or a reply with no such record all leave
            // the state untouched; only the progress count moves back.
            val record = xml?.takeIf { SgwCall.error(it) == null }?.let { SgwCall.records(it, "descrizioneServizio").firstOrNull() }
            if (record != null) {
                viewModel.descrizioneServizio = DescrizioneServizio(record["titolo"] ?: "", record["descrizione"] ?: "")
                viewModel.setState(viewModel.getState().copy(titolo = record["titolo"], descrizione = record["descrizione"] ?: ""))
            }
            CalcoloQuotaCedibileViewModel.decreaseProgress(viewModel)
        }
    }
}
