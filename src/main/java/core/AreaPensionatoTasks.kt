/*
 * Runs the pensioner area's background loads as AsyncTasks and a coroutine block, each setting a
 * loading flag in the AreaPensionatoViewModel state before its work and clearing it afterwards.
 * The background step returns either its result or the exception it caught. The main-thread
 * onPostExecute then shows an error dialog for the exception or copies the result into the state.
 * Every state change copies the current state with one field changed. LoadServiceTask in download
 * mode reads the payslip URL from state.pagamento, which StartupTask fills.
 */
package core

import android.app.Activity
import android.os.AsyncTask
import android.util.Base64
import app.core.InpsHttpClient
import app.core.RecordsHandler
import app.core.ServiceCall
import com.google.gson.Gson
import files.FileUtils
import it.inps.mobile.app.home.model.DomandaVO
import it.inps.mobile.app.home.model.ListaPagamenti
import it.inps.mobile.app.home.viewmodel.AreaPensionatoViewModel
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The pensioner area's loads: this year's payments (JSON gateway of the payments service, kept in
// the area's cache for cache_live_StatoPagamenti seconds), the pension applications' outcomes, and
// the download of the latest payslip.

/** This year's payments; the latest one is the area's current payment. [kind] 2 is the area's start. */
@Suppress("DEPRECATION")
class StartupTask(private val model: AreaPensionatoViewModel, private val kind: Int) : AsyncTask<Void, Void, Any?>() {
    /**
     * Runs on the main thread before the work; the flag is cleared in onPostExecute whether the
     * load succeeded or failed.
     */
    override fun onPreExecute() = model.setState(model.getState().copy(loadingPopolaCampiStatoPagTask = true))

    /**
     * The whole load runs inside try, so a network, cache or JSON failure comes back as the
     * Exception value instead of crashing the worker thread.
     */
    override fun doInBackground(vararg params: Void?): Any? = try {
        val anno = Calendar.getInstance().get(Calendar.YEAR).toString()
        // The cache key is forced to exactly 16 characters: a 10-character key gets six '0's
        // appended, and a 20-character key keeps only its first 16.
        val secret = CommonViewModel.buildCacheKey(model.userCode).padEnd(16, '0').take(16)
        // readCachedFile returning null (no usable cached copy) falls through to the network call,
        // and the fresh body is then written back under the same name, key and temp key before
        // parsing.
        val json = model.readCachedFile(model.context, model.statoPagaKey + anno, secret, model.statoPagamentiEndpoint, model.temp1Key)
            ?: pagamenti(anno).also { model.writeCachedFile(model.context, model.statoPagaKey + anno, it, secret, model.temp1Key) }
        Gson().fromJson(json, ListaPagamenti::class.java)
    } catch (e: Exception) {
        e
    }

    /**
     * Posts the gateway form naming the payments service, its list method and "anno;<year>" as
     * parameters, sending the session cookie and app version.
     */
    private fun pagamenti(anno: String): String {
        val params = hashMapOf("Servizio" to model.pagamentiCedoliniEndpoint, "Metodo" to model.listaPagamentiEndpoint, "Parametri" to "anno;$anno")
        val body = InpsHttpClient.postForm(model.serviceGatewayEndpoint, params, ServiceCall.cookie(model.context), model.versioneApp, "1")
        if (body.trimStart().startsWith("<")) RecordsHandler.parse(body, "pagamento")
        return body
    }

    /**
     * Runs on the main thread with whatever doInBackground returned, either a ListaPagamenti or
     * the caught Exception.
     */
    override fun onPostExecute(result: Any?) {
        model.setState(model.getState().copy(loadingPopolaCampiStatoPagTask = false))
        if (result is Exception) {
            model.showErrorDialog(result.message ?: result.toString())
        } else if (result is ListaPagamenti) {
            // The current payment is the list's first entry; a null or empty movement list leaves
            // pagamento null.
            model.setState(model.getState().copy(listaStatoPag = result, pagamento = result.listaPagamentoMovimentazione?.firstOrNull()))
        }
    }
}

/**
 * Without an activity: the outcomes of the pension applications. With one: the latest payment's
 * payslip, downloaded and opened.
 */
@Suppress("DEPRECATION")
class LoadServiceTask(private val model: AreaPensionatoViewModel, private val activity: Activity? = null) : AsyncTask<Void, Void, Any?>() {
    /**
     * Only the applications load shows this flag; the download path has its own loadingPdfTask,
     * set inside PdfDownload.
     */
    override fun onPreExecute() {
        if (activity == null) model.setState(model.getState().copy(loadingEsitoDomandeTask = true))
    }

    override fun doInBackground(vararg params: Void?): Any? {
        // Download mode does no network work here: it only hands the stored payslip URL to
        // onPostExecute, where the download is launched.
        if (activity != null) return model.getState().pagamento?.url
        return try {
            val xml = ServiceCall.direct(model.context, model.domandeElencoEndpoint, HashMap(), model.versioneApp, "")
            // Each "domanda" record becomes one DomandaVO, and any missing field becomes "".
            RecordsHandler.parse(xml, "domanda").records.mapTo(ArrayList()) {
                DomandaVO(codicePratica = it["numDomanda"] ?: "", istanza = it["descIstanza"] ?: "", statoDomanda = it["descSituazione"] ?: "")
            }
        } catch (e: Exception) {
            e
        }
    }

    /**
     * In list mode, the result is either the caught Exception or the ArrayList built above, so
     * anything that is not an Exception is cast to that list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onPostExecute(result: Any?) {
        if (activity != null) {
            // doInBackground returned pagamento?.url in this mode, so the result is a nullable
            // String.
            val url = result as String?
            if (url.isNullOrEmpty()) model.showErrorDialog(model.context.getString(it.inps.mobile.app.servizi.activity.R.string.msg_errore_generico))
            else AreaPensionatoViewModel.launchDownload(model, url, activity)
            // Returning here keeps download mode from touching loadingEsitoDomandeTask or
            // listaEsitoDomande.
            return
        }
        model.setState(model.getState().copy(loadingEsitoDomandeTask = false))
        if (result is Exception) model.showErrorDialog(result.message ?: result.toString())
        else model.setState(model.getState().copy(listaEsitoDomande = result as ArrayList<DomandaVO>))
    }
}

/** Downloads the PDF at [url] with the session cookie and opens it. */
fun PdfDownload(url: String, model: AreaPensionatoViewModel, activity: Activity, handler: CoroutineExceptionHandler, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.Main) { model.setState(model.getState().copy(loadingPdfTask = true)) }
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.setRequestProperty("Cookie", ServiceCall.cookie(model.context))
    val bytes = connection.inputStream.use { it.readBytes() }
    withContext(Dispatchers.Main) {
        // The flag is cleared before the file is opened, so the spinner stops even if opening the
        // attachment takes the user away from the screen.
        model.setState(model.getState().copy(loadingPdfTask = false))
        // The bytes are Base64-encoded with NO_WRAP, with no line breaks, because openAttachment
        // takes the file content as a string.
        FileUtils.openAttachment(activity, Base64.encodeToString(bytes, Base64.NO_WRAP), "pensionato", "pdf", "cedolino", false)
    }
}
