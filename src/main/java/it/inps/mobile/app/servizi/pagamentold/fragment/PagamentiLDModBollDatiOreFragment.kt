/*
 * A screen that loads a list of code/denomination pairs from the server and lets the user confirm
 * an amount. onCreate reads its values from the fragment arguments, including the quarter, year,
 * employment relationship, session cookie, portal, app version, hours and pay, and then starts
 * DatiOreTask. The task posts these values to an endpoint taken from endpoint.properties and
 * parses the XML reply into a ResultHolder. On the UI thread it then either shows an error dialog
 * that closes the activity, or stores the rows and builds codiciElenco for the picker dialog. The
 * host activity must implement PagamentiLDModBollDatiOreListener, which receives the confirmed
 * values.
 */
package it.inps.mobile.app.servizi.pagamentold.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJsonModificaBollettino

import java.io.IOException
import java.util.Properties

import org.xml.sax.SAXException

import com.google.gson.Gson

import xe.BaseFragment
import app.core.SegnalazioneHandler

import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdModificaDatiOreBinding

import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException


import parser.ResultHolder

class PagamentiLDModBollDatiOreFragment : BaseFragment() {
    private var modificaBollettino: PagamentiDettaglioJsonModificaBollettino? = null
    private var listener: PagamentiLDModBollDatiOreListener? = null
    /**
     * Set in onCreate from the ANNO argument and sent as text both in the request and to the
     * listener; it stays 0 when the fragment has no arguments.
     */
    private var anno :Int =0
    /**
     * The first character of the TRIMESTRE argument read as a digit, so a value starting with "2"
     * gives 2.
     */
    private var numeroTrimestre: Int = 0
    private var rapporto: String? =null
    private var token: String? = null
    private var versioneApp: String? = null
    private var srcPortal: String? = null
    private var cookie: String? = null
    private var ore :String? =null
    private var retribuzione :String? =null
    private var dati: String? = null
    private var dettaglio: String? = null
    private var dettaglioPeriodo: String? = null
    private var pagamentiDettaglioJson: String? = null
    private var modificaBollettinoJson: String? = null
    private var trimestre: String? = null
    private var annoText: String? = null
    /**
     * Rows from the server reply, stored only by onTaskPostExecute when no error occurred; each
     * row is keyed by the strings R.string.pagamentild_codice and
     * R.string.pagamentild_denominazione.
     */
    private var listaRisultati: ArrayList<HashMap<String, String>>? = null
    /**
     * Picker labels in the same order as listaRisultati, so a dialog index is also a row index;
     * empty until the task succeeds.
     */
    private var codiciElenco : Array<String> = arrayOf()
    /**
     * -1 means no choice yet: the dialog then shows nothing checked, and getOrNull(-1) returns
     * null, so OK saves nothing.
     */
    private var selectedIndex = -1
    private var codiceSelezionato: String? = null
    private var denominazioneSelezionata: String? = null
    private val logTag = PagamentiLDModBollDatiOreFragment::class.java.simpleName
    /**
     * Assigned only in onCreateView after every required child view is found, and cleared in
     * onDestroyView, so it is usable only while the view exists.
     */
    var binding: PagamentiLdModificaDatiOreBinding? = null
    /**
     * Argument keys; the same strings must be used by whoever builds this fragment's arguments.
     */
    private val detailPeriodKey = "DETTAGLIO_PERIODO"
    private val detailKey = "DETTAGLIO"
    private val quarterKey = "TRIMESTRE"
    private val yearKey = "ANNO"
    private val pagamentiDettaglioJsonKey = "PAGAMENTI_DETTAGLIO_JSON"
    private val modificaBollettinoKey = "KEY_PAGAMENTI_DETTAGLIO_JSON_MODIFICA_BOLLETTINO"
    private val datiKey = "DATI"
    private val tokenKey = "TOKEN"
    private val oreKey = "ORE"
    private val retribuzioneKey = "RETRIBUZIONE"



    /**
     * Da collegare all'activity che includerà il fragment.
     */
    interface PagamentiLDModBollDatiOreListener {
        /**
         * Called from the confirm button; the last parameter receives the text of the importo
         * field, not the ORE argument.
         */
        fun onDatiOreConfirmed(
            numeroTrimestre: String?,
            anno: String?,
            codiceRapportoLavoro: String?,
            token: String?,
            cookie: String?,
            srcPortal: String?,
            versioneApp: String?,
            ore :String?
        )
    }


    /**
     * Needs binding, so it runs from onViewCreated and not from onCreate, where the values are
     * read.
     */
    private fun populateFields() {
        binding!!.editText1!!.setText(ore)
        binding!!.editText2!!.setText(retribuzione)

    }

    /**
     * The host context is cast to the listener; a host that does not implement it fails here with
     * a ClassCastException naming the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as PagamentiLDModBollDatiOreListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString()
                        + " must implement OnPagamentiLDModBollDatiOreListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")

        initialize()

        val arguments = this.arguments
        if (arguments != null) {

            trimestre = arguments.getString(quarterKey)
            annoText= arguments.getString(yearKey)
            rapporto= arguments.getString("RAPPORTO")

            cookie = arguments.getString("KEY_Cookie")
            srcPortal = arguments.getString("KEY_SRC_PORTAL")
            versioneApp = arguments.getString("KEY_VERSIONE_APP")

            ore = arguments.getString(oreKey)
            retribuzione = arguments.getString(retribuzioneKey)

            dettaglioPeriodo = arguments.getString(detailPeriodKey)
            dati = arguments.getString(datiKey)
            dettaglio = arguments.getString(detailKey)
            pagamentiDettaglioJson = arguments.getString(pagamentiDettaglioJsonKey)

            val listType = object : TypeToken<PagamentiDettaglioJson?>() {}.type
            Gson().fromJson(
                pagamentiDettaglioJson, listType
            )
                    as PagamentiDettaglioJson?


            token = arguments.getString(tokenKey)

            modificaBollettinoJson = arguments.getString(modificaBollettinoKey)
            val listType1 = object : TypeToken<PagamentiDettaglioJsonModificaBollettino?>() {}.type
            modificaBollettino = Gson().fromJson(
                modificaBollettinoJson, listType1
            )
                    as PagamentiDettaglioJsonModificaBollettino?


           numeroTrimestre   = Integer.parseInt(trimestre!!.substring(0, 1))
           // These parses throw if TRIMESTRE is null or does not start with a digit, or if ANNO is
           // not an integer; any such failure stops onCreate before the task starts.
           anno   =  Integer.parseInt(annoText)
        }

        // Runs on every onCreate, also when there are no arguments; the request then carries zeros
        // and empty strings.
        DatiOreTask().execute()


    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.pagamenti_ld_modifica_dati_ore, container, false)

        // Id of the first required view that is looked up; reported if it is missing
        var missingId = R.id.LinearLayout1
        // missingId is set before each lookup, so when one returns null and leaves the block
        // early, the thrown message names the view that was missing.
        run {
            val linearLayout1: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.TextView01
            val textView01: AppCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.TextView02
            val textView02: AppCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.TextView03
            val textView03: AppCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.button1
            val button1: MaterialButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.button2
            val button2: MaterialButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.codiceass
            val codiceass: EditText = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.editText1
            val editText1: EditText = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.editText2
            val editText2: EditText = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.importo
            val importo: EditText = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.relative_container
            val relativeContainer: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.textView2
            val textView2: AppCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.textView3
            val textView3: AppCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run

            // The inflated root must be a LinearLayout, or this cast throws.
            binding = PagamentiLdModificaDatiOreBinding.bind(
                view as LinearLayout
            )

            // Returning from inside run skips the throw below; only an early exit from the block
            // reaches it.
            return view
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // We should also clear our any references to the View
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This should be called after onCreateView().
        super.onViewCreated(view, savedInstanceState)

        populateFields()

        // Set the OnClickListener for the button.
        binding!!.confirmButton!!.setOnClickListener {

            // The amount is read by id from the view rather than through binding; only an empty
            // field shows the generic error, and any other text is passed on as it is.
            val data: EditText? = view.findViewById(R.id.importo)
            val inputData: String?=   data?.getText().toString()
            if (( inputData?.isEmpty() == true) ) {

                AlertDialog.Builder(requireActivity()).
                setMessage(getString(R.string.msg_errore_generico))?.
                setTitle(getString(R.string.attenzione))?.
                setOnDismissListener(null)?.
                setPositiveButton(android.R.string.ok, null)?.
                show()

            } else {

            // The quarter and year go out as the numbers parsed in onCreate, not as the original
            // argument strings.
            listener?.onDatiOreConfirmed(
                numeroTrimestre.toString(),anno.toString(),rapporto,token,cookie,
                srcPortal,versioneApp,  data?.getText().toString()
            )
            }
        }

        // Closes the whole host activity, not just this fragment.
        binding!!.button1!!.setOnClickListener {

            activity?.finish()
        }

        binding!!.button2!!.setOnClickListener {


            // Before the task has filled codiciElenco, this opens a dialog with no items.
            showSpinnerListDialog(codiciElenco)

        }

    }




    /**
     * Single-choice picker whose row indices match listaRisultati; the result is kept in
     * codiceSelezionato and denominazioneSelezionata.
     */
    private fun showSpinnerListDialog(elenco: Array<String>) {


        val builder = AlertDialog.Builder(requireContext())

        // A tap only moves selectedIndex; nothing is saved until OK, and the index is not reset
        // when the user cancels.
        builder.setSingleChoiceItems(elenco, selectedIndex) { dialog, which ->
            selectedIndex = which
        }

        builder.setNegativeButton(android.R.string.cancel) { dialog, which ->
            dialog.cancel()
        }

        builder.setPositiveButton(android.R.string.ok) { dialog, which ->
            val selezione = listaRisultati?.getOrNull(selectedIndex)
            if (selezione != null) {
                codiceSelezionato = selezione[getString(R.string.pagamentild_codice)]
                denominazioneSelezionata = selezione[getString(R.string.pagamentild_denominazione)]
            }
        }

        builder.show()
    }



    /**
     * Inner task that reads and writes the fragment's fields. doInBackground records the outcome
     * in flags that onTaskPostExecute reads on the UI thread in this order: hasError, then
     * sessionExpired, then parseError, then an empty list.
     */
    private inner class DatiOreTask : AsyncTask<Unit, Void, Unit>() {

        /**
         * Replaced with a fresh holder in onTaskPreExecute before doInBackground fills it.
         */
        var result: ResultHolder = ResultHolder()

        /**
         * Kept so that, after a SAXException, the same reply can be parsed again for the server's
         * message.
         */
        var response: String? = null

        /**
         * Boolean attribute used to identify an error that requires the user to be
         * notified by means of an error dialog.
         */
        private var hasError = false

        /**
         * Boolean attribute used to identify an error that requires the user to be
         * notified by means of an error dialog.
         */
        private var sessionExpired = false

        /**
         * Boolean attribute used to identify an error that requires the user to be
         * notified by means of an error dialog.
         */
        private var parseError = false
        /**
         * Filled only when the main parse throws SAXException; its descrizione becomes the dialog
         * text.
         */
        var segnalazione: Segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            onTaskPreExecute()
        }

        /**
         * Utility method to handle the execution of the task pre-execution operations.
         */
        private fun onTaskPreExecute() {
            val activity: FragmentActivity? = this@PagamentiLDModBollDatiOreFragment.activity
            if (activity != null) {
                val fragment = ProgressDialogHelper.progressDialogRef
                // Shown under the tag "progressDialogFragmentForTask", which onTaskPostExecute
                // uses to find and remove it; without an activity, no dialog is shown.
                val progressDialogFragment = ProgressDialogHelper.newInstance(
                    activity, null,
                    getString(R.string.caricamento), false
                )

                progressDialogFragment.show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            result = ResultHolder()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")

            try {
                // A cancelled task returns here; AsyncTask then calls onCancelled instead of
                // onPostExecute, so no dialog is removed and no result is shown.
                if (isCancelled()) {
                    return Unit
                }

                // Construct the entity to use for the request.
                val entity: HashMap<String, String> =
                    HashMap()
                // The form fields of the POST; a null rapporto or token is sent as an empty
                // string.
                entity["numeroTrimestre"] = (numeroTrimestre).toString()
                entity["anno"] ="$anno"
                entity["codiceRapportoLavoro"] =  rapporto?:""
                entity["token"] =token?:""
                // perform the request

                val context = requireContext()
                var propertiesEndpoint: String? = null
                val properties = Properties()
                // The endpoint comes from a file in the app's private storage. Any error while
                // reading it is only printed, and a missing file or key leaves the endpoint empty.
                try {
                    val fileInputStream = context.openFileInput("endpoint.properties")
                    fileInputStream.use { properties.load(it) }
                    propertiesEndpoint =
                        properties.getProperty("endpoint_pagamentild_trimestre")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                if (propertiesEndpoint == null) {
                    propertiesEndpoint = ""
                }

                response = InpsHttpClient.postForm(
                    propertiesEndpoint,
                    entity,
                    cookie, versioneApp, srcPortal
                )
                // Fills result from the reply. A SAXException here leads to the
                // SegnalazioneHandler pass below.
                InpsHttpClient.parseXml(response, result)
                // Reached only after a successful post and parse.
                InpsHttpClient.pingEndpoint(
                    activity, "piwik_pagamenti_ld_modificabollettino"
                )
            } catch (e: IOException) { //errori chiamata HTTP
                response = ""
                hasError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) { //parsing
                // The reply is parsed again with SegnalazioneHandler to get the server's own
                // message. If that also fails, hasError is set as well, and since hasError is
                // checked first, the generic error dialog wins.
                parseError = true
                //non va in errore la classe di parsing ma lo rileviamo per visualizzare la segnalazione di errore
                // prodotta dallo stesso.
                try {
                    val handlerSegnalazione = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, handlerSegnalazione)
                    segnalazione = handlerSegnalazione.segnalazione
                } catch (e1: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", e1)
                }


                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) { //session expired
                // Only the flag is set; onTaskPostExecute shows the session-ended dialog and
                // closes the activity.
                sessionExpired = true

                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: java.lang.Exception) {
                response = ""
                hasError = true
                Log.e(logTag, "Exception", e)
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")
            onTaskPostExecute()
        }

        /**
         * To execute post-processing actions (performed on the UI thread once the task is
         * completed).
         */
        private fun onTaskPostExecute() {
            // With no activity attached, nothing is shown and listaRisultati is not updated.
            val activity: FragmentActivity? = this@PagamentiLDModBollDatiOreFragment.activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()

                // to hide progress dialog if present
                val progressDialogFragment =
                    activity.supportFragmentManager
                        .findFragmentByTag(
                            "progressDialogFragmentForTask"
                        )
                // commitAllowingStateLoss lets the dialog be removed even when the task ends after
                // the activity state has been saved.
                if (progressDialogFragment != null) {
                    fragmentTransaction.remove(progressDialogFragment)
                    fragmentTransaction.commitAllowingStateLoss()
                }
                // Each error branch shows a dialog that cannot be dismissed without pressing the
                // button, which finishes the activity, and returns before any result is stored.
                if (hasError) {
                    val onClickListener =
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            //chiudo la vista
                            activity.finish()
                        }

                    val title: String = activity.getString(R.string.attenzione)
                    val MessageDialogError: String =
                        activity.getString(R.string.MessageDialogError)
                    AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(MessageDialogError)
                        .setCancelable(false)
                        .setPositiveButton("Ok", onClickListener)
                        .create()
                        .show()
                    return
                } else if (sessionExpired) {
                    AlertDialog.Builder(
                        requireContext(),
                        R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(
                            android.R.string.ok
                        ) { dialog, which ->
                            //chiudo la vista
                            activity.finish()
                        }.show()
                    return
                } else if (parseError) {
                    // The server's message is used when present; a null descrizione falls back to
                    // the generic R.string.MessageDialogError.
                    var MessageDialog = segnalazione.descrizione

                    val onClickListener = DialogInterface.OnClickListener { dialog, which ->
                        //chiudo la vista

                        activity.finish()
                    }

                    val title: String = activity.getString(R.string.attenzione)



                    if (MessageDialog == null)
                        MessageDialog = activity.getString(R.string.MessageDialogError)



                    AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(MessageDialog)
                        .setCancelable(false)
                        .setPositiveButton("Ok", onClickListener)
                        .create()
                        .show()

                    return
                }

                listaRisultati = result.risultati
                // A reply without rows counts as an error: the dialog offers only OK, which closes
                // the activity.
                if (listaRisultati == null || listaRisultati?.size == 0) {
                    val onClickListener =
                        DialogInterface.OnClickListener { dialog, which ->
                            activity.finish()
                        }

                    var title: String? = getString(R.string.attenzione)
                    var MessageDialog: String? = getString(R.string.msg_errore_generico)


                    val alertDialogBuilder = AlertDialog.Builder(activity)
                        .setTitle(
                            if ((title == null)) activity.getString(R.string.attenzione) else title!!
                        )
                        .setMessage(
                            if ((MessageDialog == null)) activity.getString(
                                R.string.MessageDialogError
                            ) else MessageDialog!!
                        )
                        .setCancelable(false)
                        .setPositiveButton("Ok", onClickListener)

                    val alertDialog = alertDialogBuilder.create()

                    alertDialog.setCancelable(false)
                    alertDialog.show()
                    return
                } else if (listaRisultati == null || listaRisultati!!.size == 0) {
                    binding!!.confirmButton!!.isEnabled = false
                    binding!!.confirmButton!!.background.alpha = 128
                } else {
                    // Safe calls keep this from throwing when the view does not exist yet or has
                    // been destroyed.
                    binding?.confirmButton?.isEnabled = true
                    binding?.confirmButton?.background?.alpha =255

                    // Each label is "code (denomination)", so a row with codice X and
                    // denominazione Y becomes "X (Y)"; a missing codice appears as "null".
                    codiciElenco = Array(listaRisultati!!.size){""}
                    for( item in listaRisultati!!.indices) {
                            codiciElenco[item] =  listaRisultati!!.get( item )!!.get(getString(R.string.pagamentild_codice)).toString() +
                                    " ("+listaRisultati!!.get(
                                item )!!.get(
                                getString(R.string.pagamentild_denominazione))+")"


                    }
                }
            }

        }





    }
}
