/*
 * Three AsyncTask classes share one request helper: each builds its "name;value" parameters, calls
 * chiama in doInBackground and turns the returned Risposta into a copy of its view model's state
 * on the main thread. A Risposta holds either the raw JSON or a message, and its segnalazione flag
 * tells a gateway report apart from a local failure. Only UltimiPagamentiTask uses a cache, with
 * one entry per year.
 */
package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.core.InpsHttpClient
import app.core.PreferencesHelper
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import com.google.gson.Gson
import it.inps.mobile.app.home.model.ListaPagamenti
import it.inps.mobile.app.home.model.PagamentoMovimentazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamenticedolini.model.DettaglioPagamento
import it.inps.mobile.app.servizi.pagamenticedolini.viewmodel.StatoPagamentiElencoTuttiPagamentiViewModel
import it.inps.mobile.app.servizi.pagamenticedolini.viewmodel.StatoPagamentiElencoUltimiPagamentiViewModel
import it.inps.mobile.app.servizi.pagamenticedolini.viewmodel.StatoPagamentiMandatoPagamentoViewModel
import java.util.Properties

/*
 * The background calls of "Stato pagamenti e cedolini": each posts one gateway method (the names
 * the view model was given) with the session cookie and reads the JSON answer with Gson; an XML
 * <segnalazione> or the sign-in page instead become the state's message.
 */

private fun cookieOf(context: Context) = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""

/**
 * The properties file is read again on every call; a missing file, a read error or a missing key
 * all give "".
 */
private fun property(context: Context, key: String): String = try {
    context.openFileInput("endpoint.properties").use { Properties().apply { load(it) } }.getProperty(key, "")
} catch (e: Exception) {
    ""
}

/** The answer of one gateway call of the payments service, or the message to show instead. */
class Risposta(val json: String?, val messaggio: String?, val segnalazione: Boolean)

/**
 * Every exception becomes a Risposta, so callers never see a throw; only a parsed `<segnalazione>`
 * sets the flag, and a failure while parsing it ends in the generic message.
 */
private fun chiama(context: Context, url: String, servizio: String, metodo: String, parametri: String, appVersion: String): Risposta = try {
    val body = InpsHttpClient.postForm(url, hashMapOf("Servizio" to servizio, "Metodo" to metodo, "Parametri" to parametri), cookieOf(context), appVersion, "1")
    /**
     * Leading whitespace is skipped, so an answer that opens with "<" is taken as XML and anything
     * else is passed on unread as JSON.
     */
    if (body.trimStart().startsWith("<")) {
        val handler = SegnalazioneHandler()
        InpsHttpClient.parseXml(body, handler)
        Risposta(null, handler.segnalazione.descrizione, true)
    } else {
        Risposta(body, null, false)
    }
} catch (e: SessionExpiredException) {
    // Session expiry is a local message, not a gateway report, hence the false flag.
    Risposta(null, context.getString(R.string.sessione_utente_terminata), false)
} catch (e: Exception) {
    Log.e("PagamentiCedolini", metodo, e)
    Risposta(null, context.getString(R.string.msg_errore_generico), false)
}

/** The latest payments of the year, kept encrypted in the service cache for cache_live_StatoPagamenti seconds. */
@Suppress("DEPRECATION")
class UltimiPagamentiTask(private val model: StatoPagamentiElencoUltimiPagamentiViewModel) : AsyncTask<Void, Void, Risposta>() {
    /**
     * Recomputed on each access from the current cookie.
     */
    private val secret get() = ServizioViewModel.cacheFileName(cookieOf(model.context)).substring(0, 16)
    /**
     * Key and year combine, so each year gets its own cache entry.
     */
    private val key get() = model.fileKey + model.method + model.anno

    override fun onPreExecute() {
        model.setState(model.getState().copy(loading = true, error = null))
    }

    override fun doInBackground(vararg params: Void?): Risposta {
        val expiry = property(model.context, "cache_live_StatoPagamenti")
        // A cache hit returns without any network call and with no message.
        StatoPagamentiElencoUltimiPagamentiViewModel.readCache(model, model.context, key, secret, expiry, model.tempName)?.let { return Risposta(it, null, false) }
        val risposta = chiama(model.context, model.sgwUrl, model.serviceName, model.method, "anno;" + model.anno, model.appVersion)
        // Only a JSON answer is cached; messages are never stored, so the next attempt calls the
        // gateway again.
        if (risposta.json != null) StatoPagamentiElencoUltimiPagamentiViewModel.writeCache(model, model.context, key, risposta.json, secret, model.tempName)
        return risposta
    }

    override fun onPostExecute(risposta: Risposta) {
        // orEmpty turns an answer without a list into an empty one, which sets
        // nessunPagamentoRilevato; after a failure lista stays null and the flag stays false.
        val lista = risposta.json?.let { Gson().fromJson(it, ListaPagamenti::class.java).listaPagamentoMovimentazione.orEmpty() }
        model.setState(model.getState().copy(loading = false, error = risposta.messaggio, segnalazione = risposta.segnalazione,
            listaPagamenti = lista, nessunPagamentoRilevato = lista != null && lista.isEmpty()))
    }
}

/** Every payment of the chosen year. */
@Suppress("DEPRECATION")
class TuttiPagamentiTask(private val model: StatoPagamentiElencoTuttiPagamentiViewModel) : AsyncTask<Void, Void, Risposta>() {
    override fun onPreExecute() {
        // The year is copied into the state at the start, before the answer arrives.
        model.setState(model.getState().copy(loading = true, error = null, anno = model.anno))
    }

    override fun doInBackground(vararg params: Void?): Risposta =
        chiama(model.context, model.sgwUrl, model.serviceName, model.method, "anno;" + model.anno, model.appVersion)

    override fun onPostExecute(risposta: Risposta) {
        val lista = risposta.json?.let { Gson().fromJson(it, ListaPagamenti::class.java) }
        // On failure the earlier list stays on screen; "no payments" is set only when an answer
        // was parsed and its list is null or empty.
        model.setState(model.getState().copy(loading = false, error = risposta.messaggio, segnalazione = risposta.segnalazione,
            listaPagamenti = lista ?: model.getState().listaPagamenti,
            nessunPagamentoRilevato = lista != null && lista.listaPagamentoMovimentazione.isNullOrEmpty()))
    }
}

/** The detail of the payment the view model holds (its mandate key, year, month and number). */
@Suppress("DEPRECATION")
class MandatoPagamentoTask(private val model: StatoPagamentiMandatoPagamentoViewModel) : AsyncTask<Void, Void, Risposta?>() {
    /**
     * The cast runs when the task is built, so the view model must already hold a
     * PagamentoMovimentazione.
     */
    private val pagamento = model.pagamento as PagamentoMovimentazione

    override fun onPreExecute() {
        // Loading starts only when there is a key, matching the null return below, so a skipped
        // request never needs stopLoading.
        if (pagamento.chiaveMandato != null) model.startLoading()
    }

    override fun doInBackground(vararg params: Void?): Risposta? {
        // a view model made before a payment is chosen has nothing to ask for
        val chiave = pagamento.chiaveMandato ?: return null
        // Pairs are joined with the view model's separator; with "|", key K1, number 3, year 2024
        // and month 5 the string is "chiaveMandato;K1|progressivo;3|anno;2024|mese;5".
        val s = model.separatore
        return chiama(model.context, model.urlSgw, model.serviceName, model.metodo,
            "chiaveMandato;$chiave${s}progressivo;${pagamento.progressivo}${s}anno;${pagamento.anno}${s}mese;${pagamento.mese}", model.appVersion)
    }

    override fun onPostExecute(risposta: Risposta?) {
        // A null means no request was made and no loading was started.
        risposta ?: return
        model.stopLoading()
        val dettaglio = risposta.json?.let { Gson().fromJson(it, DettaglioPagamento::class.java) }
        // A gateway report goes to segnalazione and clears error, any other message goes to error;
        // without JSON the earlier detail is kept.
        model.mutableState.value = model.mutableState.value.copy(
            dettaglio = dettaglio ?: model.mutableState.value.dettaglio,
            error = if (risposta.segnalazione) null else risposta.messaggio,
            segnalazione = if (risposta.segnalazione) risposta.messaggio else null,
            note = pagamento.getNote()
        )
    }
}
