/*
 * Sends a number and type to a remote service method in the background and reports the outcome
 * through the view model's state. onPreExecute marks the state as loading and resets the response
 * handler. doInBackground posts a form and parses the XML reply, recording what went wrong in
 * private flags instead of throwing. onPostExecute reads those flags on the main thread to clear
 * loading, set an error text or call onChecked, and AsyncTask runs these callbacks in that order.
 */
package app.core

import android.os.AsyncTask
import android.util.Log

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaMotivazioneViewModel

import java.io.IOException

import org.xml.sax.SAXException

class NuovaRichiestaSubmitTask(
    private val viewModel: NuovaRichiestaMotivazioneViewModel,
    private val useAltService: Boolean,
    private val numero: String,
    private val type: String,
    private val onChecked: () -> Unit
) : AsyncTask<Unit, Unit, Unit>() {
    /**
     * Parser target for a normal reply; onPreExecute replaces it with a fresh instance before each
     * run.
     */
    private var resultHandler: ResponseHandler = ResponseHandler(0)
    /**
     * Filled only when the reply fails normal parsing and is re-read as an error report; its
     * descrizione becomes the shown error.
     */
    private var segnalazione: Segnalazione = Segnalazione()
    private var response: String? = null
    /**
     * Outcome flags are written on the background thread and read in onPostExecute, where failed
     * is checked before the others.
     */
    private var parseFailed = false
    private var failed = false
    private var sessionExpired = false

    override fun doInBackground(vararg params: Unit) {
        Log.d(viewModel.tag, "doInBackground")

        try {
            if (!isCancelled) {
                // Parametri packs key;value pairs separated by a pipe, so numero 123 and type A
                // give numero;123|type;A.
                val parametri = hashMapOf(
                    "Servizio" to if (useAltService) viewModel.servizioNoAuth else viewModel.servizio,
                    "Metodo" to viewModel.metodoCheckPraticalReference,
                    "Parametri" to "numero;$numero|type;$type"
                )
                response = InpsHttpClient.postForm(
                    viewModel.urlSgw,
                    parametri,
                    viewModel.cookies,
                    "4.1.3",
                    ""
                )
                // Checked again so that a task cancelled during the request skips parsing.
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, resultHandler)
                }
            }

        } catch (e: SAXException) {
            parseFailed = true

            // The response is not the expected payload: read it as an error report instead
            try {
                // response is left as received so this second parser reads the same text; if it
                // also throws, failed is set and onPostExecute shows no error text.
                val handler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, handler)
                segnalazione = handler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(viewModel.tag, "Exception1", e1)
            }

            Log.e(viewModel.tag, "SAXException", e)
        } catch (e: IOException) {
            response = ""
            // A network failure leaves no error text, so onPostExecute only clears loading.
            failed = true
            Log.e(viewModel.tag, "IOException", e)
        } catch (tf: SessionExpiredException) {
            // This clause sits before the general Exception clause so this case is matched first;
            // onPostExecute then only clears loading, with no error and no onChecked call.
            sessionExpired = true
            Log.e(viewModel.tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(viewModel.tag, "Exception", e)
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after a cancel, so none of the state updates
     * below run.
     */
    override fun onCancelled() {
        super.onCancelled()
        Log.d(viewModel.tag, "onCancelled")
    }

    override fun onPostExecute(result: Unit) {
        super.onPostExecute(result)
        Log.d(viewModel.tag, "onPostExecute")
        // Checks run as failed, then sessionExpired, then parseFailed: a SAX error whose fallback
        // parse also throws sets both parseFailed and failed and lands here, without an error
        // message.
        if (failed) {
            NuovaRichiestaMotivazioneViewModel.updateState(viewModel, viewModel.getState().copy(isLoading = false))
        } else {
            if (sessionExpired) {
                NuovaRichiestaMotivazioneViewModel.updateState(viewModel, viewModel.getState().copy(isLoading = false))
            } else if (parseFailed) {
                NuovaRichiestaMotivazioneViewModel.updateState(viewModel,
                    viewModel.getState().copy(
                        isLoading = false,
                        error = segnalazione.descrizione
                    )
                )

            } else {
                NuovaRichiestaMotivazioneViewModel.updateState(viewModel, viewModel.getState().copy(isLoading = false))

                // Only a reply that parsed without error reaches the caller's callback.
                onChecked()
            }
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        Log.d(viewModel.tag, "onPreExecute")
        // Runs on the main thread before doInBackground, so loading shows before the request
        // starts.
        NuovaRichiestaMotivazioneViewModel.updateState(viewModel, viewModel.getState().copy(isLoading = true))
        resultHandler = ResponseHandler(0)
    }

}
