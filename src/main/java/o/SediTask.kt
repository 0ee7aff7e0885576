package o

import android.content.Context
import android.os.AsyncTask
import app.core.XmlRecords
import it.inps.mobile.app.servizi.infosportellisede.model.ProvinciaVO
import it.inps.mobile.app.servizi.infosportellisede.model.Regione
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaSedeViewModel

/**
 * The offices of the region chosen in the search (`endpoint_infosportellisede_getsediregione`,
 * idRegione), kept in the view model's sedi; their provinces, each once, fill the next choice, as
 * the merged SportelliAsyncTask's SediTask does. No office gives the generic error.
 */
class SediTask(
    val viewModel: RicercaSedeViewModel,
    val context: Context,
    val regione: Regione
) : AsyncTask<Unit, Unit, Unit>() {

    private var sedi: List<SedeVO> = emptyList()
    private var error: String? = null

    override fun onPreExecute() {
        super.onPreExecute()
        viewModel.uiState = viewModel.uiState.copy(loading = true, error = null, listaProvince = ArrayList(), listaComuni = ArrayList(), listaSediRegione = ArrayList())
    }

    override fun doInBackground(vararg params: Unit?) {
        error = TaskSedeTask.errore(context, "SediTask") {
            sedi = XmlRecords.post(context, viewModel.getSediRegioneEndpoint, mapOf("idRegione" to regione.id.orEmpty()), viewModel.appVersion, viewModel.activitySede)
                .filter { it["denominazione"] != null }
                .map {
                    SedeVO().apply {
                        codiceSede = it["codiceSede"]
                        denominazione = it["denominazione"]
                        indirizzo = it["indirizzo"]
                        comune = it["comune"]
                        provincia = it["provincia"]
                        denominazioneProvincia = it["denominazioneProvincia"]
                        idPuntoINPS = it["idPuntoINPS"]
                    }
                }
            sedi.isNotEmpty()
        }
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        viewModel.sedi = ArrayList(sedi)
        // offices without a province are left out; each province once
        val province = sedi.filter { !it.provincia.isNullOrEmpty() && !it.denominazioneProvincia.isNullOrEmpty() }
            .distinctBy { it.denominazioneProvincia }.map { ProvinciaVO(it.provincia, it.denominazioneProvincia!!) }.sortedBy { it.nome }
        viewModel.uiState = viewModel.uiState.copy(loading = false, error = error, listaProvince = ArrayList(province))
    }
}
