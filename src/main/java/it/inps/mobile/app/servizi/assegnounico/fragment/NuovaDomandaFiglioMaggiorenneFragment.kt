/*
 * Fetches two code lists from a service gateway one after the other and shows each as a group of
 * radio buttons. onCreate reads the gateway settings, the cookie and the app version, then starts
 * GradiDisabilitaTask; on success its onPostExecute fills gradiDisabilitaList and starts
 * StatiNucleoTask, which fills statiNucleoList. Both lists are Compose snapshot state, so the
 * content set in onViewCreated redraws when a task adds items. loadTask holds the most recently
 * started task, and onDestroy cancels it. When a task fails, it shows a dialog that either goes
 * back or closes the activity.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.activityViewModels
import com.google.android.material.composethemeadapter.MdcTheme
import common.BaseFragment
import common.DichiarazioniViewModel
import databinding.FragmentBinding
import errorparser.SegnalazioneXmlHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.model.Lista
import java.io.IOException
import java.util.HashMap
import org.xml.sax.SAXException
import parser.ListaXmlHandler
import util.DialogUtils
import app.core.SessionExpiredException
import app.core.InpsHttpClient

/**
 * Loads two lists in sequence (disability grades, then household states) and shows each as a radio
 * group. The lateinit fields are set in onCreate, before the first request starts there.
 */
class NuovaDomandaFiglioMaggiorenneFragment : BaseFragment() {

    /**
     * Public lateinit fields, all assigned in onCreate; reading one before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cookies: String
    lateinit var urlSgw: String
    lateinit var appVersion: String
    lateinit var serviceName: String
    lateinit var nomeMetodoGradiDisabilita: String
    lateinit var nomeMetodoStatiNucleo: String

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentBinding? = null
    /**
     * Holds GradiDisabilitaTask from onCreate, then StatiNucleoTask once the first succeeds, so
     * onDestroy cancels whichever was started last.
     */
    private var loadTask: AsyncTask<Unit, Unit, Unit>? = null

    private val logTag = "NuovaDomandaFiglioMaggiorenneFragment"
    private val viewModel: DichiarazioniViewModel by activityViewModels()
    /**
     * Snapshot state lists: clearing and refilling them in onPostExecute recomposes the radio
     * groups that read them.
     */
    private val gradiDisabilitaList = mutableStateListOf<Lista>()
    private val statiNucleoList = mutableStateListOf<Lista>()
    /**
     * The composition draws the two groups only while this is false.
     */
    private val loadingState = mutableStateOf(false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the first request starts here. StatiNucleoTask is started from
        // GradiDisabilitaTask.onPostExecute, and only on success, so a failed first call means the
        // second list is never requested.
        // The gateway, the service and the methods come from endpoint.properties.
        urlSgw = app.core.XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
        serviceName = app.core.XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
        nomeMetodoGradiDisabilita = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_gradi_disabilita")
        nomeMetodoStatiNucleo = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_stati_nucleo")
        // A missing preference or a null stored value becomes an empty string, so the cookie field
        // is always initialized.
        cookies = app.core.PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        // versionName can be null; an empty string is sent in that case.
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        // execute returns the task itself, which is kept so it can be cancelled later.
        loadTask = GradiDisabilitaTask().execute()

        // Resets the code stored in the view model shared with the activity each time this
        // fragment is created.
        viewModel.codiceSelezionato = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragmentBinding.inflate(inflater, container)
        this.binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is gone; onViewCreated can use !! because
        // onCreateView has just set it.
        this.binding = null
    }

    override fun onDestroy() {
        // cancel(true) may interrupt the running request; a cancelled task gets onCancelled
        // instead of onPostExecute, so no dialog, list update or second request follows.
        loadTask?.cancel(true)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.binding!!.composeView.apply {
            setViewCompositionStrategy(androidx.compose.ui.platform.v3_2.a_2.a)
            setContent {
                MdcTheme(setDefaultFontFamily = true) {
                    if (!loadingState.value) {
                        Column {
                            // Each call gets its own remembered selection, so choosing in one
                            // group leaves the other unchanged.
                            RenderListaContent(listaItems = gradiDisabilitaList)
                            RenderListaContent(listaItems = statiNucleoList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one radio button per item, selected when its codice equals selectedCodice.value; a
     * click stores that item's codice. Example: for items with codice A and B and a selection of
     * B, only B is checked; clicking A moves the check to A. Items sharing a codice are checked
     * together, and an empty list draws an empty column.
     */
    @Composable
    fun RenderListaContent(
        listaItems: List<Lista> = emptyList(),
        selectedCodice: MutableState<String> = remember { mutableStateOf("") }
    ) {

        Column {
            listaItems.forEach { item ->
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = (item.codice == selectedCodice.value),
                        onClick = {
                            selectedCodice.value = item.codice
                        },
                        colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.colorPrimary))
                    )
                    // factory sets the text only when the view is first created; no update block
                    // is given.
                    AndroidView(
                        factory = { context ->
                            TextView(context).apply { text = item.descrizione }
                        }
                    )
                }
            }
        }
    }

    /**
     * Requests the first list, parses it into parsedResult and, on success, starts
     * StatiNucleoTask. doInBackground only sets the flags below; onPostExecute reads them on the
     * main thread to pick one outcome.
     */
    private inner class GradiDisabilitaTask : AsyncTask<Unit, Unit, Unit>() {
        var response: String? = null
        var parsedResult = ListaXmlHandler()
        /**
         * Set on network errors, on any unexpected exception, or when an error response cannot be
         * parsed either; it outranks every other flag.
         */
        var failed = false
        /**
         * Set when the response is not a list that ListaXmlHandler accepts; segnalazione then
         * holds what SegnalazioneXmlHandler read from the same response.
         */
        var hasSaxError = false
        var sessionExpired = false
        var segnalazione = Segnalazione()

        override fun doInBackground(vararg params: Unit?): Unit {
            Log.d(logTag, "doInBackground")
            try {
                // Cancellation is checked before the request and again before parsing, so a cancel
                // arriving during postForm skips the parse.
                if (!isCancelled) {
                    val requestParams = HashMap<String, String>()
                    requestParams["Servizio"] = serviceName
                    requestParams["Metodo"] = nomeMetodoGradiDisabilita

                    response = InpsHttpClient.postForm(
                        urlSgw,
                        requestParams,
                        cookies,
                        appVersion,
                        ""
                    )

                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, parsedResult)
                    }
                }
            } catch (e: IOException) {
                // Network errors clear the response and show the generic error dialog.
                response = ""
                failed = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // Example: the gateway answers with an error document instead of a list; the list
                // parse throws, the same text is parsed again as a segnalazione, and its
                // descrizione becomes the dialog message. If that second parse also throws, failed
                // wins and the generic message is shown.
                hasSaxError = true
                try {
                    val segnalazioneXmlHandler = SegnalazioneXmlHandler()
                    InpsHttpClient.parseXml(response, segnalazioneXmlHandler)
                    segnalazione = segnalazioneXmlHandler.segnalazione
                } catch (e: Exception) {
                    failed = true
                    Log.e(logTag, "Exception1", e)
                }

                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // Only this flag is set, so onPostExecute shows the session dialog that closes the
                // activity.
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                // Any other exception is treated like a network failure.
                response = ""
                failed = true
                Log.e(logTag, "Exception", e)
            }

            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")
            // activity is null once the fragment is detached; then no dialog is handled, no list
            // is filled, and the second request is never started.
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                val fragmentManager = fragmentActivity.supportFragmentManager
                val transaction = c1.f_2.d(fragmentManager, fragmentManager)
                // Same tag as onPreExecute uses, so this finds the dialog that this task showed;
                // if none is there, the transaction steps are skipped.
                val prev = fragmentActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    transaction.l(prev)
                    transaction.h()
                }

                // Checked in the order failed, sessionExpired, hasSaxError, success, so only one
                // dialog or result is applied per run.
                if (failed) {
                    val internetDialogClickListener =
                        DialogInterface.OnClickListener { _, _ -> fragmentActivity.onBackPressed() }
                    val title = fragmentActivity.getString(R.string.attenzione)
                    val message = fragmentActivity.getString(R.string.MessageDialogError)
                    val builder = f8.b_2(fragmentActivity, 0)
                    // titolo, messaggio, non annullabile
                    val dialogParams = builder.a
                    dialogParams.d = title
                    dialogParams.f = message
                    dialogParams.m = false
                    builder.r("Ok", internetDialogClickListener)
                    builder.a().show()
                } else if (sessionExpired) {
                    val b = f8.b_2(
                        requireActivity(),
                        R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                    b.s(R.string.attenzione)
                    b.m(R.string.sessione_utente_terminata)
                    // Unlike the other error dialogs, OK finishes the whole activity.
                    b.q(android.R.string.ok) { _, _ ->
                        requireActivity().finish()
                    }
                    b.l()
                } else if (hasSaxError) {
                    val descrizione = segnalazione.descrizione
                    val listener = DialogInterface.OnClickListener { _, _ -> fragmentActivity.onBackPressed() }
                    val title = fragmentActivity.getString(R.string.attenzione)
                    // A null descrizione falls back to the generic error text.
                    val message = descrizione ?: fragmentActivity.getString(R.string.MessageDialogError)
                    val builder = f8.b_2(fragmentActivity, 0)
                    // titolo, messaggio, non annullabile
                    val dialogParams = builder.a
                    dialogParams.d = title
                    dialogParams.f = message
                    dialogParams.m = false
                    builder.r("Ok", listener)
                    builder.a().show()
                } else {
                    // Clear before addAll so the list never holds items from an earlier load.
                    gradiDisabilitaList.clear()
                    gradiDisabilitaList.addAll(parsedResult.items)
                    // Replacing loadTask here lets onDestroy cancel the second request rather than
                    // the finished first one.
                    loadTask = StatiNucleoTask().execute()
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                val dialogTag = "progressDialogFragmentForTask"

                // The task itself is passed in with the loading text, and the dialog is shown
                // under the tag that onPostExecute looks up.
                val progressDialog = DialogUtils.newInstance(
                    fragmentActivity,
                    this,
                    getString(R.string.caricamento),
                    true
                )

                progressDialog.z0(fragmentActivity.supportFragmentManager, dialogTag)
            }
            // Replaces the handler made when the task was built, so parsing starts from an empty
            // handler.
            parsedResult = ListaXmlHandler()
        }
    }

    /**
     * Same request and error handling as GradiDisabilitaTask, but for nomeMetodoStatiNucleo; on
     * success it fills statiNucleoList and starts nothing else, so the chain ends here.
     */
    private inner class StatiNucleoTask : AsyncTask<Unit, Unit, Unit>() {

        var response: String? = null
        var parsedResult = ListaXmlHandler()
        var failed = false
        var hasSaxError = false
        var sessionExpired = false
        var segnalazione = Segnalazione()

        override fun doInBackground(vararg params: Unit?): Unit {
            Log.d(logTag, "doInBackground")
            try {
                // As in the first task, a cancel during the request skips the parse below.
                if (!isCancelled) {
                    val requestParams = HashMap<String, String>()
                    requestParams["Servizio"] = serviceName
                    requestParams["Metodo"] = nomeMetodoStatiNucleo

                    response = InpsHttpClient.postForm(
                        urlSgw,
                        requestParams,
                        cookies,
                        appVersion,
                        ""
                    )

                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, parsedResult)
                    }
                }
            } catch (e: IOException) {
                response = ""
                failed = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // An error document in place of the list takes this path; its descrizione, if it
                // can be read, becomes the dialog message.
                hasSaxError = true
                try {
                    val segnalazioneXmlHandler = SegnalazioneXmlHandler()
                    InpsHttpClient.parseXml(response, segnalazioneXmlHandler)
                    segnalazione = segnalazioneXmlHandler.segnalazione
                } catch (e: Exception) {
                    failed = true
                    Log.e(logTag, "Exception1", e)
                }

                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                response = ""
                failed = true
                Log.e(logTag, "Exception", e)
            }

            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")
            // If the fragment is detached by now, the progress dialog is left alone and
            // statiNucleoList keeps whatever it held before.
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                val fragmentManager = fragmentActivity.supportFragmentManager
                val transaction = c1.f_2.d(fragmentManager, fragmentManager)
                val prev = fragmentActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    transaction.l(prev)
                    transaction.h()
                }

                // Same priority as the first task: a generic failure is reported even when an
                // error document was also found.
                if (failed) {
                    val internetDialogClickListener =
                        DialogInterface.OnClickListener { _, _ -> fragmentActivity.onBackPressed() }
                    val title = fragmentActivity.getString(R.string.attenzione)
                    val message = fragmentActivity.getString(R.string.MessageDialogError)
                    val builder = f8.b_2(fragmentActivity, 0)
                    // titolo, messaggio, non annullabile
                    val dialogParams = builder.a
                    dialogParams.d = title
                    dialogParams.f = message
                    dialogParams.m = false
                    builder.r("Ok", internetDialogClickListener)
                    builder.a().show()
                } else if (sessionExpired) {
                    val b = f8.b_2(
                        requireActivity(),
                        R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                    b.s(R.string.attenzione)
                    b.m(R.string.sessione_utente_terminata)
                    b.q(android.R.string.ok) { _, _ ->
                        requireActivity().finish()
                    }
                    b.l()
                } else if (hasSaxError) {
                    val descrizione = segnalazione.descrizione
                    val listener = DialogInterface.OnClickListener { _, _ -> fragmentActivity.onBackPressed() }
                    val title = fragmentActivity.getString(R.string.attenzione)
                    val message = descrizione ?: fragmentActivity.getString(R.string.MessageDialogError)
                    val builder = f8.b_2(fragmentActivity, 0)
                    // titolo, messaggio, non annullabile
                    val dialogParams = builder.a
                    dialogParams.d = title
                    dialogParams.f = message
                    dialogParams.m = false
                    builder.r("Ok", listener)
                    builder.a().show()
                } else {
                    // Compose redraws the second radio group from these items, while the first
                    // group keeps its own selection.
                    statiNucleoList.clear()
                    statiNucleoList.addAll(parsedResult.items)
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                // Reuses the first task's tag; the first dialog was looked up under it in
                // onPostExecute before this one is shown.
                val dialogTag = "progressDialogFragmentForTask"

                val progressDialog = DialogUtils.newInstance(
                    fragmentActivity,
                    this,
                    getString(R.string.caricamento),
                    true
                )

                progressDialog.z0(fragmentActivity.supportFragmentManager, dialogTag)
            }
            // A fresh handler, so items left from an earlier parse cannot reach statiNucleoList.
            parsedResult = ListaXmlHandler()
        }
    }
}
