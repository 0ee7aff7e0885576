package o

import android.os.AsyncTask
import com.google.gson.Gson
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.LavoratoreDati
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiSezioneLavoratoreViewModel
import kotlinx.coroutines.flow.update

/**
 * The worker of a registration draft. Kind 0: the saved draft (metodoGetBozze). Kind 1: the worker
 * looked up by the draft's tax code (metodoRicercaCFLavoratore, Parametri "codiceFiscale;<cf>");
 * when nobody answers to it the missing tax code dialog opens and the form takes the worker's data.
 */
class LavoratoriTask(private val model: LavoratoriDomesticiSezioneLavoratoreViewModel, private val kind: Int) : AsyncTask<Void, Void, GatewayJson>() {
    override fun onPreExecute() = model.startLoading()

    override fun doInBackground(vararg params: Void?): GatewayJson =
        if (kind == 0) GatewayJson.post(model.context, model.urlSgw, model.authToken, model.appVersion, model.service, model.metodoGetBozze, "")
        else GatewayJson.post(
            model.context, model.urlSgw, model.authToken, model.appVersion, model.service, model.metodoRicercaCFLavoratore,
            "codiceFiscale;" + model.uiState.value.bozza.lavoratore?.codiceFiscale.orEmpty()
        )

    override fun onPostExecute(result: GatewayJson) {
        model.stopLoading()
        model.uiState.update { state ->
            when {
                result.error != null && kind == 1 -> state.copy(error = result.error, missingCFDialog = true, formExtended = true)
                result.error != null -> state.copy(error = result.error)
                kind == 0 -> Gson().fromJson(result.body, Lavoratore::class.java)?.takeIf { it.lavoratore != null }?.let { state.copy(bozza = it) } ?: state
                else -> Gson().fromJson(result.body, LavoratoreDati::class.java)?.takeIf { it.cognome != null }
                    ?.let { state.copy(bozza = state.bozza.copy(lavoratore = it), name = "${it.nome} ${it.cognome}", success = true) }
                    ?: state.copy(missingCFDialog = true, formExtended = true)
            }
        }
    }
}
