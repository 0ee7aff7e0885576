/*
 * Loads one quarter's contribution calculation for a domestic work relationship and shows any
 * failure as an alert. onCreate reads the relationship JSON, the selected quarter and year and the
 * session values from the arguments, looks up the endpoint in a private properties file, and then
 * starts DettaglioTask at once. The task posts the values as a form and parses the XML reply into
 * a CalcoloResult, recording the kind of failure in flags. onPostExecute removes the progress
 * dialog and picks one alert from those flags, or keeps the parsed CalcoloContributi. View
 * creation only wires the two buttons through the binding, which lives from onCreateView to
 * onDestroyView.
 */
package it.inps.mobile.app.servizi.pagamentoldv2.fragment

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.pagamentold.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import it.inps.mobile.app.servizi.pagamentoldv2.model.CalcoloContributi
import it.inps.mobile.app.servizi.pagamentoldv2.model.CalcoloContributi.DatiCalcoloContributi.Trimestre
import java.io.FileInputStream
import java.io.IOException
import java.util.HashMap
import java.util.Properties
import lf.ActivityClickListener
import lg.DialogClickListener
import ih.SessionClickListener
import org.xml.sax.SAXException
import bk.CalcoloResult
import ri.AvantiClickListener
import com.google.gson.Gson
import vo.VoidResult
import xe.BaseFragment
import app.core.SegnalazioneHandler
import x8.AlertDialogBuilder
import yi.CartActionListener
import ze.DettaglioPagamentoBinding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException

class DettaglioPagamentoFragment : BaseFragment() {

    private final val tag: String = DettaglioPagamentoFragment::class.java.simpleName
    private val KEY_TOKEN = "TOKEN"
    private val KEY_TRIMESTRE = "TRIMESTRE"
    private val KEY_ANNO = "ANNO"
    private val KEY_RAPPORTO = "RAPPORTO"
    private val KEY_DATORE = "DATORE"
    private var srcPortal: String? = null
    private var token: String? = null
    private var cookie: String? = null
    private var versioneApp: String? = null
    private var trimestreSelezionato: String? = null
    private var annoSelezionato: String? = null
    /**
     * Parsed from the string arguments in onCreate; if there are no arguments both stay 0 and are
     * still sent in the request.
     */
    private var trimestre: Int = 0
    private var anno: Int = 0
    private var rapportoJson: String? = null
    private var datoreJson: String? = null
    /**
     * Left empty when the properties file or its key is missing; the request is still attempted
     * with this value.
     */
    private var endpointUrl: String = ""
    private var listener:DettaglioPagamentoInterface? = null
    private var rapportoLavoro:RapportoLavoroDomestico? = null
    /**
     * Set only in onPostExecute on the path with no error flags, and still null there when the
     * reply carried no calculation.
     */
    private var calcoloContributi: CalcoloContributi? = null
    private var binding: DettaglioPagamentoBinding? = null
    private var task: AsyncTask<VoidResult, VoidResult, VoidResult>? = null

    /**
     * The host must implement this; onAttach rejects any context that does not.
     */
    interface DettaglioPagamentoInterface{
        fun onTrimestreSelected(trimestre: Trimestre?)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A failed cast is rethrown with the context's text in the message, so attaching to a host
        // without the interface fails right away.
        listener = try {
            context as DettaglioPagamentoInterface
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement DettaglioPagamentoInterface")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate")

        initDependencies()

        // Without arguments every value below stays null and the quarter and year stay 0.
        arguments?.let {
            val codiceRapporto = it.getString("CODICE_RAPPORTO")
            cookie = it.getString("KEY_Cookie")
            srcPortal = it.getString("KEY_SRC_PORTAL")
            versioneApp = it.getString("KEY_VERSIONE_APP")
            trimestreSelezionato = it.getString(KEY_TRIMESTRE)
            annoSelezionato = it.getString(KEY_ANNO)
            rapportoJson = it.getString(KEY_RAPPORTO)
            val rapportoType = object : TypeToken<RapportoLavoroDomestico>() {}
            // Gson returns null for a null JSON string, so rapportoLavoro is then null and the
            // request leaves out codiceRapportoLavoro.
            rapportoLavoro = Gson().fromJson<Any>(rapportoJson, rapportoType.type) as RapportoLavoroDomestico?
            datoreJson = it.getString(KEY_DATORE)

            token = it.getString(KEY_TOKEN)

            val datoreType = object : TypeToken<DatiDatoreLavoroDomestico?>() {}
            val datore = Gson().fromJson<Any>(datoreJson, datoreType.type) as DatiDatoreLavoroDomestico?
            // the first character of the quarter string is its number
            trimestre = trimestreSelezionato!!.substring(0, 1).toInt()
            // A null or non-numeric year throws here and stops onCreate.
            anno = Integer.parseInt(annoSelezionato)

        }
        val context = requireContext()
        // Any failure while reading the file gives an empty endpoint instead of an exception.
        endpointUrl = try {
            val inputStream: FileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            // use closes the stream even when load throws.
            inputStream.use { properties.load(it) }
            val endpoint: String? =
                properties.getProperty("endpoint_pagamentild_calcolocontributi")
            if (endpoint == null) "" else endpoint
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // The request starts before the view exists, once for each onCreate; its results go to the
        // activity's dialogs rather than to the binding.
        task = DettaglioTask().execute()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DettaglioPagamentoBinding.inflate(inflater, parent)
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated unwraps the binding with !!, so it relies on onCreateView having set it
        // first.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            continueButton.setOnClickListener(AvantiClickListener(this@DettaglioPagamentoFragment, 20))

            cartButton.setOnClickListener(CartActionListener(9, this@DettaglioPagamentoFragment))
        }
    }

    /**
     * The three flags are written in doInBackground and read only in onPostExecute, which
     * AsyncTask runs on the main thread after the background work ends.
     */
    inner class DettaglioTask : AsyncTask<VoidResult, VoidResult, VoidResult>() {
        var hasError = false
        var hasSaxError = false
        var sessionExpired = false
        private var result = CalcoloResult()
        private var response: String? = null
        private var segnalazione: Segnalazione =Segnalazione()

        /**
         * The dialog is shown under the tag that onPostExecute searches for; with no activity no
         * dialog is shown and that search finds nothing.
         */
        protected override fun onPreExecute() {
            super.onPreExecute()
            Log.d(tag, "onPreExecute")
            val activity = this@DettaglioPagamentoFragment.activity
            if (activity != null) {
                val fragment =
                    ProgressDialogHelper.ProgressDialogFactory.newInstance(
                        activity, this@DettaglioTask, getString(it.inps.mobile.app.servizi.activity.R.string.caricamento), false
                    )
                fragment.show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }

            // A fresh result on each run keeps the parse from mixing with data from an earlier
            // one.
            result = CalcoloResult()
        }

        protected override fun doInBackground(vararg params: VoidResult): VoidResult? {
            Log.d(tag, "doInBackground")
            try {
                // A task cancelled before this point sends nothing; AsyncTask then calls
                // onCancelled instead of onPostExecute.
                if (!isCancelled) {
                    // token and codiceRapportoLavoro are added only when non-null, while anno and
                    // numeroTrimestre are always sent as decimal text, for example quarter 3 as
                    // "3".
                    val queries: HashMap<String, String> = HashMap()
                    token?.let {
                        queries["token"] = it

                    }
                    rapportoLavoro?.let {
                        it.codiceRapporto?.let { codiceRapporto ->
                            queries["codiceRapportoLavoro"] =codiceRapporto }

                    }
                    queries["anno"] =anno.toString()
                    queries["numeroTrimestre"] = trimestre.toString()
                    response = InpsHttpClient.postForm(endpointUrl, queries, cookie, versioneApp, srcPortal)
                    // A SAXException here means the body does not parse as the expected
                    // calculation, which the handler below treats as a server message.
                    InpsHttpClient.parseXml(response, result)
                }
            } catch (e: IOException) {
                response = ""
                hasError = true
                Log.e(tag, "IOException", e)
            } catch (e: SAXException) {
                hasSaxError = true
                try {
                    var segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e2: Exception) {
                    hasError = true
                    Log.e(tag, "Exception1", e2)
                }
                Log.e(tag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(tag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                response = ""
                hasError = true
                Log.e(tag, "Exception", e)
            }
            // The returned value carries nothing; the outcome is only in the flags and in result.
            return VoidResult
        }

        protected override fun onCancelled() {
            super.onCancelled()
            Log.d(tag, "onCancelled")
        }

        /**
         * The alerts follow a fixed order: hasError, then sessionExpired, then hasSaxError, then
         * the success path.
         */
        protected override fun onPostExecute(result: VoidResult?) {
            super.onPostExecute(result)
            Log.d(tag, "onPostExecute")
            val activity = this@DettaglioPagamentoFragment.activity
            if (activity != null) {

                val manager: FragmentManager = activity.supportFragmentManager
                val ft: FragmentTransaction = manager.beginTransaction()
                val prev: Fragment? =
                    manager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    ft.l(prev)
                    ft.h()
                }
                if (hasError) {
                    val builder = AlertDialogBuilder(activity)
                    builder.setCancelable(false)
                    builder.setTitle(it.inps.mobile.app.servizi.activity.R.string.attenzione)
                    builder.setMessage(it.inps.mobile.app.servizi.activity.R.string.MessageDialogError)
                    builder.setPositiveButton(
                        android.R.string.ok,
                        DialogClickListener(activity, 12),
                    )
                    builder.show()
                } else if (sessionExpired) {
                    val builder = AlertDialogBuilder(activity)
                    builder.setCancelable(false)
                    builder.setTitle(it.inps.mobile.app.servizi.activity.R.string.attenzione)
                    builder.setMessage(it.inps.mobile.app.servizi.activity.R.string.sessione_utente_terminata)
                    builder.setPositiveButton(
                        android.R.string.ok,
                        SessionClickListener(activity, 14)
                    )
                    builder.show()
                } else if (hasSaxError) {
                    val builder = AlertDialogBuilder(activity)
                    builder.setCancelable(false)
                    builder.setTitle(it.inps.mobile.app.servizi.activity.R.string.attenzione)
                    // This branch is reached only when hasError is false, so the description comes
                    // from the Segnalazione parsed from the response.
                    builder.setMessage(segnalazione.descrizione)
                    builder.setPositiveButton(
                        android.R.string.ok,
                        ActivityClickListener(activity, 5)
                    )
                    builder.show()
                } else {
                    // this.result is the task's CalcoloResult field, not the parameter of the same
                    // name.
                    calcoloContributi = this.result.calcoloContributi
                    // A reply that parsed without errors but had no calculation still ends in the
                    // generic error alert; a non-null result changes no UI here.
                    if (calcoloContributi == null) {
                        val builder = AlertDialogBuilder(activity)
                        builder.setCancelable(false)
                        builder.setTitle(it.inps.mobile.app.servizi.activity.R.string.attenzione)
                        builder.setMessage(it.inps.mobile.app.servizi.activity.R.string.msg_errore_generico)
                        builder.setPositiveButton(
                            android.R.string.ok,
                            DialogClickListener(activity, 13)
                        )
                        builder.show()
                    }
                }
            }
        }
    }
}
