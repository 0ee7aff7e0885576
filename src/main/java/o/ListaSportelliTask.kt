/*
 * Fetches an office's counters on a background thread and writes them, or an error message, into
 * the view model's uiState. onPreExecute sets loading and installs a fresh ResponseXmlHandler2.
 * doInBackground posts a form, parses the XML reply into that handler and records a usage ping.
 * onPostExecute clears loading and picks either an error or the list. The fields carry the outcome
 * from the background step to onPostExecute.
 */
package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.core.InpsHttpClient
import app.core.ResponseXmlHandler2
import app.core.SegnalazioneHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PuntiInpsOrariViewModel
import org.xml.sax.SAXException

/**
 * Loads the counters (with opening days) of an office, by INPS point id when one is given, else
 * by office code, into the view model's state.
 */
class ListaSportelliTask(
    val viewModel: PuntiInpsOrariViewModel,
    val context: Context,
    val idPuntoINPS: String?,
    val codiceSede: String?
) : AsyncTask<Unit, Unit, Unit>() {

    /**
     * Replaced in onPreExecute, so each run parses into an empty handler; onPostExecute reads its
     * sportelli.
     */
    var handler = ResponseXmlHandler2(1)
    var response: String? = null
    /**
     * hasError is checked before hasSegnalazione in onPostExecute, so a notice that fails to parse
     * shows the generic error.
     */
    var hasError = false
    var hasSegnalazione = false
    var segnalazione = Segnalazione()

    override fun onPreExecute() {
        super.onPreExecute()
        viewModel.uiState = viewModel.uiState.copy(loading = true)
        handler = ResponseXmlHandler2(1)
    }

    override fun doInBackground(vararg params: Unit?) {
        val tag = viewModel.logTag
        try {
            if (isCancelled) return
            val map = HashMap<String, String>()
            // An empty idPuntoINPS counts as absent. For example, idPuntoINPS "" with codiceSede
            // null sends codsede "" and ricercaSportelliAbilitatoMobile "true".
            val byId = !idPuntoINPS.isNullOrEmpty()
            val endpoint = if (byId) viewModel.listaSportelliByIdEndpoint else viewModel.listaSportelliEndpoint
            if (byId) {
                map["idPuntoINPS"] = idPuntoINPS!!
                map["ricercaSportelliAbilitatoMobile"] = "false"
            } else {
                map["codsede"] = codiceSede ?: ""
                map["ricercaSportelliAbilitatoMobile"] = "true"
            }
            response = InpsHttpClient.postForm(endpoint, map, viewModel.userCode, viewModel.appVersion, "")
            // After a cancel the reply is not parsed, so the handler keeps no counters.
            if (!isCancelled) InpsHttpClient.parseXml(response, handler)
            InpsHttpClient.pingEndpoint(context, if (byId) "piwik_infosportellisede_lista_sportelli_byid" else "piwik_infosportellisede_lista_sportelli")
        } catch (se: SAXException) {
            // A SAXException is treated as a notice reply, and the same response is parsed again
            // with SegnalazioneHandler.
            hasSegnalazione = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e: Exception) {
                hasError = true
            }
            Log.e(tag, "SAXException", se)
        } catch (e: Exception) {
            response = ""
            hasError = true
            Log.e(tag, "Exception", e)
        }
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        viewModel.uiState = viewModel.uiState.copy(loading = false)
        val sportelli = handler.sportelli
        // Each branch copies the state set just above, so loading stays false.
        viewModel.uiState = when {
            hasError -> viewModel.uiState.copy(error = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede))
            hasSegnalazione -> viewModel.uiState.copy(error = segnalazione.descrizione)
            // an empty list, or a first counter without a name, is no answer
            sportelli.isNullOrEmpty() || sportelli[0].denominazione == null ->
                viewModel.uiState.copy(error = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede))
            else -> viewModel.uiState.copy(listaSportelli = sportelli)
        }
    }
}
