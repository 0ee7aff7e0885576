/*
 * Downloads one consultation attachment and opens it in a viewer. onPreExecute raises the view
 * model's loading count. doInBackground sends the appointment and attachment ids through
 * sportelloCall, which fills the LeafHandler's values. onPostExecute lowers the count, then either
 * puts the error in the state or builds a DownloadFile from those values, keeps it on the model
 * and hands its Base64 content to FileUtils.openAttachment.
 */
package o

import android.content.Context
import android.os.AsyncTask
import files.FileUtils
import fragment.LeafHandler
import it.inps.mobile.app.servizi.sportellotelematico.model.Allegato
import it.inps.mobile.app.servizi.sportellotelematico.model.DownloadFile
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiViewModel
import kotlinx.coroutines.flow.update

/** Downloads one attachment of the consultation (DownloadFileCons) and opens it with a viewer. */
class DownloadAllegatoTask(private val model: ScambioDocumentiViewModel, private val allegato: Allegato, private val context: Context) :
    AsyncTask<Unit, Unit, String?>() {
    private val handler = LeafHandler()

    override fun onPreExecute() {
        ScambioDocumentiViewModel.incrementLoading(model)
    }

    /**
     * Parametri are name;value pairs joined by |, so appointment 12 and attachment 7 give
     * idAppuntamento;12|idAllegato;7, and a null idAllegato is sent as empty; onPostExecute treats
     * any non-null return as the message to show.
     */
    override fun doInBackground(vararg params: Unit): String? =
        sportelloCall(context, model.endpointGateway, model.webMeetingService, model.downloadFileEndpoint,
            "idAppuntamento;" + model.appointmentId + "|idAllegato;" + allegato.idAllegato.orEmpty(), model.userKey, model.appVersion, handler)

    override fun onPostExecute(error: String?) {
        ScambioDocumentiViewModel.decrementLoading(model)
        if (error != null) {
            model.state.update { it.copy(error = error) }
            return
        }
        val v = handler.values
        // The name falls back from the reply's nomeAllegato to its nomeFile, then to the name the
        // list already had; a missing estensione is opened as pdf.
        val file = DownloadFile(v["codice"], v["descrizione"], v["nomeAllegato"] ?: v["nomeFile"] ?: allegato.nomeAllegato, v["base64Allegato"])
        model.downloadFile = file
        FileUtils.openAttachment(context, file.base64Allegato, "SportelloTelematico", v["estensione"] ?: "pdf", file.nomeAllegato.orEmpty())
    }
}
