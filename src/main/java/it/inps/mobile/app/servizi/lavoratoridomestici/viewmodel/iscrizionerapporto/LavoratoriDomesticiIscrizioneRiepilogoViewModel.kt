/*
 * Drives the registration summary screen by keeping one state snapshot in Compose mutable state
 * and swapping it through copy. Creating the view model immediately runs LoadDataTask on it.
 * startLoading and stopLoading bracket background work around a shared counter. inviaDomanda posts
 * the draft off the main thread and then records either the returned number or the failure.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import androidx.lifecycle.ViewModel
import android.os.AsyncTask
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import o.GatewayJson
import o.LoadDataTask
import java.net.URLEncoder

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiIscrizioneRiepilogoViewModel (val context: Context?, val sessionKey: String?, val urlSgw: String, val appVersion: String, val service: String, val metodoPostDomande: String, val metodoRicercaCFDatore: String, val metodoMansioni: String, val metodoContratti: String, val metodoRetribuzioni: String) : ViewModel() {
    /**
     * Every change goes through setState, which replaces this value so Compose readers recompose.
     */
    private val mutableState = mutableStateOf(LavoratoriDomesticiIscrizioneRiepilogoState())
    val tag = LavoratoriDomesticiIscrizioneRiepilogoViewModel::class.java.simpleName
    val scope = MainScope()

    // number of loads currently running; loading stays true until it drops to zero
    var activeLoads: Int = 0
    var pending = false

    init {
        LoadDataTask(this).execute()
    }

    fun startLoading() {
        // The lock keeps the counter change and the state update together, so concurrent start and
        // stop calls don't interleave.
        synchronized(this) {
            // With two loads started, activeLoads is 2. The first stopLoading leaves 1 with
            // loading still true; the second reaches 0 and sets loading false.
            activeLoads++
            setState(getState().copy(loading = true))
        }
    }

    fun stopLoading() {
        synchronized(this) {
            activeLoads--
            setState(getState().copy(loading = activeLoads != 0))
        }
    }

    fun setState(newState: LavoratoriDomesticiIscrizioneRiepilogoState) {
        mutableState.value = newState
    }
    fun setBozza(value: Lavoratore?) {
        // copy keeps every other field of the current state.
        setState(getState().copy(bozza = value))
    }

    fun getState(): LavoratoriDomesticiIscrizioneRiepilogoState {
        return mutableState.value
    }

    /** Sends the registration of the draft (metodoPostDomande, Parametri "bozza;<json>"); the kept application's number becomes numeroRDL. */
    fun inviaDomanda() {
        // Without a draft nothing is sent and the loading counter is left untouched.
        val bozza = getState().bozza ?: return
        // This must be matched by stopLoading in onPostExecute, otherwise loading never returns to
        // false.
        startLoading()
        @Suppress("DEPRECATION")
        object : AsyncTask<Void, Void, GatewayJson>() {
            override fun doInBackground(vararg params: Void?) = GatewayJson.post(context, urlSgw, sessionKey, appVersion, service, metodoPostDomande,
                "bozza;" + URLEncoder.encode(Gson().toJson(bozza), "utf-8"))

            override fun onPostExecute(result: GatewayJson) {
                stopLoading()
                // numero is null when the body is missing, is not a JSON object, lacks id, or id
                // can't be read as a string, because runCatching absorbs parse errors. For
                // example, {"id":"42"} gives "42".
                val numero = result.body?.let { runCatching { com.google.gson.JsonParser.parseString(it).asJsonObject.get("id")?.asString }.getOrNull() }
                // On failure, success keeps its earlier value and error takes the gateway's error
                // text.
                setState(if (numero != null) getState().copy(success = true, numeroRDL = numero) else getState().copy(failure = true, error = result.error))
            }
        }.execute()
    }
}
