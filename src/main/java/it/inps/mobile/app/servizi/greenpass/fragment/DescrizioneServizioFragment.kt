/*
 * Loads a service description from the server as soon as the fragment is created and shows it as
 * HTML text above a button that navigates to GreenpassFragment. onCreate starts
 * DescrizioneLoadTask, and its three steps run in order. onPreExecute shows a cancelable progress
 * dialog. doInBackground posts Servizio and Metodo to urlSgw and parses the XML reply.
 * onPostExecute removes the dialog, then either shows one error dialog or stores the parsed
 * description. Because the reply can arrive before or after the view exists, both onViewCreated
 * and onPostExecute may call bindDescrizione, each after checking what it needs.
 */
package it.inps.mobile.app.servizi.greenpass.fragment

import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.findNavController
import xe.BaseFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import it.inps.mobile.app.servizi.activity.databinding.GreenpassDescrizioneServizioBinding
import ui.DialogUtils
import formatting.fixHtmlContent
import app.core.SegnalazioneHandler
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.io.IOException
import java.util.HashMap
import org.xml.sax.SAXException
import parsers.DescrizioneServizioHandler

class DescrizioneServizioFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; onPostExecute checks it before binding, so
     * a reply that arrives while no view exists is only stored.
     */
    var binding: GreenpassDescrizioneServizioBinding? = null
    /**
     * The lateinit fields are read on the task's worker thread; one left unassigned throws there,
     * and the generic catch turns that into hasError.
     */
    lateinit var urlSgw: String
    lateinit var cookies: String
    lateinit var appVersion: String
    var loadTask: AsyncTask<Unit, Unit, Unit>? = null
    lateinit var serviceName: String
    lateinit var nomeMetodo: String
    /**
     * Null until the task parses a description; it belongs to the fragment, so it outlives a
     * recreated view and onViewCreated binds it again.
     */
    var descrizioneServizio: DescrizioneServizio? = null
    val logTag = DescrizioneServizioFragment::class.java.simpleName
    /**
     * Passed unchanged as the last argument of postForm, so it must be assigned before the task's
     * background step runs.
     */
    var additionalParam: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started here rather than in onViewCreated, so a view recreated for the same fragment
        // instance does not repeat the request; the result is kept in descrizioneServizio instead.
        loadTask = DescrizioneLoadTask().execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.greenpass_descrizione_servizio, container, false)
        // Id of the first required view not found in the layout
        var missingId = R.id.btn_avanti
        val btnAvanti: MaterialButton? = ViewBindings.findChildViewById(rootView, R.id.btn_avanti)
        // Each lookup first moves missingId to the view about to be checked, so the exception
        // below names the first missing one; with btn_avanti present but tvDescrizione absent,
        // missingId is left at tvDescrizione.
        if (btnAvanti != null) {
            missingId = R.id.tvDescrizione
            val tvDescrizione: MaterialTextView? = ViewBindings.findChildViewById(rootView, R.id.tvDescrizione)
            if (tvDescrizione != null) {
                missingId = R.id.tvTitolo
                val tvTitolo: MaterialTextView? = ViewBindings.findChildViewById(rootView, R.id.tvTitolo)
                if (tvTitolo != null) {
                    // The binding is created only after all three required views are found, so
                    // bindDescrizione can use them without further checks.
                    binding = GreenpassDescrizioneServizioBinding.bind(rootView)
                    return binding!!.root
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        // A layout lacking any of the three views fails here instead of returning a view that
        // bindDescrizione would later dereference.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes onPostExecute skip bindDescrizione while no view exists,
        // instead of writing into a destroyed hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers the task finishing before the view was created; when it finishes later,
        // onPostExecute does the binding instead.
        if (descrizioneServizio != null) {
            bindDescrizione()
        }
    }

    /**
     * Needs a live binding, since binding!! throws otherwise. The description goes through
     * fixHtmlContent with the view's context before the HTML parse.
     */
    fun bindDescrizione() = with(binding!!) {
        val descrizione = descrizioneServizio?.descrizione.fixHtmlContent(binding!!.root.context)
        // The replace calls remove the two-character sequences backslash-r and backslash-n written
        // literally in the text, not real line breaks: a backslash followed by n between a and b
        // yields ab. Line breaks then come only from HTML tags, which FROM_HTML_MODE_LEGACY turns
        // into newlines.
        tvDescrizione.text = androidx.core.text.HtmlCompat.fromHtml(descrizione.replace("\\r", "").replace("\\n", ""), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
        btnAvanti.setOnClickListener {
                // Every click calls navigate with the generated action to GreenpassFragment.
                findNavController().navigate(DescrizioneServizioFragmentDirections.actionDescrizioneServizioFragmentToGreenpassFragment())
        }
    }

    inner class DescrizioneLoadTask() : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Replaced by the parsed error report when the reply is not a description; its descrizione
         * becomes the dialog message.
         */
        var segnalazione = Segnalazione()
        var parserResult: DescrizioneServizioHandler = DescrizioneServizioHandler()
        var responseBody: String? = null
        /**
         * The flags are written on the worker thread and read in onPostExecute, which checks
         * hasError, then sessionExpired, then hasSaxError.
         */
        var hasError = false
        var hasSaxError = false
        var sessionExpired = false

        /**
         * isCancelled is checked before posting and again before parsing, so a cancel during the
         * network call skips the parse.
         */
        override fun doInBackground(vararg params: Unit?) {
            Log.d(logTag, "doInBackground")
            try {
                if (!isCancelled) {
                    val requestParams = HashMap<String, String>()
                    requestParams["Servizio"] = serviceName
                    requestParams["Metodo"] = nomeMetodo
                    responseBody =
                        InpsHttpClient.postForm(
                            urlSgw,
                            requestParams,
                            cookies,
                            appVersion,
                            additionalParam
                        )
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(responseBody, parserResult)
                    }
                }
            } catch (ie: IOException) {
                responseBody = ""
                hasError = true
                Log.e(logTag, "IOException", ie)
            } catch (se: SAXException) {
                // A reply the description parser rejects is parsed again as an error report; if
                // that fails too, hasError is set as well, and the generic error dialog wins over
                // the report.
                hasSaxError = true
                try {
                    val fragmentSaxParser = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseBody, fragmentSaxParser)
                    segnalazione = fragmentSaxParser.segnalazione
                } catch (spe: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", spe)
                }
                Log.e(logTag, "SAXException", se)
            } catch (sex: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                responseBody = ""
                hasError = true
                Log.e(logTag, "Exception", e)
            }
        }

        /**
         * Runs on the main thread before doInBackground; the dialog gets a tag so that
         * onPostExecute can find and remove it.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            activity?.let {
                val message = getString(R.string.caricamento)
                val isCancelable = true

                val dialogFragment =
                    ProgressDialogHelper.newInstance(
                        it,
                        this@DescrizioneLoadTask,
                        message,
                        isCancelable
                    )
                dialogFragment.show(
                    it.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            parserResult = DescrizioneServizioHandler()
        }

        /**
         * Runs on the main thread only for a task that was not cancelled; with no activity
         * attached, nothing is shown and the parsed result is dropped.
         */
        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")
            activity?.let {
                val fragment = this@DescrizioneServizioFragment
                val fm = it.supportFragmentManager
                val transaction = fm.beginTransaction()
                // Dismisses the loading dialog shown in onPreExecute
                val progressDialogFragment =
                    it.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialogFragment != null) {
                    transaction.remove(progressDialogFragment)
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, where commit would throw.
                    transaction.commitAllowingStateLoss()
                }

                // One outcome is chosen, in this order: transport or unexpected error, expired
                // session, server error report, then success.
                if (hasError) {
                    val okButtonClickListener =
                        DialogInterface.OnClickListener { _, _ -> }
                    val dialogTitle = it.getString(R.string.attenzione)
                    val errorMsg = it.getString(R.string.MessageDialogError)
                    val builder = MaterialAlertDialogBuilder(it)
                    val alertParams = builder
                    alertParams.setTitle(dialogTitle)
                    alertParams.setMessage(errorMsg)
                    alertParams.setCancelable(false)
                    alertParams.setPositiveButton("Ok", okButtonClickListener)
                    builder.create().show()
                } else if (sessionExpired) {
                    MaterialAlertDialogBuilder(fragment.requireActivity())
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok) { _, _ -> }
                        .show()
                } else {
                    if (hasSaxError) {
                        val errorMsg = segnalazione.descrizione
                        val okButtonClickListener =
                            DialogInterface.OnClickListener { _, _ -> }
                        val dialogTitle = it.getString(R.string.attenzione)
                        val builder = MaterialAlertDialogBuilder(it)
                        val alertParams = builder
                        alertParams.setTitle(dialogTitle)
                        // Falls back to the generic message when the report carries no
                        // description.
                        alertParams.setMessage(errorMsg ?: it.getString(R.string.MessageDialogError))
                        alertParams.setCancelable(false)
                        alertParams.setPositiveButton("Ok", okButtonClickListener)
                        builder.create().show()
                    } else {
                        // Stored even when no view exists, so onViewCreated can bind it later.
                        fragment.descrizioneServizio = parserResult.descrizioneServizio
                        if (fragment.descrizioneServizio != null) {
                            if (fragment.binding != null) fragment.bindDescrizione()
                        } else {
                            // A reply that parsed without a description gets the generic error
                            // message.
                            val errTitle = fragment.getString(R.string.attenzione)
                            val errDescr = fragment.getString(R.string.msg_errore_generico)
                            val listenerAlert =
                                DialogInterface.OnClickListener { _, _ -> }
                            val builder = MaterialAlertDialogBuilder(it)
                            val alertParams = builder
                            alertParams.setTitle(errTitle ?: it.getString(R.string.attenzione))
                            alertParams.setMessage(errDescr ?: it.getString(R.string.MessageDialogError))
                            alertParams.setCancelable(false)
                            alertParams.setPositiveButton("Ok", listenerAlert)
                            DialogUtils.show(builder, false)
                        }
                    }
                }
            }
        }

        /**
         * Runs instead of onPostExecute after a cancel, and only logs.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }
    }
}
