/*
 * Loads the citizenship-income applications for the list screen. execute marks the state as
 * loading and posts the gateway call off the main thread inside the view model's scope. It then
 * writes either the error or the parsed applications back into the same state, each application
 * built from one "domanda" record, with its months split out by mesi.
 */
package shared

import androidx.lifecycle.viewModelScope
import common.SgwCall
import it.inps.mobile.app.servizi.redditocittadinanza.model.RCDomandaVO
import it.inps.mobile.app.servizi.redditocittadinanza.model.RCMeseVO
import it.inps.mobile.app.servizi.redditocittadinanza.viewmodel.RedditoCittadinanzaListaDomandeState
import it.inps.mobile.app.servizi.redditocittadinanza.viewmodel.RedditoCittadinanzaListaDomandeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the user's citizenship-income applications through the gateway; each one's months come
 * as "name|progressive" pairs separated by commas.
 */
class ListaDomandeTask(private val viewModel: RedditoCittadinanzaListaDomandeViewModel) {
    /**
     * Keeps only entries that contain a "|" and splits each at the first one;
     * "Gennaio|1,Febbraio|2" gives two months, and null or "" gives none.
     */
    private fun mesi(value: String?): List<RCMeseVO> =
        value.orEmpty().split(",").filter { it.contains("|") }.map { RCMeseVO(it.substringBefore("|"), it.substringAfter("|")) }

    fun execute() {
        val vm = viewModel
        vm.uiState.value = (vm.uiState.value as RedditoCittadinanzaListaDomandeState).copy(loading = true)
        vm.viewModelScope.launch {
            val (xml, error) = SgwCall.answer {
                withContext(Dispatchers.IO) { SgwCall.post(vm.context, vm.urlSgw, vm.serviceName, vm.metodo, emptyMap(), vm.appVersion) }
            }
            // The state is read again after the call, so changes made while it ran are kept.
            val state = vm.uiState.value as RedditoCittadinanzaListaDomandeState
            vm.uiState.value = if (error != null) state.copy(loading = false, error = error) else state.copy(loading = false,
                domande = SgwCall.records(xml!!, "domanda").map {
                    RCDomandaVO(it["protocollo"] ?: "", it["statoDomanda"] ?: "", it["dataPresentazione"] ?: "", it["telefono"] ?: "", "",
                        it["email"] ?: "", "", it["motivoDecadenza"] ?: "", it["descrStatoDoma"] ?: "", mesi(it["listaMesi"]), mesi(it["listaMesi"]))
                })
        }
    }
}
