package o

import android.content.Context
import android.os.AsyncTask
import it.inps.mobile.app.servizi.infosportellisede.model.SedeRegioneVO
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaSedeViewModel

/**
 * The office chosen in the search by region, by its code (`endpoint_infosportellisede_ricerca_sede`,
 * codiceSede): found, it becomes the view model's selectedSede with the INPS point and address of
 * the choice; a failure shows in the state.
 */
class RicercaSedeTask(
    val viewModel: RicercaSedeViewModel,
    val context: Context,
    val scelta: SedeRegioneVO
) : AsyncTask<Unit, Unit, Unit>() {

    private var sede: SedeVO? = null
    private var error: String? = null

    override fun onPreExecute() {
        super.onPreExecute()
        viewModel.uiState = viewModel.uiState.copy(loading = true, error = null, sedeSelezionataIsPuntoInps = !scelta.idPuntoINPS.isNullOrBlank())
    }

    override fun doInBackground(vararg params: Unit?) {
        error = TaskSedeTask.errore(context, "RicercaSedeTask") {
            // the INPS point and address are the choice's
            sede = TaskSedeTask.ricercaSede(context, viewModel.ricercaSedeEndpoint, scelta.codiceSede, viewModel.appVersion, viewModel.activitySede)
                ?.apply { idPuntoINPS = scelta.idPuntoINPS; contatti = contatti?.copy(indirizzo = scelta.indirizzo) }
            sede != null
        }
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        viewModel.uiState = viewModel.uiState.copy(loading = false, error = error)
        sede?.let { viewModel.selectedSede = it }
    }
}
