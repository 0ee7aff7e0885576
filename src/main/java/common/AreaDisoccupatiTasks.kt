/*
 * Fills three parts of the unemployed area's state for AreaDisoccupatiViewModel. The latest
 * application status comes from a coroutine block through StatoDomandaRepository. The payments of
 * the current year come from an AsyncTask that reads the model's cache before calling the gateway.
 * The latest farm-worker unemployment application comes from a second AsyncTask. Each loader
 * copies its result into the model's current state, or shows an error dialog with the failure's
 * message; DataRepository builds the gateway calls that both tasks make.
 */
package common

import android.content.Context
import android.os.AsyncTask
import app.core.InpsHttpClient
import com.google.gson.Gson
import it.inps.mobile.app.home.model.ListaPagamenti
import it.inps.mobile.app.home.viewmodel.AreaDisoccupatiViewModel
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.statodomanda.model.StatoDomandaElenco
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import shared.StatoDomandaRepository
import shared.toDomandaItem

// The unemployed area's loads: the latest application status (StatoDomanda), this year's
// payments (kept in the area's cache for cache_live_StatoPagamenti seconds) and the latest
// farm-worker unemployment application.

/** The area's calls, with the session cookie the sign-in kept. */
class DataRepository(private val context: Context) {
    /**
     * A missing key, or a failure while reading the properties, gives an empty string instead of
     * an exception.
     */
    fun endpoint(key: String): String = try {
        SgwCall.properties(context).getProperty(key, "")
    } catch (e: Exception) {
        ""
    }

    /** The JSON payments of [anno]; the gateway's XML error form throws its description. */
    fun listaPagamenti(anno: String, versioneApp: String): String {
        // The form carries the service, the method and the year as the single "anno;value"
        // parameter. The session cookie and app version go with the post.
        val params = hashMapOf(
            "Servizio" to endpoint("sgw_nuovo_servizio_pagamenti_cedolini"),
            "Metodo" to endpoint("sgw_metodo_nuovo_pagamenti_cedolini_lista_pagamenti"),
            "Parametri" to "anno;$anno",
        )
        val body = InpsHttpClient.postForm(endpoint("endpoint_service_gateway"), params, SgwCall.cookie(context), versioneApp, "1")
        // A JSON body is returned unchecked. A body starting with "<" throws the description
        // SgwCall.error finds in it.
        if (body.trimStart().startsWith("<")) SgwCall.error(body)?.let { throw IllegalStateException(it) }
        return body
    }

    /** The latest farm-worker unemployment application, or null when there is none. */
    fun ultimaDomandaDisAgr(versioneApp: String): DomandaDisagr? {
        // The post carries no parameters; an error text in the XML becomes an
        // IllegalStateException for the calling task to catch.
        val xml = SgwCall.post(context, endpoint("endpoint_service_gateway"), endpoint("sgw_servizio_disagr"), endpoint("sgw_metodo_disagr_lista_domande"), emptyMap(), versioneApp)
        SgwCall.error(xml)?.let { throw IllegalStateException(it) }
        // Only the first domanda record is used, and its four fields become a DomandaDisagr in
        // this order; no record gives null.
        return SgwCall.records(xml, "domanda").firstOrNull()?.let { DomandaDisagr(it["codicePratica"], it["anno"], it["dataPresentazione"], it["stato"]) }
    }
}

/** The latest application's status, read through the application-status service's call. */
fun AreaDisoccupatiInitJob(model: AreaDisoccupatiViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val userId = model.userKey.orEmpty()
    StatoDomandaRepository(model.context).getListaDomande(userId, model.versioneApp, "", model::readCachedFile, model::writeCachedFile)
        .onSuccess { lista ->
            val ultima: StatoDomandaElenco? = lista.listaDomande.firstOrNull()?.toDomandaItem()
            // The first listed application becomes ultimaDomandaStato; an empty list sets it to
            // null.
            model.updateState(model.currentState().copy(ultimaDomandaStato = ultima))
        }
        .onFailure { AreaDisoccupatiViewModel.showErrorDialog(model, it.message ?: it.toString()) }
}

/** This year's payments, from the area's cache while fresh. */
@Suppress("DEPRECATION")
class AreaDisoccupatiLoadTask(private val model: AreaDisoccupatiViewModel) : AsyncTask<Void, Void, Any?>() {
    /**
     * Runs on the main thread before the background work; onPostExecute hides the loading in both
     * outcomes.
     */
    override fun onPreExecute() = AreaDisoccupatiViewModel.showLoading(model)

    /**
     * An exception is returned as the result instead of being thrown, so onPostExecute can tell it
     * apart by its type.
     */
    override fun doInBackground(vararg params: Void?): Any? = try {
        val anno = Calendar.getInstance().get(Calendar.YEAR).toString()
        // The cache key is padded with '0' or cut so it is exactly 16 characters. For example, a
        // 10-character key "abcdefghij" becomes "abcdefghij000000", and a 20-character key keeps
        // only its first 16.
        val secret = CommonViewModel.buildCacheKey(model.userKey.orEmpty()).padEnd(16, '0').take(16)
        // The cached file for statoPagaKey plus the year is used when readCachedFile returns one.
        // Otherwise the gateway's answer is fetched and written back under the same name and key
        // before it is parsed.
        val json = model.readCachedFile(model.context, model.statoPagaKey + anno, secret, model.cacheEndpoint, model.tempKey)
            ?: model.repository.listaPagamenti(anno, model.versioneApp).also {
                model.writeCachedFile(model.context, model.statoPagaKey + anno, it, secret, model.tempKey)
            }
        Gson().fromJson(json, ListaPagamenti::class.java)
    } catch (e: Exception) {
        e
    }

    override fun onPostExecute(result: Any?) {
        AreaDisoccupatiViewModel.hideLoading(model)
        // The dialog shows the exception's message, or its toString when the message is null.
        if (result is Exception) AreaDisoccupatiViewModel.showErrorDialog(model, result.message ?: result.toString())
        else model.updateState(model.currentState().copy(listaPagamenti = result as ListaPagamenti?))
    }
}

/** The latest farm-worker unemployment application. */
@Suppress("DEPRECATION")
class AreaDisoccupatiRefreshTask(private val model: AreaDisoccupatiViewModel) : AsyncTask<Void, Void, Any?>() {
    /**
     * The loadingDisagrTask flag is set before the call and cleared in onPostExecute whatever the
     * outcome.
     */
    override fun onPreExecute() = model.updateState(model.currentState().copy(loadingDisagrTask = true))

    override fun doInBackground(vararg params: Void?): Any? = try {
        model.repository.ultimaDomandaDisAgr(model.versioneApp)
    } catch (e: Exception) {
        e
    }

    override fun onPostExecute(result: Any?) {
        model.updateState(model.currentState().copy(loadingDisagrTask = false))
        // A null result, meaning no application, clears ultimaDomandaDisAgr.
        if (result is Exception) AreaDisoccupatiViewModel.showErrorDialog(model, result.message ?: result.toString())
        else model.updateState(model.currentState().copy(ultimaDomandaDisAgr = result as DomandaDisagr?))
    }
}
