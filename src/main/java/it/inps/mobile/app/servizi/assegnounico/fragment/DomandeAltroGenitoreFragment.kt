/*
 * Loads, on a background task, the list of applications for the other parent from the service
 * gateway and shows each one as a row in a Compose page. onCreate reads the endpoint names, the
 * stored cookie and the app version, then starts DomandeLoadTask. The task posts a form and parses
 * the XML into a ListResponseHandler, then back on the main thread it shows an error dialog or
 * stores the list in domande. The load can finish before or after the view exists, so both
 * onViewCreated and onPostExecute call setupComposeView, each only when the other's state is
 * already there.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ui.ServicePage
import it.inps.mobile.app.servizi.activity.databinding.FragmentBinding
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.servizi.assegnounico.model.Domanda
import xe.BaseFragment
import parser.ListResponseHandler
import app.core.SegnalazioneHandler
import zm.ProgressDialogHelper
import app.core.SessionExpiredException
import app.core.InpsHttpClient
import java.io.IOException
import org.xml.sax.SAXException

class DomandeAltroGenitoreFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; setupComposeView dereferences it with
     * !!, so it may only run inside that window.
     */
    private var binding: FragmentBinding? = null
    private var loadTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Stays null until a load succeeds, so a null here in onViewCreated means the task is still
     * running and onPostExecute will build the content.
     */
    private var domande: SnapshotStateList<Domanda>? = null
    lateinit var cookies: String
    lateinit var urlSgw: String
    lateinit var appVersion: String
    lateinit var serviceName: String
    lateinit var nomeMetodo: String
    private val TAG = "DomandeAltroGenitoreFragment"

    /**
     * Each non-null argument gets its own row, with testo in gray, and a divider always closes the
     * block, so a call with no arguments draws just a divider.
     */
    @Composable
    fun drawContent(testo: String? = null, simboloEuro: String? = null) {
        Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            testo?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = it, color = Color.Gray)
                }
            }
            simboloEuro?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = simboloEuro)
                }
            }
            Divider(modifier = Modifier.padding(top = 8.dp), color = Color.LightGray, thickness = 1.dp)
        }
    }

    /**
     * Every domanda becomes one formatted string built from its id, presentation date and status,
     * passed as testo; the composition is released when the view tree's lifecycle is destroyed, so
     * a recreated view needs this call again.
     */
    fun setupComposeView() {
        binding!!.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ServicePage(showTitlePage = true) {
                    domande?.forEach { drawContent(getString(R.string.assegnounico_domanda, it.IdDomanda, it.DataPresentazione, it.StatoMaster)) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before any view exists, so cookies, urlSgw, appVersion, serviceName and
        // nomeMetodo are assigned first. An unset one would throw on the background
        // thread, where the generic catch turns it into the generic error dialog.
        urlSgw = app.core.XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
        serviceName = app.core.XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
        nomeMetodo = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_elenco_domande")
        cookies = app.core.PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        loadTask = DomandeLoadTask().execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Covers a view recreated after the load already finished: the earlier result is drawn
        // again without reloading, since onCreate, and with it the load, runs only once per
        // fragment instance.
        domande?.let {
            setupComposeView()
        }
    }

    /**
     * Inner class, so it reads the fragment's lateinit fields and writes domande directly; the
     * flags set in doInBackground are read in onPostExecute.
     */
    inner class DomandeLoadTask : AsyncTask<Unit, Unit, Unit>() {
        private var hasIoError = false
        private var hasSaxError = false
        private var sessionExpired = false
        private var response: String? = null
        private var parsedResult = ListResponseHandler()
        private var segnalazione = Segnalazione()

        override fun doInBackground(vararg args: Unit) {
            Log.d(TAG, "doInBackground")
            try {
                if (!isCancelled) {
                    val params = HashMap<String, String>()
                    params["Servizio"] = serviceName
                    params["Metodo"] = nomeMetodo
                    params["Parametri"] = "tipoSoggetto;2"
                    response = InpsHttpClient.postForm(urlSgw, params, cookies, appVersion, "")
                    // A cancellation during the network call skips parsing, but the ping below
                    // still runs.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, parsedResult)
                    }
                    // Reached only if posting and parsing threw nothing, so failed loads are not
                    // pinged.
                    InpsHttpClient.pingEndpoint(activity, "piwik_auu_getelencodomande")
                }
            } catch (ioe: IOException) {
                response = ""
                hasIoError = true
                Log.e(TAG, "IOException", ioe)
            } catch (sax: SAXException) {
                hasSaxError = true
                // The body did not parse as a list, so it is parsed again as an error report; if
                // that also fails, hasIoError is set and the generic message wins in
                // onPostExecute.
                try {
                    // The response is an error report: read its description
                    val handler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, handler)
                    segnalazione = handler.segnalazione
                } catch (e: Exception) {
                    hasIoError = true
                    Log.e(TAG, "Exception1", e)
                }
                Log.e(TAG, "SAXException", sax)
            } catch (sessioneUtenteTerminataException: SessionExpiredException) {
                sessionExpired = true
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                response = ""
                hasIoError = true
                Log.e(TAG, "Exception", e)
            }

            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        @Suppress("DEPRECATION")
        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            activity?.let {
                ProgressDialogHelper.newInstance(
                    it, this,
                    getString(R.string.caricamento),
                    true
                ).show(
                    it.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            // A fresh handler for each run, so a second execution does not add to the previous
            // result.
            parsedResult = ListResponseHandler()
        }

        @Suppress("DEPRECATION")
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")

            // With no activity attached, nothing happens: the dialog is not removed and domande
            // stays unset.
            activity?.let {
                // Dismiss the progress dialog shown in onPreExecute
                val transaction = it.supportFragmentManager.beginTransaction()
                val progressDialog = it.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialog != null) {
                    transaction.remove(progressDialog)
                    // Allowing state loss keeps the removal from throwing when the activity has
                    // already saved its state.
                    transaction.commitAllowingStateLoss()
                }
                // Checked in this order: I/O, then session expiry, then the server's error report;
                // every dialog's button leaves the screen through onBackPressed.
                if (hasIoError) {
                    MaterialAlertDialogBuilder(it)
                        .setTitle(it.getString(R.string.attenzione))
                        .setMessage(it.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok") { _, _ -> activity?.onBackPressed() }
                        .create()
                        .show()
                } else if (sessionExpired) {
                    AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            activity?.onBackPressed()
                        }.show()
                } else if (hasSaxError) {
                    // A report without a description falls back to the same generic message as an
                    // I/O error.
                    val description = segnalazione.descrizione ?: it.getString(R.string.MessageDialogError)
                    MaterialAlertDialogBuilder(it)
                        .setTitle(it.getString(R.string.attenzione))
                        .setMessage(description)
                        .setCancelable(false)
                        .setPositiveButton("Ok") { _, _ -> activity?.onBackPressed() }
                        .create()
                        .show()
                } else {
                    // A missing list becomes an empty one, so the page shows only its title; for
                    // example, two parsed applications give two text rows, each followed by a
                    // divider.
                    domande = (parsedResult.domande ?: emptyList()).toMutableStateList()
                    // If the view does not exist yet, onViewCreated will find domande set and
                    // build the content then.
                    if (binding != null) {
                        setupComposeView()
                    }
                }
            }
        }
    }
}
