/*
 * An AsyncTask whose doInBackground leaves its outcome in news and errore, which onPostExecute
 * turns into one uiState update. A segnalazione from XmlRecords keeps its own message. Any other
 * failure is only logged and, with news still null, ends as the generic error.
 */
package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.core.InpsHttpClient
import app.core.XmlRecords
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.NewsSedeViewModel

/**
 * Loads the news of one office (by office code) into the view model's state; no news is shown as
 * the generic error.
 */
class NewsSedeTask(
    val viewModel: NewsSedeViewModel,
    val context: Context,
    val codiceSede: String
) : AsyncTask<Unit, Unit, Unit>() {

    var news: ArrayList<String>? = null
    var errore: String? = null

    override fun onPreExecute() {
        super.onPreExecute()
        viewModel.uiState = viewModel.uiState.copy(loading = true, error = null)
    }

    override fun doInBackground(vararg params: Unit?) {
        try {
            // Cancellation is checked once, before the request.
            if (isCancelled) return
            val map = hashMapOf("Cod_Sede" to codiceSede)
            val records = XmlRecords.post(context, viewModel.newsEndpoint, map, viewModel.appVersion)
            // Only records named News that carry a testo value become entries.
            news = records.filter { it.name == "News" }.mapNotNullTo(ArrayList()) { it["testo"] }
            // The ping runs after news is set, so if it throws, the list is still shown.
            InpsHttpClient.pingEndpoint(context, "piwik_infosportellisede_news_sede")
        } catch (se: XmlRecords.SegnalazioneException) {
            errore = se.message
        } catch (e: Exception) {
            Log.e(viewModel.logTag, "NewsSedeTask", e)
        }
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        val lista = news
        viewModel.uiState = when {
            // errore wins over any news, and an empty list counts as a failure.
            errore != null -> viewModel.uiState.copy(loading = false, error = errore)
            lista.isNullOrEmpty() -> viewModel.uiState.copy(loading = false, error = context.getString(R.string.msg_errore_generico))
            else -> viewModel.uiState.copy(loading = false, listaNews = lista)
        }
    }
}
