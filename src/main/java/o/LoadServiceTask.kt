package o

import android.content.Context
import android.os.AsyncTask
import app.core.RecordsHandler
import app.core.ServiceCall
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel.DescrizioneServizioViewModel

/** Loads the NASpI outcomes service description through the gateway. */
@Suppress("DEPRECATION")
class LoadServiceTask(private val viewModel: DescrizioneServizioViewModel, private val context: Context) : AsyncTask<Void, Void, Any>() {
    override fun onPreExecute() { viewModel.pendingRequests++; viewModel.state.value = viewModel.uiState.value.copy(loading = true) }

    override fun doInBackground(vararg params: Void?): Any = try {
        val f = RecordsHandler.parse(ServiceCall.gateway(context, viewModel.urlToService, viewModel.nomeServizio, viewModel.nomeMetodo,
            "", viewModel.appVersion, ""), "descrizioneServizio").first()
        DescrizioneServizio(f["titolo"] ?: "", f["descrizione"] ?: "")
    } catch (e: Exception) { e.message ?: e.toString() }

    override fun onPostExecute(result: Any) {
        viewModel.pendingRequests--
        val s = viewModel.uiState.value
        viewModel.state.value = if (result is DescrizioneServizio) s.copy(loading = viewModel.pendingRequests > 0, descrizioneServizio = result)
        else s.copy(loading = viewModel.pendingRequests > 0, error = result as String)
    }
}
