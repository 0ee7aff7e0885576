/*
 * Shows, for one verification, two paged lists of employees in a Compose pager hosted by a
 * view-based fragment: those that can be selected and those already selected. It also sends
 * selection changes to a server. LoadSelezionabiliTask and LoadSelezionatiTask fill the lists page
 * by page when the end of a list comes into view. Checkbox changes gather CodiceFiscale values in
 * two pending sets, which SelezionaTask and DeselezionaTask send, while the two "Tutto" tasks send
 * only IDVerifica. Every task shows a tagged progress dialog, then posts a form and parses XML off
 * the main thread. It then removes the dialog and either shows an error or updates the
 * SnapshotStateLists, which recomposes the pager. The filter dialog fills both filter objects and
 * reloads both lists from page 1.
 */
package it.inps.mobile.app.servizi.greenpass.fragment

import androidx.fragment.app.Fragment
import androidx.compose.ui.graphics.Color
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.databinding.FragmentElencoDipendentiBinding
import greenpass.BaseElencoDipendentiFragment
import greenpass.ElencoDipendentiFragmentArgs
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.greenpass.model.Azienda
import it.inps.mobile.app.servizi.greenpass.model.Dipendente
import it.inps.mobile.app.servizi.greenpass.model.FiltroSelezionabili
import it.inps.mobile.app.servizi.greenpass.model.FiltroSelezionati
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.launch
import logging.ErrorLogger
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import org.xml.sax.SAXException
import parser.ElencoDipendentiHandler
import parser.EsitoHandler
import ui.DialogUtils
import app.core.SegnalazioneHandler

class ElencoDipendentiFragment : BaseElencoDipendentiFragment() {


    // Supplies the fragment arguments, failing when none were passed
    private val argumentsProducer: () -> Bundle = {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Type used to read an Azienda from JSON
    private val aziendaType = object : TypeToken<Azienda>() {}.type

    /**
     * Same check as the LazyListState.OnBottomReached extension below. Both compile to a JVM
     * method taking a LazyListState and a lambda, so without the JvmName the two signatures would
     * clash.
     */
    @Composable
    @JvmName("OnBottomReachedOf")
    fun OnBottomReached(listState: LazyListState, loadMore: () -> Unit) {
        // True when no item is laid out or the last item is visible
        val shouldLoadMore = remember {
            // derivedStateOf recomputes only when the layout info it reads changes. With no item
            // laid out, as for an empty list, it returns true so the first page is requested; with
            // 20 items it is true only while index 19 is the last visible one.
            derivedStateOf {
                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                    ?: return@derivedStateOf true
                lastVisibleItem.index == listState.layoutInfo.totalItemsCount - 1
            }
        }
        // Calls loadMore each time the end of the list becomes visible
        LaunchedEffect(shouldLoadMore) {
            // snapshotFlow emits only when the value changes, so loadMore runs once each time the
            // end comes into view, not on every frame while it stays visible.
            snapshotFlow { shouldLoadMore.value }
                .collect { lastItemVisible ->
                    if (lastItemVisible) {
                        loadMore()
                    }
                }
        }
    }


    /**
     * These lateinit fields are assigned outside this class. A task whose background step finds
     * one unset gets an exception in its generic catch, which sets ioError.
     */
    lateinit var urlSgw: String
    lateinit var cookies: String
    lateinit var appVersion: String
    lateinit var serviceName: String
    /**
     * Each method name is sent as Metodo by the task of the matching name.
     */
    lateinit var nomeMetodoSelezionabili: String
    lateinit var nomeMetodoSelezionati: String
    lateinit var nomeMetodoSeleziona: String
    lateinit var nomeMetodoSelezionaTutto: String
    lateinit var nomeMetodoDeseleziona: String
    lateinit var nomeMetodoDeselezionaTutto: String

    // ViewBinding
    private var binding: FragmentElencoDipendentiBinding? = null

    /**
     * Navigation arguments: azienda is a JSON string read in onViewCreated, and idVerifica is sent
     * as IDVerifica in every request.
     */
    val viewModel: ElencoDipendentiFragmentArgs by navArgs()

    /**
     * Holds the last task started from a button, a scroll or the filter; when two tasks start
     * together, the second is not stored here.
     */
    var loadTask: AsyncTask<Unit, Unit, Unit>? = null

    val logTag = "ElencoDipendentiFragment"

    /**
     * Passed as the last argument of every postForm call in this class.
     */
    var sessionId: String = ""

    /**
     * A SnapshotStateList, so adds, clears and element replacements recompose the pager page that
     * reads it.
     */
    var selezionabili: SnapshotStateList<Dipendente> = emptyList<Dipendente>().toMutableStateList()

    /**
     * Entries are marked isChecked when loaded, so on page 1 a cleared box means a pending
     * deselection.
     */
    var selezionati: SnapshotStateList<Dipendente> = emptyList<Dipendente>().toMutableStateList()
    var azienda: Azienda? = null
    val filtroSelezionabili = FiltroSelezionabili()
    val filtroSelezionati = FiltroSelezionati()

    var pageIndex: Int = 0
    /**
     * The page number the scroll trigger passes to the next load. After each successful load it
     * takes result.pagina from the reply, and moreSelezionabili takes altrePagine. While
     * moreSelezionabili is false, reaching the end starts no load.
     */
    var pageSelezionabili: Int = 1
    var moreSelezionabili = true

    /**
     * Same pair for the selected list, updated only by LoadSelezionatiTask.
     */
    var pageSelezionati: Int = 1
    var moreSelezionati = true

    /**
     * Pending CodiceFiscale values, written by the checkboxes and sent by SelezionaTask and
     * DeselezionaTask. Being sets, a code added twice is kept once. mutableSetOf keeps insertion
     * order, which is the order the codes are sent in.
     */
    var codiciFiscaliDaSelezionare: MutableSet<String> = mutableSetOf()
    var codiciFiscaliDaDeselezionare: MutableSet<String> = mutableSetOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // option menu
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get data from navigation arguments
        val modelData = viewModel.azienda
        // Gson returns null for a null or empty JSON string, and the elvis then supplies an empty
        // Azienda, so azienda is non-null after this line.
        val type = object : TypeToken<Azienda?>() {}.type
        azienda = Gson().fromJson<Azienda>(modelData, type) ?: Azienda()

        // binding was set in onCreateView, which runs before this method.
        binding!!.composeView.apply {
            // Ties disposal of the composition to the fragment view's lifecycle, in step with
            // onDestroyView dropping the binding.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // page 0 the employees to select, page 1 those already selected
                val pagerState = rememberPagerState { 2 }
                val scope = rememberCoroutineScope()
                Column {
                    TabRow(selectedTabIndex = pagerState.currentPage) {
                        // Tab i scrolls the pager to page i, so the order of these labels must
                        // match the page indices used below.
                        listOf(R.string.greenpass_da_selezionare, R.string.greenpass_selezionati).forEachIndexed { i, label ->
                            Tab(selected = pagerState.currentPage == i, onClick = { scope.launch { pagerState.scrollToPage(i) } },
                                text = { Text(stringResource(label)) })
                        }
                    }
                    // weight(1f) gives the pager all the height that the tab row and the button
                    // row leave free.
                    HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                        val dipendenti = if (page == 0) selezionabili else selezionati
                        // a checked selectable or an unchecked selected employee waits to be sent
                        val daInviare = if (page == 0) codiciFiscaliDaSelezionare else codiciFiscaliDaDeselezionare
                        // One list state per page, remembered inside the page, so each page keeps
                        // its own scroll position and its own end-of-list trigger.
                        val listState = rememberLazyListState()
                        LazyColumn(state = listState) {
                            itemsIndexed(dipendenti) { index, dipendente ->
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // The set update hinges on checked == (page == 0). On page 0,
                                    // ticking adds the code and unticking removes it; on page 1 it
                                    // is the reverse. Unticking on page 1 gives false == false, so
                                    // the code is queued for deselection. Entries without a
                                    // CodiceFiscale still toggle on screen but never enter the
                                    // set. Putting in a copy instead of mutating the entry is what
                                    // makes the SnapshotStateList recompose the row.
                                    Checkbox(checked = dipendente.isChecked, onCheckedChange = { checked ->
                                        dipendente.CodiceFiscale?.let { if (checked == (page == 0)) daInviare.add(it) else daInviare.remove(it) }
                                        dipendenti[index] = dipendente.copy(isChecked = checked)
                                    })
                                    TitledText(title = dipendente.Cognome.orEmpty(), text = dipendente.Nome.orEmpty())
                                }
                            }
                        }
                        // An empty page counts as its end being reached, so showing a page loads
                        // its first page. Each later trigger starts a new task with the stored
                        // page counter.
                        listState.OnBottomReached {
                            if (page == 0 && moreSelezionabili) {
                                loadTask = LoadSelezionabiliTask(pageSelezionabili).execute()
                            } else if (page == 1 && moreSelezionati) {
                                loadTask = LoadSelezionatiTask(pageSelezionati).execute()
                            }
                        }
                    }
                    Row {
                        // The button pair follows the current page. Only SelezionaTask and
                        // DeselezionaTask read the pending sets.
                        if (pagerState.currentPage == 0) {
                            Button(onClick = { loadTask = SelezionaTask(pagerState).execute() }) { Text(stringResource(R.string.greenpass_seleziona)) }
                            Button(onClick = { loadTask = SelezionaTuttoTask(pagerState).execute() }) { Text(stringResource(R.string.greenpass_seleziona_tutto)) }
                        } else {
                            Button(onClick = { loadTask = DeselezionaTask().execute() }) { Text(stringResource(R.string.greenpass_deseleziona)) }
                            Button(onClick = { loadTask = DeselezionaTuttoTask(pagerState).execute() }) { Text(stringResource(R.string.greenpass_deseleziona_tutto)) }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the menu whose filtro item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_greenpass, menu)
    }

    /**
     * The ComposeView inside the inflated layout is filled later, in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setup viewBinding
        return FragmentElencoDipendentiBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; onViewCreated's binding!! relies on onCreateView having run
        // again first.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filtro -> {
                val context = requireActivity()
                val builder = MaterialAlertDialogBuilder(context)
                // The dialog is created before its custom view exists; setView below must run
                // before show.
                val dialog = builder.create()

                val dialogView = layoutInflater.inflate(R.layout.greenpass_dialog_filter_dipendenti, null)
                // findViewById followed by !! throws at once if the dialog layout lacks one of
                // these ids.
                val btnFiltra = dialogView.findViewById<MaterialButton>(R.id.btn_filtra)!!

                val inputCF = dialogView.findViewById<TextInputEditText>(R.id.input_cf)!!
                val inputNome = dialogView.findViewById<TextInputEditText>(R.id.input_nome)!!
                val inputCognome = dialogView.findViewById<TextInputEditText>(R.id.input_cognome)!!
                val inputUnitaOperativa = dialogView.findViewById<TextInputEditText>(R.id.input_unita_operativa)!!
                val inputDataNascita = dialogView.findViewById<TextInputEditText>(R.id.input_data_nascita)!!

                inputDataNascita.setOnClickListener {
                    // The picker opens on today's date. Calendar months start at 0, hence month +
                    // 1: a picked month index of 4 is written as 05, with day and month padded to
                    // two digits and the year to four.
                    val calendar = Calendar.getInstance()
                    DatePickerDialog(
                        requireContext(),
                        { _, year, month, dayOfMonth ->
                            inputDataNascita.setText("%02d/%02d/%04d".format(dayOfMonth, month + 1, year))
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }

                dialog.setView(dialogView)
                // Only this button copies the fields into filtroSelezionabili and filtroSelezionati.
                // A blank field is stored as an empty string. Both lists are then reloaded from
                // page 1 with the new filter.
                btnFiltra.setOnClickListener {
                    filtroSelezionabili.cf = inputCF.text?.toString().orEmpty()
                    filtroSelezionabili.nome = inputNome.text?.toString().orEmpty()
                    filtroSelezionabili.cognome = inputCognome.text?.toString().orEmpty()
                    filtroSelezionabili.unita = inputUnitaOperativa.text?.toString().orEmpty()
                    filtroSelezionabili.dataNascita = inputDataNascita.text?.toString().orEmpty()
                    // The selected list gets the same values, so after filtering both pages use
                    // the same criteria.
                    filtroSelezionati.cf = filtroSelezionabili.cf
                    filtroSelezionati.nome = filtroSelezionabili.nome
                    filtroSelezionati.cognome = filtroSelezionabili.cognome
                    filtroSelezionati.unita = filtroSelezionabili.unita
                    filtroSelezionati.dataNascita = filtroSelezionabili.dataNascita
                    dialog.dismiss()
                    // restart = true makes each reload clear its list before adding the first
                    // page; only this first task is kept in loadTask.
                    loadTask = LoadSelezionabiliTask(1, restart = true).execute()
                    LoadSelezionatiTask(1, restart = true).execute()
                }

                // Touching outside closes the dialog without changing the filters or reloading.
                dialog.setCanceledOnTouchOutside(true)

                dialog.show()

                // Marks the filter item as handled; any other item goes to the superclass.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loads one page of the selectable list. refresh and restart act alike: either one clears the
     * list before the page is added, otherwise the page is appended. Both default to false, which
     * is how the scroll trigger calls it.
     */
    inner class LoadSelezionabiliTask(
        private val page: Int,
        private val refresh: Boolean = false,
        private val restart: Boolean = false
    ) : AsyncTask<Unit, Unit, Unit>() {
        private var ioError: Boolean = false
        private var saxError: Boolean = false
        private var sessionExpired: Boolean = false
        private var segnalazione: Segnalazione = Segnalazione()

        private var response: String? = null
        private var result = ElencoDipendentiHandler()

        /**
         * Every task in this class shows its dialog under the same tag. When two tasks run at
         * once, as with the two reloads after filtering, each adds a dialog, and each finishing
         * task removes one that it finds by that tag.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            activity?.let { activity ->
                ProgressDialogHelper.newInstance(activity, this@LoadSelezionabiliTask, getString(R.string.caricamento), true)
                    .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            result = ElencoDipendentiHandler()
        }

        override fun doInBackground(vararg arg0: Unit?) {
            Log.d(logTag, "doInBackground")
            try {
                // isCancelled is checked before posting and again before parsing, so a cancel
                // during the post skips the parse.
                if (!isCancelled) {
                    val params = HashMap<String, String>()
                    params["Servizio"] = serviceName
                    params["Metodo"] = nomeMetodoSelezionabili
                    // Parametri packs name;value pairs joined by |, with Ordinamento always empty.
                    // With idVerifica 42, page 3 and only the name filter set to X, it reads
                    // IDVerifica;42|FiltroCF;|FiltroNome;X|FiltroCognome;|FiltroDataNascita;|FiltroUnita;|Ordinamento;|NumPagina;3.
                    params["Parametri"] = "IDVerifica;${viewModel.idVerifica}" +
                            "|FiltroCF;${filtroSelezionabili.cf}" +
                            "|FiltroNome;${filtroSelezionabili.nome}" +
                            "|FiltroCognome;${filtroSelezionabili.cognome}" +
                            "|FiltroDataNascita;${filtroSelezionabili.dataNascita}" +
                            "|FiltroUnita;${filtroSelezionabili.unita}" +
                            "|Ordinamento;" +
                            "|NumPagina;$page"
                    // The reply is kept in response so that the SAXException branch can parse it
                    // again as an error report.
                    InpsHttpClient.postForm(urlSgw, params, cookies, appVersion, sessionId).also { response = it }
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, result)
                    }

                    // Reached only when neither the post nor the parse threw, so only calls that
                    // ended without an exception are reported with this event key.
                    InpsHttpClient.pingEndpoint(activity, "piwik_metodo_greenpass_get_elenco_dipendenti_selezionabili")
                }
            } catch (e: SAXException) {
                // A reply the list parser rejects is read again as an error report, whose
                // descrizione onPostExecute shows. If that also fails, ioError is set too, and
                // because onPostExecute checks ioError first, the generic message wins.
                saxError = true
                try {
                    SegnalazioneHandler().also { handler ->
                        InpsHttpClient.parseXml(response, handler)
                        segnalazione = handler.segnalazione
                    }
                } catch (e1: Exception) {
                    ioError = true
                    Log.e(logTag, "Exception1", e1)
                    ErrorLogger.log(
                        "screen;${logTag}/GetElencoDipendentiSelezionabili|endpoint;|response;|exception;${e1.stackTraceToString()}"
                    )
                }
                Log.e(logTag, "SAXException", e)
                // Each ErrorLogger entry follows the screen;...|endpoint;|response;|exception;...
                // layout, with empty endpoint and response fields and the stack trace as the
                // exception.
                ErrorLogger.log(
                    "screen;${logTag}/GetElencoDipendentiSelezionabili|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: IOException) {
                ioError = true
                response = ""
                Log.e(logTag, "IOException", e)
                ErrorLogger.log(
                    "screen;${logTag}/GetElencoDipendentiSelezionabili|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: SessionExpiredException) {
                // Only flagged and logged here; onPostExecute shows the session dialog, and its OK
                // finishes the activity.
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                ioError = true
                response = ""
                Log.e(logTag, "Exception", e)
                ErrorLogger.log(
                    "screen;${logTag}/GetElencoDipendentiSelezionabili|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        /**
         * With no activity attached, the reply is dropped and neither the list nor the page
         * counters change. Otherwise the dialog is removed and the first matching case wins. OK on
         * the ioError and saxError dialogs goes back, OK on the expired-session dialog finishes
         * the activity, and only success changes the list.
         */
        override fun onPostExecute(unit: Unit?) {
            super.onPostExecute(unit)
            Log.d(logTag, "onPostExecute")
            activity?.let { activity ->
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")?.let { progressDialog ->
                    transaction.remove(progressDialog)
                    transaction.commitAllowingStateLoss()
                }
                if (ioError) {
                    val listener = DialogInterface.OnClickListener { _, _ -> activity.onBackPressed() }
                    // setCancelable(false) leaves the OK button as the only way out, and its
                    // listener leaves the screen through onBackPressed.
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                        .create()
                        .show()
                } else if (sessionExpired) {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                        .show()
                } else if (saxError) {
                    // The server's description when the report had one, else the generic message.
                    val message = segnalazione.descrizione
                    val listener = DialogInterface.OnClickListener { _, _ -> activity.onBackPressed() }
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(message ?: activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                        .create()
                        .show()
                } else {
                    // With refresh or restart the list is replaced, otherwise the page is
                    // appended: 20 rows plus a page of 20 gives 40 rows.
                    if (refresh || restart) {
                        selezionabili.clear()
                        selezionabili.addAll(result.getDipendenti().toMutableStateList())
                    } else {
                        selezionabili.addAll(result.getDipendenti().toMutableStateList())
                    }
                    // Updated only on success, so after an error the same page is requested again
                    // on the next trigger.
                    pageSelezionabili = result.pagina
                    moreSelezionabili = result.altrePagine
                }
            }
        }
    }

    /**
     * Loads one page of the selected list with filtroSelezionati. It matches
     * LoadSelezionabiliTask, except that loaded entries are marked checked.
     */
    inner class LoadSelezionatiTask(
        private val page: Int,
        private val refresh: Boolean = false,
        private val restart: Boolean = false
    ) : AsyncTask<Unit, Unit, Unit>() {
        private var ioError: Boolean = false
        private var saxError: Boolean = false
        private var sessionExpired: Boolean = false
        private var segnalazione: Segnalazione = Segnalazione()

        private var response: String? = null
        private var result = ElencoDipendentiHandler()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            activity?.let { activity ->
                ProgressDialogHelper.newInstance(activity, this@LoadSelezionatiTask, getString(R.string.caricamento), true)
                    .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            result = ElencoDipendentiHandler()
        }

        override fun doInBackground(vararg arg0: Unit?) {
            Log.d(logTag, "doInBackground")
            try {
                if (!isCancelled) {
                    val params = HashMap<String, String>()
                    params["Servizio"] = serviceName
                    params["Metodo"] = nomeMetodoSelezionati
                    // Same layout as the selectable request, built from filtroSelezionati, which
                    // the filter dialog fills with the same values.
                    params["Parametri"] = "IDVerifica;${viewModel.idVerifica}" +
                            "|FiltroCF;${filtroSelezionati.cf}" +
                            "|FiltroNome;${filtroSelezionati.nome}" +
                            "|FiltroCognome;${filtroSelezionati.cognome}" +
                            "|FiltroDataNascita;${filtroSelezionati.dataNascita}" +
                            "|FiltroUnita;${filtroSelezionati.unita}" +
                            "|Ordinamento;" +
                            "|NumPagina;$page"
                    InpsHttpClient.postForm(urlSgw, params, cookies, appVersion, sessionId).also { response = it }
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, result)
                    }

                    // Same reporting as in the selectable load, with its own event key.
                    InpsHttpClient.pingEndpoint(activity, "piwik_metodo_greenpass_get_elenco_dipendenti_selezionati")
                }
            } catch (e: SAXException) {
                // Same fallback to an error report as in LoadSelezionabiliTask; ioError is set if
                // the report cannot be parsed either.
                saxError = true
                try {
                    SegnalazioneHandler().also { handler ->
                        InpsHttpClient.parseXml(response, handler)
                        segnalazione = handler.segnalazione
                    }
                } catch (e1: Exception) {
                    ioError = true
                    Log.e(logTag, "Exception1", e1)
                    ErrorLogger.log(
                        "screen;${logTag}/GetElencoDipendentiSelezionabili|endpoint;|response;|exception;${e1.stackTraceToString()}"
                    )
                }
                Log.e(logTag, "SAXException", e)
                ErrorLogger.log(
                    "screen;${logTag}/GetElencoDipendentiSelezionabili|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: IOException) {
                ioError = true
                response = ""
                Log.e(logTag, "IOException", e)
                ErrorLogger.log(
                    "screen;${logTag}/GetElencoDipendentiSelezionabili|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                ioError = true
                response = ""
                Log.e(logTag, "Exception", e)
                ErrorLogger.log(
                    "screen;${logTag}/GetElencoDipendentiSelezionabili|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(unit: Unit?) {
            super.onPostExecute(unit)
            Log.d(logTag, "onPostExecute")
            activity?.let { activity ->
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")?.let { progressDialog ->
                    transaction.remove(progressDialog)
                    transaction.commitAllowingStateLoss()
                }
                // Error handling mirrors LoadSelezionabiliTask: OK on an error dialog goes back,
                // and OK on the session dialog finishes the activity.
                if (ioError) {
                    val listener = DialogInterface.OnClickListener { _, _ -> activity.onBackPressed() }
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                        .create()
                        .show()
                } else if (sessionExpired) {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                        .show()
                } else if (saxError) {
                    val message = segnalazione.descrizione
                    val listener = DialogInterface.OnClickListener { _, _ -> activity.onBackPressed() }
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(message ?: activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                        .create()
                        .show()
                } else {
                    val data = result.getDipendenti()
                    // Marking each entry checked before it reaches the list makes the page 1
                    // checkboxes start ticked, so unticking one is what queues it in
                    // codiciFiscaliDaDeselezionare.
                    data.forEach { d ->
                        // selezionati
                        d.isChecked = true
                    }
                    // restart drops the old rows, so after a filter or a selection change the list
                    // holds only freshly loaded pages.
                    if (refresh || restart) {
                        selezionati.clear()
                        selezionati.addAll(data)
                    } else {
                        selezionati.addAll(data)
                    }
                    // Page counters for the selected list, read by the page 1 scroll trigger.
                    pageSelezionati = result.pagina
                    moreSelezionati = result.altrePagine
                }
            }
        }
    }

    /**
     * Sends the codes in codiciFiscaliDaSelezionare to be selected. On "ok" the pending set is
     * cleared and both lists reloaded from their first page.
     */
    inner class SelezionaTask(private val pagerState: androidx.compose.foundation.pager.PagerState) : AsyncTask<Unit, Unit, Unit>() {
        private var ioError: Boolean = false
        private var saxError: Boolean = false
        private var sessionExpired: Boolean = false
        private var segnalazione: Segnalazione = Segnalazione()

        private var response: String? = null
        /**
         * Holds the parsed outcome; in onPostExecute its esito decides between reloading and the
         * generic error dialog.
         */
        private var result = EsitoHandler()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            activity?.let { activity ->
                ProgressDialogHelper.newInstance(activity, this@SelezionaTask, getString(R.string.caricamento), true)
                    .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            result = EsitoHandler()
        }

        override fun doInBackground(vararg arg0: Unit?) {
            Log.d(logTag, "doInBackground")
            try {
                // Same cancel checks as the list loads: before posting and again before parsing.
                if (!isCancelled) {
                    val params = HashMap<String, String>()
                    params["Servizio"] = serviceName
                    params["Metodo"] = nomeMetodoSeleziona
                    // Each code is followed by a $, the last one included. The set {A, B} becomes
                    // A$B$, so Parametri reads IDVerifica;42|CodiciFiscali;A$B$ for verification
                    // 42. An empty set is still sent, with nothing after CodiciFiscali;.
                    var codiciFiscaliConvertiti = StringBuilder()
                    codiciFiscaliDaSelezionare.forEach { c -> codiciFiscaliConvertiti.append("${c}$") }
                    params["Parametri"] = "IDVerifica;${viewModel.idVerifica}" +
                            "|CodiciFiscali;${codiciFiscaliConvertiti}"
                    InpsHttpClient.postForm(urlSgw, params, cookies, appVersion, sessionId).also { response = it }
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, result)
                    }
                }
            } catch (e: SAXException) {
                // Same error-report fallback as the list loads; ioError is set if the report
                // cannot be parsed either.
                saxError = true
                try {
                    SegnalazioneHandler().also { handler ->
                        InpsHttpClient.parseXml(response, handler)
                        segnalazione = handler.segnalazione
                    }
                } catch (e1: Exception) {
                    ioError = true
                    Log.e(logTag, "Exception1", e1)
                    ErrorLogger.log(
                        "screen;${logTag}/SelezionaTask|endpoint;|response;|exception;${e1.stackTraceToString()}"
                    )
                }
                Log.e(logTag, "SAXException", e)
                ErrorLogger.log(
                    "screen;${logTag}/SelezionaTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: IOException) {
                ioError = true
                response = ""
                Log.e(logTag, "IOException", e)
                ErrorLogger.log(
                    "screen;${logTag}/SelezionaTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                ioError = true
                response = ""
                Log.e(logTag, "Exception", e)
                ErrorLogger.log(
                    "screen;${logTag}/SelezionaTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        /**
         * Error dialogs follow the same rules as the list loads; only on success does the reply's
         * esito decide what happens.
         */
        override fun onPostExecute(unit: Unit?) {
            super.onPostExecute(unit)
            Log.d(logTag, "onPostExecute")
            activity?.let { activity ->
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")?.let { progressDialog ->
                    transaction.remove(progressDialog)
                    transaction.commitAllowingStateLoss()
                }
                if (ioError) {
                    val listener = DialogInterface.OnClickListener { _, _ -> activity.onBackPressed() }
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                        .create()
                        .show()
                } else if (sessionExpired) {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                        .show()
                } else if (saxError) {
                    val message = segnalazione.descrizione
                    val listener = DialogInterface.OnClickListener { _, _ -> activity.onBackPressed() }
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(message ?: activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                        .create()
                        .show()
                } else {
                    // Codice is compared to ok ignoring case, so OK and Ok also count. Any other
                    // code, a null Codice, or no esito at all leads to the generic error dialog,
                    // whose OK only dismisses it and keeps the screen, unlike the error dialogs
                    // above.
                    result.esito?.let { esito ->
                        when (esito.Codice?.lowercase()) {
                            "ok" -> {
                                // lifecycleScope dispatches on the main immediate dispatcher, so
                                // from onPostExecute this clear runs at once, before the reloads
                                // start; once the lifecycle is destroyed, the block does not run.
                                lifecycleScope.launch {
                                    codiciFiscaliDaSelezionare.clear()
                                }
                                // The page to select is reloaded from its first page, without the ticks.
                                loadTask = LoadSelezionabiliTask(1, restart = true).execute()
                                // the newly selected employees appear in the selected list
                                LoadSelezionatiTask(1, restart = true).execute()
                            }
                            else -> {
                                var title = getString(R.string.attenzione)
                                var message = getString(R.string.msg_errore_generico)
                                val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

                                title = title ?: activity.getString(R.string.attenzione)
                                message = message ?: activity.getString(R.string.MessageDialogError)
                                val builder = MaterialAlertDialogBuilder(activity)
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", listener)
                                DialogUtils.show(builder, false)
                            }
                        }
                    } ?: run {
                        var title = getString(R.string.attenzione)
                        var message = getString(R.string.msg_errore_generico)
                        val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

                        title = title ?: activity.getString(R.string.attenzione)
                        message = message ?: activity.getString(R.string.MessageDialogError)
                        val builder = MaterialAlertDialogBuilder(activity)
                            .setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Ok", listener)
                        DialogUtils.show(builder, false)
                    }
                }
            }
        }
    }

    /**
     * Asks the server to select everything for the verification. Only IDVerifica is sent, so the
     * contents of the pending set play no part in the request.
     */
    inner class SelezionaTuttoTask(private val pagerState: androidx.compose.foundation.pager.PagerState) : AsyncTask<Unit, Unit, Unit>() {
        private var ioError: Boolean = false
        private var saxError: Boolean = false
        private var sessionExpired: Boolean = false
        private var segnalazione: Segnalazione = Segnalazione()

        private var response: String? = null
        private var result = EsitoHandler()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            activity?.let { activity ->
                ProgressDialogHelper.newInstance(activity, this@SelezionaTuttoTask, getString(R.string.caricamento), true)
                    .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // Fresh outcome handler, filled by doInBackground and read in onPostExecute.
            result = EsitoHandler()
        }

        override fun doInBackground(vararg arg0: Unit?) {
            Log.d(logTag, "doInBackground")
            try {
                if (!isCancelled) {
                    val params = HashMap<String, String>()
                    params["Servizio"] = serviceName
                    params["Metodo"] = nomeMetodoSelezionaTutto
                    // No CodiciFiscali part: the request carries only IDVerifica.
                    params["Parametri"] = "IDVerifica;${viewModel.idVerifica}"
                    InpsHttpClient.postForm(urlSgw, params, cookies, appVersion, sessionId).also { response = it }
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, result)
                    }
                }
            } catch (e: SAXException) {
                saxError = true
                try {
                    SegnalazioneHandler().also { handler ->
                        InpsHttpClient.parseXml(response, handler)
                        segnalazione = handler.segnalazione
                    }
                } catch (e1: Exception) {
                    ioError = true
                    Log.e(logTag, "Exception1", e1)
                    ErrorLogger.log(
                        "screen;${logTag}/SelezionaTuttoTask|endpoint;|response;|exception;${e1.stackTraceToString()}"
                    )
                }
                Log.e(logTag, "SAXException", e)
                ErrorLogger.log(
                    "screen;${logTag}/SelezionaTuttoTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: IOException) {
                ioError = true
                response = ""
                Log.e(logTag, "IOException", e)
                ErrorLogger.log(
                    "screen;${logTag}/SelezionaTuttoTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                ioError = true
                response = ""
                Log.e(logTag, "Exception", e)
                ErrorLogger.log(
                    "screen;${logTag}/SelezionaTuttoTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(unit: Unit?) {
            super.onPostExecute(unit)
            Log.d(logTag, "onPostExecute")
            activity?.let { activity ->
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")?.let { progressDialog ->
                    transaction.remove(progressDialog)
                    transaction.commitAllowingStateLoss()
                }
                // Same error precedence as the other tasks: ioError, then an expired session, then
                // a server report.
                if (ioError) {
                    val listener = DialogInterface.OnClickListener { _, _ -> activity.onBackPressed() }
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                        .create()
                        .show()
                } else if (sessionExpired) {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                        .show()
                } else if (saxError) {
                    val message = segnalazione.descrizione
                    val listener = DialogInterface.OnClickListener { _, _ -> activity.onBackPressed() }
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(message ?: activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                        .create()
                        .show()
                } else {
                    // Same case-insensitive ok check as SelezionaTask; any other outcome gets the
                    // generic dialog.
                    result.esito?.let { esito ->
                        when (esito.Codice?.lowercase()) {
                            "ok" -> {
                                // On "ok" the selectable list is emptied locally and the selected
                                // list is reloaded from its first page.
                                selezionabili.clear()
                                // The pending set is emptied too, since the rows that recorded
                                // those ticks were just cleared.
                                lifecycleScope.launch {
                                    codiciFiscaliDaSelezionare.clear()
                                }
                                // Only the selected list is reloaded; pageSelezionabili and
                                // moreSelezionabili keep their previous values.
                                LoadSelezionatiTask(1, restart = true).execute()
                            }
                            else -> {
                                var title = getString(R.string.attenzione)
                                var message = getString(R.string.msg_errore_generico)
                                val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

                                title = title ?: activity.getString(R.string.attenzione)
                                message = message ?: activity.getString(R.string.MessageDialogError)
                                val builder = MaterialAlertDialogBuilder(activity)
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", listener)
                                DialogUtils.show(builder, false)
                            }
                        }
                    } ?: run {
                        var title = getString(R.string.attenzione)
                        var message = getString(R.string.msg_errore_generico)
                        val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

                        title = title ?: activity.getString(R.string.attenzione)
                        message = message ?: activity.getString(R.string.MessageDialogError)
                        val builder = MaterialAlertDialogBuilder(activity)
                            .setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Ok", listener)
                        DialogUtils.show(builder, false)
                    }
                }
            }
        }
    }

    /**
     * Sends the codes in codiciFiscaliDaDeselezionare to be deselected. On "ok" it reloads the
     * selected list and the selectable one.
     */
    inner class DeselezionaTask : AsyncTask<Unit, Unit, Unit>() {
        private var ioError: Boolean = false
        private var saxError: Boolean = false
        private var sessionExpired: Boolean = false
        private var segnalazione: Segnalazione = Segnalazione()

        private var response: String? = null
        private var result = EsitoHandler()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            activity?.let { activity ->
                ProgressDialogHelper.newInstance(activity, this@DeselezionaTask, getString(R.string.caricamento), true)
                    .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // Fresh outcome handler for this run.
            result = EsitoHandler()
        }

        /**
         * Same steps as in SelezionaTask's background work: build the code list, post, then parse
         * unless cancelled in the meantime.
         */
        override fun doInBackground(vararg arg0: Unit?) {
            Log.d(logTag, "doInBackground")
            try {
                if (!isCancelled) {
                    val params = HashMap<String, String>()
                    params["Servizio"] = serviceName
                    params["Metodo"] = nomeMetodoDeseleziona
                    var codiciFiscaliConvertiti = StringBuilder()
                    // Same $-terminated list as in SelezionaTask, built from
                    // codiciFiscaliDaDeselezionare.
                    codiciFiscaliDaDeselezionare.forEach { c -> codiciFiscaliConvertiti.append("${c}$") }
                    params["Parametri"] = "IDVerifica;${viewModel.idVerifica}" +
                            "|CodiciFiscali;${codiciFiscaliConvertiti}"
                    InpsHttpClient.postForm(urlSgw, params, cookies, appVersion, sessionId).also { response = it }
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, result)
                    }
                }
            } catch (e: SAXException) {
                saxError = true
                try {
                    SegnalazioneHandler().also { handler ->
                        InpsHttpClient.parseXml(response, handler)
                        segnalazione = handler.segnalazione
                    }
                } catch (e1: Exception) {
                    ioError = true
                    Log.e(logTag, "Exception1", e1)
                    ErrorLogger.log(
                        "screen;${logTag}/DeselezionaTask|endpoint;|response;|exception;${e1.stackTraceToString()}"
                    )
                }
                Log.e(logTag, "SAXException", e)
                ErrorLogger.log(
                    "screen;${logTag}/DeselezionaTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: IOException) {
                ioError = true
                response = ""
                Log.e(logTag, "IOException", e)
                ErrorLogger.log(
                    "screen;${logTag}/DeselezionaTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                ioError = true
                response = ""
                Log.e(logTag, "Exception", e)
                ErrorLogger.log(
                    "screen;${logTag}/DeselezionaTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(unit: Unit?) {
            super.onPostExecute(unit)
            Log.d(logTag, "onPostExecute")
            activity?.let { activity ->
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")?.let { progressDialog ->
                    transaction.remove(progressDialog)
                    transaction.commitAllowingStateLoss()
                }
                // Same error dialogs and precedence as in the other tasks.
                if (ioError) {
                    val listener = DialogInterface.OnClickListener { _, _ -> activity.onBackPressed() }
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                        .create()
                        .show()
                } else if (sessionExpired) {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                        .show()
                } else if (saxError) {
                    val message = segnalazione.descrizione
                    val listener = DialogInterface.OnClickListener { _, _ -> activity.onBackPressed() }
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(message ?: activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                        .create()
                        .show()
                } else {
                    // Same case-insensitive ok check as SelezionaTask.
                    result.esito?.let { esito ->
                        when (esito.Codice?.lowercase()) {
                            "ok" -> {
                                // Cleared directly here rather than inside lifecycleScope.launch;
                                // onPostExecute already runs on the main thread.
                                codiciFiscaliDaDeselezionare.clear()
                                // loadTask is replaced with the reload, and restart = true makes
                                // that reload replace the list, starting again from page 1.
                                loadTask = LoadSelezionatiTask(1, restart = true).execute()
                                // the deselected employees are selectable again
                                LoadSelezionabiliTask(1, restart = true).execute()
                            }
                            else -> {
                                var title = getString(R.string.attenzione)
                                var message = getString(R.string.msg_errore_generico)
                                val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

                                title = title ?: activity.getString(R.string.attenzione)
                                message = message ?: activity.getString(R.string.MessageDialogError)
                                val builder = MaterialAlertDialogBuilder(activity)
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", listener)
                                DialogUtils.show(builder, false)
                            }
                        }
                    } ?: run {
                        var title = getString(R.string.attenzione)
                        var message = getString(R.string.msg_errore_generico)
                        val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

                        title = title ?: activity.getString(R.string.attenzione)
                        message = message ?: activity.getString(R.string.MessageDialogError)
                        val builder = MaterialAlertDialogBuilder(activity)
                            .setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Ok", listener)
                        DialogUtils.show(builder, false)
                    }
                }
            }
        }
    }

    /**
     * Asks the server to deselect everything for the verification, sending only IDVerifica. On ok
     * it empties the selected list locally.
     */
    inner class DeselezionaTuttoTask(private val pagerState: androidx.compose.foundation.pager.PagerState) : AsyncTask<Unit, Unit, Unit>() {
        private var ioError: Boolean = false
        private var saxError: Boolean = false
        private var sessionExpired: Boolean = false
        private var segnalazione: Segnalazione = Segnalazione()

        private var response: String? = null
        private var result = EsitoHandler()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            activity?.let { activity ->
                ProgressDialogHelper.newInstance(activity, this@DeselezionaTuttoTask, getString(R.string.caricamento), true)
                    .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // Fresh outcome handler for this run.
            result = EsitoHandler()
        }

        /**
         * Same request flow and error flags as SelezionaTuttoTask, with nomeMetodoDeselezionaTutto
         * as Metodo.
         */
        override fun doInBackground(vararg arg0: Unit?) {
            Log.d(logTag, "doInBackground")
            try {
                if (!isCancelled) {
                    val params = HashMap<String, String>()
                    params["Servizio"] = serviceName
                    params["Metodo"] = nomeMetodoDeselezionaTutto
                    params["Parametri"] = "IDVerifica;${viewModel.idVerifica}"
                    InpsHttpClient.postForm(urlSgw, params, cookies, appVersion, sessionId).also { response = it }
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, result)
                    }
                }
            } catch (e: SAXException) {
                saxError = true
                try {
                    SegnalazioneHandler().also { handler ->
                        InpsHttpClient.parseXml(response, handler)
                        segnalazione = handler.segnalazione
                    }
                } catch (e1: Exception) {
                    ioError = true
                    Log.e(logTag, "Exception1", e1)
                    ErrorLogger.log(
                        "screen;${logTag}/DeselezionaTuttoTask|endpoint;|response;|exception;${e1.stackTraceToString()}"
                    )
                }
                Log.e(logTag, "SAXException", e)
                ErrorLogger.log(
                    "screen;${logTag}/DeselezionaTuttoTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: IOException) {
                ioError = true
                response = ""
                Log.e(logTag, "IOException", e)
                ErrorLogger.log(
                    "screen;${logTag}/DeselezionaTuttoTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                ioError = true
                response = ""
                Log.e(logTag, "Exception", e)
                ErrorLogger.log(
                    "screen;${logTag}/DeselezionaTuttoTask|endpoint;|response;|exception;${e.stackTraceToString()}"
                )
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(unit: Unit?) {
            super.onPostExecute(unit)
            Log.d(logTag, "onPostExecute")
            activity?.let { activity ->
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")?.let { progressDialog ->
                    transaction.remove(progressDialog)
                    transaction.commitAllowingStateLoss()
                }
                // Same error dialogs and precedence as in the other tasks.
                if (ioError) {
                    val listener = DialogInterface.OnClickListener { _, _ -> activity.onBackPressed() }
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                        .create()
                        .show()
                } else if (sessionExpired) {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                        .show()
                } else if (saxError) {
                    val message = segnalazione.descrizione
                    val listener = DialogInterface.OnClickListener { _, _ -> activity.onBackPressed() }
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(message ?: activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", listener)
                        .create()
                        .show()
                } else {
                    result.esito?.let { esito ->
                        when (esito.Codice?.lowercase()) {
                            "ok" -> {
                                // On ok the pending deselections and the selected rows are dropped
                                // with no reload of either list; pageSelezionati and
                                // moreSelezionati keep their previous values.
                                lifecycleScope.launch {
                                    codiciFiscaliDaDeselezionare.clear()
                                    selezionati.clear()
                                }
                            }
                            else -> {
                                // Any outcome other than ok gets the generic dialog, which
                                // dismisses without leaving the screen.
                                var title = getString(R.string.attenzione)
                                var message = getString(R.string.msg_errore_generico)
                                val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

                                title = title ?: activity.getString(R.string.attenzione)
                                message = message ?: activity.getString(R.string.MessageDialogError)
                                val builder = MaterialAlertDialogBuilder(activity)
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", listener)
                                DialogUtils.show(builder, false)
                            }
                        }
                    } ?: run {
                        var title = getString(R.string.attenzione)
                        var message = getString(R.string.msg_errore_generico)
                        val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

                        title = title ?: activity.getString(R.string.attenzione)
                        message = message ?: activity.getString(R.string.MessageDialogError)
                        val builder = MaterialAlertDialogBuilder(activity)
                            .setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Ok", listener)
                        DialogUtils.show(builder, false)
                    }
                }
            }
        }
    }

    /**
     * Row text used by both pages: the title in the label_row color, the text below it, then a
     * light gray 1 dp divider 16 dp lower. The pager passes Cognome as the title and Nome as the
     * text, each replaced by an empty string when null.
     */
    @Composable
    fun TitledText(title: String, text: String) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(
                text = title,
                color = colorResource(R.color.label_row)
            )
            Text(text = text)
            Divider(
                modifier = Modifier.padding(top = 16.dp),
                color = Color.LightGray,
                thickness = 1.dp,
            )
        }
    }

    // Calls loadMore once the last item of the list becomes visible
    @Composable
    fun LazyListState.OnBottomReached(loadMore: () -> Unit) {
        // remember without keys ties the derived state to the first receiver. Each page remembers
        // its own LazyListState, so the receiver stays the same across recompositions of that
        // page.
        val shouldLoadMore = remember {
            derivedStateOf {
                val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
                    ?: return@derivedStateOf true
                lastVisibleItem.index == layoutInfo.totalItemsCount - 1
            }
        }
        // The effect starts once per page composition, and loadMore is the lambda captured at that
        // point. That lambda reads the page counters and the more flags from the fragment's fields
        // when called, so later values are still used.
        LaunchedEffect(shouldLoadMore) {
            // Rows appended by a load push the last item off screen, turning the value false; the
            // next scroll to the end turns it true and triggers a new load.
            snapshotFlow { shouldLoadMore.value }
                .collect { if (it) loadMore() }
        }
    }
}
