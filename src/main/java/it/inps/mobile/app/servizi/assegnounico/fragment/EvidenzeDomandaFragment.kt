/*
 * Fetches the evidence items of one application from the service gateway and shows them on a
 * Compose screen. onCreate gathers the connection values and starts EvidenzeLoadTask right away.
 * The task posts a form carrying the navigation argument idDomanda and parses the XML reply with
 * EvidenzeHandler off the main thread. Its boolean flags carry the outcome to onPostExecute on the
 * main thread. There the first flag set, checked in the order I/O, session, parse, picks an error
 * dialog; if none is set, the contents of evidenze are replaced, and EvidenzeScreen reads that
 * list through the fragment reference.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.navArgs
import assegnounico.EvidenzeDomandaFragmentArgs
import assegnounico.EvidenzeDomandaFragmentBase
import zm.ProgressDialogHelper
import app.core.SessionExpiredException
import app.core.InpsHttpClient
import databinding.FragmentBinding
import dialog.AlertDialogBuilder
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.model.Evidenza
import java.io.IOException
import java.util.HashMap
import listeners.DialogListener
import listeners.ErrorDialogListener
import listeners.SessionDialogListener
import org.xml.sax.SAXException
import parsers.EvidenzeHandler
import parsers.SaxResponseHandler
import state.ItemList
import theme.AssegnoUnicoTheme

class EvidenzeDomandaFragment : EvidenzeDomandaFragmentBase() {

    private val TAG = EvidenzeDomandaFragment::class.java.simpleName
    /**
     * Non-null only between onCreateView and onDestroyView, which is why onViewCreated can
     * dereference it with !!.
     */
    private var binding: FragmentBinding? = null

    /**
     * The lateinit connection fields are set in onCreate before the task starts. The task reads
     * them, and an unset one would end in the generic catch as an I/O-style error.
     */
    lateinit var nomeMetodo: String

    lateinit var serviceName: String

    lateinit var appVersion: String

    lateinit var urlSgw: String

    lateinit var cookies: String

    /**
     * Holds the task returned by execute(); onPreExecute hands the same task instance to the
     * progress dialog.
     */
    var loadTask: AsyncTask<Unit, Unit, Unit>? = null

    /**
     * Shared with EvidenzeScreen and written only on the main thread in onPostExecute. It is
     * refilled only on success, so after any error it keeps its earlier contents, which are empty
     * on the first load.
     */
    val evidenze = ItemList<Evidenza>()
    /**
     * Navigation arguments; idDomanda is read from here in the background thread to build the
     * request parameter.
     */
    private val viewModel by navArgs<EvidenzeDomandaFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts in onCreate, so it is not tied to the view. The result lands in evidenze
        // even if the view is recreated meanwhile.
        // The gateway, the service and the method come from endpoint.properties.
        urlSgw = app.core.XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
        serviceName = app.core.XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
        nomeMetodo = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_evidenze")
        // A missing or null stored cookie becomes an empty string, so the request is still sent.
        cookies = app.core.PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        // versionName can be null, and null is replaced by an empty string before it is sent with
        // the request.
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        // execute() calls onPreExecute on this thread before returning, so the progress dialog is
        // already requested while the fragment is still in onCreate.
        loadTask = EvidenzeLoadTask().execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.composeView.apply {
            // Disposes the composition when the view tree's lifecycle ends, so it does not outlive
            // the binding that is cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AssegnoUnicoTheme(setDefaultFontFamily = true) {
                    // The screen gets the fragment itself, which gives it access to evidenze.
                    EvidenzeScreen(this@EvidenzeDomandaFragment)
                }
            }
        }
    }

    /**
     * An inner class, so it reads the fragment's lateinit fields and navigation arguments
     * directly. doInBackground only sets flags and fields, and onPostExecute turns them into
     * either a dialog or a list update.
     */
    private inner class EvidenzeLoadTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Replaced with a new handler in onPreExecute, so each run parses into empty results.
         */
        private var parser: EvidenzeHandler = EvidenzeHandler()
        /**
         * Kept so the SAX error branch can parse the same reply text a second time as an error
         * report.
         */
        private var response: String = ""
        private var hasSaxError = false
        private var hasSessionExpired = false
        private var hasIoError = false

        /**
         * Starts as an empty Segnalazione and is replaced only in the SAX branch, once the error
         * report has been parsed.
         */
        private var segnalazione: Segnalazione? = Segnalazione()
        override fun doInBackground(vararg params: Unit) {
            Log.d(TAG, "doInBackground")
            try {
                // If the task was cancelled before it started working, nothing is sent and every
                // flag stays false.
                if (!isCancelled) {
                    val map = HashMap<String, String>().apply {
                        put("Servizio", serviceName)
                        put("Metodo", nomeMetodo)
                        // The value has the form name;value, so an idDomanda of 42 gives
                        // "idDomanda;42".
                        put("Parametri", "idDomanda;" + viewModel.idDomanda)
                    }
                    response = InpsHttpClient.postForm(
                        urlSgw,
                        map,
                        cookies,
                        appVersion,
                        ""
                    )
                    // Checked again after the network call, so a task cancelled during the request
                    // skips parsing.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, parser)
                    }
                    // Reached only when posting and parsing did not throw, so the ping is skipped
                    // on every error path.
                    InpsHttpClient.pingEndpoint(
                        activity,
                        "piwik_auu_getelencodomande"
                    )
                }
            } catch (ioError: IOException) {
                response = ""
                hasIoError = true
                Log.e(TAG, "IOException", ioError)
            } catch (saxError: SAXException) {
                hasSaxError = true
                // The reply failed to parse as evidence, so it is parsed again as a server error
                // report. If that also fails, hasIoError is set as well, and because I/O is
                // checked first, the generic error dialog is shown instead of the server message.
                try {
                    val handler = SaxResponseHandler()
                    InpsHttpClient.parseXml(response, handler)
                    segnalazione = handler.segnalazione
                } catch (e1: Exception) {
                    //Error
                    hasIoError = true
                    Log.e(TAG, "Exception1", e1)
                }
                Log.e(TAG, "SAXException", saxError)
            } catch (terminata: SessionExpiredException) {
                hasSessionExpired = true
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (error: Exception) {
                response = ""
                hasIoError = true
                Log.e(TAG, "Exception", error)
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            // If the fragment is detached, the method returns without removing the progress dialog
            // or touching evidenze.
            val ctx = activity ?: return
            // Removes the progress dialog by the tag that onPreExecute used. Committing with state
            // loss avoids a throw if the activity state has already been saved.
            val ft: FragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
            val prev = activity!!.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                ft.remove(prev)
                ft.commitAllowingStateLoss()
            }
            if (hasIoError) {
                //Error
                val clickListener = ErrorDialogListener(12, this@EvidenzeDomandaFragment)
                val title = ctx.getString(R.string.attenzione)
                val message = ctx.getString(R.string.MessageDialogError)
                AlertDialogBuilder(ctx, 0).apply {
                    setTitle(title)
                    setMessage(message)
                    setCancelable(false)
                    setPositiveButton("Ok", clickListener)
                    create().show()
                }
            } else if (hasSessionExpired) {
                //Session Expired
                AlertDialog.Builder(
                    requireActivity(),
                    R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                ).run {
                    setTitle(R.string.attenzione)
                    setMessage(R.string.sessione_utente_terminata)
                    setPositiveButton(
                        android.R.string.ok,
                        SessionDialogListener(9, this@EvidenzeDomandaFragment)
                    )
                    show()
                }
            } else if (hasSaxError) {
                //Error
                val errorMessage = segnalazione!!.descrizione
                val clickListener = DialogListener(
                    8,
                    this@EvidenzeDomandaFragment
                )
                val title = ctx.getString(R.string.attenzione)
                val message: String = errorMessage
                    ?: ctx.getString(R.string.MessageDialogError)

                AlertDialogBuilder(ctx, 0).apply {
                    setTitle(title)
                    setMessage(message)
                    setCancelable(false)
                    setPositiveButton("Ok", clickListener)
                    create().show()
                }
            } else {
                // Clearing first makes a repeated load replace the items instead of appending to
                // them.
                evidenze.clear()
                evidenze.addAll(parser.evidenze)
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            // The dialog is shown only while the fragment is attached, but the parser is reset
            // either way.
            activity?.let { ctx ->
                val loading = getString(R.string.caricamento)
                ProgressDialogHelper.newInstance(ctx, this@EvidenzeLoadTask, loading, true).show(
                    ctx.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            parser = EvidenzeHandler()
        }
    }

}
