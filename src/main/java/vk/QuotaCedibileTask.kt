/*
 * Serves two view models, chosen by their type. Each one becomes the repository, is put into
 * loading and gets one post with its device id, run on IO in its own scope. For the lenders' view
 * model, convenzionato records become a list kept both in a field and in the state. For the
 * description's view model, the first descrizioneServizio record is read. Any other view model
 * type is ignored.
 */
package vk

import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import common.SgwCall
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.quotacedibile.model.Convenzionato
import it.inps.mobile.app.servizi.quotacedibile.viewmodel.DescrizioneServizioQuotaCedibileViewModel
import it.inps.mobile.app.servizi.quotacedibile.viewmodel.ListaConveQuotaCedibileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The assignable-share calls made with the device id: the list of approved lenders
 * (endpoint_quota_cedibile_getlista_convenzionati) or the service description.
 */
class QuotaCedibileTask(private val viewModel: CommonViewModel) {
    private fun post(vm: CommonViewModel, url: String, deviceId: String, version: String, context: android.content.Context): Pair<String?, String?> {
        // SgwCall.answer yields the reply and an error as a pair; the callers treat a non-null
        // error as failure and otherwise read the reply with !!.
        return SgwCall.answer {
            InpsHttpClient.postForm(url, hashMapOf("deviceId" to deviceId), SgwCall.cookie(context), version, "")
        }
    }

    fun execute() {
        val vm = viewModel
        if (vm is ListaConveQuotaCedibileViewModel) {
            vm.repository = this
            vm.setState(vm.getState().copy(loading = true))
            vm.viewModelScope.launch {
                val (xml, error) = withContext(Dispatchers.IO) { post(vm, vm.endpointUrl, vm.deviceIdentifier, vm.appVersion, vm.context) }
                if (error != null) {
                    // On error the lenders list already in the state is kept; only loading and
                    // error change.
                    vm.setState(vm.getState().copy(loading = false, error = error))
                } else {
                    val lista = SgwCall.records(xml!!, "convenzionato").mapTo(ArrayList()) { Convenzionato(it["partitaIva"], it["denominazione"]) }
                    vm.convenzionati = lista
                    vm.setState(vm.getState().copy(loading = false, listaConv = lista))
                }
            }
        } else if (vm is DescrizioneServizioQuotaCedibileViewModel) {
            vm.repository = this
            vm.setState(vm.getState().copy(loading = true))
            vm.viewModelScope.launch {
                val (xml, error) = withContext(Dispatchers.IO) { post(vm, vm.endpointUrl, vm.deviceIdentifier, vm.appVersion, vm.context) }
                val record = if (error == null) SgwCall.records(xml!!, "descrizioneServizio").firstOrNull() else null
                // Loading, error and texts change in one copy; on error the record is null, so
                // titolo becomes null and descrizione becomes "".
                vm.setState(vm.getState().copy(loading = false, error = error, titolo = record?.get("titolo"), descrizione = record?.get("descrizione") ?: ""))
            }
        }
    }
}
