package common

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.core.SessionExpiredException
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.disagr.viewmodel.DisagrListaDomandeViewModel

/**
 * The farm-worker unemployment gateway calls of the list screen: with [what] 27 the service
 * description (`<descrizioneServizio><descrizione>`), with 28 the applications (`<domanda>` records). Each call counts in
 * the owner's progress while it runs; the answer's `<segnalazione>`, an expired session or a
 * failure becomes the state's error.
 */
class DisagrTask(private val owner: Any, private val what: Int = 0) : AsyncTask<Void, Void, String?>() {
    private var descrizione: String? = null
    private var domande: ArrayList<DomandaDisagr>? = null
    private var expired = false

    override fun onPreExecute() {
        (owner as? DisagrListaDomandeViewModel)?.let { DisagrListaDomandeViewModel.incrementProgress(it) }
    }

    override fun doInBackground(vararg params: Void?): String? {
        val model = owner as? DisagrListaDomandeViewModel ?: return null
        val context: Context = model.context ?: return null
        return try {
            val metodo = if (what == DESCRIZIONE) model.nomeMetodoDescrizione else model.nomeMetodo
            val xml = SgwCall.post(context, model.urlToService, model.nomeServizio, metodo, emptyMap(), model.versioneApp)
            SgwCall.error(xml)?.let { return it }
            if (what == DESCRIZIONE) {
                descrizione = SgwCall.records(xml, "descrizioneServizio").firstOrNull()?.get("descrizione") ?: ""
            } else {
                domande = SgwCall.records(xml, "domanda").mapTo(ArrayList()) {
                    DomandaDisagr(it["codicePratica"], it["anno"], it["dataPresentazione"], it["stato"])
                }
            }
            null
        } catch (e: SessionExpiredException) {
            expired = true
            context.getString(R.string.sessione_utente_terminata)
        } catch (e: Exception) {
            Log.e("DisagrTask", "call $what", e)
            context.getString(R.string.msg_errore_generico)
        }
    }

    override fun onPostExecute(error: String?) {
        val model = owner as? DisagrListaDomandeViewModel ?: return
        DisagrListaDomandeViewModel.decrementProgress(model)
        val state = model.getState()
        model.setState(
            when {
                error != null -> state.copy(error = error, isSessioneTerminata = state.isSessioneTerminata || expired)
                what == DESCRIZIONE -> state.copy(descrizione = descrizione.orEmpty())
                else -> state.copy(listaDomande = domande, listaVuota = domande.isNullOrEmpty())
            }
        )
    }

    companion object {
        const val DESCRIZIONE = 27
        const val LISTA_DOMANDE = 28
    }
}
