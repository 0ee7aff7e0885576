package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import android.content.Context
import androidx.lifecycle.viewModelScope
import common.SgwCall
import it.inps.mobile.app.servizi.pensami.model.PaeseEstero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the foreign countries (catalogoPaesiEsteri) offered for foreign contribution periods. */
class CaricaPaesiEsteriTask(private val viewModel: PensamiPeriodiEsteriViewModel, context: Context) {
    private val context = context.applicationContext

    fun execute() {
        viewModel.setState(viewModel.getState().copy(loading = true))
        viewModel.viewModelScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    SgwCall.post(context, viewModel.urlSgw, viewModel.serviceName, viewModel.catalogoPaesiEsteri, emptyMap(), viewModel.appVersion)
                }
            }
            val xml = result.getOrNull()
            val error = if (xml == null) result.exceptionOrNull().toString() else SgwCall.error(xml)
            viewModel.setState(if (error != null) viewModel.getState().copy(error = error, loading = false) else viewModel.getState().copy(
                loading = false,
                paesiEsteri = SgwCall.records(xml!!, "elemento").mapTo(ArrayList()) { PaeseEstero(it["codice"], it["descrizione"]) }))
        }
    }
}
