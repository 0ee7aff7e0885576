/*
 * Loads label codes and values from the service gateway when the home screen is created, then
 * shows HomeScreen in Compose. The labels go into a DichiarazioniViewModel scoped to the activity,
 * which fragments of the same activity share. onCreate collects the connection values, reading the
 * cookie through readCookie, and starts HomeLoadTask. The task posts the form and parses the XML
 * reply with EtichetteHandler off the main thread. onPostExecute removes the progress dialog, then
 * shows one error dialog chosen in the order I/O, session, parse, or copies every label into
 * mappaCodiciEtichette. resultLauncher handles a returning activity by reading the cookie again
 * and navigating when it holds a marker.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import common.DichiarazioniViewModel
import assegnounico.HomeFragmentBase
import zm.ProgressDialogHelper
import app.core.SessionExpiredException
import app.core.InpsHttpClient
import it.inps.mobile.app.servizi.activity.databinding.FragmentBinding
import androidx.appcompat.app.AlertDialog
import listeners.ActivityDialogListener
import app.core.SegnalazioneHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.io.IOException
import java.util.HashMap
import listeners.DialogListener
import org.xml.sax.SAXException
import parsers.EtichetteHandler
import app.core.PreferencesHelper
import app.core.XmlRecords
import theme.AssegnoUnicoTheme
import ui.ContextDialogListener

class HomeFragment : HomeFragmentBase() {
    private val TAG = HomeFragment::class.java.simpleName

    lateinit var nomeMetodo: String

    lateinit var serviceName: String

    lateinit var appVersion: String

    lateinit var urlSgw: String

    lateinit var cookies: String
    var loadTask: AsyncTask<Unit, Unit, Unit>? = null
    private var binding: FragmentBinding? = null
    /**
     * Scoped to the activity, so the map filled here outlives this fragment's view and instance
     * and is kept across reloads.
     */
    val viewModel by activityViewModels<DichiarazioniViewModel>()

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is created; registering later throws.
     */
    val resultLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            StartActivityForResult()
        ) { result: ActivityResult? ->
            if (result!!.resultCode == RESULT_OK) {
                if (result.data != null) {
                    // Reads the stored cookie again instead of using the cookies field captured in
                    // onCreate. Navigation happens only when the result is RESULT_OK, the data is
                    // non-null and the cookie contains the literal "newSCCS"; otherwise the result
                    // is ignored.
                    val cookie = readCookie(this)
                    if (cookie.contains("newSCCS")) {
                        findNavController().navigate(R.id.action_homeFragment_to_descrizioneServizioFragment)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate. onPreExecute runs synchronously inside execute(), so the progress
        // dialog appears before the view is created.
        // The gateway, the service and the method come from endpoint.properties.
        urlSgw = XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
        serviceName = XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
        nomeMetodo = XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_etichette")
        // readCookie needs an attached activity. Here it is attached, but if it were not, the
        // helper would swallow the failure and return an empty string.
        cookies = readCookie(this)
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        loadTask = HomeLoadTask().execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment manager, which adds the returned
        // view itself.
        binding = FragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AssegnoUnicoTheme(setDefaultFontFamily = true) {
                    HomeScreen(this@HomeFragment)
                }
            }
        }
    }

    private inner class HomeLoadTask() : AsyncTask<Unit, Unit, Unit>() {
        @JvmField
        var parser: EtichetteHandler = EtichetteHandler()

        @JvmField
        var response: String = ""

        @JvmField
        var hasSaxError = false

        @JvmField
        var hasSessionExpired = false

        @JvmField
        var hasIoError = false
        /**
         * Starts as an empty Segnalazione and is replaced only when the SAX branch parses a server
         * error report.
         */
        private var segnalazione: Segnalazione? = Segnalazione()

        override fun doInBackground(vararg params: Unit) {
            Log.d(TAG, "doInBackground")
            try {
                if (!isCancelled) {
                    val map = HashMap<String, String>().apply {
                        put("Servizio", serviceName)
                        put("Metodo", nomeMetodo)
                        // The value after the separator is empty, so the request names the
                        // parameter without giving a value.
                        put("Parametri", "codiciEtichette;")
                    }
                    response = InpsHttpClient.postForm(urlSgw, map, cookies, appVersion, "")
                    // Skips parsing if the task was cancelled while the request was in flight.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, parser)
                    }
                }
            } catch (ioError: IOException) {
                response = ""
                hasIoError = true
                Log.e(TAG, "IOException", ioError)
            } catch (saxError: SAXException) {
                hasSaxError = true
                try {
                    // Parses the same reply again as an error report. If that fails too,
                    // hasIoError wins in onPostExecute and the generic error dialog is shown.
                    val handler = SegnalazioneHandler()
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
            // A detached fragment returns here, leaving the progress dialog in place and the view
            // model unchanged.
            val ctx = activity ?: return
            run {
                // Removes the progress dialog registered under the tag used in onPreExecute,
                // allowing state loss so the commit does not throw after the state has been saved.
                val ft: FragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
                val prev =
                    activity!!.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    ft.remove(prev)
                    ft.commitAllowingStateLoss()
                }
                if (hasIoError) {
                    //Error
                    val clickListener = ActivityDialogListener(ctx, this@HomeFragment, 5)
                    val title = ctx.getString(R.string.attenzione)
                    val message = ctx.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(ctx, 0)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", clickListener)
                    builder.show()
                } else if (hasSessionExpired) {
                    //Session Expired
                    val builder = AlertDialog.Builder(
                        requireActivity(),
                        R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                    builder.setTitle(R.string.attenzione)
                    builder.setMessage(R.string.sessione_utente_terminata)
                    // setCancelable is not called, so this dialog keeps the default and can be
                    // dismissed without pressing OK.
                    builder.setPositiveButton(
                        android.R.string.ok,
                        DialogListener(9, this@HomeFragment)
                    )
                    builder.show()
                } else if (hasSaxError) {
                    //Error
                    val errorMessage = segnalazione!!.descrizione
                    val clickListener =
                        ContextDialogListener(ctx, 7, this@HomeFragment)
                    val title = ctx.getString(R.string.attenzione)
                    val message: String =
                        errorMessage ?: ctx.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(ctx, 0)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", clickListener)
                    builder.show()
                } else {
                    // Each label is stored under its NomeLabel. A repeated name keeps the last
                    // value, and keys already in the map that are missing from this reply are left
                    // as they are.
                    for (e in parser.etichette) {
                        viewModel.mappaCodiciEtichette.put(e.NomeLabel, e.Valore)
                    }
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            // The progress dialog is shown only when attached, but the parser is reset in every
            // case so each run starts empty.
            if (activity != null) {
                val ctx = requireActivity()
                val loading = ctx.getString(R.string.caricamento)
                ProgressDialogHelper.newInstance(ctx, this, loading, true).show(
                    ctx.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            parser = EtichetteHandler()
        }
    }

    companion object {
        /**
         * Returns the stored cookie or an empty string. A missing key, a null value and any
         * exception all give an empty string, including the NullPointerException that activity!!
         * throws when the fragment is detached.
         */
        fun readCookie(homeFragment: HomeFragment): String {
            var cookie = ""
            try {
                val wspref = PreferencesHelper.getPreferences(
                    homeFragment.activity!!, "Impostazioni"
                )
                cookie = wspref.getString("KEY_COOKIE", "") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return cookie
        }
    }

}
