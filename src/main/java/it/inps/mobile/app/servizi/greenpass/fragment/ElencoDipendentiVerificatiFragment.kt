/*
 * Shows, page by page, the employees checked in one verification, fetched from a remote service
 * and drawn as a Compose list inside a view-bound fragment. onCreate decodes the company from its
 * JSON navigation argument and starts a background task for page 1. Each task posts a form request
 * and parses the XML reply into a handler. Back on the main thread, the task either shows an error
 * dialog or appends the employees to one shared snapshot list and updates the paging fields. The
 * Compose content is bound once both the view and the first page exist, whichever comes second.
 * Reaching the bottom of the list starts the next page's task while the server reports more pages
 * and no task is running.
 */
package it.inps.mobile.app.servizi.greenpass.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import androidx.navigation.fragment.navArgs

import androidx.compose.material.MaterialTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.servizi.activity.databinding.FragmentElencoDipendentiVerificatiBinding

import parser.ElencoDipendentiHandler


import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.greenpass.model.Azienda
import it.inps.mobile.app.servizi.greenpass.model.Dipendente

import java.io.IOException
import java.lang.reflect.Type

import logging.ErrorLogger

import org.xml.sax.SAXException

import app.core.SegnalazioneHandler

import xe.BaseFragment
import ui.ElencoDipendentiVerificatiFragmentArgs

import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException

class ElencoDipendentiVerificatiFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; bindContent dereferences it with !!,
     * so it may only run inside that window.
     */
    private var binding: FragmentElencoDipendentiVerificatiBinding? = null

    /**
     * The most recently started page task; its status is checked so that only one page load runs
     * at a time.
     */
    private var loadTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Null until the first page succeeds, then created once and appended to by later pages; being
     * a snapshot list, each append recomposes the LazyColumn.
     */
    private var elencoDipendenti: SnapshotStateList<Dipendente>? = null
    private var azienda: Azienda? = null

    private val tag: String = "ElencoDipendentiVerificatiFragment"

    private val navArgs: ElencoDipendentiVerificatiFragmentArgs by navArgs()

    lateinit var serviceName: String
    lateinit var nomeMetodo: String
    lateinit var urlSgw: String
    lateinit var cookies: String
    lateinit var appVersion: String
    private var sortOrder: String = ""
    private var totalPages: Int = 1
    /**
     * Starts true so the first bottom reach may load; after each success it takes the server's
     * more flag, where a missing value gives true and any text other than "true" (ignoring case)
     * gives false.
     */
    private var hasMore: Boolean = true
    /**
     * Last page loaded successfully; the next request asks for this plus one.
     */
    private var currentPage: Int = 1

    @Composable
    fun ShowTitleAndText(title: String, text: String) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(text = title, color = colorResource(R.color.label_row))
            Text(text = text)
            Divider(modifier = Modifier.padding(top = 16.dp), color = Color.LightGray, thickness = 1.dp)
        }
    }

    // Calls loadMore whenever the last item of the list is visible (or the list shows no items).
    @Composable
    fun LazyListState.OnBottomReached(loadMore: () -> Unit) {
        // derivedStateOf passes on only changes of the boolean, not every scroll frame; with 20
        // items and index 19 the last visible one, it is true.
        val lastItem = remember {
            derivedStateOf {
                layoutInfo.visibleItemsInfo.lastOrNull().let { item ->
                    item == null || item.index == layoutInfo.totalItemsCount - 1
                }
            }
        }

        // snapshotFlow emits only when the value changes, so loadMore runs once per switch to
        // true, not again while the bottom stays visible.
        LaunchedEffect(lastItem) {
            snapshotFlow { lastItem.value }.collect { reached ->
                if (reached) {
                    loadMore()
                }
            }
        }
    }

    /**
     * Fetches one page, fixed at construction; doInBackground sets flags and fields that
     * onPostExecute reads on the main thread to pick a single outcome.
     */
    private inner class ElencoLoadTask constructor(private val pageNumber: Int) :
        AsyncTask<Unit, Unit, Unit>() {

        private var sessionExpired = false
        private var hasError = false
        private var hasSaxError = false

        private var response: String? = null

        /**
         * Replaced by a fresh handler in onPreExecute, so each run parses into a new one.
         */
        private var result = ElencoDipendentiHandler()

        private var segnalazione: Segnalazione = Segnalazione()

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(tag, "doInBackground")
            try {
                // Cancellation is checked before the request and again before parsing, so a
                // cancelled task skips that work.
                if (!isCancelled) {
                    val parameters: HashMap<String, String> = HashMap()
                    parameters["Servizio"] = serviceName
                    parameters["Metodo"] = nomeMetodo
                    // With idVerifica 42 and page 3 this is
                    // "IDVerifica;42|Ordinamento;|NumPagina;3".
                    parameters["Parametri"] = "IDVerifica;${navArgs.idVerifica}|Ordinamento;|NumPagina;${pageNumber}"
                    response =
                        InpsHttpClient.postForm(urlSgw, parameters, cookies, appVersion, sortOrder)
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, result)
                    }
                    // Reached only when the request and parse raised nothing.
                    InpsHttpClient.pingEndpoint(activity, "piwik_metodo_greenpass_esito")
                }
            } catch (e: IOException) {
                response = ""
                hasError = true
                Log.e(tag, "IOException", e)
                ErrorLogger.log(
                    "screen;$tag/GetElencoDipendentiVerificatiTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: SAXException) {
                // A reply that does not fit the list format is parsed again as a report, whose
                // description becomes the dialog text; if that parse also fails, hasError is set
                // too, and it takes precedence in onPostExecute.
                hasSaxError = true
                try {
                    val xmdObj = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, xmdObj)
                    segnalazione = xmdObj.segnalazione
                } catch (ex: Exception) {
                    hasError = true
                    Log.e(tag, "Exception1", ex)
                    ErrorLogger.log(
                        "screen;$tag/GetElencoDipendentiVerificatiTask|endpoint;|response;|exception;${ex.stackTraceToString()}"
                    )
                }
                Log.e(tag, "SAXException", e)
                ErrorLogger.log(
                    "screen;$tag/GetElencoDipendentiVerificatiTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: SessionExpiredException) {
                // Session expiry is only logged locally, not sent to ErrorLogger.
                sessionExpired = true
                Log.e(tag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                response = ""
                hasError = true
                Log.e(tag, "Exception", e)
                ErrorLogger.log(
                    "screen;$tag/GetElencoDipendentiVerificatiTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(tag, "onCancelled")
        }

        override fun onPostExecute(v: Unit?) {
            super.onPostExecute(v)

            Log.d(tag, "onPostExecute")

            // With no activity the whole outcome is dropped, including the list update.
            getActivity()?.let { activity ->
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                val progressDialog: Fragment? =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialog != null) {
                    // Removes the progress dialog added in onPreExecute under the same tag;
                    // commitAllowingStateLoss lets the removal go through even after state has
                    // been saved.
                    fragmentManager.beginTransaction().remove(progressDialog).commitAllowingStateLoss()
                }

                when {
                    // Branch order sets precedence: hasError, then sessionExpired, then
                    // hasSaxError, and only then success.
                    hasError -> {
                        val messageDialogBuilder =
                            MaterialAlertDialogBuilder(activity).apply {
                                val context = this@ElencoDipendentiVerificatiFragment
                                setTitle(activity.getString(R.string.attenzione))
                                setMessage(activity.getString(R.string.MessageDialogError))
                                setCancelable(false)
                                // OK opens GreenpassDialogFragment through the fragment's parent
                                // manager.
                                setPositiveButton("Ok") { _, _ ->
                                    activity.let {
                                        val greenpassDialogFragment = GreenpassDialogFragment()
                                        greenpassDialogFragment.show(
                                            context.parentFragmentManager,
                                            "greenpassDialogFragment"
                                        )
                                    }
                                }
                            }

                        messageDialogBuilder.create().show()
                    }
                    sessionExpired -> {
                        val messageDialogBuilder = MaterialAlertDialogBuilder(requireActivity()).apply {
                            this.setTitle(R.string.attenzione)
                            this.setMessage(R.string.sessione_utente_terminata)
                            this.setPositiveButton(android.R.string.ok) { _, _ ->
                            }
                        }

                        messageDialogBuilder.show()
                    }
                    hasSaxError -> {
                        val messageDialogBuilder = MaterialAlertDialogBuilder(activity).apply {
                            val context = this@ElencoDipendentiVerificatiFragment
                            setTitle(activity.getString(R.string.attenzione))
                            // Uses the server's description, falling back to the generic error
                            // text when the report has none.
                            setMessage(
                                segnalazione.descrizione
                                    ?: activity.getString(R.string.MessageDialogError)
                            )
                            setCancelable(false)
                            setPositiveButton("Ok") { _, _ ->
                                activity.let {
                                    val greenpassDialogFragment = GreenpassDialogFragment()
                                    greenpassDialogFragment.show(
                                        context.parentFragmentManager,
                                        "greenpassDialogFragment"
                                    )
                                }
                            }
                        }

                        messageDialogBuilder.create().show()
                    }
                    else -> {
                        // The first success builds the list; later ones append to the same
                        // instance so Compose sees the change. A null employee list counts as an
                        // empty page.
                        elencoDipendenti?.addAll(result.dipendenti?.toList() ?: listOf())
                            ?: run {
                                elencoDipendenti =
                                    (result.dipendenti?.toList() ?: listOf()).toMutableStateList()
                            }
                        // A missing page count gives 0.
                        totalPages = result.numPagine?.toInt() ?: 0
                        hasMore = result.more?.toBoolean() ?: true
                        currentPage = pageNumber

                        checkNotNull(elencoDipendenti) { "elencoDipendenti" }
                        // If the view is not there yet, onViewCreated binds later.
                        if (binding != null) bindContent()
                    }
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()

            Log.d(tag, "onPreExecute")

            getActivity()?.let {
                // Shown under the tag that onPostExecute uses to remove it.
                ProgressDialogHelper.newInstance(it, this@ElencoLoadTask,
                    this@ElencoDipendentiVerificatiFragment.getString(R.string.caricamento),
                    true).show(it.supportFragmentManager, "progressDialogFragmentForTask")
            }

            result = ElencoDipendentiHandler()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The TypeToken supplies the target Type to Gson; when Gson yields null, a default Azienda
        // is used.
        val type: Type = object : TypeToken<Azienda>() {}.type
        azienda =
            Gson().fromJson<Azienda>(navArgs.azienda, type) ?: Azienda()
        // Started in onCreate rather than with the view, so recreating the view does not reload
        // page 1.
        loadTask = ElencoLoadTask(1).execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentElencoDipendentiVerificatiBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a task finishing after the view is gone skips bindContent.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Covers a page that finished before this view existed, for example after the view was
        // recreated.
        elencoDipendenti?.let {
            bindContent()
        }
    }

    fun bindContent() {
        binding!!.composeView.apply {
            // The composition is disposed with the view tree's lifecycle, matching the binding's
            // lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    val listState = rememberLazyListState()

                    LazyColumn(state = listState) {
                        elencoDipendenti?.let { dipendenti ->
                            items(dipendenti) { dipendente ->
                                ShowTitleAndText(
                                    title = "Nome e cognome",
                                    text = "${dipendente.Cognome} ${dipendente.Nome}"
                                )
                                ShowTitleAndText(
                                    title = "Codice fiscale",
                                    text = dipendente.CodiceFiscale.orEmpty()
                                )
                                ShowTitleAndText(
                                    title = "Tipo verifica",
                                    text = dipendente.Esito.orEmpty()
                                )
                            }
                        }
                    }

                    // hasMore, loadTask and currentPage are read when the callback fires, so they
                    // reflect the latest finished task.
                    listState.OnBottomReached {
                        if (hasMore && loadTask?.status != AsyncTask.Status.RUNNING) {
                            // The next page requested is one past the last page loaded. For
                            // example, after page 2 it requests page 3.
                            loadTask = ElencoLoadTask(currentPage + 1).execute()
                        }
                    }
                }
            }
        }
    }
}
