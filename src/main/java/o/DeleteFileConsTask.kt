package o

import android.content.Context
import android.os.AsyncTask
import app.core.DeleteFileXmlHandler
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiViewModel
import kotlinx.coroutines.flow.update

/**
 * Deletes one of the citizen's documents of the consultation (DeleteFileCons), as the merged
 * SportelliAsyncTask's DeleteFileTask does for this view model: the outcome's description is shown;
 * the view model's polling lists the documents again.
 */
class DeleteFileConsTask(private val model: ScambioDocumentiViewModel, private val context: Context, private val idAllegato: String?) :
    AsyncTask<Unit, Unit, String?>() {
    private val handler = DeleteFileXmlHandler(1)

    override fun onPreExecute() {
        ScambioDocumentiViewModel.incrementLoading(model)
    }

    override fun doInBackground(vararg params: Unit): String? =
        sportelloCall(context, model.endpointGateway, model.webMeetingService, model.deleteFileEndpoint,
            "idAppuntamento;" + model.appointmentId + "|idAllegato;" + idAllegato, model.userKey, model.appVersion, handler)

    override fun onPostExecute(error: String?) {
        ScambioDocumentiViewModel.decrementLoading(model)
        model.deleteRequest = handler.deleteFile ?: model.deleteRequest
        val chiudi = { model.state.update { it.copy(messaggio = null) } }
        model.state.update { it.copy(messaggio = esitoCancellazione(context, error, model.deleteRequest.descrizione, chiudi)) }
    }
}
