/*
 * Drives the detail screen for ending a domestic work relationship by exposing one state flow that
 * is updated by gateway calls. load stores the arguments, then fetches the relationship and the
 * list of reasons one after the other and parses each JSON body with Gson. inviaCessazione reuses
 * the stored relationship code, so it needs a prior load call. Every request passes through call,
 * which runs on the IO dispatcher and turns XML replies and exceptions into the segnalazione or
 * error fields. A shared counter keeps the loading flag on while requests overlap.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto

import android.annotation.SuppressLint
import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.CessazioneArgs
import o.MotivoCessazione
import o.RapportoDiLavoro
import o.ServicesContentDefinitions

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiCessazioneDettaglioViewModel(
    private val context: Context?,
    private val codiceFiscale: String?,
    private val urlSgw: String,
    private val appVersion: String,
    private val service: String,
    private val metodo: String,
    private val metodoMotivi: String,
    private val metodoUpdate: String
) : ViewModel() {
    /**
     * Only this class writes to the state; the screen reads it through viewState.
     */
    private val state = MutableStateFlow(LavoratoriDomesticiCessazioneDettaglioState())
    val viewState = state.asStateFlow()
    /**
     * Coroutines start on the main thread and are cancelled in onCleared; call moves the network
     * work to Dispatchers.IO.
     */
    private val scope = MainScope()
    /**
     * Evaluated on every read, it yields the string form of the stored args, or "null" before load
     * has run.
     */
    private val args: String by ReadOnlyProperty<LavoratoriDomesticiCessazioneDettaglioViewModel, String> { _, _ ->
        state.value.args.toString()
    }
    private var pendingRequests = 0

    private val TAG = "LavoratoriDomesticiCessazioneDettaglioViewModel"

    // Counts running requests: loading stays on while any of them is pending.
    @Synchronized
    fun startLoading() {
        pendingRequests++
        state.update { it.copy(loading = true) }
    }

    @Synchronized
    fun stopLoading() {
        // Example: with two requests running, the first stop leaves 1 and loading stays true; the
        // second leaves 0 and loading turns false.
        pendingRequests--
        state.update { it.copy(loading = pendingRequests != 0) }
    }

    fun resetEsito() {
        // Resets to false rather than null, so a later successful send can turn it true again.
        state.update { it.copy(esito = false) }
    }

    fun clearSegnalazione() {
        state.update { it.copy(segnalazione = null) }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /** Loads the chosen relationship (Parametri "rdl;<code>") and the reasons for ending it. */
    fun load(args: CessazioneArgs) {
        // Stored before launching so inviaCessazione can read codiceRapportoLavoro.
        state.update { it.copy(args = args) }
        scope.launch {
            startLoading()
            val rapporto = call(metodo, "rdl;" + args.codiceRapportoLavoro)
            // Runs only after the first call returns; a failed first call yields null and does not
            // stop this one.
            val motivi = call(metodoMotivi, "")
            state.update {
                it.copy(
                    rapportoDiLavoro = rapporto?.let { json -> Gson().fromJson(json, RapportoDiLavoro::class.java) } ?: it.rapportoDiLavoro,
                    listaMotivi = motivi?.let { json -> Gson().fromJson(json, Array<MotivoCessazione>::class.java).toList() } ?: it.listaMotivi
                )
            }
            stopLoading()
        }
    }

    /** Sends the ending of the relationship with its reason and date; esito turns true once the gateway keeps it. */
    fun inviaCessazione(motivo: MotivoCessazione, dataCessazione: String) {
        // Without loaded args, no request is sent.
        val rdl = state.value.args?.codiceRapportoLavoro ?: return
        scope.launch {
            startLoading()
            // Parametri are key;value pairs joined by "|"; a null codiceFiscale is sent as an
            // empty value.
            val esito = call(metodoUpdate, "rdl;$rdl|codiceMotivo;${motivo.codice}|dataCessazione;$dataCessazione|codiceFiscale;${codiceFiscale.orEmpty()}")
            // Any non-null body counts as success; on failure esito is left as it was.
            if (esito != null) state.update { it.copy(esito = true) }
            stopLoading()
        }
    }

    /** One gateway call: the JSON body, or null after putting the segnalazione or error in the state. */
    private suspend fun call(method: String, parametri: String): String? = withContext(Dispatchers.IO) {
        try {
            val params = hashMapOf("Servizio" to service, "Metodo" to method)
            // An empty parametri string, as in the reasons call, omits the key entirely.
            if (parametri.isNotEmpty()) params["Parametri"] = parametri
            val body = InpsHttpClient.postForm(urlSgw, params, context?.let { ServicesContentDefinitions.cookie(it) }, appVersion, "")
            // A reply starting with "<" after leading whitespace is read as an XML segnalazione,
            // not JSON.
            if (body.trimStart().startsWith("<")) {
                val handler = SegnalazioneHandler().also { InpsHttpClient.parseXml(body, it) }
                state.update { it.copy(segnalazione = handler.segnalazione.descrizione) }
                null
            } else body
        } catch (e: SessionExpiredException) {
            // With a null context, the error field is set to null and no message appears.
            state.update { it.copy(error = context?.getString(R.string.sessione_utente_terminata)) }
            null
        } catch (e: Exception) {
            android.util.Log.e(TAG, "call $method", e)
            state.update { it.copy(error = context?.getString(R.string.msg_errore_generico)) }
            null
        }
    }
}
