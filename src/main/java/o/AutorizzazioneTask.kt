/*
 * Wraps both ISEE authorisation calls in one AsyncTask whose String result is the error to show,
 * with null meaning success. startLoading in onPreExecute and stopLoading in onPostExecute bracket
 * the work, including the no-context path, so every start is matched by a stop. The background
 * step fills lista and expired. onPostExecute reads them on the main thread to pick which copy of
 * the state to set.
 */
package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.core.SessionExpiredException
import common.SgwCall
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.isee.model.Dsu
import it.inps.mobile.app.servizi.isee.viewmodel.AutorizzaPrecompilazioneIseeViewModel

/**
 * The pre-filled ISEE authorisation gateway calls: without [dsu], the citizen's DSU declarations
 * (`<dsu>` records, metodoListaAutorizzazioni); with one, the authorisation saved for its protocol
 * (metodoSalvaAutorizzazione), after which the granted dialog shows. Each call counts in the view
 * model's loading; a `<segnalazione>`, an expired session or a failure becomes the state's error.
 */
class AutorizzazioneTask(
    private val viewModel: AutorizzaPrecompilazioneIseeViewModel,
    private val context: Context?,
    private val dsu: Dsu? = null,
) : AsyncTask<Void, Void, String?>() {
    /**
     * Filled only by a successful list call; the save call leaves it null.
     */
    private var lista: ArrayList<Dsu>? = null
    /**
     * Set when the session expired, so the error state also asks the screen to go back through
     * onBackOnError.
     */
    private var expired = false

    override fun onPreExecute() {
        AutorizzaPrecompilazioneIseeViewModel.startLoading(viewModel)
    }

    override fun doInBackground(vararg params: Void?): String? {
        // Without a context no call is made and the result is null, so onPostExecute only stops
        // loading.
        val context = context ?: return null
        return try {
            if (dsu != null) {
                val xml = SgwCall.post(context, viewModel.urlSgw, viewModel.servizio, viewModel.metodoSalvaAutorizzazione,
                    mapOf("protocolloDsu" to dsu.protocollo), viewModel.appVersion)
                SgwCall.error(xml)
            } else {
                val xml = SgwCall.post(context, viewModel.urlSgw, viewModel.servizio, viewModel.metodoListaAutorizzazioni,
                    emptyMap(), viewModel.appVersion)
                // A segnalazione returns here before any record is parsed, which leaves lista
                // null.
                SgwCall.error(xml)?.let { return it }
                lista = SgwCall.records(xml, "dsu").mapTo(ArrayList()) {
                    // Missing fields become empty strings, and autorizzata is true only for the
                    // exact text "true".
                    Dsu(it["protocollo"].orEmpty(), it["dataPresentazione"].orEmpty(), it["tipologia"].orEmpty(),
                        it["stato"].orEmpty(), it["autorizzata"] == "true")
                }
                null
            }
        } catch (e: SessionExpiredException) {
            expired = true
            context.getString(R.string.sessione_utente_terminata)
        } catch (e: Exception) {
            Log.e("AutorizzazioneTask", "isee", e)
            context.getString(R.string.msg_errore_generico)
        }
    }

    override fun onPostExecute(error: String?) {
        if (context == null) {
            AutorizzaPrecompilazioneIseeViewModel.stopLoading(viewModel)
            return
        }
        val state = viewModel.state
        viewModel.setState(
            when {
                error != null -> state.copy(error = error, onBackOnError = expired, showConfermaAutorizzazioneDialog = false)
                dsu != null -> state.copy(error = null, showConfermaAutorizzazioneDialog = false, showAutorizzazioneConcessaDialog = true)
                else -> state.copy(error = null, listaDsu = lista, dsuScelto = null)
            }
        )
        AutorizzaPrecompilazioneIseeViewModel.stopLoading(viewModel)
    }
}
