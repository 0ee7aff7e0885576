/*
 * Fetches three lookup lists one after another on a background thread, one GatewayJson per method.
 * Then, on the main thread, it stops loading and writes either the first error or all three lists
 * into uiState. The order of the list in doInBackground fixes which result index is read as which
 * list.
 */
package o

import android.os.AsyncTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.lavoratoridomestici.model.TipologiaCittadinanza
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiSezioneLavoratoreViewModel
import kotlinx.coroutines.flow.update

/**
 * The citizenships (metodoCittadinanze), the kinds of ID document (metodoDocumenti) and the
 * provinces of birth (metodoProvinceNascita) for the worker's section of a registration.
 */
class CittadinanzeTask(private val model: LavoratoriDomesticiSezioneLavoratoreViewModel) : AsyncTask<Void, Void, List<GatewayJson>>() {
    override fun onPreExecute() = model.startLoading()

    override fun doInBackground(vararg params: Void?): List<GatewayJson> = listOf(model.metodoCittadinanze, model.metodoDocumenti, model.metodoProvinceNascita)
        .map { GatewayJson.post(model.context, model.urlSgw, model.authToken, model.appVersion, model.service, it, "") }

    override fun onPostExecute(result: List<GatewayJson>) {
        model.stopLoading()
        // Any single failure discards all three results, and only the first error is shown.
        val error = result.firstNotNullOfOrNull { it.error }
        // On success the first entry of the documents and provinces lists is dropped, and a null
        // Gson parse of the citizenships becomes an empty list.
        model.uiState.update { state ->
            if (error != null) state.copy(error = error)
            else state.copy(
                listaCittadinanze = Gson().fromJson(result[0].body, object : TypeToken<List<TipologiaCittadinanza>>() {}.type) ?: emptyList(),
                listaDocumenti = LoadServiceTask.tipologie(result[1]).drop(1),
                listaProvinceNascita = LoadServiceTask.tipologie(result[2]).drop(1)
            )
        }
    }
}
