/*
 * Picks the request by the concrete view model type and runs it in that view model's coroutine
 * scope, so the work ends with the view model. The shared load helper posts on the IO dispatcher
 * and returns the body together with an error. Each branch sets loading on first and off at the
 * end, and counts failures in retries.
 */
package o

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import common.SgwCall
import it.inps.mobile.app.servizi.segnalaunproblema.model.AltreProblematicheVO
import it.inps.mobile.app.servizi.segnalaunproblema.model.ProblematicaAmministrativaVO
import it.inps.mobile.app.servizi.segnalaunproblema.viewmodel.AltreProblematicheViewModel
import it.inps.mobile.app.servizi.segnalaunproblema.viewmodel.ProblematicheAmministrativeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the advice of a problem category: the link to the questions-and-answers service for
 * administrative problems, or the list of other problems with what we advise for each.
 */
class ProblematicheLoadTask(private val viewModel: ViewModel, context: Context) {
    /**
     * The application context is kept, so the task does not hold on to a screen.
     */
    private val context = context.applicationContext

    /**
     * Any failure of the post, including an unreadable properties file, gives a null body with a
     * fixed message; otherwise SgwCall.error decides, and a null error means records can be read.
     */
    private suspend fun load(key: String): Pair<String?, String?> {
        val xml = runCatching {
            withContext(Dispatchers.IO) {
                InpsHttpClient.postForm(SgwCall.properties(context).getProperty(key, ""), HashMap<String, String>(), "", "", "")
            }
        }.getOrNull()
        return xml to (if (xml == null) "Si è verificato un errore. Riprovare." else SgwCall.error(xml))
    }

    fun execute() {
        val vm = viewModel
        // Any other view model type does nothing.
        if (vm is ProblematicheAmministrativeViewModel) {
            vm.setState(vm.getState().copy(loading = true))
            vm.viewModelScope.launch {
                val (xml, error) = load("endpoint_segnala_problematiche_amministrative")
                // Only the first "problematica" record is used; with none, the VO is null and no
                // error is set.
                val r = if (error == null) SgwCall.records(xml!!, "problematica").firstOrNull() else null
                if (error != null) vm.retries++
                vm.setState(vm.getState().copy(loading = false, error = error,
                    problematicaAmministrativaVO = r?.let { ProblematicaAmministrativaVO(it["id"], it["descrizione"], it["linkInpsRisponde"]) }))
            }
        } else if (vm is AltreProblematicheViewModel) {
            vm.setState(vm.getState().copy(loading = true))
            vm.viewModelScope.launch {
                val (xml, error) = load("endpoint_segnala_altre_problematiche")
                if (error != null) {
                    vm.retries++
                    vm.setState(vm.getState().copy(loading = false, error = error))
                } else {
                    // The spinner list has the same order as lista, so a spinner position selects
                    // the same problem; a missing description shows as "".
                    val lista = SgwCall.records(xml!!, "problematica").mapTo(ArrayList()) { AltreProblematicheVO(it["idProblematica"], it["descrizione"], it["ticonsigliamo"]) }
                    vm.setState(vm.getState().copy(loading = false, listaAltreProblematiche = lista,
                        listaAltreProblematicheSpinner = lista.mapTo(ArrayList()) { it.descrizione ?: "" }))
                }
            }
        }
    }
}
