/*
 * Downloads this year's tax certificate for the area's view model. onPreExecute sets the download
 * flag on the main thread. The background call fetches the certificate and saves the first
 * record's stream as a PDF. Any exception becomes the task's result, and onPostExecute clears the
 * flag and shows it in the area's alert.
 */
package shared

import android.os.AsyncTask
import app.core.RecordsHandler
import app.core.ServiceCall
import files.FileUtils
import it.inps.mobile.app.home.viewmodel.AreaLavoratoriViewModel
import java.util.Calendar

/**
 * Downloads the latest tax certificate (Certificazione Unica, this year's) into the app's download
 * folder; a failure is shown in the area's alert.
 */
@Suppress("DEPRECATION")
class DownloadUltimoCUDTask(private val viewModel: AreaLavoratoriViewModel) : AsyncTask<Void, Void, Any?>() {
    override fun onPreExecute() {
        viewModel.state = viewModel.state.copy(loadingDownload = true)
    }

    override fun doInBackground(vararg params: Void?): Any? = try {
        val context = viewModel.context
        // The year comes from the device clock.
        val anno = Calendar.getInstance().get(Calendar.YEAR).toString()
        val xml = ServiceCall.direct(context, areaEndpoint(context, "endpoint_certificazioneunica_get_certificazione"), hashMapOf("anno" to anno), viewModel.versioneApp, "")
        // first() throws NoSuchElementException when the answer has no `certificazione` record,
        // and that shows as an alert.
        val certificazione = RecordsHandler.parse(xml, "certificazione").first()
        // Without `nomeFile`, the file is named CU_ followed by the year and ".pdf".
        FileUtils.saveAttachment(context, certificazione["stream"], "certificazioneunica", "pdf", certificazione["nomeFile"] ?: "CU_$anno.pdf", false)
    } catch (e: Exception) {
        // The exception is returned as a value so the main thread can report it in onPostExecute.
        e
    }

    override fun onPostExecute(result: Any?) {
        viewModel.state = viewModel.state.copy(loadingDownload = false)
        // Any non-exception result, null included, counts as success and raises no alert.
        if (result is Exception) AreaLavoratoriViewModel.showAlert(viewModel, result.message ?: result.toString())
    }
}
