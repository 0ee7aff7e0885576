/*
 * Runs one gateway call for the chosen relationship on an AsyncTask and reports the outcome in the
 * view model's UI state. Loading is switched on before the call. doInBackground returns the raw
 * JSON body or null, recording any failure in the error and expired fields. onPostExecute then
 * parses the body and writes it, together with those fields, in a single state copy that also
 * clears loading.
 */
package common

import android.os.AsyncTask
import android.util.Log
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoSceltaTipoVariazioneViewModel
import o.ServicesContentDefinitions

/**
 * Reads the registration data of the chosen relationship (Parametri "rdl;<code>") for the choice of
 * the change to make, and puts it, the gateway's segnalazione or the session end in the state.
 */
class RapportoLavoroTask(private val model: LDVarDatiRapportoSceltaTipoVariazioneViewModel) : AsyncTask<Void, Void, String?>() {
    /**
     * Written on the background thread and read in onPostExecute, which AsyncTask runs only after
     * doInBackground returns.
     */
    private var error: String? = null
    private var expired = false

    override fun onPreExecute() = model.setUiState(model.getUiState().copy(loading = true))

    override fun doInBackground(vararg params: Void?): String? = try {
        val body = InpsHttpClient.postForm(
            model.urlSgw,
            hashMapOf("Servizio" to model.service, "Metodo" to model.metodo, "Parametri" to "rdl;" + model.rapportoLavoro?.codiceRapportoLavoro),
            ServicesContentDefinitions.cookie(model.context), model.appVersion, ""
        )
        // A body whose first non-blank character is "<" is an XML segnalazione, and its
        // description becomes the error. Any other body is passed on as JSON.
        if (body.trimStart().startsWith("<")) {
            error = SegnalazioneHandler().also { InpsHttpClient.parseXml(body, it) }.segnalazione.descrizione
            null
        } else body
    } catch (e: SessionExpiredException) {
        // A session end sets both the flag and its message, so the state reports both.
        expired = true
        error = model.context.getString(R.string.sessione_utente_terminata)
        null
    } catch (e: Exception) {
        Log.e(model.logTag, "RapportoLavoroTask", e)
        error = model.context.getString(R.string.msg_errore_generico)
        null
    }

    override fun onPostExecute(result: String?) {
        val dettaglio = result?.let { Gson().fromJson(it, DettaglioDomanda::class.java) }
        model.setUiState(model.getUiState().copy(loading = false, dettaglioDomanda = dettaglio, error = error, isSessioneUtenteTerminata = expired))
    }
}
