package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.core.XmlRecords
import it.inps.mobile.app.servizi.activity.R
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
        try {
            regioni = XmlRecords.post(context, viewModel.listaSediRegioneEndpoint, emptyMap(), viewModel.appVersion, viewModel.activitySede)
                .filter { it["nome"] != null }
                .map { Regione(it["id"], it["nome"]!!) }
        } catch (e: XmlRecords.SegnalazioneException) {
            error = e.message
        } catch (e: Exception) {
            Log.e(viewModel.logTag, "SediRegioneTask", e)
            error = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
        }
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        viewModel.uiState = viewModel.uiState.copy(loading = false, error = error, listaRegioni = ArrayList(regioni))
    }
}
