/*
 * Rebuilds a relationship and its request detail from JSON navigation arguments, gathers two
 * yes/no answers and posts them as a form to the service gateway. Each step replaces the whole
 * state through setState with a copy, so Compose sees one new snapshot per change.
 * inviaQuestionario needs rdl to have parsed, and it reads the answers at the moment it runs, so
 * the setters must be called first.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.R
import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.ServicesContentDefinitions
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda

@SuppressLint("StaticFieldLeak")
class LDVarDatiRapportoQuestionarioViewModel(
    val context: Context,
    val baseUrl: String,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    private val metodo: String,
    val metodoUpdateQuestionario: String,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val state = mutableStateOf(LDVarDatiRapportoQuestionarioState())
    var counter = 0

    private val tag = LDVarDatiRapportoQuestionarioViewModel::class.java.simpleName
    private var dettaglioDomandaJson = ""
    init {
        // An absent argument becomes empty text and falls into the error branch below.
        var jsonRdl = savedStateHandle.get<String>("rdl") ?: ""
        jsonRdl = jsonRdl.replace("££", "/")
        // After "££" is mapped back to "/", empty text or a lone "/" counts as absent and sets
        // only the generic error.
        if (((jsonRdl.isEmpty() || jsonRdl == "/")))
            setState(
                getState().copy(
                    error = context.resources.getString(R.string.msg_errore_generico)
                )
            )
        else
            setState(
                getState().copy(
                    rdl = Gson().fromJson(jsonRdl, object : TypeToken<RapportoLavoro>() {}.type)
                )
            )

        // The detail text is kept in a field as well as being parsed into the state.
        dettaglioDomandaJson = savedStateHandle.get<String>("dettaglio_domanda") ?: ""
        dettaglioDomandaJson = dettaglioDomandaJson.replace("££", "/")
        // A missing detail sets the generic error and backOnError. Because it copies the current
        // state, any rdl error set above is kept.
        if (((dettaglioDomandaJson.isEmpty() || dettaglioDomandaJson == "/")))
            setState(
                getState().copy(
                    error = context.resources.getString(R.string.msg_errore_generico),
                    backOnError = true
                )
            )
        else
            setState(getState().copy(dettaglioDomanda = (Gson().fromJson(
                dettaglioDomandaJson, object :
                    TypeToken<DettaglioDomanda>() {}.type))))


        if (getState().dettaglioDomanda == null){
            Log.i("CHECKCHECKDETTAGLIO2", "null")
        }else{
            Log.i("CHECKCHECKDETTAGLIO2", getState().dettaglioDomanda.toString())

        }
    }

    fun getState() = state.value

    fun setState(state: LDVarDatiRapportoQuestionarioState) {
        this.state.value = state
    }

    /**
     * Each answer stays null until its setter runs, and each call replaces the state with a copy.
     */
    fun setServizioContinuato(value: Boolean) = setState(getState().copy(servizioContinuato = value))

    fun setDatoreSacerdote(value: Boolean) = setState(getState().copy(datoreSacerdote = value))

    /** Sends the answers of the questionnaire for the relationship; esito turns true once the gateway keeps them. */
    fun inviaQuestionario() {
        // Without a parsed rdl the method returns at once, and loading is never raised.
        val rdl = getState().rdl ?: return
        viewModelScope.launch {
            setState(getState().copy(loading = true))
            // Fields are "name;value" pairs joined by "|". For example, code 42 with answers true
            // and false gives "rdl;42|servizioContinuato;true|datoreSacerdote;false". An unset
            // answer is written by the template as the text null.
            val parametri = "rdl;${rdl.codiceRapportoLavoro}|servizioContinuato;${getState().servizioContinuato}|datoreSacerdote;${getState().datoreSacerdote}"
            // The network call and response parsing run on the IO dispatcher, and the resulting
            // state is built there from the current snapshot.
            val next = withContext(Dispatchers.IO) {
                try {
                    val body = InpsHttpClient.postForm(urlSgw, hashMapOf("Servizio" to service, "Metodo" to metodoUpdateQuestionario, "Parametri" to parametri), ServicesContentDefinitions.cookie(context), appVersion, "")
                    // A body whose first non-blank character is "<" is read as an XML report. The
                    // description parsed by SegnalazioneHandler becomes the error, and any other
                    // body counts as success.
                    if (body.trimStart().startsWith("<")) getState().copy(error = SegnalazioneHandler().also { InpsHttpClient.parseXml(body, it) }.segnalazione.descrizione)
                    else getState().copy(esito = true)
                } catch (e: SessionExpiredException) {
                    // An expired session raises isSessioneUtenteTerminata together with its
                    // message, and any other exception is logged and shown as the generic error.
                    getState().copy(isSessioneUtenteTerminata = true, error = context.getString(R.string.sessione_utente_terminata))
                } catch (e: Exception) {
                    Log.e(tag, "inviaQuestionario", e)
                    getState().copy(error = context.getString(R.string.msg_errore_generico))
                }
            }
            // Loading is cleared only here, after whichever result the IO block produced.
            setState(next.copy(loading = false))
        }
    }
}
