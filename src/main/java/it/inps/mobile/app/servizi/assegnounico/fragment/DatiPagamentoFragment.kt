/*
 * Shows a payment-method form whose choices come from a remote gateway. onCreate reads endpoint,
 * cookie and version values, then starts LoadModalitaTask, which posts a form on a background
 * thread and parses the XML reply into modalitaPagamentoList with a "-1" placeholder at the front.
 * The Compose UI in the binding's ComposeView is built by setupCompose. It runs from onPostExecute
 * when the view already exists, or from onViewCreated when the list is already filled, because the
 * section reads the list's first entry. Failures end in an AlertDialog. LoadPaeseTask follows the
 * same steps to fill paeseList.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.servizi.assegnounico.model.Figlio
import it.inps.mobile.app.servizi.assegnounico.model.ModalitaPagamento
import it.inps.mobile.app.servizi.assegnounico.model.Paese

import java.io.IOException
import java.util.Locale

import org.xml.sax.SAXException

import ui.AssegnoUnicoViewModel
import xe.BaseFragment
import it.inps.mobile.app.servizi.activity.databinding.FragmentDatiPagamentoBinding
import app.core.SegnalazioneHandler
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import parser.ModalitaPagamentoParser
import parser.PaesiParser
import theme.AssegnoUnicoTheme

class DatiPagamentoFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. setupCompose dereferences it with !!,
     * so it may only run while the view exists, and onPostExecute checks it for null first.
     */
    private var binding: FragmentDatiPagamentoBinding? = null
    private val logTag = "DatiPagamentoFragment"
    /**
     * These lateinit fields are all assigned in onCreate before the task is started, because
     * doInBackground reads them; a read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cookies: String
    lateinit var urlSgw: String
    lateinit var appVersion: String
    lateinit var serviceName: String
    lateinit var nomeMetodoListaModalitaPagamento: String
    lateinit var nomeMetodoListaPaesi: String
    /**
     * Kept so onDestroy can cancel the load if the fragment goes away before it finishes.
     */
    private var dataLoadTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Compose snapshot list: the composition that reads it recomposes when it changes. Once
     * loaded, index 0 is the "-1" placeholder. ModalitaPagamentoSection calls first() on it, which
     * throws NoSuchElementException while it is empty.
     */
    val modalitaPagamentoList = mutableStateListOf<ModalitaPagamento>()
    /**
     * Holds only the "-1" placeholder from onCreate until LoadPaeseTask replaces the whole
     * content.
     */
    val paeseList = mutableStateListOf<Paese>()
    private val viewModel: AssegnoUnicoViewModel by activityViewModels()
    private val selectedModalita = mutableStateOf(ModalitaPagamento())
    init {
        mutableStateOf(ModalitaPagamento())
    }
    private val selectedText = mutableStateOf("")
    init {
        mutableStateOf("")
    }
    private var selectedPaese: MutableState<Paese> = mutableStateOf(Paese())
    private var selectedValue: MutableState<String> = mutableStateOf("")
    init {
        mutableStateOf(Paese())
        mutableStateOf("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before any view exists. The result arrives in onPostExecute, which
        // builds the Compose content itself, so onViewCreated only has to cover the case where the
        // list is already filled.
        // The gateway, the service and the methods come from endpoint.properties.
        urlSgw = app.core.XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
        serviceName = app.core.XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
        nomeMetodoListaModalitaPagamento = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_modalita_pagamento")
        nomeMetodoListaPaesi = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_paesi")
        // Session cookie sent with every gateway post; it falls back to "" when the preference is
        // absent or null.
        cookies = app.core.PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        // versionName can be null, so it falls back to "".
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        // The task is started here rather than in onCreateView, so a view recreated from the back
        // stack reuses the already filled list instead of loading again.
        dataLoadTask = LoadModalitaTask().execute()
        // Gives the countries list a selectable first entry before any country data has been
        // loaded.
        val paese = Paese("-1", "Seleziona", "")
        paeseList.add(0, paese)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container adds the returned root view
        // itself.
        binding = FragmentDatiPagamentoBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    /**
     * When the fragment returns from the back stack, onCreate does not run again, so the task is
     * not restarted and only this branch builds the UI.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // the list is filled by LoadModalitaTask, which sets up the content itself when it finishes later
        if (modalitaPagamentoList.isNotEmpty()) setupCompose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once the view is destroyed; onPostExecute then sees null and leaves
        // the UI to the next onViewCreated.
        binding = null
    }

    override fun onDestroy() {
        // cancel(true) sets isCancelled and may interrupt the worker thread; AsyncTask then calls
        // onCancelled instead of onPostExecute, so the list is not filled.
        dataLoadTask?.cancel(true)
        super.onDestroy()
    }

    private fun setupCompose(){
        binding!!.composeView.apply {
            // Ties disposal of the composition to the fragment view's lifecycle, so the
            // composition does not outlive the binding it was built on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AssegnoUnicoTheme(setDefaultFontFamily = true) {
                    ModalitaPagamentoSection()
                }
            }
        }
    }

    /**
     * Draws a header, a read-only dropdown of modalitaPagamentoList, and two text fields that
     * appear only after a real method is picked. With the defaults the header names the applicant;
     * altroGenitore switches it to the other-parent label followed by nomeAltroGenitore.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ModalitaPagamentoSection(
        altroGenitore: Boolean = false,
        nomeAltroGenitore: String? = null,
        figlio: Figlio? = null
    ) {
        // remember keeps these field values across recompositions but not across recreation,
        // unlike the rememberSaveable expanded flag.
        val primaryInput = remember { mutableStateOf("") }
        val secondaryInput = remember { mutableStateOf("") }
        // The state created here is replaced by the rememberSaveable state further down before it
        // is read.
        var selectedOption: MutableState<ModalitaPagamento> = mutableStateOf(ModalitaPagamento())

        Column {
            Row(modifier = Modifier.fillMaxWidth()) {
                // header: the applicant, or the other parent followed by their name
                val intestazione = if (!altroGenitore) {
                    stringResource(R.string.assegnotemporaneo_modalita_pagamento_richiedente)
                } else {
                    // The name is uppercased with Locale.ROOT so the result does not depend on the
                    // device locale. With a null name, string concatenation appends the text
                    // "null" after the newline. maxLines = 2 fits the label line plus the name
                    // line.
                    stringResource(R.string.assegnotemporaneo_modalita_pagamento_altro_genitore) + '\n' +
                        nomeAltroGenitore?.uppercase(Locale.ROOT)
                }
                Text(
                    text = intestazione,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2
                )
            }

            // rememberSaveable keeps the open or closed state of the menu across configuration
            // changes.
            var expanded by rememberSaveable { mutableStateOf(false) }
            // The initial value is the list's first entry, which is the "-1" placeholder after a
            // successful load, so the details start hidden.
            selectedOption = rememberSaveable { mutableStateOf(modalitaPagamentoList.first()) }

            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = !expanded },
                modifier = Modifier.fillMaxWidth()
            ) {
                // readOnly: the value changes only through the menu items, which is why
                // onValueChange is empty; a null Descrizione shows as blank.
                OutlinedTextField(
                    value = selectedOption.value.Descrizione ?: "",
                    onValueChange = {},
                    readOnly = true,
                    modifier = Modifier.fillMaxWidth()
                )
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // One item per entry, including the placeholder. Choosing the placeholder
                    // again sets Codice back to "-1" and hides the details.
                    modalitaPagamentoList.forEach { modalita ->
                        DropdownMenuItem(
                            text = { Text(modalita.Descrizione ?: "") },
                            onClick = {
                                selectedOption.value = modalita
                                expanded = false
                            }
                        )
                    }
                }
            }

            // "-1" is the "Seleziona" placeholder: the details stay hidden until a real choice is made
            AnimatedVisibility(visible = selectedOption.value.Codice != "-1") {
                Column {
                    OutlinedTextField(
                        value = primaryInput.value,
                        onValueChange = { primaryInput.value = it },
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = secondaryInput.value,
                        onValueChange = { secondaryInput.value = it },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }



    /**
     * Inner class so it can read the fragment's endpoint fields and write its lists. Flags are set
     * on the worker thread in doInBackground and read in onPostExecute on the main thread;
     * AsyncTask makes the background writes visible there. The result precedence is hasError, then
     * sessionExpired, then hasParseError, then success.
     */
    inner class LoadModalitaTask : AsyncTask<Unit, Unit, Unit>(){

        private var response: String? = null
        /**
         * Parser passed to parseXml as the handler; it collects listaModalitaPagamento. It is
         * recreated in onPreExecute so each run starts from an empty result.
         */
        private var parsedModalita = ModalitaPagamentoParser()
        private var segnalazione = Segnalazione()
        private var hasError: Boolean = false
        private var hasParseError: Boolean = false
        private var sessionExpired: Boolean = false

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            val activity = activity
            // The progress dialog is shown only while the fragment is attached. Its tag is the one
            // onPostExecute looks up to remove it.
            activity?.let {
                ProgressDialogHelper.newInstance(
                    activity,
                    this@LoadModalitaTask,
                    getString(R.string.caricamento),
                    true
                ).show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            parsedModalita = ModalitaPagamentoParser()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")
            try {
                // isCancelled is checked before the network call and again before parsing, so a
                // task cancelled by onDestroy skips the remaining work.
                if (!isCancelled) {
                    // The Servizio and Metodo form fields tell the gateway which service and
                    // method to run.
                    val map = HashMap<String, String>()
                    map["Servizio"] = serviceName
                    map["Metodo"] = nomeMetodoListaModalitaPagamento
                    response = InpsHttpClient.postForm(
                        urlSgw,
                        map,
                        cookies,
                        appVersion,""
                    )
                    if (!isCancelled)
                        InpsHttpClient.parseXml(response, parsedModalita)
                }
            } catch (e: IOException) {
                response = ""
                hasError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                hasParseError = true
                try {
                    val handler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, handler)
                    segnalazione = handler.segnalazione
                } catch (e1: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", e1)
                }
                Log.e(logTag, "SAXException", e)
            } catch (se: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                response = ""
                hasError = true
                Log.e(logTag, "Exception", e)
            }


            return Unit
        }

        /**
         * Runs on the main thread in place of onPostExecute after cancel, so neither the dialog
         * handling nor the list update below happens.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }


        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")
            // If the fragment is detached by now, the result is dropped and the list stays
            // unchanged.
            val activity = activity ?: return
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val oldFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (oldFragment != null) {
                ft.remove(oldFragment)
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state, where commit would throw.
                ft.commitAllowingStateLoss()
            }

            // Error branches each return early, so at most one dialog is shown and the list is
            // left untouched.
            if (hasError) {
                // show error dialog and return
                val positiveListener = DialogInterface.OnClickListener { _, _ ->
                    if (isAdded) activity.onBackPressed()
                }
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val builder =
                    AlertDialog.Builder(activity, 0)
                builder.setTitle(title)
                builder.setMessage(message)
                builder.setCancelable(false)
                builder.setPositiveButton(
                    "Ok", positiveListener
                )
                builder.create().show()
                return
            }
            if (sessionExpired) {
                // session
                val builder =
                    AlertDialog.Builder(
                        requireActivity(),
                        R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(
                    android.R.string.ok
                ) { _, _ -> requireActivity().finish() }
                builder.show()
                return
            }

            if (hasParseError) {
                val descrizione = segnalazione.descrizione
                val title = activity.getString(R.string.attenzione)
                // Uses the server's Segnalazione description when the fallback parse produced one;
                // otherwise the generic message.
                val message = descrizione ?: activity.getString(R.string.MessageDialogError)
                val builder =
                    AlertDialog.Builder(activity, 0)
                builder.setTitle(title)
                builder.setMessage(message)
                builder.setCancelable(false)
                builder.setPositiveButton(
                    "Ok"
                ) { _, _ -> if (isAdded) activity.onBackPressed() }
                builder.create().show()
                return
            }

            // Rebuilds the list from scratch. For example, three parsed methods give four entries
            // with "-1" at index 0, and a null parser list gives only the placeholder.
            modalitaPagamentoList.clear()
            modalitaPagamentoList.add(0, ModalitaPagamento("-1", "Seleziona"))
            modalitaPagamentoList.addAll(parsedModalita.listaModalitaPagamento ?: emptyList())
            // Builds the UI now if the view exists; otherwise onViewCreated does it once the view
            // is created, since the list is filled by then.
            if (binding != null) setupCompose()
        }
    }
    /**
     * Same steps and error precedence as LoadModalitaTask, but with the countries method name and
     * PaesiParser, and it fills paeseList. It does not call setupCompose.
     */
    inner class LoadPaeseTask : AsyncTask<Unit, Unit, Unit>(){

        private var response: String? = null
        /**
         * Handler that collects listaPaesi; it is replaced in onPreExecute so each run starts
         * empty.
         */
        private var parsedPaesi = PaesiParser()
        private var segnalazione = Segnalazione()
        private var hasError: Boolean = false
        private var hasParseError: Boolean = false
        private var sessionExpired: Boolean = false

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            val activity = activity
            activity?.let {
                ProgressDialogHelper.newInstance(
                    activity,
                    this@LoadPaeseTask,
                    getString(R.string.caricamento),
                    true
                ).show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            parsedPaesi = PaesiParser()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")
            try {
                if (!isCancelled) {
                    val map = HashMap<String, String>()
                    map["Servizio"] = serviceName
                    // Only the Metodo value differs from the payment-method request.
                    map["Metodo"] = nomeMetodoListaPaesi
                    response = InpsHttpClient.postForm(
                        urlSgw,
                        map,
                        cookies, appVersion,""
                    )
                    if (!isCancelled)
                        InpsHttpClient.parseXml(response, parsedPaesi)
                }
            } catch (e: IOException) {
                response = ""
                hasError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                hasParseError = true
                try {
                    val handler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, handler)
                    segnalazione = handler.segnalazione
                } catch (e1: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", e1)
                }
                Log.e(logTag, "SAXException", e)
            } catch (se: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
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
            val activity = activity ?: return
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val oldFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (oldFragment != null) {
                ft.remove(oldFragment)
                ft.commitAllowingStateLoss()
            }

            if (hasError) {
                // show error dialog and return
                val positiveListener = DialogInterface.OnClickListener { _, _ ->
                    if (isAdded) activity.onBackPressed()
                }
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val builder =
                    AlertDialog.Builder(activity, 0)
                builder.setTitle(title)
                builder.setMessage(message)
                builder.setCancelable(false)
                builder.setPositiveButton(
                    "Ok", positiveListener
                )
                builder.create().show()
                return
            }
            if (sessionExpired) {
                // session
                val builder =
                    AlertDialog.Builder(
                        requireActivity(),
                        R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(
                    android.R.string.ok
                ) { _, _ -> requireActivity().finish() }
                builder.show()
                return
            }

            if (hasParseError) {
                val descrizione = segnalazione.descrizione
                val title = activity.getString(R.string.attenzione)
                val message = descrizione ?: activity.getString(R.string.MessageDialogError)
                val builder =
                    AlertDialog.Builder(activity, 0)
                builder.setTitle(title)
                builder.setMessage(message)
                builder.setCancelable(false)
                builder.setPositiveButton(
                    "Ok"
                ) { _, _ -> if (isAdded) activity.onBackPressed() }
                builder.create().show()
                return
            }

            // Clears and re-adds the placeholder so there is exactly one "-1" entry, replacing the
            // one added in onCreate. Snapshot-list readers recompose with the new countries.
            paeseList.clear()
            paeseList.add(0, Paese("-1", "Seleziona", ""))
            paeseList.addAll(parsedPaesi.listaPaesi ?: emptyList())
        }
    }
}
