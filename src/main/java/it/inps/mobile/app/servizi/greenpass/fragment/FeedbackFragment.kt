/*
 * Shows a feedback form drawn with Compose inside an inflated layout. It first loads the user's
 * previous rating and comment, then sends a new one. In onCreate, LoadFeedbackTask posts a request
 * built from the lateinit connection fields and parses the reply into an UltimoFeedbackHandler. On
 * success it writes the stored values into giudizioState and commentoState, which the composables
 * read, so the form redraws already filled in. The button starts a SubmitFeedbackTask that reads
 * the same two states, posts them and reports the result in a dialog, and both tasks share one
 * progress-dialog tag and one flag-based error flow.
 */
package it.inps.mobile.app.servizi.greenpass.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.edit
import xe.BaseFragment
import it.inps.mobile.app.servizi.activity.databinding.GreenpassFeedbackBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zm.ProgressDialogHelper
import app.core.SessionExpiredException
import app.core.InpsHttpClient
import ui.DialogUtils
import handlers.InserimentoFeedbackHandler
import handlers.UltimoFeedbackHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.greenpass.model.UltimoFeedback
import java.io.IOException
import java.util.HashMap
import javax.xml.parsers.ParserConfigurationException
import org.xml.sax.SAXException
import prefs.preferences
import app.core.SegnalazioneHandler

/**
 * The lateinit connection fields must be assigned before onCreate, because LoadFeedbackTask starts
 * there and its background step reads them. If one is still unset, the
 * UninitializedPropertyAccessException falls into the generic Exception branch and the user sees
 * the error dialog.
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class FeedbackFragment : BaseFragment() {

    private val TAG: String = "FeedbackFragment"

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!,
     * so it must not be read after the view is destroyed.
     */
    private var binding: GreenpassFeedbackBinding? = null

    /**
     * Holds the load started in onCreate; submit tasks are not kept here.
     */
    private var loadTask: AsyncTask<Unit, Unit, Unit>? = null

    lateinit var cookies: String
    lateinit var appVersion: String
    lateinit var serviceName: String
    lateinit var nomeMetodo: String
    lateinit var nomeMetodoInserimento: String
    lateinit var urlSgw: String
    /**
     * Set only when the load succeeds; stays null before that or when the handler produced no
     * previous feedback.
     */
    var ultimoFeedback: UltimoFeedback? = null

    /**
     * Selected rating as one of the strings "1" to "5", starting at "1" and overwritten after a
     * successful load; being a MutableState read inside setContent, every change redraws the radio
     * buttons.
     */
    private var giudizioState: MutableState<String> = mutableStateOf("1")
    /**
     * Text bound to the comment field; the submit task reads it at send time, after turning any
     * "|" into a space.
     */
    private var commentoState: MutableState<String> = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The load starts before the view exists; its results only touch the two states, which the
        // composables pick up whenever they are set.
        loadTask = LoadFeedbackTask().execute()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every item already in the menu, so this screen shows no menu entries.
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.greenpass_feedback, container, false)
        // Throws a NullPointerException naming the missing resource when the layout has no
        // compose_view, so a broken layout fails here rather than later in onViewCreated.
        val composeView = androidx.viewbinding.ViewBindings.findChildViewById<ComposeView>(root, R.id.compose_view) as ComposeView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.compose_view)
            )

        // The cast requires the root of greenpass_feedback to be a LinearLayout; any other root
        // type throws ClassCastException.
        val layout = root as LinearLayout
        binding = GreenpassFeedbackBinding.bind(layout)

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.composeView.apply {
            setContent {
                // giudizio selection, comment input and submission of the feedback
                Column {
                    // Options are compared as strings with giudizioState, so a loaded Giudizio
                    // outside "1" to "5" leaves no button selected.
                    OptionButtons(options = listOf("1", "2", "3", "4", "5"), selectedOption = giudizioState)
                    // Each keystroke is written back to commentoState, which redraws the field
                    // with the new text; without that write the field would keep showing the old
                    // value.
                    OutlinedTextField(
                        value = commentoState.value,
                        onValueChange = {
                            commentoState.value = it
                        }
                    )
                    // Each click builds and runs a new SubmitFeedbackTask using the current values
                    // of both states.
                    Button(onClick = { SubmitFeedbackTask().execute() }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                }
            }
        }

        val context = view.context
        // Records in shared preferences that this screen has been shown; it runs every time the
        // view is created.
        context.preferences().edit {
            putBoolean("is_greenpass_feedback_shown", true)
        }
    }

    /**
     * Draws one radio button with its label per option, all in one evenly spaced row. A button is
     * selected when its text equals selectedOption.value, and a click writes its text into
     * giudizioState.
     */
    @Composable
    fun OptionButtons(
        options: List<String> = emptyList(),
        selectedOption: MutableState<String> = mutableStateOf("")
    ) {
        Row(horizontalArrangement = Arrangement.SpaceEvenly) {
            options.forEach { text ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only the selected color is set, from the app's primary color; the other
                    // colors keep their defaults.
                    val colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(R.color.primaryColor)
                    )

                    RadioButton(
                        selected = (text == selectedOption.value),
                        onClick = { giudizioState.value = text },
                        colors = colors
                    )
                    Text(
                        text = text
                    )
                }
            }
        }
    }

    /**
     * Fetches the last stored feedback. onPreExecute shows the progress dialog and creates the
     * handler on the main thread, doInBackground posts and parses while only setting flags, and
     * onPostExecute closes the dialog and picks one outcome. After a cancel, AsyncTask calls
     * onCancelled instead of onPostExecute, so no dialog or state change follows.
     */
    inner class LoadFeedbackTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Checked in onPostExecute in the order hasError, sessionExpired, hasSaxError; the first
         * true flag decides the dialog, and none true means success.
         */
        var sessionExpired: Boolean = false
        var hasError: Boolean = false
        var hasSaxError: Boolean = false

        var response: String? = null
        /**
         * Replaced only when a SAX failure is reparsed as a report; otherwise a fresh instance,
         * and a null descrizione falls back to the generic message.
         */
        var segnalazione: Segnalazione = Segnalazione()
        /**
         * Created in onPreExecute, which runs before doInBackground, so the handler is in place
         * when the background parse uses it.
         */
        var feedbackResult: UltimoFeedbackHandler? = null

        override fun doInBackground(vararg p0: Unit): Unit {
            Log.d(TAG, "doInBackground")
            try {
                // se si annulla il task non proseguo con l'esecuzione
                if (isCancelled) return Unit
                // creo i parametri
                val arguments: HashMap<String, String> = HashMap()
                arguments["Servizio"] = serviceName
                arguments["Metodo"] = nomeMetodo
                arguments["Parametri"] = "applicazione;CZ060_GP50"
                // The submit task posts to the same URL with the same cookies and version; only
                // the method name and parameters differ.
                response = InpsHttpClient.postForm(urlSgw, arguments, cookies, appVersion, "")
                // se si annulla il task non proseguo con l'esecuzione
                if (isCancelled) return Unit
                // parsifico la stringa in arrivo
                InpsHttpClient.parseXml(response, feedbackResult)
            } catch (e: IOException) {
                // Network failures lead to the generic error dialog, whose button leaves the
                // screen.
                response = ""
                hasError = true
                Log.e(TAG, "IOException", e)
            } catch (e: SAXException) {
                // A reply the feedback handler cannot parse is tried again as a report. If that
                // works, its descrizione becomes the dialog text; if not, the second failure is
                // only logged.
                hasSaxError = true
                try {
                    val handler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, handler)
                    segnalazione = handler.segnalazione
                } catch (e2: Exception) {
                    Log.e(TAG, "Exception", e2)
                }
                Log.e(TAG, "SAXException", e)

            } catch (e: ParserConfigurationException) {
                hasError = true
                Log.e(TAG, "ParserConfigurationException", e)
            } catch (e: SessionExpiredException) {
                // Leads to the dialog whose button finishes the whole activity, not just this
                // screen.
                sessionExpired = true
                Log.e(TAG, "SessioneUtenteTerminataException", e)
            } catch (e: Exception) {
                // Any other failure, including an unset lateinit field, is handled like a network
                // error.
                response = ""
                hasError = true
                Log.e(TAG, "Exception", e)
            }
            return Unit
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            // The local val shadows the fragment's activity property; when the fragment is
            // detached it is null and no progress dialog is shown.
            val activity = activity
            activity?.let { a ->
                ProgressDialogHelper.newInstance(
                    this@FeedbackFragment.activity, this, getString(R.string.caricamento), true
                ).show(a.supportFragmentManager, "progressDialogFragmentForTask")
            }
            feedbackResult = UltimoFeedbackHandler()
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            val activity = activity
            activity?.let { a ->
                run {
                    // The dialog is found by the tag both tasks use, so this removes whichever
                    // progress dialog is showing. commitAllowingStateLoss lets the removal go
                    // through even after the state was saved.
                    val ft = a.supportFragmentManager.beginTransaction()
                    val prev = a.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commitAllowingStateLoss()
                    }
                    if (hasError) {
                        MaterialAlertDialogBuilder(a).apply {
                            setTitle(a.getString(R.string.attenzione))
                            setMessage(a.getString(R.string.MessageDialogError))
                            setCancelable(false)
                            // The dialog can't be cancelled, so this button, which triggers the
                            // back action, is the only way out.
                            setPositiveButton("Ok") { dialog, which -> requireActivity().onBackPressed() }
                        }.create().show()
                    } else if (sessionExpired) {
                        // Uses the AppCompat AlertDialog with its own theme, unlike the Material
                        // builder in the other branches.
                        AlertDialog.Builder(
                            requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                        ).apply {
                            setTitle(R.string.attenzione)
                            setMessage(R.string.sessione_utente_terminata)
                            setPositiveButton(android.R.string.ok) { dialog, which -> requireActivity().finish() }

                        }.show()
                    } else if (hasSaxError) {
                        val descrizione = segnalazione.descrizione
                        MaterialAlertDialogBuilder(a).apply {
                            setTitle(a.getString(R.string.attenzione))
                            // With no parsed report, descrizione is null and the generic error
                            // text is shown instead.
                            val msg = descrizione ?: a.getString(R.string.MessageDialogError)
                            setMessage(msg)
                            setCancelable(false)
                            setPositiveButton("Ok") { dialog, which -> a.onBackPressed() }

                        }.create().show()
                    } else {
                        // With no previous feedback the comment becomes empty and the rating "1",
                        // so the form shows its defaults; a stored Giudizio of "4" selects the
                        // fourth button.
                        ultimoFeedback = feedbackResult?.ultimoFeedback
                        commentoState.value = ultimoFeedback?.Commento ?: ""
                        giudizioState.value = ultimoFeedback?.Giudizio ?: "1"
                    }
                }
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }
    }


    /**
     * Sends the current rating and comment. It follows the same steps and flag order as
     * LoadFeedbackTask, but uses InserimentoFeedbackHandler and the insert method name. Only the
     * success branch differs: it checks the reply's status.
     */
    inner class SubmitFeedbackTask : AsyncTask<Unit, Unit, Unit>() {
        var sessionExpired: Boolean = false
        var hasError: Boolean = false
        var hasSaxError: Boolean = false

        var response: String? = null
        var segnalazione: Segnalazione = Segnalazione()
        /**
         * Created in onPreExecute, before the background step parses into it.
         */
        var submitResult: InserimentoFeedbackHandler? = null

        override fun doInBackground(vararg p0: Unit): Unit {
            Log.d(TAG, "doInBackground")
            try {
                // se si annulla il task non proseguo con l'esecuzione
                if (isCancelled) return Unit
                // creo i parametri
                val arguments: HashMap<String, String> = HashMap()
                arguments["Servizio"] = serviceName
                arguments["Metodo"] = nomeMetodoInserimento
                // Parameters are "key;value" pairs joined by "|". For example, giudizio "3" and
                // commento "ok" give "applicazione;CZ060_GP50|giudizio;3|commento;ok". A "|" in the
                // comment becomes a space, so it can't split the parameters.
                arguments["Parametri"] = "applicazione;CZ060_GP50" + "|" + "giudizio;" + giudizioState.value + "|commento;" + commentoState.value.replace('|', ' ')
                response = InpsHttpClient.postForm(urlSgw, arguments, cookies, appVersion, "")
                // se si annulla il task non proseguo con l'esecuzione
                if (isCancelled) return Unit
                // parsifico la stringa in arrivo
                InpsHttpClient.parseXml(response, submitResult)
            } catch (e: IOException) {
                response = ""
                hasError = true
                Log.e(TAG, "IOException", e)
            } catch (e: SAXException) {
                // As in the load task, a reply the insert handler rejects is reparsed as a report
                // to get its descrizione.
                hasSaxError = true
                try {
                    val handler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, handler)
                    segnalazione = handler.segnalazione
                } catch (e2: Exception) {
                    Log.e(TAG, "Exception", e2)
                }
                Log.e(TAG, "SAXException", e)

            } catch (e: ParserConfigurationException) {
                hasError = true
                Log.e(TAG, "ParserConfigurationException", e)
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(TAG, "SessioneUtenteTerminataException", e)
            } catch (e: Exception) {
                response = ""
                hasError = true
                Log.e(TAG, "Exception", e)
            }
            return Unit
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = activity
            activity?.let { a ->
                ProgressDialogHelper.newInstance(
                    this@FeedbackFragment.activity, this, getString(R.string.caricamento), true
                ).show(a.supportFragmentManager, "progressDialogFragmentForTask")
            }
            submitResult = InserimentoFeedbackHandler()
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            val activity = activity
            activity?.let { a ->
                run {
                    val ft = a.supportFragmentManager.beginTransaction()
                    val prev = a.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commitAllowingStateLoss()
                    }
                    if (hasError) {
                        MaterialAlertDialogBuilder(a).apply {
                            setTitle(a.getString(R.string.attenzione))
                            setMessage(a.getString(R.string.MessageDialogError))
                            setCancelable(false)
                            setPositiveButton("Ok") { dialog, which -> requireActivity().onBackPressed() }
                        }.create().show()
                    } else if (sessionExpired) {
                        AlertDialog.Builder(
                            requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                        ).apply {
                            setTitle(R.string.attenzione)
                            setMessage(R.string.sessione_utente_terminata)
                            setPositiveButton(android.R.string.ok) { dialog, which -> requireActivity().finish() }

                        }.show()
                    } else if (hasSaxError) {
                        val descrizione = segnalazione.descrizione
                        MaterialAlertDialogBuilder(a).apply {
                            setTitle(a.getString(R.string.attenzione))
                            val msg = descrizione ?: a.getString(R.string.MessageDialogError)
                            setMessage(msg)
                            setCancelable(false)
                            setPositiveButton("Ok") { dialog, which -> a.onBackPressed() }

                        }.create().show()
                    } else {
                        // Only a Stato of exactly "OK" counts as saved; a null anywhere in the
                        // chain, or any other status text, shows the generic error instead.
                        if (submitResult?.inserimentoFeedback?.esitoOperazione?.Stato == "OK") {
                            // After the thank-you dialog, the back action closes the form.
                            MaterialAlertDialogBuilder(requireActivity()).apply {
                                setTitle(R.string.grazie)
                                setMessage(R.string.cip_opinione_acquisita)
                                setCancelable(false)
                                setPositiveButton(android.R.string.ok) { dialog, which -> requireActivity().onBackPressed() }
                            }.show()
                        } else {
                            val title: String? = getString(R.string.attenzione)
                            val message: String? = resources.getString(R.string.msg_errore_generico)
                            // Unlike the other error branches, this one is shown through
                            // DialogUtils.show, passing the builder and false.
                            DialogUtils.show(
                                MaterialAlertDialogBuilder(a).apply {
                                    setTitle(title ?: a.getString(R.string.attenzione))
                                    setMessage(message ?: a.getString(R.string.MessageDialogError))
                                    setCancelable(false)
                                    setPositiveButton("Ok") { dialog, which -> requireActivity().onBackPressed() }
                                }, false
                            )
                        }
                    }

                }
            }
        }

        /**
         * Only logs; no dialog is shown and no state is changed.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }
    }


}
