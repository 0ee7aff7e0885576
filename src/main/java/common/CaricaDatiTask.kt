/*
 * Runs one gateway call for a Pensami simulation step and writes the parsed records into that
 * step's view model state. execute chooses the call by the view model's type: the second step gets
 * Istituti from "istituto" records and the third gets Scenario from "scenario" records, while any
 * other view model is ignored. Both calls post the same six user choices. Both wrap the work in
 * the view model's loading counter, incremented before the launch and decremented after the state
 * is set.
 */
package common

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.Istituto
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel
import it.inps.mobile.app.servizi.pensami.model.Requisito
import it.inps.mobile.app.servizi.pensami.model.Scenario
import it.inps.mobile.app.servizi.pensami.viewmodel.PensamiSimulazioneSecondoStepViewModel
import it.inps.mobile.app.servizi.pensami.viewmodel.PensamiSimulazioneTersoStepViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the data of the simulation's later steps from the user's choices: the institutes for the
 * scenario (second step, istitutiPerScenario) or the pension scenarios (third step, verificaScenario).
 */
class CaricaDatiTask(
    private val viewModel: ViewModel,
    context: Context,
    private val savedStateHandle: SavedStateHandle
) {
    /**
     * Only the application context is kept.
     */
    private val context = context.applicationContext

    /**
     * linkedMapOf keeps the six parameters in this order; a choice that was not made stays in the
     * map with a null value.
     */
    private fun parametri(dati: PensamiDatiSelezionatiModel): Map<String, String?> = linkedMapOf(
        "sesso" to dati.sesso,
        "dataNascita" to dati.dataDiNascita,
        "dataPrimoContributo" to dati.dataPrimoContributo,
        "anniContribuzione" to dati.anniContribuzione,
        "mesiContribuzione" to dati.mesiContribuzione,
        "tipoLavoroSvolto" to dati.tipoLavoroSvolto
    )

    /** Posts [metodo] with the user's choices: the answer, and the error to show when there is one. */
    private suspend fun chiama(urlSgw: String, serviceName: String, metodo: String, dati: PensamiDatiSelezionatiModel, appVersion: String): Pair<String?, String?> {
        // The post runs on IO, and runCatching turns any failure it throws into a result instead
        // of an exception.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                SgwCall.post(context, urlSgw, serviceName, metodo, parametri(dati), appVersion)
            }
        }
        val xml = result.getOrNull()
        // Returns (null, the exception's text) when the post failed, (xml, the segnalazione) when
        // SgwCall.error finds one, and (xml, null) otherwise. Only the last case reaches the
        // parsing in execute, so xml!! holds there.
        return xml to (if (xml == null) result.exceptionOrNull().toString() else SgwCall.error(xml))
    }

    fun execute() {
        val vm = viewModel
        if (vm is PensamiSimulazioneSecondoStepViewModel) {
            PensamiSimulazioneSecondoStepViewModel.incrementLoading(vm)
            vm.viewModelScope.launch {
                val (xml, error) = chiama(vm.urlSgw, vm.serviceName, vm.istitutiPerScenario, vm.state.pensamiDatiSelezionati, vm.appVersion)
                // On error only the error field changes and the earlier istituti list stays in the
                // state.
                vm.state = if (error != null) vm.state.copy(error = error) else vm.state.copy(
                    istituti = SgwCall.records(xml!!, "istituto").mapTo(ArrayList()) {
                        // Missing fields become empty strings, so every Istituti gets non-null
                        // codice, descrizione, tipo and valutabilita.
                        Istituti(Istituto(it["codice"] ?: "", it["descrizione"] ?: "", it["tipo"] ?: ""), it["valutabilita"] ?: "")
                    })
                // Runs after the state update on both branches. The counter also comes back down
                // when the post fails, because chiama catches that failure.
                PensamiSimulazioneSecondoStepViewModel.decrementLoading(vm)
            }
        } else if (vm is PensamiSimulazioneTersoStepViewModel) {
            PensamiSimulazioneTersoStepViewModel.incrementLoading(vm)
            vm.viewModelScope.launch {
                val (xml, error) = chiama(vm.urlSgw, vm.serviceName, vm.verificaScenario, vm.state.pensamiDatiSelezionati, vm.appVersion)
                // Missing scenario fields stay null, unlike the istituti fields. The anagraphic
                // requirement pairs etaAnni with etaMesi, and the contributory requirement pairs
                // contribuzioneAnni with contribuzioneMesi.
                vm.state = if (error != null) vm.state.copy(error = error) else vm.state.copy(
                    arrayVerificaScenario = SgwCall.records(xml!!, "scenario").mapTo(ArrayList()) {
                        Scenario(
                            requisitiPensione = it["requisitiPensione"],
                            descrizionePensione = it["descrizionePensione"],
                            dataDecorrenza = it["dataDecorrenza"],
                            dataMaturazioneDiritto = it["dataMaturazioneDiritto"],
                            codiceTipoPensione = it["codiceTipoPensione"],
                            valutabilita = it["valutabilita"],
                            requisitoAnagrafico = Requisito(it["etaAnni"], it["etaMesi"]),
                            requisitoContributivo = Requisito(it["contribuzioneAnni"], it["contribuzioneMesi"])
                        )
                    })
                // Decrements the third step's counter after its state is set, mirroring the second
                // step.
                PensamiSimulazioneTersoStepViewModel.decrementLoading(vm)
            }
        }
    }
}
