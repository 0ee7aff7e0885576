package o

import android.content.Context
import it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel.RiepilogoSimulazionCalcoloLDViewModel

/**
 * Readies the summary of the contribution simulation: the hourly pay in the Italian form with two
 * decimals (8.5 → "8,50") and the hours as a whole number.
 */
class LoadDataTask(private val viewModel: RiepilogoSimulazionCalcoloLDViewModel, context: Context) {
    fun execute() {
        val state = viewModel.uiState.value
        val paga = state.pagaOraria?.replace(",", ".")?.toDoubleOrNull()
        viewModel.uiState.value = state.copy(
            loading = false,
            pagaOraria = paga?.let { String.format(java.util.Locale.ITALY, "%.2f", it) } ?: state.pagaOraria,
            oreRetribuite = state.oreRetribuite?.toDoubleOrNull()?.toInt()?.toString() ?: state.oreRetribuite
        )
    }
}
