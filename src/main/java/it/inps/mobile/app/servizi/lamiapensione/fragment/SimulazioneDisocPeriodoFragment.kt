/*
 * Collects a whole-number salary, checks it against the minimum and maximum of the
 * "retribuzioneIniziale" entry in the fund data passed as arguments, and posts it with a
 * suspension date to a remote endpoint off the main thread. onCreate reads the endpoint, session
 * values and two JSON payloads from the arguments, onViewCreated works out the bounds and prefills
 * the field, and the Avanti button validates the amount and starts SimulazioneTask. The task shows
 * a progress dialog, posts the form and parses the XML reply. onPostExecute then either shows an
 * error dialog or hands the parsed result to the host activity through OnAvantiListener. The
 * fragment's fields are written on the main thread before the task starts and read by the task
 * while it runs.
 */
package it.inps.mobile.app.servizi.lamiapensione.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.model.DatoRichiestoVO
import it.inps.mobile.app.servizi.lamiapensione.model.DescrizioniFormVO
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO

import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

import org.xml.sax.SAXException

import app.core.LaMiaPensioneHandler
import com.google.gson.Gson
import androidx.appcompat.app.AlertDialog
import xe.BaseFragment
import app.core.SegnalazioneHandler
import zm.ProgressDialogHelper
import app.core.InpsHttpClient

import it.inps.mobile.app.servizi.activity.databinding.FragmentSimulazioneDisocPeriodoBinding

class SimulazioneDisocPeriodoFragment : BaseFragment() {

    private val tag = SimulazioneDisocPeriodoFragment::class.java.simpleName

    /**
     * Accepted salary range, inclusive at both ends; without form descriptions both stay 0, so
     * only 0 passes the Avanti check.
     */
    private var minValue = 0
    private var maxValue = 0


    /**
     * Passed unchanged to InpsHttpClient.postForm with the endpoint, cookie and srcPortal.
     */
    private var versioneApp: String? = null

    private var srcPortal: String? = null

    /**
     * Kept in a field because onPreExecute reads it to hand the running task to the progress
     * dialog.
     */
    private var task: SimulazioneTask? = null
    private var endpoint: String? = null
    /**
     * Valid only between onCreateView and onDestroyView; the force-unwraps below assume the view
     * exists.
     */
    private var binding: FragmentSimulazioneDisocPeriodoBinding? = null

    private var listener: OnAvantiListener? = null
    /**
     * Canonical string of the validated amount, set just before the task starts and sent as the
     * form field of the same name.
     */
    private var retribuzioneIniziale: String? = null
    /**
     * Fund data decoded from the "KEY_GM" argument; its datiRichiesti list supplies the bounds,
     * the prefilled value and the suspension date.
     */
    private var gestioneMobile: GestioneMobileVO? = null
    private var descrizioniForm: DescrizioniFormVO? = null
    private var cookie: String? = null

    private companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Implemented by the host activity and called with the server's parsed result once a
     * simulation list comes back non-empty.
     */
    interface OnAvantiListener {
        fun onAvanti(gestioneMobile: GestioneMobileVO)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement OnAvantiListener; otherwise attaching fails at once with
        // a ClassCastException naming the context.
        listener = try {
            context as OnAvantiListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnAvantiListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate")

        initialize()

        val arguments: BaseBundle? = this.arguments
        if (arguments != null) {

            endpoint = arguments.getString("KEY_ENDPOINT")
            cookie = arguments.getString("KEY_Cookie")
            srcPortal = arguments.getString("KEY_SRC_PORTAL")
            versioneApp = arguments.getString("KEY_VERSIONE_APP")
            arguments.getString("KEY_DATA")

            // Both payloads are JSON decoded with Gson into their value objects; an absent key
            // leaves the field null.
            val descrizioniFormString = arguments.getString("KEY_DESCRIZIONI")
            if (descrizioniFormString != null) {
                val type: Type = object : TypeToken<DescrizioniFormVO>() {}.type
                descrizioniForm = Gson().fromJson(descrizioniFormString, type)
            }
            val gmString: String? = arguments.getString("KEY_GM")
            if (gmString != null){
                val type: Type = object : TypeToken<GestioneMobileVO>() {}.type
                gestioneMobile = Gson().fromJson(gmString, type)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSimulazioneDisocPeriodoBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.button.setOnClickListener { onAvantiClick() }
        binding!!.imageView.setOnClickListener { showInformativa() }

        // Bounds and prefill are set only when descriptions were passed, and then gestioneMobile
        // and its datiRichiesti must also be present.
        if (descrizioniForm != null) {
            var dato: DatoRichiestoVO? = null
            val listaDatiRichiesti: ArrayList<DatoRichiestoVO> = gestioneMobile!!.datiRichiesti!!
            // Every entry named "retribuzioneIniziale" is handled in turn, so if the name repeats,
            // the last one sets the bounds and the prefilled value.
            for (DatoRichiesto in listaDatiRichiesti) {
                if (DatoRichiesto.nome == "retribuzioneIniziale") {
                    try {
                        // If either bound fails to parse, both fall back to 0..9999999. For
                        // example, a maximum of "1500.50" also discards a valid minimum. A null
                        // bound falls back the same way.
                        minValue = DatoRichiesto.valoreminimo!!.toInt()
                        maxValue = DatoRichiesto.valoremassimo!!.toInt()
                    } catch (e: RuntimeException) {
                        Log.d(tag, "numero non valido")
                        minValue = 0
                        maxValue = 9999999

                    }

                    dato = DatoRichiesto
                }
            }

            // The field is prefilled with the entry's current value, which the user can then edit.
            if (dato != null){
                (binding!!.retribuzioneEditText as EditText).setText(dato!!.valore)
            }


        }


    }


    /**
     * Avanti: the salary must be a whole number within the bounds of the fund data; the simulation
     * is then asked for with it.
     */
    private fun onAvantiClick() {
        // toIntOrNull turns empty text or decimals into null, so they are rejected. For example,
        // with bounds 500 and 3000, "2999" passes while "3001" or "1500.5" shows the alert.
        val valore = binding!!.retribuzioneEditText.text.toString().toIntOrNull()
        if (valore == null || valore < minValue || valore > maxValue) {
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.attenzione)
                .setMessage("Inserire un importo che sia compreso tra $minValue e $maxValue")
                .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                .create().show()
            return
        }
        // Stored as the parsed integer's string, so an entry of "0123" is sent as "123".
        retribuzioneIniziale = valore.toString()
        // A new task on every valid click, since an AsyncTask instance can run only once; the
        // field is assigned before execute because onPreExecute reads it.
        task = SimulazioneTask()
        task!!.execute()
    }

    /** Info icon: the form's note on the salary amount. */
    private fun showInformativa() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.attenzione)
            .setMessage(descrizioniForm?.informativaImporto)
            .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    /**
     * Runs a single simulation request. onPreExecute and onPostExecute run on the main thread
     * around doInBackground, which does the network call and parsing. The outcome is passed
     * between them through the flags and holders below.
     */
    private inner class SimulazioneTask : AsyncTask<Unit, Void, Unit>() {

        private val taskType = "simulazione"
        /**
         * Raw reply body, kept so that a failed parse can be retried as a server report.
         */
        private var response: String? = null
        private var resultHolder = LaMiaPensioneHandler()
        /**
         * hasError means no usable reply; hasXmlError means the reply did not parse as a result.
         * onPostExecute checks hasError first.
         */
        private var hasError = false
        private var hasXmlError = false
        /**
         * Filled from the reply when it fails to parse as a result; its descrizione becomes the
         * dialog message.
         */
        private var segnalazione = Segnalazione()
        /**
         * Stays empty until the request is built, and the success branch acts only when it equals
         * "simulazione".
         */
        private var pagina = ""
        override fun doInBackground(vararg p0: Unit): Unit {
            Log.d(tag, "doInBackground")
            try {
                // Cancellation is checked once before the network call and again before parsing,
                // so a task cancelled while waiting skips the parse.
                if (!isCancelled) {
                    var descr: String? = null
                    var dataSospensione: String? = null

                    // The suspension date is read from the minimum value of the "dataSospensione"
                    // entry; if no such entry exists, an empty string is sent instead.
                    for( dato in gestioneMobile!!.datiRichiesti!!){
                        if (dato.nome == "retribuzioneIniziale"){
                            descr = dato.valore!!
                        } else if (dato.nome == "dataSospensione"){
                            dataSospensione = dato.valoreminimo!!
                        }
                    }

                    pagina = taskType
                    val parameters: HashMap<String, String> = HashMap()
                    parameters["paginaRichiesta"] = pagina
                    parameters["retribuzioneIniziale"] = retribuzioneIniziale!!
                    parameters["dataSospensione"] = dataSospensione ?: ""

                    // Posts the form fields with the session cookie, app version and source portal
                    // values; the reply is kept in response for the fallback parse below.
                    response = InpsHttpClient.postForm(endpoint, parameters, cookie, versioneApp, srcPortal)

                    if (!isCancelled) {
                        InpsHttpClient.parseXml(
                            response, resultHolder
                        )
                    }
                }
            } catch (ioE: IOException) {
                response = ""
                hasError = true
                Log.e(tag, "IOException", ioE)
            } catch (xmlE: SAXException) {
                // On a parse failure the same response is parsed again as a server report. If that
                // also fails, hasError is set too, and the generic error dialog takes precedence.
                hasXmlError = true
                try {
                    val handler = SegnalazioneHandler()

                    InpsHttpClient.parseXml(
                        response, handler
                    )
                    segnalazione = handler.segnalazione
                } catch (errorE: Exception) {
                    hasError = true
                    Log.e(tag, "Exception", errorE)
                }
                Log.e(tag, "SAXException", xmlE)
            } catch (e: Exception) {
                response = ""
                hasError = true
                Log.e(tag, "Exception", e)
            }
            return Unit
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(tag, "onPostExecute")
            // If the fragment is no longer attached, nothing is shown and the listener is not
            // called.
            val activity: FragmentActivity? = this@SimulazioneDisocPeriodoFragment.activity
            if (activity != null) {
                val tx: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
                val progressFragment: Fragment? =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressFragment != null) {
                    // Removes the progress dialog shown under the same tag in onPreExecute;
                    // allowing state loss keeps this from throwing if the activity has already
                    // saved its state.
                    tx.remove(progressFragment)
                    tx.commitAllowingStateLoss()
                }
                if (hasError) {
                    val context: Context = this@SimulazioneDisocPeriodoFragment.activity!!
                    val positiveButtonListener: DialogInterface.OnClickListener =
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = context.getString(R.string.attenzione)
                    val message = context.getString(R.string.MessageDialogError)
                    val dialog: Dialog = AlertDialog.Builder(context).setTitle(title)
                        .setMessage(message).setCancelable(false).setPositiveButton(
                            "Ok",
                            positiveButtonListener
                        ).create()
                    dialog.show()
                } else if (hasXmlError) {
                    val context: Context = this@SimulazioneDisocPeriodoFragment.activity!!
                    val descrizione = segnalazione.descrizione
                    val positiveButtonListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = context.getString(R.string.attenzione)
                    // Uses the server report's description when it has one, and the generic error
                    // text otherwise.
                    var message = descrizione
                    if (message == null) {
                        message = context.getString(R.string.MessageDialogError)
                    }
                    val dialog: Dialog = AlertDialog.Builder(context).setTitle(title)
                        .setMessage(message).setCancelable(false).setPositiveButton(
                            "Ok",
                            positiveButtonListener
                        ).create()
                    dialog.show()
                } else {

                    val message: String?
                    val title: String?
                    val r: LaMiaPensioneHandler = resultHolder
                    // Assumes the successful parse filled gestione; this is the object passed on
                    // to the listener, not the one received in the arguments.
                    val result = r.gestione!!

                    if (pagina.equals("simulazione", ignoreCase = true)) {
                        // A null or empty simulation list is treated as a failure and shows the
                        // generic error message.
                        if (result.listaSimulazioni == null || result.listaSimulazioni.size == 0){
                            val context: Context = this@SimulazioneDisocPeriodoFragment.activity!!
                            title = getString(R.string.attenzione)
                            message = resources.getString(R.string.msg_errore_generico)
                            val listener: DialogInterface.OnClickListener =
                                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

                            val dialog: Dialog = AlertDialog.Builder(context)
                                .setTitle(title ?: context.getString(R.string.attenzione))
                                .setMessage(message ?: context.getString(R.string.MessageDialogError))
                                .setCancelable(false)
                                .setPositiveButton("Ok", listener).create()
                            dialog.setCancelable(false)
                            dialog.show()
                        } else {
                            // gestione simulazioni disoccupazione
                            val listener = this@SimulazioneDisocPeriodoFragment.listener
                            listener?.onAvanti(result)
                        }
                    }
                }
            }
        }

        override fun onPreExecute() {
                super.onPreExecute()
                Log.d(tag, "onPreExecute")
                val parentActivity = activity
                if (parentActivity != null) {
                    val activityRef: WeakReference<FragmentActivity>? = ProgressDialogHelper.progressDialogRef
                    val task = this@SimulazioneDisocPeriodoFragment.task
                    val message = getString(R.string.caricamento)
                    // Shown under the tag that onPostExecute looks up to remove it, and given the
                    // running task.
                    ProgressDialogHelper.newInstance(
                        parentActivity, task, message, true
                    ).show(
                        parentActivity.supportFragmentManager, "progressDialogFragmentForTask"
                    )
                }
                // A fresh holder for each run, so results from an earlier run never carry over
                // into this one.
                resultHolder = LaMiaPensioneHandler()

        }

        /**
         * Only logs; AsyncTask calls this instead of onPostExecute when the task is cancelled.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(tag, "onCancelled")
        }
    }

}
