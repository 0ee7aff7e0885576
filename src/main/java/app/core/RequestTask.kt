/*
 * Runs one of four background server requests as an AsyncTask, picked by the type that the
 * constructor overload sets; owner supplies the URLs, cookies, log tag and the state to update.
 * onPreExecute marks the owner as loading or shows a progress dialog and installs the parser
 * object. doInBackground then fetches and parses the reply, and onPostExecute turns the result
 * into a state update or a dialog. Failures inside a request are caught and recorded in hasError,
 * sessionExpired, hasSegnalazione, response and parsedResult, which onPostExecute reads in that
 * priority order. When the task is cancelled, AsyncTask calls onCancelled instead of
 * onPostExecute.
 */
package app.core

import android.app.AlertDialog
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import zm.ProgressDialogHelper.ProgressDialogFactory

import it.inps.mobile.app.home.presentation.pintelefonico.model.PinTelefonico
import it.inps.mobile.app.home.presentation.pintelefonico.viewmodel.GenerazionePinState
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.model.SegnalazioneJson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.webcrm.model.UltimaRichiesta
import it.inps.mobile.app.servizi.webcrm.model.WaitingRequestsNumber
import it.inps.mobile.app.servizi.webcrm.viewmodel.HomeConCredenzialiState

import java.io.IOException

import javax.xml.parsers.ParserConfigurationException

import org.xml.sax.SAXException

/**
 * The task takes no parameters, reports no progress and returns Unit, so results travel only
 * through the fields below.
 */
class RequestTask : AsyncTask<Unit, Unit, Unit> {

    // 0: PIN generation, 1: appointment contacts, 2: last request, 3: waiting requests number
    val type: Int
    /**
     * Its runtime class must match type: InitTaskRequest for 0, NuovoAppuntamentoFragment for 1,
     * SgwCredentialsViewModel otherwise. Every callback casts it, so a mismatch throws
     * ClassCastException.
     */
    val owner: Any
    /**
     * For types 2 and 3, onPreExecute swaps in a fresh handler, so the constructor's value never
     * reaches doInBackground. For types 0 and 1, a caught report replaces it with the parsed
     * Segnalazione.
     */
    var parsedResult: Any?
    var hasError = false
    /**
     * Set when a SAXException is caught. The report parse inside that catch can also set hasError,
     * and because onPostExecute checks hasError first, such a run is handled as an error.
     */
    var hasSegnalazione = false
    /**
     * Set only by a SessionExpiredException; onPostExecute checks it after hasError and before
     * hasSegnalazione.
     */
    var sessionExpired = false
    /**
     * Raw reply body. The IOException and generic handlers reset it to an empty string, but the
     * SAXException handlers leave it untouched because they parse the same text again as a report.
     */
    var response: String? = null

    /**
     * Type 0: the owner supplies URL, cookies, tag and the GenerazionePinState holder.
     */
    constructor(owner: InitTaskRequest) : super() {
        this.type = 0
        this.owner = owner
        this.parsedResult = Segnalazione()
    }

    /**
     * The caller chooses between the last-request path (2) and the waiting-number path (3). Values
     * above 3 take the type 3 path in every callback.
     */
    constructor(owner: SgwCredentialsViewModel, type: Int) : super() {
        this.type = type
        when (type) {
            3 -> {
                this.owner = owner
                this.parsedResult = XmlResponseHandler(6)
                Segnalazione()
            }
            else -> {
                this.owner = owner
                this.parsedResult = XmlResponseHandler3(3)
                Segnalazione()
            }
        }
    }

    /**
     * Type 1: the fragment supplies endpoint, cookie, app version, portal and the presenter that
     * receives parsed contacts.
     */
    constructor(owner: NuovoAppuntamentoFragment) : super() {
        this.type = 1
        this.owner = owner
        this.parsedResult = Segnalazione()
    }

    /**
     * Runs on AsyncTask's worker thread between onPreExecute and onPostExecute. Each branch
     * returns after its try block and leaves the outcome in the fields.
     */
    override fun doInBackground(vararg params: Unit) {
        when (type) {
            0 -> {
                val owner = owner as InitTaskRequest
                val tag = owner.tag
                Log.d(tag, "doInBackground")
                try {
                    // If the task is already cancelled, no request is made and no flag changes;
                    // AsyncTask then calls onCancelled rather than onPostExecute.
                    if (!isCancelled) {
                        val body = InpsHttpClient.getPage(owner.url, owner.cookies, "4.1.3")
                        response = body
                        // a JSON "segnalazione" reply is handled like a parse failure
                        if (body.contains("\"segnalazione\"", false)) {
                            // response was assigned just above, so the SAXException handler can
                            // read this same body with Gson.
                            throw SAXException()
                        }
                        Log.d("risposta", "length=" + response?.length)
                    }
                    owner.viewModelScope.launch { }
                } catch (e: IOException) {
                    // A network failure marks the run as an error and clears any reply.
                    response = ""
                    hasError = true
                    Log.e(tag, "IOException", e)
                } catch (e: SAXException) {
                    // The reply is read as JSON. The codice and descrizione of its segnalazione
                    // build a new Segnalazione, whose descrizione onPostExecute writes into the
                    // state.
                    hasSegnalazione = true
                    try {
                        // The parsed report feeds the state; a failure sets hasError, which
                        // onPostExecute checks before hasSegnalazione.
                        parsedResult = (GsonBuilder().create().fromJson(response, SegnalazioneJson::class.java) as SegnalazioneJson).segnalazione.run { Segnalazione(codice, descrizione) }
                    } catch (e1: Exception) {
                        hasError = true
                        Log.e(RequestTask::class.java.simpleName, "Exception", e1)
                        Timber.e(LogEntry.build(tag + "/InitTask Exception", null, null, e1.toString()))
                    }
                    Log.e(tag, "SAXException", e)
                } catch (e: ParserConfigurationException) {
                    hasError = true
                    Log.e(tag, "ParserConfigurationException", e)
                } catch (e: SessionExpiredException) {
                    // Only the flag is set; response stays null if getPage threw before returning.
                    sessionExpired = true
                    Log.e(tag, "SessioneUtenteTerminataException", e)
                } catch (e: Exception) {
                    // Being the last clause, it only receives exceptions that the clauses above
                    // didn't match.
                    response = ""
                    hasError = true
                    Log.e(tag, "Exception", e)
                }
                return
            }
            1 -> {
                val owner = owner as NuovoAppuntamentoFragment
                val tag = owner.tag
                Log.d(tag, "doInBackground")
                try {
                    if (!isCancelled) {
                        // The form is posted with an empty field map.
                        val params = HashMap<String, Any?>()
                        val body = InpsHttpClient.postForm(owner.endpoint, params, owner.cookie, owner.versioneApp, owner.srcPortal)
                        response = body
                        // A reply containing "<html>" (case-sensitive) triggers one more identical
                        // post. Its body replaces the first without being checked again.
                        if (body.contains("<html>", false)) {
                            response = InpsHttpClient.postForm(owner.endpoint, params, owner.cookie, owner.versioneApp, owner.srcPortal)
                        }
                        if (!isCancelled) {
                            // Parses into the ContactDataHandler that onPreExecute installed as
                            // presenter; onPostExecute later reads its results. The parse is
                            // skipped if the task was cancelled during the request.
                            InpsHttpClient.parseXml(response, owner.presenter)
                        }
                    }
                } catch (e: IOException) {
                    response = ""
                    hasError = true
                    Log.e(tag, "IOException", e)
                } catch (e: SAXException) {
                    // The reply is parsed a second time with a SegnalazioneHandler, and its
                    // segnalazione replaces parsedResult for the dialog in onPostExecute. If that
                    // parse also fails, hasError takes precedence.
                    hasSegnalazione = true
                    try {
                        val handler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(response, handler)
                        parsedResult = handler.segnalazione
                    } catch (e1: Exception) {
                        hasError = true
                        Log.e(tag, "Exception1", e1)
                    }
                    Log.e(tag, "SAXException", e)
                } catch (e: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(tag, "SessioneUtenteTerminataException")
                } catch (e: Exception) {
                    response = ""
                    hasError = true
                    Log.e(tag, "Exception", e)
                }
                return
            }
            2 -> {
                val owner = owner as SgwCredentialsViewModel
                val tag = owner.tag
                Log.d(tag, "doInBackground")
                try {
                    if (!isCancelled) {
                        // Both form fields come from the owner.
                        val params = HashMap<String, Any?>()
                        params.put("Servizio", owner.servizio)
                        params.put("Metodo", owner.metodo)
                        response = InpsHttpClient.postForm(owner.urlSgw, params, owner.cookies, "4.1.3", "")
                        if (!isCancelled) {
                            // Fills the XmlResponseHandler3 installed by onPreExecute;
                            // onPostExecute reads its result as an UltimaRichiesta.
                            InpsHttpClient.parseXml(response, parsedResult as XmlResponseHandler3)
                        }
                        owner.viewModelScope.launch { }
                    }
                } catch (e: IOException) {
                    response = ""
                    hasError = true
                    Log.e(tag, "IOException", e)
                } catch (e: SAXException) {
                    // The report is parsed but not stored, because for this type onPostExecute's
                    // report branch only clears values and never reads parsedResult.
                    hasSegnalazione = true
                    try {
                        val handler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(response, handler)
                    } catch (e1: Exception) {
                        hasError = true
                        Log.e(tag, "Exception1", e1)
                    }
                    Log.e(tag, "SAXException", e)
                } catch (e: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(tag, "SessioneUtenteTerminataException")
                } catch (e: Exception) {
                    response = ""
                    hasError = true
                    Log.e(tag, "Exception", e)
                }
                return
            }
            else -> {
                val owner = owner as SgwCredentialsViewModel
                val tag = owner.tag
                Log.d(tag, "doInBackground")
                try {
                    if (!isCancelled) {
                        val params = HashMap<String, Any?>()
                        params.put("Servizio", owner.servizio)
                        // Unlike type 2, the Metodo value here is fixed rather than read from the
                        // owner.
                        params.put("Metodo", "getWaitingRequestsNumber_BO")
                        response = InpsHttpClient.postForm(owner.urlSgw, params, owner.cookies, "4.1.3", "")
                        if (!isCancelled) {
                            // Fills the XmlResponseHandler installed by onPreExecute;
                            // onPostExecute reads its target as a WaitingRequestsNumber.
                            InpsHttpClient.parseXml(response, parsedResult as XmlResponseHandler)
                        }
                    }
                    val scope = owner.viewModelScope
                    // Unlike the other follow-ups, this one runs on the background dispatcher. It
                    // also runs when the task was cancelled.
                    scope.launch(Dispatchers.Default) { }
                } catch (e: IOException) {
                    response = ""
                    hasError = true
                    Log.e(tag, "IOException", e)
                } catch (e: SAXException) {
                    // As for type 2, only the flag matters to onPostExecute here.
                    hasSegnalazione = true
                    try {
                        val handler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(response, handler)
                    } catch (e1: Exception) {
                        hasError = true
                        Log.e(tag, "Exception1", e1)
                    }
                    Log.e(tag, "SAXException", e)
                } catch (e: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(tag, "SessioneUtenteTerminataException")
                } catch (e: Exception) {
                    response = ""
                    hasError = true
                    Log.e(tag, "Exception", e)
                }
                return
            }
        }
    }

    /**
     * AsyncTask calls this on the main thread after doInBackground ends on a cancelled task. Each
     * branch only logs with the owner's tag, so the loading flag and progress dialog set in
     * onPreExecute are left in place.
     */
    override fun onCancelled() {
        when (type) {
            0 -> {
                super.onCancelled()
                Log.d((owner as InitTaskRequest).tag, "onCancelled")
                return
            }
            1 -> {
                super.onCancelled()
                Log.d((owner as NuovoAppuntamentoFragment).tag, "onCancelled")
                return
            }
            2 -> {
                super.onCancelled()
                Log.d((owner as SgwCredentialsViewModel).tag, "onCancelled")
                return
            }
            else -> {
                super.onCancelled()
                Log.d((owner as SgwCredentialsViewModel).tag, "onCancelled")
                return
            }
        }
    }

    // state updates copy the current values into the fields left unchanged
    override fun onPostExecute(result: Unit) {
        // Runs on the main thread, and only when the task was not cancelled. Each type's branch
        // checks hasError, then sessionExpired, then hasSegnalazione, and otherwise takes the
        // success path. Every state update puts false in the first position, clearing the loading
        // value that onPreExecute set.
        when (type) {
            0 -> {
                super.onPostExecute(result)
                val owner = owner as InitTaskRequest
                val state = owner.state
                if (hasError) {
                    // The loop reads the current value, builds a copy and retries if another
                    // writer changed the state in between, so no concurrent update is lost. For
                    // this state the last three positions come out as (true, false, false) on
                    // error, (false, false, true) on session expiry and (false, true, false) on a
                    // report.
                    do {
                        val current = state.value as GenerazionePinState
                    } while (!state.compareAndSet(current, current.copy(false, current.component2(), current.component3(), true, false, false)))
                } else if (sessionExpired) {
                    do {
                        val current = state.value as GenerazionePinState
                    } while (!state.compareAndSet(current, current.copy(false, current.component2(), current.component3(), false, false, true)))
                } else if (hasSegnalazione) {
                    do {
                        val current = state.value as GenerazionePinState
                    } while (!state.compareAndSet(current, current.copy(false, (parsedResult as Segnalazione).descrizione, current.component3(), false, true, false)))
                } else {
                    // Success path: the JSON body becomes a PinTelefonico. A JsonParseException
                    // sets hasError, so the update keeps the old third position and writes true in
                    // the fourth; a garbled body yields copy(false, same, old pin, true, false,
                    // false).
                    val pin = try {
                        Gson().fromJson(response, PinTelefonico::class.java) as PinTelefonico?
                    } catch (e: JsonParseException) {
                        hasError = true
                        Log.e(owner.tag, "JsonParseException", e)
                        null
                    }
                    do {
                        val current = state.value as GenerazionePinState
                    } while (!state.compareAndSet(current, current.copy(false, current.component2(),
                            if (hasError) current.component3() else pin, hasError, false, false)))
                }
                return
            }
            1 -> {
                super.onPostExecute(result)
                val owner = owner as NuovoAppuntamentoFragment
                Log.d(owner.tag, "onPostExecute")
                // Without an activity, nothing below runs, including the progress dialog removal
                // and the cache update.
                val activity = owner.getActivity()
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    // The tag matches the one used in onPreExecute. commitAllowingStateLoss lets
                    // the removal go through even after the activity has saved its state, where
                    // commit would throw.
                    val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (progressDialog != null) {
                        transaction.remove(progressDialog)
                        transaction.commitAllowingStateLoss()
                    }
                    // The error dialogs in this branch are non-cancelable, so the user can leave
                    // them only through OK and its ErrorDialogListener.
                    if (hasError) {
                        val listener = ErrorDialogListener(activity, owner, 3)
                        val title = activity.getString(R.string.attenzione)
                        val message = activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        val dialogParams = builder
                        dialogParams.setTitle(title)
                        dialogParams.setMessage(message)
                        dialogParams.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, listener)
                        builder.create().show()
                    } else if (sessionExpired) {
                        AlertDialog.Builder(owner.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                                .setTitle(R.string.attenzione).setMessage(R.string.sessione_utente_terminata)
                                .setPositiveButton(android.R.string.ok, AlertDismissListener(owner, 5)).show()
                    } else if (hasSegnalazione) {
                        val descrizione = (parsedResult as Segnalazione).descrizione
                        val listener = ErrorDialogListener(activity, owner, 4)
                        val title = activity.getString(R.string.attenzione)
                        // Falls back to the generic message when the report has no description.
                        val message = descrizione ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        val dialogParams = builder
                        dialogParams.setTitle(title)
                        dialogParams.setMessage(message)
                        dialogParams.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, listener)
                        builder.create().show()
                    } else {
                        val presenter = owner.presenter
                        val entries = presenter?.results
                        // The cache receives the entries even when empty (an empty map when null),
                        // before the check below.
                        owner.cache = entries ?: HashMap<Any?, Any?>()
                        // A missing or empty result map is treated as a failure and shows the
                        // generic error. With entries, the cache update above is the only effect.
                        if (entries == null || entries.isEmpty()) {
                            val titleRes = owner.getString(R.string.attenzione)
                            val messageRes = owner.getString(R.string.msg_errore_generico)
                            val listener = ErrorDialogListener(activity, owner, 5)
                            val title = titleRes ?: activity.getString(R.string.attenzione)
                            val message = messageRes ?: activity.getString(R.string.MessageDialogError)
                            val builder = AlertDialog.Builder(activity)
                            val dialogParams = builder
                            dialogParams.setTitle(title)
                            dialogParams.setMessage(message)
                            dialogParams.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, listener)
                            val dialog = builder.create()
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                    }
                }
                return
            }
            2 -> {
                super.onPostExecute(result)
                val owner = owner as SgwCredentialsViewModel
                Log.d(owner.tag, "onPostExecute")
                // For both SgwCredentialsViewModel types the state has seven positions. Type 2
                // writes its outcome to the second position and always keeps the third.
                val context = owner.context
                val state = owner.credentialsState
                // Error clears the second position and puts the generic message in the fourth.
                // Session expiry puts its message in the fourth, false in the fifth and true in
                // the seventh.
                if (hasError) {
                    do {
                        val current = state.value as HomeConCredenzialiState
                    } while (!state.compareAndSet(current, current.copy(false, null, current.component3(),
                            context.getString(R.string.msg_errore_generico), current.component5(), false, current.component7())))
                } else if (sessionExpired) {
                    do {
                        val current = state.value as HomeConCredenzialiState
                    } while (!state.compareAndSet(current, current.copy(false, null, current.component3(),
                            context.getString(R.string.sessione_utente_terminata), false, false, true)))
                } else if (hasSegnalazione) {
                    do {
                        val current = state.value as HomeConCredenzialiState
                    } while (!state.compareAndSet(current, current.copy(false, null, current.component3(),
                            null, current.component5(), false, current.component7())))
                } else {
                    // The handler's result is cast to a nullable UltimaRichiesta, so a reply with
                    // no parsed result writes null.
                    do {
                        val current = state.value as HomeConCredenzialiState
                    } while (!state.compareAndSet(current, current.copy(false,
                            (parsedResult as XmlResponseHandler3).result as UltimaRichiesta?, current.component3(),
                            null, current.component5(), false, current.component7())))
                }
                return
            }
            else -> {
                super.onPostExecute(result)
                val owner = owner as SgwCredentialsViewModel
                Log.d(owner.tag, "onPostExecute")
                val context = owner.context
                val state = owner.credentialsState
                // This mirrors type 2 on the third position and keeps the second. The exception is
                // the report branch, which clears both the second and the third.
                if (hasError) {
                    do {
                        val current = state.value as HomeConCredenzialiState
                    } while (!state.compareAndSet(current, current.copy(false, current.component2(), null,
                            context.getString(R.string.msg_errore_generico), current.component5(), false, current.component7())))
                } else if (sessionExpired) {
                    do {
                        val current = state.value as HomeConCredenzialiState
                    } while (!state.compareAndSet(current, current.copy(false, current.component2(), null,
                            context.getString(R.string.sessione_utente_terminata), false, false, true)))
                } else if (hasSegnalazione) {
                    do {
                        val current = state.value as HomeConCredenzialiState
                    } while (!state.compareAndSet(current, current.copy(false, null, null,
                            null, current.component5(), false, current.component7())))
                } else {
                    // The handler's target becomes the third position, or null if nothing was
                    // parsed.
                    do {
                        val current = state.value as HomeConCredenzialiState
                    } while (!state.compareAndSet(current, current.copy(false, current.component2(),
                            (parsedResult as XmlResponseHandler).target as WaitingRequestsNumber?,
                            null, current.component5(), false, current.component7())))
                }
                return
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground; every branch prepares what doInBackground and
     * onPostExecute later rely on.
     */
    override fun onPreExecute() {
        when (type) {
            0 -> {
                super.onPreExecute()
                val owner = owner as InitTaskRequest
                Log.d(owner.tag, "onPreExecute")
                // Sets the first position to true (loading) with the same compareAndSet retry used
                // in onPostExecute, which clears it again.
                do {
                    val state = owner.state
                    val current = state.value as GenerazionePinState
                } while (!state.compareAndSet(current, current.copy(true, current.component2(), current.component3(),
                        current.component4(), current.component5(), current.component6())))
                return
            }
            1 -> {
                super.onPreExecute()
                val owner = owner as NuovoAppuntamentoFragment
                Log.d(owner.tag, "onPreExecute")
                val activity = owner.getActivity()
                // With no activity the progress dialog is skipped, but the presenter is still
                // replaced below.
                if (activity != null) {
                    val task = owner.taskCorrente
                    val message = owner.getString(R.string.caricamento)
                    // It is shown under the tag that onPostExecute looks up to remove it.
                    ProgressDialogFactory.newInstance(activity, task, message, false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                // Each run gets a fresh ContactDataHandler, so doInBackground parses into an empty
                // handler and onPostExecute never sees results from an earlier run.
                owner.presenter = ContactDataHandler()
                return
            }
            2 -> {
                super.onPreExecute()
                val owner = owner as SgwCredentialsViewModel
                Log.d(owner.tag, "onPreExecute")
                // Marks loading in the first position; every branch of onPostExecute for this type
                // resets it to false.
                do {
                    val state = owner.credentialsState
                    val current = state.value as HomeConCredenzialiState
                } while (!state.compareAndSet(current, current.copy(true, current.component2(), current.component3(),
                        current.component4(), current.component5(), current.component6(), current.component7())))
                // Replaces the constructor's handler with an empty one; both later callbacks cast
                // parsedResult to XmlResponseHandler3 for this type.
                parsedResult = XmlResponseHandler3(3)
                return
            }
            else -> {
                super.onPreExecute()
                val owner = owner as SgwCredentialsViewModel
                Log.d(owner.tag, "onPreExecute")
                // Same loading update as type 2, with the same reset in onPostExecute.
                do {
                    val state = owner.credentialsState
                    val current = state.value as HomeConCredenzialiState
                } while (!state.compareAndSet(current, current.copy(true, current.component2(), current.component3(),
                        current.component4(), current.component5(), current.component6(), current.component7())))
                // Same for this branch, which casts to XmlResponseHandler; it also covers types
                // above 3.
                parsedResult = XmlResponseHandler(6)
                return
            }
        }
    }
}
