package o

import android.content.Context
import android.os.AsyncTask
import app.core.XmlRecords
import it.inps.mobile.app.servizi.infosportellisede.model.Regione
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaSedeViewModel

/**
 * The regions of the search by region (`endpoint_infosportellisede_lista_sedi_regione`), which
 * the search's view model asks for as soon as it is built; a failure shows in the state.
 */
class SediRegioneTask(
    val viewModel: RicercaSedeViewModel,
    val context: Context
) : AsyncTask<Unit, Unit, Unit>() {

    private var regioni: List<Regione> = emptyList()
    private var error: String? = null

    override fun onPreExecute() {
        super.onPreExecute()
        viewModel.uiState = viewModel.uiState.copy(loading = true, error = null)
    }

    override fun doInBackground(vararg params: Unit?) {
        error = TaskSedeTask.errore(context, "SediRegioneTask") {
            regioni = XmlRecords.post(context, viewModel.listaSediRegioneEndpoint, emptyMap(), viewModel.appVersion, viewModel.activitySede)
                .filter { it["nome"] != null }
                .map { Regione(it["id"], it["nome"]!!) }
            true
        }
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        viewModel.uiState = viewModel.uiState.copy(loading = false, error = error, listaRegioni = ArrayList(regioni))
    }
}
