/*
 * Loads the contribution rate table and then computes the simulation's amounts, inside the view
 * model's scope. The loading flag goes up before the request and comes down either with the error
 * or with the two formatted amounts. The parsed table is stored in state before calcolaCifre runs.
 */
package common

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel.RisultatoSimulazioneCalcoloLDViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the contribution rate table of the chosen contract (endpoint_sim_cal_cca or _sca: four
 * bands of four rates each) and computes the quarter's total and the worker's share from it.
 */
class RisultatoLoadTask(private val viewModel: RisultatoSimulazioneCalcoloLDViewModel, context: Context) {
    private val context = context.applicationContext

    fun execute() {
        val vm = viewModel
        vm.setState(vm.state.copy(loading = true))
        vm.viewModelScope.launch {
            val xml = runCatching {
                // The request sends no parameters and no cookie. Any exception becomes a null
                // body, which shows the generic retry message.
                withContext(Dispatchers.IO) { InpsHttpClient.postForm(vm.endpoint, HashMap<String, String>(), "", vm.versioneApp, "") }
            }.getOrNull()
            val error = if (xml == null) "Si è verificato un errore. Riprovare." else SgwCall.error(xml)
            if (error != null) {
                vm.setState(vm.state.copy(loading = false, error = error))
                return@launch
            }
            // Each "fascia" record becomes one row of its c1 to c4 values, and a missing value
            // reads as "0".
            val table = SgwCall.records(xml!!, "fascia").mapTo(ArrayList()) { r -> arrayListOf(r["c1"] ?: "0", r["c2"] ?: "0", r["c3"] ?: "0", r["c4"] ?: "0") }
            vm.setState(vm.state.copy(table_of_values = table))
            // The contract counts as open-ended only when its text equals the localized resource
            // string.
            val indeterminato = vm.state.tipoContratto == context.getString(R.string.sim_cal_contr_dom_tempo_indeterminato)
            // Missing or unparsable hours and months become 0. The hourly pay accepts a decimal
            // comma, so "8,50" becomes 8.5, and anything unparsable becomes 0.0.
            val cifre = vm.calcolaCifre(vm.state.oreRetribuite?.toIntOrNull() ?: 0, vm.state.numMesi?.toIntOrNull() ?: 0, indeterminato,
                vm.state.pagaOraria?.replace(",", ".")?.toDoubleOrNull() ?: 0.0)
            // Both amounts get two decimals in Italian format, so 123.456 becomes "123,46".
            vm.setState(vm.state.copy(loading = false,
                contributoTotale = String.format(Locale.ITALY, "%.2f", cifre[0]), contributoACarico = String.format(Locale.ITALY, "%.2f", cifre[1])))
        }
    }
}
