package it.inps.mobile.app.servizi.pagamentold.fragment

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.gson.reflect.TypeToken
import ee.DialogOkFragmentListener
import it.inps.mobile.app.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import java.io.IOException
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList
import ki.DismissDialogListener
import org.xml.sax.SAXException
import ri.SegnalazioneListener
import com.google.gson.Gson
import xe.BaseFragment
import app.core.SegnalazioneHandler
import yi.CartActionListener
import app.core.PagamentiDettaglioXmlHandler
import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdRicercaPeriodoBinding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException

/**
 * Holds the request headers, the serialized rapporto and datore, and the selected quarter and
 * year, all read from the arguments in onCreate.
 */
class PagamentiLDRicercaPeriodoFragment : BaseFragment() {
    private var endpoint: String? = null
    private var appVersion: String? = null
    private var cookie: String? = null
    private var srcPortal: String? = null
    private var binding: PagamentiLdRicercaPeriodoBinding? = null
    var rapportoJson: String? = null
    var datoreJson: String? = null

    var token: String? = null

    private var rapporto: RapportoLavoroDomestico? = null
    private var datore: DatiDatoreLavoroDomestico? = null

    var quarter: String? = null
    var year: String? = null

    private var quarterLabels: Array<String>? = null
    private var currentYear = 0

    var listener: OnPagamentiLDRicercaPeriodoListener? = null

    private val TAG = PagamentiLDRicercaPeriodoFragment::class.java.simpleName

    private val rapportoKey = "RAPPORTO_LAVORO"
    private val datoreKey = "DATORE"
    private val tokenKey = "TOKEN"

    private var loadTask: AsyncTask<Unit, Unit, Unit>? = null

    /**
     * Follows the fragment lifecycle storing the context as the OnPagamentiLDRicercaPeriodoListener
     * @param context: the activity context in which the fragment is attached
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The host activity must implement the callback. Otherwise attaching fails at once,
            // with a message naming the host.
            listener = context as OnPagamentiLDRicercaPeriodoListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnPagamentiLDRicercaPeriodoListener")
        }
    }

    /**
     * On creation of the fragment the rapporto lavoro domestico and the datore lavoro domestico information are retrieved from the arguments.
     * If the datore nome is present, LoadRapportoTask is started to get the rapporto information.
     * If the arguments contain the trimestre and anno selection, then the fragment
     * automatically calls back the listener onRicercaPeriodoSelected method with the parameters
     * just retrieved
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate")

        initialize()

        // The keys must match the ones written by newInstance. A missing key yields null for that
        // field.
        arguments?.let {
            endpoint = it.getString("KEY_ENDPOINT")
            cookie = it.getString("KEY_Cookie")
            srcPortal = it.getString("KEY_SRC_PORTAL")
            appVersion = it.getString("KEY_VERSIONE_APP")
            rapportoJson = it.getString(rapportoKey)
            val gsonRapporto = Gson()
            // The anonymous TypeToken subclass keeps the full type for the JSON parser.
            rapporto = gsonRapporto.fromJson(
                rapportoJson,
                object : TypeToken<RapportoLavoroDomestico>() {}.type
            )
            datoreJson = it.getString(datoreKey)
            val gsonDatore = Gson()
            datore = gsonDatore.fromJson(
                datoreJson,
                object : TypeToken<DatiDatoreLavoroDomestico>() {}.type
            )
            token = it.getString(tokenKey)

            quarter = it.getString("trimestre")
            year = it.getString("anno")
        }


        // The load starts only when the datore has a non-empty nome. It runs before any view
        // exists, so its dialogs go through the activity's fragment manager.
        if (datore?.nome?.isNotEmpty() == true) {
            loadTask = LoadRapportoTask().execute() as AsyncTask<Unit, Unit, Unit>
        }

        // When both quarter and year arrive non-empty, the selection is forwarded straight away.
        // The original JSON strings are passed on as received, not re-serialized.
        if (quarter?.isNotEmpty() == true && year?.isNotEmpty() == true) {
            listener?.onRicercaPeriodoSelected(
                quarter!!,
                year!!,
                rapportoJson,
                datoreJson,
                token
            )
        }
    }

    /**
     * Standard override follows the fragment lifecycle on creation of the view
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return the fragment view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PagamentiLdRicercaPeriodoBinding.inflate(
            inflater, container, false
        )

        // The binding is valid only between onCreateView and onDestroyView.
        return binding!!.root
    }

    /**
     * On the view detroy set to null the fragment view binding
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the view hierarchy after it is destroyed.
        binding = null
    }

    /**
     * View is created in this method, the variables are binded to the views, the trimestre and anno
     * spinners are filled and the click listener of the ricerca button is set
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.nomeText.text = rapporto?.cognomeLavoratore + ' ' + rapporto?.nomeLavoratore
        binding!!.codiceFiscaleText.text = rapporto?.codiceFiscale

        quarterLabels = arrayOf<String>(
            resources.getString(R.string.primotrim),
            resources.getString(R.string.secondotrim),
            resources.getString(R.string.terzotrim),
            resources.getString(R.string.quartotrim)
        )
        val quarterArrayAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.multiline_spinner_dropdown_item,
            quarterLabels!!
        )
        binding!!.trimestreSpinner.adapter = quarterArrayAdapter
        binding!!.trimestreSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?,
                arg1: View?,
                arg2: Int,
                arg3: Long
            ) {
                // Stores the displayed label, not the position. The spinner also reports its
                // initial selection, so the first label replaces any quarter taken from the
                // arguments.
                quarter = binding!!.trimestreSpinner.selectedItem.toString()
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {}
        }

        currentYear = Calendar.getInstance()[Calendar.YEAR]
        var list = LinkedList<String>()
        // the last 100 years up to the current one, in ascending order
        var minus = -100
        // Builds 101 entries: addFirst while counting down leaves them oldest first, with the
        // current year last. If the current year is Y, index 0 is Y-100 and index 100 is Y.
        for (y in currentYear downTo currentYear + minus) {
            list.addFirst("" + y)
        }
        var add = 1
        for (z in currentYear + add until currentYear) {
            list.add("" + z)
        }
        var annoArrayAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.multiline_spinner_dropdown_item,
            list
        )
        binding!!.annoSpinner.adapter = annoArrayAdapter
        // Index 100 is the current year only while the list starts 100 years back. Change the two
        // together.
        binding!!.annoSpinner.setSelection(100)
        binding!!.annoSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?,
                arg1: View?,
                arg2: Int,
                arg3: Long
            ) {
                // As with the quarter, the initial selection overwrites any year taken from the
                // arguments.
                year = binding!!.annoSpinner.selectedItem.toString()
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {}
        }

        binding!!.ricercaButton.setOnClickListener(
            CartActionListener(
                7,
                this
            )
        )
    }

    /**
     * The factory to generate the fragment with the principal mandatory information such as the endpoint and
     * the header information used by the ServiceClient
     */
    companion object Factory {

        /**
         * Create the new instance of the fragment with all the parameters needed
         * @param rapportoJson the json of the selected rapporto lavoro domestico
         * @param datoreJson the json information of the associated datore lavoro domestico
         * @param token the token sent to the service
         * @param endpoint the url endpoint of the service
         * @param cookie the header coockie used with the ServiceClient
         * @param versioneApp the header parameter for the application version
         * @param srcPortal the header parameter source portal
         * @param trimestre the selected trimestre
         * @param anno the selected anno
         */
       fun newInstance(
            rapportoJson: String?, datoreJson: String?,
            token: String?, endpoint: String?, cookie: String?, versioneApp: String?,
            srcPortal: String, trimestre: String?, anno: String?
        ) =
            PagamentiLDRicercaPeriodoFragment().apply {
                // Inside apply the receiver is the new fragment, which is how the companion can
                // reach the instance key properties.
                arguments = Bundle().apply {
                    putString(datoreKey, datoreJson)
                    putString(rapportoKey, rapportoJson)
                    putString(tokenKey, token)
                    putString("KEY_ENDPOINT", endpoint)
                    putString("KEY_Cookie", cookie)
                    putString("KEY_SRC_PORTAL", srcPortal)
                    putString("KEY_VERSIONE_APP", versioneApp)
                    putString("trimestre", trimestre)
                    putString("anno", anno)
                }
            }
    }

    /**
     * Interface OnPagamentiLDRicercaPeriodoListener which declares the onRicercaPeriodoSelected method implemented by
     * the activity hosting the fragment
     */
    interface OnPagamentiLDRicercaPeriodoListener {
        fun onRicercaPeriodoSelected(
            quarter: String, year: String,
            rapportoJson: String?, datoreJson: String?, token: String?
        )
    }

    /**
     * LoadRapportoTask extends AsyncTask<Unit, Unit, Unit> which
     * performs the communication with the service and the xml parsing of the response
     * for the rapporto di lavoro domestico
     */
    private inner class LoadRapportoTask() : AsyncTask<Unit, Unit, Unit>() {

        /**
         * Replaced again in onPreExecute, so each run parses into a new handler.
         */
        private var xmlHandler = PagamentiDettaglioXmlHandler()
        private var segnalazione = Segnalazione()
        private var responseXml: String? = null
        private var sessionExpired = false
        private var hasError = false
        private var hasSaxError = false

        /**
         * Standard override of the AsyncTask. onPreExecute shows the progress dialog
         * and prepares the xml handler for the background execution
         */
        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = activity
            if (activity != null) {
                val newpdf = ProgressDialogHelper.newInstance(
                    activity,
                    this,
                    getString(R.string.caricamento),
                    false
                )
                newpdf.show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            xmlHandler = PagamentiDettaglioXmlHandler()
        }

        /**
         * Background override where the network communication is performed and the
         * parsing of the response as well, status of the task is set to the success or onError
         * @param params
         * @return the status of the background task
         */
        override fun doInBackground(vararg params: Unit?): Unit {
            Log.d(TAG, "doInBackground")
            try {
                // Cancellation is checked before the request and again before parsing, so a
                // cancelled task skips the remaining work.
                if (!isCancelled) {
                    val map = HashMap<String, String>()

                    // A missing rapporto, codiceRapporto or token throws here. The generic catch
                    // turns that into hasError and the error dialog.
                    map["codiceRapportoLavoro"] = rapporto!!.codiceRapporto!!
                    map["token"] = token!!

                    responseXml =
                        InpsHttpClient.postForm(endpoint, map, cookie, appVersion, srcPortal)


                    if (!isCancelled) {
                        InpsHttpClient.parseXml(responseXml, xmlHandler)
                    }
                }
            } catch (e: IOException) {
                Log.e(TAG, "IOException", e)
                // Cleared so no partial response is left behind after a transport failure.
                responseXml = ""
                hasError = true
            } catch (e: SAXException) {
                Log.e(TAG, "SAXException", e)
                hasSaxError = true


                // The same response is parsed again as a segnalazione, to show the service's own
                // description. If that parse also fails, hasError is set and the generic dialog
                // wins.
                try {
                    val handler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseXml, handler)
                    segnalazione = handler.segnalazione
                } catch (e2: java.lang.Exception) {
                    Log.e(TAG, "Exception1", e2)
                    hasError = true
                }

            } catch (e: SessionExpiredException) {
                Log.e(TAG, "SessioneUtenteTerminataException")
                sessionExpired = true
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "Exception", e)
                responseXml = ""
                hasError = true
            }
            // Failures are reported only through the flags, never through the result.
            return Unit
        }

        /**
         * Standard override, status cancelled
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        /**
         * At the end of the AsyncTask the progress dialog is removed and, in case of error,
         * an error dialog is shown
         * @param vr
         */
        override fun onPostExecute(vr: Unit?) {
            super.onPostExecute(vr)
            Log.d(TAG, "onPostExecute")
            val activity = activity
            if (activity != null) {
                // dialog
                val fm: FragmentManager = activity.supportFragmentManager
                val ft: FragmentTransaction = fm
                    .beginTransaction()
                // Removes the progress dialog by the tag it was shown with in onPreExecute. If it
                // is already gone, nothing is committed.
                val prev: Fragment? =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    ft.remove(prev)
                    ft.commitAllowingStateLoss()
                }

                // Checks run in this order: generic error, then expired session, then
                // segnalazione. Only one dialog is shown, even if several flags are set. When no
                // flag is set, no dialog appears.
                if (hasError) {
                    val ml = DialogOkFragmentListener(
                        activity,
                        27,
                        this@PagamentiLDRicercaPeriodoFragment
                    )

                    val title = activity.getString(R.string.attenzione)
                    val message = activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    // Not cancelable, so the dialog can only be closed through the Ok listener.
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "Ok",
                        ml
                    )
                    builder.create().show()
                } else if (sessionExpired) {
                    val builder = AlertDialog.Builder(
                        requireActivity(),
                        R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                    builder.setTitle(R.string.attenzione)
                    builder.setMessage(R.string.sessione_utente_terminata)
                    builder.setPositiveButton(
                        android.R.string.ok, DismissDialogListener(
                            14, this@PagamentiLDRicercaPeriodoFragment
                        )
                    )
                    builder.show()
                } else if (hasSaxError) {
                    val descr = segnalazione.descrizione
                    val ml = SegnalazioneListener(
                        activity,
                        this@PagamentiLDRicercaPeriodoFragment,
                        9
                    )
                    val title = activity.getString(R.string.attenzione)
                    // Falls back to the generic message when the service gave no description.
                    val message: String = descr
                        ?: activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", ml)
                    builder.create().show()
                }
            }
        }
    }
}
