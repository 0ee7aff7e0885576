package o

import android.content.Context
import android.os.AsyncTask
import app.core.DeleteFileXmlHandler
import app.core.EndpointTask
import app.core.WebMeetingViewModel
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.sportellotelematico.model.SirioDialogModel
import it.inps.sirio.ui.dialog.SirioDialogType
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
        val messaggio = if (error != null) {
            SirioDialogModel(context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede), error, SirioDialogType.ALERT,
                context.getString(R.string.ok), chiudi, onDismiss = chiudi)
        } else {
            SirioDialogModel(context.getString(R.string.attenzione), model.deleteFileRequestState.descrizione.orEmpty(), SirioDialogType.INFO,
                context.getString(R.string.ok), chiudi, onDismiss = chiudi)
        }
        model.uiStateFlow.update { it.copy(messaggio = messaggio) }
        EndpointTask(model, context).execute()
    }
}
