/*
 * Loads the applicant's list of domande from a service gateway in the background and shows it as a
 * Compose page. onCreate reads the gateway settings, cookie and app version into lateinit
 * properties and starts LoadDomandeTask at once. The task shows a progress dialog, posts a form
 * and parses the XML reply off the main thread. On the main thread it then removes the dialog and
 * either shows one of three error dialogs or stores the list in domande. The load and the view
 * creation can finish in either order, so domande and binding are both checked before the page is
 * drawn, from onPostExecute or from onViewCreated.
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
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.inps.mobile.app.servizi.activity.databinding.FragmentBinding
import ri.SegnalazioneListener
import app.core.DialogOkListener
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.servizi.assegnounico.model.Domanda
import java.io.IOException
import java.util.HashMap
import xe.BaseFragment
import org.xml.sax.SAXException
import parser.ListResponseHandler
import app.core.SegnalazioneHandler
import ui.ServicePage
import zm.ProgressDialogHelper
import androidx.compose.ui.graphics.Color
import app.core.SessionExpiredException
import app.core.InpsHttpClient

class DomandeRichiedenteFragment : BaseFragment() {

    private val logTag = DomandeRichiedenteFragment::class.java.simpleName

    /**
     * Set only between onCreateView and onDestroyView; setupComposeView dereferences it with !!,
     * so every caller checks it for null first.
     */
    private var binding: FragmentBinding? = null
    private var loadTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Stays null until a load succeeds, so a null value means the load is still running or has
     * failed; onViewCreated uses this to decide whether to draw.
     */
    var domande: SnapshotStateList<Domanda>? = null

    lateinit var cookies: String
    lateinit var urlSgw: String
    lateinit var appVersion: String
    lateinit var serviceName: String
    lateinit var nomeMetodo: String

    /**
     * Callers must ensure binding is non-null. Each call replaces the whole content, which is how
     * a newly assigned domande reaches the screen.
     */
    fun setupComposeView() {
        val nonNullBinding = binding!!
        // The composition is disposed when the view tree's lifecycle is destroyed, which matches
        // binding being cleared in onDestroyView.
        nonNullBinding.composeView.setViewCompositionStrategy(
            androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        nonNullBinding.composeView.setContent {
            ServicePage(showTitlePage = true, content = {
                renderTexts(
                    stringResource(id = R.string.assegnounico_elencodomande_spiegazione),
                    stringResource(id = R.string.assegnounico_elencodomande_modificadati)
                )
                domande?.forEach { renderTexts(getString(R.string.assegnounico_domanda, it.IdDomanda, it.DataPresentazione, it.StatoMaster)) }
            })
        }
    }

    /**
     * Each non-null text gets its own row, and the first one is drawn in gray. The divider is
     * always added, so even a call with both texts null draws a separator.
     */
    @Composable
    fun renderTexts(
        rtfText1: String? = null,
        rtfText2: String? = null
    ) {
        Column(
            modifier = Modifier.padding(all = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            rtfText1?.let {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = it, color = Color.Gray)
                }
            }
            rtfText2?.let {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = it)
                }
            }
            Divider(
                modifier = Modifier.padding(top = 8.dp),
                color = Color.LightGray,
                thickness = 1.dp
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // execute() runs onPreExecute on this thread before returning, so the progress dialog goes
        // up before any view exists. The cookies, urlSgw, appVersion, serviceName and nomeMetodo
        // properties must be set before doInBackground reads them; if one is not, its access
        // exception ends in the generic Exception branch as hasError.
        // The gateway, the service and the method come from endpoint.properties.
        urlSgw = app.core.XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
        serviceName = app.core.XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
        nomeMetodo = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_elenco_domande")
        cookies = app.core.PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        // versionName can be null, so the elvis operator keeps the lateinit property set.
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        // Started from onCreate, so the task may finish before onCreateView has produced a
        // binding.
        loadTask = LoadDomandeTask().execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Covers the case where the load ended before the view existed: onPostExecute saved
        // domande but could not draw. If the load is still running, onPostExecute draws later
        // instead.
        if (domande != null) {
            setupComposeView()
        }
    }

    // Task per il caricamento delle domande
    private inner class LoadDomandeTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * onPostExecute reads these flags in the fixed order hasError, sessionExpired,
         * hasParseError. Only when all three are false is the result treated as a success.
         */
        var hasError: Boolean = false
        var hasParseError: Boolean = false
        var sessionExpired: Boolean = false
        var response: String? = null

        /**
         * Replaced again in onPreExecute. doInBackground fills it, and onPostExecute reads
         * parser.domande from it.
         */
        var parser: ListResponseHandler = ListResponseHandler()
        var segnalazione: Segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            val activity: FragmentActivity? = activity
            if (activity != null) {
                val isDialogNotCancelable = true
                // The fixed tag is what onPostExecute uses to find and remove this dialog. If no
                // activity is attached, no dialog is shown and the load still runs.
                ProgressDialogHelper.newInstance(
                    activity,
                    this,
                    getString(R.string.caricamento),
                    isDialogNotCancelable
                ).show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            this.parser = ListResponseHandler()
        }

        /**
         * Runs on a worker thread. Every failure is turned into a flag instead of being thrown,
         * because the UI work happens later in onPostExecute.
         */
        override fun doInBackground(vararg params: Unit) {
            Log.d(logTag, "doInBackground")

            try {
                if (!isCancelled) {
                    // This local map hides the vararg params of the method. It holds the three
                    // form fields the gateway expects.
                    val params: HashMap<String?, String?> = HashMap()
                    params.put("Servizio", serviceName)
                    params.put("Metodo", nomeMetodo)
                    params.put("Parametri", "tipoSoggetto;1")

                    response = InpsHttpClient.postForm(
                        urlSgw,
                        params,
                        cookies,
                        appVersion,
                        ""
                    )

                    // If the task is cancelled while the post is in flight, the reply is not
                    // parsed, but the ping still runs.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, parser)
                    }
                    // Reached only when the post and the parse raised nothing, since any exception
                    // jumps straight to a catch clause.
                    InpsHttpClient.pingEndpoint(activity, "piwik_auu_getelencodomande")
                }
            } catch (e: IOException) {
                this.response = ""
                hasError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // A reply that is not a list is parsed again as a server report to get its
                // description. If that second parse also fails, both flags end up true, and
                // onPostExecute shows the generic error because hasError is checked first.
                hasParseError = true
                try {
                    val handler: SegnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, handler)
                    this.segnalazione = handler.segnalazione
                } catch (e2: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", e2)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                this.sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                this.response = ""
                hasError = true
                Log.e(logTag, "Exception", e)
            }
        }

        /**
         * AsyncTask calls this instead of onPostExecute for a cancelled task. It only logs, so
         * none of the dialog handling below runs.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        /**
         * Runs on the main thread. If the fragment has no activity any more, the whole result is
         * dropped and domande stays null.
         */
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")

            val activity: FragmentActivity? = activity
            if (activity != null) {
                val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                val progressDialog =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialog != null) {
                    fragmentTransaction.remove(progressDialog)
                    // Allowing state loss lets the dialog be removed even if the activity has
                    // already saved its state.
                    fragmentTransaction.commitAllowingStateLoss()
                }

                // Errore in caso di eccezione
                if (this.hasError) {
                    MaterialAlertDialogBuilder(activity, 0)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton(
                            "Ok",
                            SegnalazioneListener(activity, this@DomandeRichiedenteFragment, 7)
                        )
                        .create()
                        .show()
                } // Errore in caso di sessione utente terminata
                else if (this.sessionExpired) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(
                        requireContext(),
                        R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(
                            android.R.string.ok,
                            DialogOkListener(11, this@DomandeRichiedenteFragment)
                        )
                    builder.show()
                } // Errore in caso di parsing non riuscito
                else if (this.hasParseError) {
                    // The description comes from the server report parsed in the SAXException
                    // branch. When it is null, the generic error message is shown instead.
                    val descrizione = segnalazione.descrizione
                    MaterialAlertDialogBuilder(activity, 0)
                        .setTitle(activity.getString(R.string.attenzione))
                        .setMessage(descrizione ?: activity.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton(
                            "Ok",
                            SegnalazioneListener(activity, this@DomandeRichiedenteFragment, 8)
                        )
                        .create()
                        .show()
                } else {
                    // A null list from the parser becomes an empty list, so a successful load
                    // always leaves domande non-null, and onViewCreated will draw it later if
                    // needed.
                    domande = (parser.domande ?: emptyList()).toMutableStateList()

                    // Aggiorna ui
                    if (binding != null) {
                        setupComposeView()
                    }
                }
            }
        }
    }
}
