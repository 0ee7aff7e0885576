/*
 * Fetches the user's bookings from a form-post endpoint and moves their progress into
 * `PrenotazioniViewModel`'s UI state. `onPreExecute` runs first on the main thread: it sets
 * loading, reads the stored fiscal code and creates the XML handler. `doInBackground` posts the
 * fiscal code and parses the XML reply into that handler. When parsing fails, it tries to read the
 * reply as a `Segnalazione` instead. `onPostExecute` clears loading and publishes either a generic
 * error string or the merged list.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.util.Log

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R

import java.io.IOException
import java.util.HashMap

import org.xml.sax.SAXException

/**
 * Loads the bookings for the stored fiscal code and publishes them to the view model state.
 */
class PinPrenotazioniTask(viewModel: PrenotazioniViewModel, context: Context
) : AsyncTask<Unit, Unit, Unit>() {


    val viewModel = viewModel
    val context = context
    var segnalazione: Segnalazione = Segnalazione()
    /**
     * Set only in the background catch blocks and read in `onPostExecute`; it stays false after a
     * handled SAX failure.
     */
    var hasError: Boolean = false
    /**
     * Created in `onPreExecute` and filled in place by the background parse, so `onPostExecute`
     * reads whatever items parsing reached.
     */
    var result: ServiceXmlHandler? = null

    var fiscalCode: String? = null

    var response: String? = null

    /**
     * A cancelled task gets this callback instead of `onPostExecute`, and this override only logs.
     */
    override fun onCancelled() {
        super.onCancelled()
        Log.d(viewModel.logTag, "onCancelled")
    }

    override fun onPostExecute(output: Unit) {
        super.onPostExecute(output)
        Log.d(viewModel.logTag, "onPostExecute")

        // Loading is cleared before the outcome is applied, so both branches leave `isLoading`
        // false.
        viewModel.updateUiState(viewModel.currentUiState().copy(isLoading =false))
        if (hasError) {
            viewModel.updateUiState(
                viewModel.currentUiState().copy(error =context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede))
            )
        } else {

            // A null handler gives an empty list, which still goes through `mergeTicketList`.
            val items = result?.items ?: arrayListOf()
            viewModel.updateUiState(viewModel.currentUiState().copy(prenotazioneList = viewModel.mergeTicketList(items)))
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        Log.d(viewModel.logTag, "onPreExecute")

        viewModel.updateUiState(viewModel.currentUiState().copy(isLoading =true))

        // Preference key `textCFperservizi`, default empty string; this must be set here because
        // `doInBackground` dereferences `fiscalCode` with `!!`.
        fiscalCode = viewModel.prefs.getString("textCFperservizi", "")
        result = ServiceXmlHandler(fiscalCode!!, viewModel.language)

        viewModel.loadingFlag = true
    }

    override fun doInBackground(vararg params: Unit) {
        Log.d(viewModel.logTag, "doInBackground")
        val strUrl = viewModel.prenotazioniEndpoint
        try {
            // Cancellation is checked before the request and again before parsing, so a task
            // cancelled mid-request skips the parse.
            if (!isCancelled) {
                val qp: HashMap<String, String> = HashMap()
                qp["codiceFiscale"] = fiscalCode!!
                val instance = CompositeLoggerEndpoint.instance
                instance.logEvent(AttributeKeys.createEvent("${viewModel.logTag}/GetPrenotazioniPinTask codiceFiscale: ${fiscalCode}",strUrl,12,null,null))
                response =
                    InpsHttpClient.postForm(strUrl, qp, viewModel.lookupKey, viewModel.appVersion, viewModel.sedeInfo)
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, result)

                }
                CoroutineLauncher.launch(ScopeProvider.scopeOf(viewModel), DispatcherProvider.main) {
                }
            }
        }
        catch (exc:IOException){
            // `response` is blanked before logging, so the IOException log always shows an empty
            // response.
            response = ""
            hasError = true
            Log.e(viewModel.logTag, "IOException", exc)
            var instance = CompositeLoggerEndpoint.instance
            instance.logError("screen;${viewModel.logTag}/GetPrenotazioniPinTask|endpoint;$strUrl|response;${response ?: ""}|exception;${exc.message ?: ""}")
        }
        catch (exc:SAXException) {
            try {
                // On a SAX failure the same response is parsed again as a `Segnalazione`; if that
                // succeeds, `hasError` stays false and the list path runs.
                val segnalazioneHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segnalazioneHandler)
                segnalazione = segnalazioneHandler.segnalazione
                var instance = CompositeLoggerEndpoint.instance
                instance.logError("screen;${viewModel.logTag}/GetPrenotazioniPinTask|endpoint;$strUrl|response;${response ?: ""}|exception;${segnalazione.descrizione}")

            } catch (exc: Exception) {
                // Only a failure of this second parse as well marks the task as failed.
                hasError = true
                Log.e(viewModel.logTag, "Exception", exc)
                var instance = CompositeLoggerEndpoint.instance
                instance.logError("screen;${viewModel.logTag}/GetPrenotazioniPinTask|endpoint;$strUrl|response;${response ?: ""}|exception;${exc.message ?: ""}")

            }
            // Reached after either inner outcome, so the SAX failure is always logged.
            Log.e(viewModel.logTag, "SAXException", exc)
             var instance = CompositeLoggerEndpoint.instance
            instance.logError("screen;${viewModel.logTag}/GetPrenotazioniPinTask|endpoint;$strUrl|response;${response ?: ""}|exception;${exc.message ?: ""}")
        }
        catch (exc: Exception)  {
            // Covers every other failure, including a missing `result` or response, with the same
            // error handling as the IOException case.
            response = ""
            hasError = true
            Log.e(viewModel.logTag, "Exception", exc)
            var instance = CompositeLoggerEndpoint.instance
            instance.logError("screen;${viewModel.logTag}/GetPrenotazioniPinTask|endpoint;$strUrl|response;${response ?: ""}|exception;${exc.message ?: ""}")

        }
    }

}
