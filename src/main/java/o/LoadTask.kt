package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoroData
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneElencoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneElencoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneElencoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneElencoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoElencoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoElencoViewModel

/**
 * Loads a domestic-work relationship list at the gateway (Servizio/Metodo of the owner view model)
 * and puts it in the owner's state: the relationships (JSON `{"data": [...]}`), an empty state, the
 * gateway's `<segnalazione>` or the generic error.
 */
class LoadTask(private val owner: Any, private val context: Context? = null) : AsyncTask<Void, Void, String?>() {
    private var segnalazione: String? = null
    private var error: String? = null
    private var expired = false

    private class Request(val url: String, val token: String?, val version: String, val service: String, val method: String)

    private val request: Request? = when (owner) {
        is LavoratoriDomesticiCessazioneElencoViewModel -> Request(owner.sgwUrl, owner.authToken, owner.appVersion, owner.service, owner.methodName)
        is LavoratoriDomesticiAnnullaCessazioneElencoViewModel -> Request(owner.sgwUrl, owner.identifier, owner.appVersion, owner.service, owner.method)
        is LDVarDatiRapportoElencoViewModel -> Request(owner.sgwUrl, owner.authToken, owner.appVersion, owner.service, owner.method)
        else -> null
    }

    override fun onPreExecute() = update(loading = true, data = null)

    override fun doInBackground(vararg params: Void?): String? {
        val r = request ?: return null
        return try {
            val body = InpsHttpClient.postForm(r.url, hashMapOf("Servizio" to r.service, "Metodo" to r.method), r.token, r.version, "")
            if (body.trimStart().startsWith("<")) {
                segnalazione = SegnalazioneHandler().also { InpsHttpClient.parseXml(body, it) }.segnalazione.descrizione
                null
            } else body
        } catch (e: SessionExpiredException) {
            expired = true
            error = context?.getString(R.string.sessione_utente_terminata) ?: ""
            null
        } catch (e: Exception) {
            Log.e("LoadTask", "load", e)
            error = context?.getString(R.string.msg_errore_generico) ?: ""
            null
        }
    }

    override fun onPostExecute(result: String?) {
        val data = result?.let {
            try {
                Gson().fromJson(it, RapportoLavoroData::class.java)
            } catch (e: Exception) {
                Log.e("LoadTask", "parse", e)
                error = context?.getString(R.string.msg_errore_generico) ?: ""
                null
            }
        }
        update(loading = false, data = data)
    }

    private fun update(loading: Boolean, data: RapportoLavoroData?) {
        val empty = !loading && segnalazione == null && error == null && data?.data.isNullOrEmpty()
        when (owner) {
            is LavoratoriDomesticiCessazioneElencoViewModel -> owner.stateFlow.value =
                LavoratoriDomesticiCessazioneElencoState(error, segnalazione, loading, data, empty)
            is LavoratoriDomesticiAnnullaCessazioneElencoViewModel -> owner.uiState.value =
                LavoratoriDomesticiAnnullaCessazioneElencoState(error, segnalazione, loading, data, empty)
            is LDVarDatiRapportoElencoViewModel -> owner.setState(LDVarDatiRapportoElencoState(segnalazione ?: error, loading, data, empty, expired))
        }
    }
}
