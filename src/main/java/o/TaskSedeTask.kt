package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.navigation.NavController
import app.core.XmlRecords
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.ContattoVO
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.SediInteresseViewModel

/**
 * The user's competent office, by its stored code (`endpoint_infosportellisede_ricerca_sede`,
 * codiceSede), for the offices of interest: once found it opens as any chosen office does
 * ([SediInteresseViewModel.openSedeDetail]); a failure shows in the state.
 */
class TaskSedeTask(
    val viewModel: SediInteresseViewModel,
    val navController: NavController,
    val context: Context
) : AsyncTask<Unit, Unit, Unit>() {

    private val tag = "TaskSedeTask"
    private var sede: SedeVO? = null
    private var error: String? = null

    override fun onPreExecute() {
        super.onPreExecute()
        viewModel.uiState = viewModel.uiState.copy(loading = true, error = null)
    }

    override fun doInBackground(vararg params: Unit?) {
        error = errore(context, tag) {
            sede = ricercaSede(context, XmlRecords.endpoint(context, "endpoint_infosportellisede_ricerca_sede"), viewModel.codiceSedeCompetenza, viewModel.appVersion)
            sede != null
        }
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        viewModel.uiState = viewModel.uiState.copy(loading = false, error = error)
        sede?.let { viewModel.openSedeDetail(it, navController, context) }
    }

    companion object {
        /**
         * Runs a request of the offices' tasks, true when it found what it asked; its error: the
         * backend's report, else the generic one when it failed (logged under [tag]) or found nothing.
         */
        fun errore(context: Context, tag: String, request: () -> Boolean): String? = try {
            if (request()) null else context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
        } catch (e: XmlRecords.SegnalazioneException) {
            e.message
        } catch (e: Exception) {
            Log.e(tag, "Exception", e)
            context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
        }

        /** The office with this code (ricerca_sede, codiceSede), null when the answer holds none; the search by region's RicercaSedeTask asks it too. */
        fun ricercaSede(context: Context, endpoint: String, codice: String?, appVersion: String, srcPortal: String = ""): SedeVO? =
            XmlRecords.post(context, endpoint, mapOf("codiceSede" to (codice ?: "")), appVersion, srcPortal)
                .firstOrNull { it["denominazione"] != null }
                ?.let {
                    SedeVO().apply {
                        denominazione = it["denominazione"]
                        codiceSede = it["codiceSede"]
                        latitudine = it["latitudine"]
                        longitudine = it["longitudine"]
                        gestioneSportelli = it["gestioneSportelli"]
                        sportelliPrenotabili = it["prenotabile_da_app"].orEmpty()
                        idPuntoINPS = it["idPuntoINPS"]
                        contatti = ContattoVO(indirizzo = it["indirizzo"], telefono = it["telefono"], fax = it["fax"])
                    }
                }
    }
}
