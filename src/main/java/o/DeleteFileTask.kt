package o

import android.content.Context
import android.os.AsyncTask
import app.core.DeleteFileXmlHandler
import app.core.EndpointTask
import app.core.WebMeetingViewModel
import kotlinx.coroutines.flow.update

/**
 * Deletes one of the citizen's documents of a booked web meeting (DeleteFile), as the merged
 * SportelliAsyncTask's DeleteFileTask does for its twin view model: the outcome's description is
 * shown, and the meeting's documents are listed again.
 */
class DeleteFileTask(private val model: WebMeetingViewModel, private val context: Context, private val idAllegato: String?) :
    AsyncTask<Unit, Unit, String?>() {
    private val handler = DeleteFileXmlHandler(0)

    override fun onPreExecute() {
        WebMeetingViewModel.beginLoading(model)
    }

    override fun doInBackground(vararg params: Unit): String? =
        sportelloCall(context, model.endpointServiceGateway, model.servizioWebMeetingEndpoint, model.deleteFileEndpoint,
            "idPrenotazione;" + model.idPrenotazione + "|idAllegato;" + idAllegato, model.cookie, model.appVersion, handler)

    override fun onPostExecute(error: String?) {
        WebMeetingViewModel.endLoading(model)
        model.deleteFileRequestState = handler.deleteFile ?: model.deleteFileRequestState
        val chiudi = { model.uiStateFlow.update { it.copy(messaggio = null) } }
        model.uiStateFlow.update { it.copy(messaggio = esitoCancellazione(context, error, model.deleteFileRequestState.descrizione, chiudi)) }
        EndpointTask(model, context).execute()
    }
}
