/*
 * Runs one load of the booking-service description. onPreExecute marks the state as loading and
 * clears the error, and doInBackground posts the language form without a cookie and parses the
 * answer with DescrizioneServizioHandler. onPostExecute then turns the flags left by the worker
 * thread into the final state. The fields carry results from the background thread to the main
 * thread, and an AsyncTask instance runs only once.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizionePrenotazioneState
import org.xml.sax.SAXException
import parsers.DescrizioneServizioHandler

/**
 * Loads the description of the offices' booking service (no sign-in needed) into the view model's
 * state, in the language kept under "lingua".
 */
class SportelloAsyncTask(
    val viewModel: DescrizionePrenotazioneViewModel,
    val context: Context
) : AsyncTask<Unit, Unit, Unit>() {

    var handler = DescrizioneServizioHandler()
    var response: String? = null
    var hasError = false
    var hasSegnalazione = false
    var segnalazione = Segnalazione()

    private fun setState(state: DescrizionePrenotazioneState) {
        viewModel.uiState.value = state
    }

    override fun onPreExecute() {
        super.onPreExecute()
        // On the main thread, before the request, so the screen shows loading and no stale error.
        setState(viewModel.getUiState().copy(loading = true, error = null))
    }

    override fun doInBackground(vararg params: Unit?) {
        try {
            if (!isCancelled) {
                val form = hashMapOf("lingua" to viewModel.language)
                response = InpsHttpClient.postForm(viewModel.endpointUrl, form, "", viewModel.appVersion, "")
                // Checked again after the network call, so a task that was cancelled meanwhile
                // skips parsing.
                if (!isCancelled) InpsHttpClient.parseXml(response, handler)
            }
        } catch (se: SAXException) {
            // A parse failure is taken to mean the backend's error form, so the same response is
            // parsed again with SegnalazioneHandler; if that parse also fails, the generic error
            // is used.
            hasSegnalazione = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e: Exception) {
                hasError = true
            }
            Log.e(viewModel.tag, "SAXException", se)
        } catch (e: Exception) {
            hasError = true
            Log.e(viewModel.tag, "Exception", e)
        }
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        val descrizione = handler.descrizioneServizio
        setState(
            when {
                // Order matters here. A hard failure, or an answer with neither a description nor
                // a segnalazione, gives the generic message. After a failed parse, the
                // segnalazione's description is shown; it is the Segnalazione default if no
                // segnalazione element was found.
                hasError || (!hasSegnalazione && descrizione == null) ->
                    viewModel.getUiState().copy(loading = false, error = context.getString(R.string.msg_errore_generico))
                hasSegnalazione -> viewModel.getUiState().copy(loading = false, error = segnalazione.descrizione)
                else -> viewModel.getUiState().copy(loading = false, descrizioneServizio = descrizione)
            }
        )
    }
}
