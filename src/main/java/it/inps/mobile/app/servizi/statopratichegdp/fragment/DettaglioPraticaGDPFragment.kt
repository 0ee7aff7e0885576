/*
 * Shows the details of one case passed in as JSON in the arguments, loading them from the server
 * in the background as soon as the fragment is created. In onCreate the fragment reads the request
 * settings and the case, then starts LoadPraticaTask. The task shows a progress dialog, posts the
 * case identifier and parses the XML reply into a DettaglioPraticaHandler. It falls back to
 * reading the reply as a Segnalazione when that parse fails. onPostExecute then shows one of three
 * alert dialogs, or adds a summary group to the parsed groups and binds them to the expandable
 * list that onCreateView set up.
 */
package it.inps.mobile.app.servizi.statopratichegdp.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken

import actions.FragmentActionListener

import adapters.DettaglioPraticaAdapter

import xe.BaseFragment
import app.core.SegnalazioneHandler

import databinding.ExpandableListBinding

import details.CedolinoXmlHandler
import details.DettaglioGroup
import details.DettaglioItem

import androidx.appcompat.app.AlertDialog

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.statopratichegdp.model.Pratica

import java.io.IOException

import com.google.gson.Gson

import listeners.DialogButtonListener

import org.xml.sax.SAXException

import parsers.DettaglioPraticaHandler


import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import utils.ValueFormatter

class DettaglioPraticaGDPFragment : BaseFragment() {

    /**
     * Tag for every log line written by the fragment and by its task.
     */
    val logTag: String = DettaglioPraticaGDPFragment::class.java.simpleName
    var binding: ExpandableListBinding? = null
    var adapter: DettaglioPraticaAdapter? = null
    var endpoint: String? = null
    var cookie: String? = null
    var appVersion: String? = null
    var srcPortal: String? = null
    var pratica: Pratica? = null
    /**
     * Filled only in onPostExecute from the task's handler, and then passed to the adapter.
     */
    var dettaglioPratica: CedolinoXmlHandler? = null
    /**
     * Kept so the running task stays reachable from the fragment, whose instance is retained
     * across activity recreation.
     */
    var loadTask: AsyncTask<Unit, Unit, Unit>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        // Retaining the instance keeps these fields and the started task alive when the activity
        // is recreated, so onCreate does not run again and no second load starts.
        retainInstance = true
        val args = arguments
        if (args != null) {
            endpoint = args.getString("KEY_ENDPOINT")
            cookie = args.getString("KEY_Cookie")
            srcPortal = args.getString("KEY_SRC_PORTAL")
            appVersion = args.getString("KEY_VERSIONE_APP")
            val prattica = args.getString("KEY_PRATICA")
            // If KEY_PRATICA is missing, Gson returns null for a null string, and the task later
            // fails on the identifier and reports a generic error.
            pratica = Gson().fromJson<Pratica>(prattica,
                    object : TypeToken<Pratica>() {}.getType())
        }

        // run task to load data
        loadTask = LoadPraticaTask().execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.statopratiche_gdp_dettaglio_iter, container, false)
        // The layout is inflated by hand and wrapped in the binding, so a layout without
        // expandableListView1 fails here with the resource name in the message.
        val expandableListView: ExpandableListView? = ViewBindings.findChildViewById(rootView, R.id.expandableListView1)
        if (expandableListView == null) {
            val resourceName = rootView.resources.getResourceName(R.id.expandableListView1)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val newBinding = ExpandableListBinding(rootView as LinearLayout, expandableListView, 1)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = binding
        // onCreateView has just set binding, so it is non-null at this point.
        val v = viewBinding!!.expandableListView1
        val list = v as ExpandableListView

        // keeps at most one group expanded besides the first one
        list.setOnGroupExpandListener(SingleGroupExpandListener())

        // consumes clicks on the first group so that it cannot be collapsed
        list.setOnGroupClickListener(ExpandableListView.OnGroupClickListener { _, _, group, _ -> group == FIRST_GROUP_INDEX })

        // places the group indicator at the right edge of the screen
        val displayMetrics = DisplayMetrics()
        // If the activity, window manager or display is unavailable, displayMetrics keeps its
        // default width of 0 and the bounds below become negative.
        val activity = getActivity()
        if (activity != null) {
            val windowManager = activity.windowManager
            if (windowManager != null) {
                val display = windowManager.defaultDisplay
                if (display != null) {
                    display.getMetrics(displayMetrics)
                }
            }
        }
        val width = displayMetrics.widthPixels
        val context = list.context
        val indicatorWidthDp = 50
        // Converts dp to pixels, rounding to nearest with +0.5. For density 2.0 this gives 100 px
        // here and 20 px for the margin, so a 1080 px wide screen gets indicator bounds 980 to
        // 1060.
        val indicatorWidthPx = if (context != null) (indicatorWidthDp * context.getResources().displayMetrics.density + 0.5f).toInt() else 0
        val marginLeftDp = 10
        val marginLeftPx = if (context != null) (marginLeftDp * context.getResources().displayMetrics.density + 0.5f).toInt() else 0
        list.setIndicatorBounds(width - indicatorWidthPx, width - marginLeftPx)
        // no indicator on child rows
        list.setChildIndicator(null)
        // Divider height 0 removes the lines between rows.
        list.setDividerHeight(0)
    }

    /**
     * Remembers the last expanded group in lastExpandedGroup, which starts at -1, and collapses it
     * when another group opens. Group 0 is exempt and stays open.
     */
    private inner class SingleGroupExpandListener : ExpandableListView.OnGroupExpandListener {
        private var lastExpandedGroup = -1
        override fun onGroupExpand(newExpandedGroup: Int) {
            // Group 0 is skipped as the previous group, so it stays open. Trace: after 0 and then
            // 1 are expanded, last is 1. Expanding 3 collapses 1 and records 3.
            if (newExpandedGroup != lastExpandedGroup && lastExpandedGroup != 0) {
                (binding!!.expandableListView1 as ExpandableListView).collapseGroup(lastExpandedGroup)
            }
            lastExpandedGroup = newExpandedGroup
        }
    }

    private inner class LoadPraticaTask : AsyncTask<Unit, Unit, Unit>() {
        private var hadError = false
        private var responseXml: String? = null

        /**
         * Replaced with a new handler in onPreExecute, so each run parses into an empty handler.
         */
        private var result = DettaglioPraticaHandler();
        private var segnalazione = Segnalazione()
        /**
         * Set when the reply is not a valid detail document; the body is then read as a server
         * notice.
         */
        private var hadSegnalazione = false
        override fun doInBackground(vararg voids: Unit): Unit {
            Log.d(logTag, "doInBackground")
            try {
                // A task cancelled before it starts skips the network call, and onPostExecute is
                // not called for it.
                if (!isCancelled) {
                    val query = HashMap<String, String>()
                    // Throws NullPointerException if the case or its identifier is null. The
                    // generic catch below turns that into hadError.
                    query["identificativoPratica"] = pratica?.identificativoPratica!!

                    // The raw body is stored in the field so that the SAXException branch can
                    // parse it a second time.
                    responseXml = InpsHttpClient.postForm(endpoint,
                            query,
                            cookie,
                            appVersion,
                            srcPortal)

                    // Runs after the network call and before the ping, so a parse failure skips
                    // the ping.
                    InpsHttpClient.parseXml(responseXml, result)
                    InpsHttpClient.pingEndpoint(getActivity(), "piwik_exinpdap_statopratiche_dettaglio")
                }
            } catch (e: IOException) {
                // Network failures show the generic error dialog in onPostExecute.
                responseXml = ""
                hadError = true
                Log.e(logTag, "IOException", e)

            } catch (e: SAXException) {
                // The same body is parsed with SegnalazioneHandler. If that also fails, hadError
                // is set as well, and it wins because onPostExecute checks it first.
                hadSegnalazione = true
                try {
                    val handler = SegnalazioneHandler();
                    InpsHttpClient.parseXml(responseXml, handler)
                    segnalazione = handler.segnalazione
                } catch (e1: Exception) {
                    hadError = true
                    Log.e(logTag, "Exception" + 1);
                }
                Log.e(logTag, "SAXException")
            } catch (e: Exception) {
                responseXml = ""
                hadError = true
                Log.e(logTag, "Exception", e)
            }
            return Unit
        }

        public override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        /**
         * Runs on the main thread before doInBackground. The dialog is shown under a tag that
         * onPostExecute uses to find and remove it.
         */
        public override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            val activity = getActivity()
            if (activity != null) {
                val progressBarTag = "progressDialogFragmentForTask"
                val pdf = ProgressDialogHelper.ProgressDialogFactory
                        .newInstance(activity, this, getString(R.string.caricamento), true)
                pdf.show(activity.supportFragmentManager, progressBarTag)
            }
            // Resets the handler so the parse starts from a clean state.
            result = DettaglioPraticaHandler()
        }

        /**
         * The Unit parameter shadows the handler field named result, which is why the handler is
         * read below as this.result.
         */
        public override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")

            // don't update the UI if the fragment is no longer attached to an activity
            val activity = getActivity()
            // With no activity nothing is done, not even removing the progress dialog.
            if (activity != null) {

                // close progress bar
                val fm = activity.supportFragmentManager
                val ft = fm.beginTransaction()
                val progressBarTag = "progressDialogFragmentForTask"
                // The transaction is committed only when a dialog with that tag exists.
                val prev = activity.supportFragmentManager.findFragmentByTag(progressBarTag)
                if (prev != null) {
                    ft.remove(prev)
                    ft.commit()
                }

                // show message
                if (hadError) {
                    // Order of cases: a transport or unknown error first, then a server notice,
                    // then the data. Each dialog can only be closed with its Ok button.
                    val OnClickListener = DialogButtonListener(activity, this@DettaglioPraticaGDPFragment,0)
                    val val_titolo = activity.getString(R.string.attenzione)
                    val val_messaggio = activity.getString(R.string.MessageDialogError)
                    val dialogBuilder = AlertDialog.Builder(activity)
                    dialogBuilder.setTitle(val_titolo)
                    dialogBuilder.setMessage(val_messaggio)
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.setPositiveButton("Ok", OnClickListener)
                    val dialog = dialogBuilder.create()
                    dialog.show()
                } else if (hadSegnalazione) {
                    Log.d(logTag, "segnalazione")
                    val descrizione = segnalazione.descrizione
                    val titolo = activity.getString(R.string.attenzione)
                    val onClickListener = FragmentActionListener(
                            activity,12,this@DettaglioPraticaGDPFragment)
                    // Falls back to the generic error text when the notice has no description.
                    val messaggio = descrizione ?: activity.getString(R.string.MessageDialogError)
                    val dialogBuilder = AlertDialog.Builder(activity)
                    dialogBuilder.setTitle(titolo)
                    dialogBuilder.setMessage(messaggio)
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.setPositiveButton("Ok", onClickListener)
                    dialogBuilder.create().show()
                } else {
                    // The handler leaves dettaglioPratica null when the reply holds no case
                    // details; that case shows the empty-list message.
                    dettaglioPratica = this.result!!.dettaglioPratica;
                    if (dettaglioPratica == null) {
                        val val1 = getString(R.string.attenzione)
                        val val2 = getString(R.string.statopratiche_msg_err_lista_vuota)
                        val OnClickListener = DialogButtonListener(activity, this@DettaglioPraticaGDPFragment,1)
                        val dialogBuilder = AlertDialog.Builder(activity)
                        val titolo = val1 ?: activity.getString(R.string.attenzione)
                        val messaggio = val2 ?: activity.getString(R.string.MessageDialogError)
                        dialogBuilder.setTitle(titolo)
                        dialogBuilder.setMessage(messaggio)
                        dialogBuilder.setCancelable(false)
                        dialogBuilder.setPositiveButton("Ok", OnClickListener)
                        val dialog = dialogBuilder.create()
                        dialog.setCancelable(false)
                        dialog.show()
                    } else {
                        val listHandler = dettaglioPratica
                        // Builds a summary group of five rows with ids 1 to 5. Each row uses the
                        // same string for title and subtitle, and its value is formatted by
                        // ValueFormatter.
                        val detail = DettaglioGroup(null)
                        val details = ArrayList<DettaglioItem>()
                        var item = DettaglioItem(0)
                        item.title = getString(R.string.statopratiche_numero_pratica)
                        item.value = ValueFormatter.format(getActivity(), listHandler?.numeroPratica, null)
                        item.subtitle = getString(R.string.statopratiche_numero_pratica)
                        item.id = 1
                        details.add(item)
                        item = DettaglioItem(0)
                        item.title = getString(R.string.statopratiche_tipologia)
                        item.value = ValueFormatter.format(getActivity(), listHandler?.tipologia, null)
                        item.subtitle = getString(R.string.statopratiche_tipologia)
                        item.id = 2
                        details.add(item)
                        item = DettaglioItem(0)
                        item.title = getString(R.string.statopratiche_titolare)
                        item.value = ValueFormatter.format(getActivity(), listHandler?.titolare, null)
                        item.subtitle = getString(R.string.statopratiche_titolare)
                        item.id = 3
                        details.add(item)
                        item = DettaglioItem(0)
                        item.title = getString(R.string.statopratiche_protocollo)
                        item.value = ValueFormatter.format(getActivity(), listHandler?.protocollo, null)
                        item.subtitle = getString(R.string.statopratiche_protocollo)
                        item.id = 4
                        details.add(item)
                        item = DettaglioItem(0)
                        item.title = getString(R.string.statopratiche_sede_lavorazione)
                        item.value = ValueFormatter.format(getActivity(), listHandler?.sedeLavorazione, null)
                        item.subtitle = getString(R.string.statopratiche_sede_lavorazione)
                        item.id = 5
                        details.add(item)

                        detail.items = details
                        // The summary group gets id -1, which keeps it apart from the row ids 1 to
                        // 5.
                        detail.id = -1
                        detail.subtitle = getString(R.string.statopratiche_dati_pratica)
                        detail.title = getString(R.string.statopratiche_dati_pratica)
                        // Creates the group list when the parser produced none. The summary is
                        // then appended last, so with two parsed groups it sits at index 2, and
                        // with none it is group 0.
                        if (listHandler != null && listHandler.groups == null) {
                            listHandler.groups = ArrayList<DettaglioGroup>()
                        }
                        listHandler?.groups?.add(detail)

                        val viewBinding = binding!!
                        val context = (viewBinding.expandableListView1 as ExpandableListView).context
                        // Needs binding to be set, which holds while the view exists between
                        // onCreateView and onDestroyView.
                        adapter = DettaglioPraticaAdapter(context, listHandler!!)

                        val view = binding!!.expandableListView1 as ExpandableListView
                        view.setAdapter(adapter)

                        // expand the first two groups
                        view.expandGroup(FIRST_GROUP_INDEX, true)
                        // The summary group guarantees at least one group. Expanding 0 and then 1
                        // passes through SingleGroupExpandListener, which leaves both open because
                        // the previous group is 0.
                        if (view.expandableListAdapter.groupCount > 1)
                            view.expandGroup(1, true)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Index of the group that stays expanded: clicks on it are consumed, and the expand
         * listener never collapses it.
         */
        private const val FIRST_GROUP_INDEX = 0
    }
}
