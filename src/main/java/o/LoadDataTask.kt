package o

import android.content.Context
import android.os.AsyncTask
import com.google.gson.Gson
import it.inps.mobile.app.servizi.lavoratoridomestici.model.AnagraficaDatore
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizioneRiepilogoViewModel
import it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel.RiepilogoSimulazionCalcoloLDViewModel

/**
 * Readies a summary. For the contribution simulation: the hourly pay in the Italian form with two
 * decimals (8.5 → "8,50") and the hours as a whole number. For the registration of a domestic-work
 * relationship: reads the employer's personal data (metodoRicercaCFDatore) and the lists of duties,
 * contracts and pay whose descriptions the summary shows, in the background.
 */
class LoadDataTask private constructor(private val viewModel: RiepilogoSimulazionCalcoloLDViewModel?, private val riepilogo: LavoratoriDomesticiIscrizioneRiepilogoViewModel?) {
    constructor(viewModel: RiepilogoSimulazionCalcoloLDViewModel, context: Context) : this(viewModel, null)

    constructor(riepilogo: LavoratoriDomesticiIscrizioneRiepilogoViewModel) : this(null, riepilogo)

    fun execute() {
        riepilogo?.let { DatoreTask(it).execute(); return }
        val viewModel = viewModel ?: return
        val state = viewModel.uiState.value
        val paga = state.pagaOraria?.replace(",", ".")?.toDoubleOrNull()
        viewModel.uiState.value = state.copy(
            loading = false,
            pagaOraria = paga?.let { String.format(java.util.Locale.ITALY, "%.2f", it) } ?: state.pagaOraria,
            oreRetribuite = state.oreRetribuite?.toDoubleOrNull()?.toInt()?.toString() ?: state.oreRetribuite
        )
    }

    private class DatoreTask(private val model: LavoratoriDomesticiIscrizioneRiepilogoViewModel) : AsyncTask<Void, Void, List<GatewayJson>>() {
        override fun onPreExecute() = model.startLoading()

        override fun doInBackground(vararg params: Void?): List<GatewayJson> =
            listOf(model.metodoRicercaCFDatore, model.metodoMansioni, model.metodoContratti, model.metodoRetribuzioni)
                .map { GatewayJson.post(model.context, model.urlSgw, model.sessionKey, model.appVersion, model.service, it, "") }

        override fun onPostExecute(result: List<GatewayJson>) {
            model.stopLoading()
            val error = result.firstNotNullOfOrNull { it.error }
            model.setState(
                if (error != null) model.getState().copy(error = error)
                else model.getState().copy(
                    anagraficaDatore = Gson().fromJson(result[0].body, AnagraficaDatore::class.java),
                    listaMansioni = LoadServiceTask.tipologie(result[1]), listaContratti = LoadServiceTask.tipologie(result[2]),
                    listaRetribuzioni = LoadServiceTask.tipologie(result[3])
                )
            )
        }
    }
}
