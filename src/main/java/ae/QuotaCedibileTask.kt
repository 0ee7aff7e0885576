/*
 * Fetches the user's assignable pension share and stores it in the view model's state. execute
 * registers itself as the view model's quota task and raises the progress count. It then posts the
 * form on the IO dispatcher from a coroutine tied to the view model's scope. The first
 * quotaCedibile record of the answer fills importo and the two warning texts; on a call error, the
 * error is stored instead. After either outcome the progress count is lowered.
 */
package ae

import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import common.SgwCall
import it.inps.mobile.app.servizi.quotacedibile.viewmodel.CalcoloQuotaCedibileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Computes the assignable share of the user's pension (endpoint_quota_cedibile_quote_cedibili). */
class QuotaCedibileTask(private val viewModel: CalcoloQuotaCedibileViewModel) {
    fun execute() {
        viewModel.quotaTask = this
        CalcoloQuotaCedibileViewModel.increaseProgress(viewModel)
        viewModel.viewModelScope.launch {
            val (xml, error) = SgwCall.answer {
                withContext(Dispatchers.IO) {
                    InpsHttpClient.postForm(viewModel.quotaEndpoint, hashMapOf("deviceInfo" to viewModel.deviceInfo),
                        SgwCall.cookie(viewModel.appContext), viewModel.versioneApp, "")
                }
            }
            if (error != null) {
                viewModel.setState(viewModel.getState().copy(error = error))
            } else {
                // With no quotaCedibile record, the empty map gives null for all three fields
                // rather than failing.
                val quota = SgwCall.records(xml!!, "quotaCedibile").firstOrNull() ?: emptyMap()
                viewModel.setState(viewModel.getState().copy(importo = quota["importo"],
                    avvertenzeTitolo = quota["avvertenzeTitolo"], avvertenzeTesto = quota["avvertenzeTesto"]))
            }
            CalcoloQuotaCedibileViewModel.decreaseProgress(viewModel)
        }
    }
}
