/*
 * Fragment screen that reads connection settings, a date string and two JSON-encoded objects from
 * its arguments, shows a description with a button, and on button press runs a background task
 * that posts a simulation request and parses the XML reply. The task's outcome reaches the main
 * thread in onPostExecute, which either shows an alert dialog or hands the parsed GestioneMobileVO
 * to the host activity through OnAvantiListener. The host must implement that interface, or
 * onAttach throws. The fields filled in onCreate (endpoint, cookie, data, gestioneMobile) are read
 * later by the task, so a run depends on onCreate having received those arguments.
 */
package it.inps.mobile.app.servizi.lamiapensione.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.model.DescrizioniFormVO
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import xe.BaseFragment
import app.core.SegnalazioneHandler
import it.inps.mobile.app.servizi.activity.databinding.LamiapensioneDisoccupato1Binding
import app.core.LaMiaPensioneHandler
import app.core.InpsHttpClient
import zm.ProgressDialogHelper

import org.xml.sax.SAXException

import java.io.IOException
import java.util.HashMap

class SimulazioneDisoccupatoSecondaFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses in onViewCreated hold
     * only while the view exists.
     */
    internal var binding: LamiapensioneDisoccupato1Binding? = null

    /**
     * Replaced by a new instance on each click; the same reference is handed to
     * ProgressDialogHelper when the dialog is shown.
     */
    private var task: SimulazioneTask? = null
    private var endpoint: String? = null
    private var cookie: String? = null
    private var appVersion: String? = null
    private var srcPortal: String? = null

    private var gestioneMobile: GestioneMobileVO? = null
    private var descrizioni: DescrizioniFormVO? = null
    private var listener: OnAvantiListener? = null

    private val tag = SimulazioneDisoccupatoSecondaFragment::class.java.simpleName

    /**
     * Sent as dataSospensione in the request; stays empty when KEY_DATA is absent.
     */
    private var data: String = ""

    interface OnAvantiListener {
        fun onAvanti(descrizioni: DescrizioniFormVO?, data: String?)
        fun onSimulazioneLoaded(gestioneMobile: GestioneMobileVO)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The failed cast is rethrown with a message naming the context, so a host without the
        // interface fails at attach time and not later at the first callback.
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
        if (arguments != null) {
            endpoint = arguments?.getString("KEY_ENDPOINT")
            cookie = arguments?.getString("KEY_Cookie")
            srcPortal = arguments?.getString("KEY_SRC_PORTAL")
            appVersion = arguments?.getString("KEY_VERSIONE_APP")
            this.data = arguments?.getString("KEY_DATA") ?: ""
            // Both objects arrive as JSON strings and are decoded only when present; a missing key
            // leaves the field null.
            val json = arguments?.getString("KEY_DESCRIZIONI")
            if (json != null) {
                val token = object : TypeToken<DescrizioniFormVO>() {}
                descrizioni = Gson().fromJson<DescrizioniFormVO>(json, token.type)
            }
            val json2 = arguments?.getString("KEY_GM")
            if (json2 != null) {
                val token = object : TypeToken<GestioneMobileVO>() {}
                gestioneMobile = Gson().fromJson<GestioneMobileVO>(json2, token.type)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val rootView = inflater.inflate(R.layout.lamiapensione_disoccupato_1, container, false)

        // id always holds the last view looked up, so a failed lookup reports that view's name.
        // Example: the button is found but the spinner is missing, so id is sp_risposta_nolav and
        // the exception names that resource.
        var id = R.id.btnAvanti
        val button = ViewBindings.findChildViewById<Button>(rootView, id)
        if (button != null) {
            id = R.id.sp_risposta_nolav
            val spinner = ViewBindings.findChildViewById<Spinner>(rootView, id)
            if (spinner != null) {
                id = R.id.tv_descr_nolav
                val textView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                if (textView != null) {
                    // The cast requires the root of lamiapensione_disoccupato_1 to be a
                    // LinearLayout.
                    val layout = rootView as LinearLayout
                    binding = LamiapensioneDisoccupato1Binding.bind(layout)
                    return layout
                }
            }
        }

        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each click builds and starts a new SimulazioneTask, because an AsyncTask instance can be
        // executed only once.
        binding!!.btnAvanti.setOnClickListener {
            task = SimulazioneTask()
            @Suppress("DEPRECATION")
            task?.execute()
        }

        // The description text is set only when descrizioni was decoded in onCreate.
        descrizioni?.let {
            binding!!.tvDescrNolav.text = it.disoccB
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread;
     * the hasError and hasXmlError flags set in the background decide which branch onPostExecute
     * takes.
     */
    inner class SimulazioneTask : AsyncTask<Unit, Unit, Unit>() {
        private val TIPO_SIMULAZIONE = "simulazione"
        private var hasError = false
        private var hasXmlError = false
        private var segnalazione = Segnalazione()
        private var response: String? = null
        private var result = LaMiaPensioneHandler()
        private var paginaRichiesta = ""

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(tag, "onPreExecute")

            val activity = activity
            if (activity != null) {
                // The dialog is registered under a fixed tag that onPostExecute uses to find and
                // remove it.
                ProgressDialogHelper.newInstance(activity, task, getString(R.string.caricamento), true)
                    .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }

            result = LaMiaPensioneHandler()
        }

        override fun doInBackground(vararg p0: Unit): Unit {
            Log.d(tag, "doInBackground")
            try {
                // Cancellation is checked before the request and again before parsing, so a
                // cancelled run skips the remaining work.
                if (isCancelled) return

                var retribuzioneIniziale = ""

                // retribuzioneIniziale ends up as the valore of the last entry with that name, or
                // empty if none matches. A null gestioneMobile or a null list throws here, and the
                // generic catch turns that into hasError.
                for (dato in gestioneMobile?.datiRichiesti!!) {
                    if (dato.nome == "retribuzioneIniziale") {
                        retribuzioneIniziale = dato.valore!!
                    } else if (dato.nome == "dataSospensione") {
                        // fails when the minimum value is missing
                        dato.valoreminimo!!
                    }
                }

                // The request carries three arguments: the fixed page type, the retribuzione found
                // above and the date taken from the arguments.
                paginaRichiesta = TIPO_SIMULAZIONE
                val argomenti = HashMap<String, String>()
                argomenti["paginaRichiesta"] = paginaRichiesta
                argomenti["retribuzioneIniziale"] = retribuzioneIniziale
                argomenti["dataSospensione"] = data
                response = InpsHttpClient.postForm(endpoint, argomenti, cookie, appVersion, srcPortal)

                if (isCancelled) return

                // Parsing fills the handler stored in result, which onPostExecute reads on
                // success.
                InpsHttpClient.parseXml(response, result)
            } catch (e: IOException) {
                response = ""
                hasError = true
                Log.e(tag, "IOException", e)
            } catch (e: SAXException) {
                hasXmlError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (ex: Exception) {
                    hasError = true
                    Log.e(tag, "Exception", ex)
                }
                Log.e(tag, "SAXException", e)
            } catch (e: Exception) {
                response = ""
                hasError = true
                Log.e(tag, "Exception", e)
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(tag, "onCancelled")
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(tag, "onPostExecute")

            // If the fragment is no longer attached to an activity, no dialog or callback follows.
            val context = activity ?: return

            val dialogHost = context.supportFragmentManager
            val transaction = dialogHost.beginTransaction()
            // commitAllowingStateLoss lets the progress dialog be removed even after the activity
            // has saved its state.
            context.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")?.let { fragment ->
                transaction.remove(fragment)
                transaction.commitAllowingStateLoss()
            }

            when {
                // The branches are checked in order: generic error, then server report, then
                // success.
                hasError -> {
                    val okListener = DialogInterface.OnClickListener { _, _ ->
                        Log.d(tag, "onClick")
                        // Pressing OK recreates the activity, which rebuilds this screen from the
                        // start.
                        context.recreate()
                    }
                    val titolo = context.getString(R.string.attenzione)
                    val messaggio = context.getString(R.string.MessageDialogError)
                    MaterialAlertDialogBuilder(context)
                        .setTitle(titolo)
                        .setMessage(messaggio)
                        .setCancelable(false)
                        .setPositiveButton("Ok", okListener)
                        .create()
                        .show()
                }

                hasXmlError -> {
                    val descrizione = segnalazione.descrizione
                    val okListener = DialogInterface.OnClickListener { _, _ ->
                        Log.d(tag, "onClick")
                        context.recreate()
                    }
                    val titolo = context.getString(R.string.attenzione)
                    // The description sent by the server is shown when present; otherwise the
                    // generic error text is used.
                    val messaggio = descrizione ?: context.getString(R.string.MessageDialogError)
                    MaterialAlertDialogBuilder(context)
                        .setTitle(titolo)
                        .setMessage(messaggio)
                        .setCancelable(false)
                        .setPositiveButton("Ok", okListener)
                        .create()
                        .show()
                }

                else -> {
                    // The success branch requires the parser to have set gestione; a null value
                    // throws here, on the main thread.
                    val gestioneMobile = this.result.gestione!!

                    // In this branch paginaRichiesta was set before the request, so the comparison
                    // ignoring case matches.
                    if (paginaRichiesta.equals(TIPO_SIMULAZIONE, true)) {
                        // No simulations, whether the list is null or empty, leads to a generic
                        // error dialog whose OK button navigates back instead of recreating the
                        // activity.
                        if (gestioneMobile.listaSimulazioni == null || gestioneMobile.listaSimulazioni!!.size == 0) {
                            val inCorsoTitle = getString(R.string.attenzione)
                            val messaggio = resources.getString(R.string.msg_errore_generico)
                            val inCorsoPost = DialogInterface.OnClickListener { _, _ ->
                                Log.d(tag, "onClick")
                                @Suppress("DEPRECATION")
                                context.onBackPressed()
                            }
                            val messaggioTitle = inCorsoTitle ?: context.getString(R.string.attenzione)
                            val messaggio2 = messaggio ?: context.getString(R.string.MessageDialogError)
                            val avvisosAlerts = MaterialAlertDialogBuilder(context)
                                .setTitle(messaggioTitle)
                                .setMessage(messaggio2)
                                .setCancelable(false)
                                .setPositiveButton("Ok", inCorsoPost)
                                .create()
                            avvisosAlerts.setCancelable(false)
                            avvisosAlerts.show()
                        } else {
                            // The listener was set in onAttach; the loaded object goes to the host
                            // activity to continue the flow.
                            listener?.onSimulazioneLoaded(gestioneMobile)
                        }
                    }
                }
            }
        }
    }
}
