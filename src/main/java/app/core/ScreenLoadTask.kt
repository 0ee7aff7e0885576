/*
 * Runs one of the app's server loads as an AsyncTask and applies the outcome to the fragment,
 * activity, view model or repository held in owner, with the integer taskKind choosing the load. A
 * constructor fixes taskKind, owner and a response handler in callback. onPreExecute then shows a
 * progress dialog tagged progressDialogFragmentForTask, or marks the owner's state as loading, and
 * for most kinds installs a fresh handler of the same type. doInBackground posts a form through
 * InpsHttpClient.postForm and parses the XML body into that handler. It turns exceptions into the
 * flags failed, xmlError and sessionExpired, and re-reads an unparsable body as a Segnalazione.
 * onPostExecute runs on the main thread: it removes the dialog and either shows an alert chosen by
 * those flags or copies the parsed data into the owner, and some results start a follow-up task,
 * such as kind 18 always starting kind 19.
 */
package app.core

import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.home.activity.login.LoginActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.model.Login
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.GestioneNotificheInpsActivity
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica
import it.inps.mobile.app.servizi.webcrm.model.SedeCompetenza
import java.util.Locale
import androidx.appcompat.app.AlertDialog
import zm.ProgressDialogHelper.ProgressDialogFactory
import android.view.View
import android.widget.EditText
import android.widget.ListView
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity
import it.inps.mobile.app.servizi.pagamentold.model.AiutoPage
import java.util.HashMap
import java.io.IOException
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import logging.ErrorLogger
import logging.ErrorReport
import org.xml.sax.SAXException
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState
import java.util.ArrayList
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.OggettoCassPrev
import it.inps.mobile.app.servizi.webcrm.model.InfoPrivacy
import it.inps.mobile.app.servizi.webcrm.model.RichiestaComunicazioneEntrata
import kotlinx.coroutines.flow.update
import it.inps.mobile.app.servizi.webcrm.viewmodel.ComunicazioniEntrataState
import it.inps.mobile.app.servizi.webcrm.viewmodel.CronologiaComunicazioniState
import it.inps.mobile.app.servizi.webcrm.viewmodel.DatiUtenteState
import it.inps.mobile.app.servizi.webcrm.viewmodel.DescrizioneServizioState
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaSedeContattiState

// Part 1 of 8 of the ScreenLoadTask class. This part holds one constructor and the
// post-execution handlers, one per screen, that show errors or update the screen
// state once a background load has finished. The handlers are dispatched by
// onPostExecute, which is declared in another part. Members of the class declared
// in other parts that this part uses:
//   constructor ScreenLoadTask(NuovaRichiestaViewModel, Int)
class ScreenLoadTask : AsyncTask<Any, Any, Any> {
    /** Handler a cui viene passata la risposta da analizzare. */
    /** Identifies which screen operation this task performs. */
    /** Screen or view model that started the task. */
    @JvmField val taskKind: Int
    /**
     * Screen, view model or repository the task reports to. Each stage casts it to the type its
     * taskKind expects, so a task built with a mismatched owner fails with ClassCastException at
     * the first cast, which is in onPreExecute for every kind that has a branch there.
     */
    val owner: Any
    /**
     * Error report read back from the body when the expected parse throws SAXException. Every
     * constructor starts it as a new Segnalazione, and a worker replaces it only if the fallback
     * parse succeeds. When its descrizione is null, the handlers use R.string.MessageDialogError
     * instead.
     */
    var segnalazione: Segnalazione
    /**
     * Set by a worker on IOException or on any exception not caught more specifically. It is also
     * set when the Segnalazione fallback parse fails after a SAXException. Every result handler
     * tests it before xmlError, so when both are set the generic message wins over the report
     * dialog.
     */
    var failed = false
    /**
     * Set when the call throws SessionExpiredException. Fragment and activity handlers then show
     * R.string.sessione_utente_terminata with a listener built for that screen; view-model
     * handlers put the same text into their state.
     */
    var sessionExpired = false
    /**
     * Set when the body could not be parsed by the handler in callback, whether or not the
     * fallback parse then found a server report. Result handlers use it to pick the dialog or
     * state that shows segnalazione.descrizione.
     */
    var xmlError = false
    /**
     * Raw body of the last postForm call. Most workers reset it to an empty string on IOException
     * and on unexpected exceptions. Only the login handlers read it, and they run their success
     * branch only when it is non-null.
     */
    var response: String? = null
    /**
     * Handler that both parses the body and holds the result: the worker passes it to
     * InpsHttpClient.parseXml, and the result handler casts it back to the same type to read the
     * data. For kind 3 it holds the list given to the constructor instead, and the parser lives on
     * the fragment.
     */
    var callback: Any? = null

    /**
     * Kind-10 task for an AddressRepository owner. onPreExecute replaces this handler with another
     * AttivazioneWebMeetingXmlHandler(6) before the worker runs, so each execution parses into a
     * handler created at that moment.
     */
    constructor(dispatch_holder: AddressRepository) : super() {
        taskKind = 10
        owner = dispatch_holder
        callback = AttivazioneWebMeetingXmlHandler(6)
        segnalazione = Segnalazione()
    }

    /**
     * Result handler for kind 13. It removes the progress dialog, then shows one of three error
     * dialogs, or copies the parsed notifications into the fragment's full list and rebuilds its
     * filtered list from the selected filter. When the fragment is no longer attached to an
     * activity, the whole body is skipped and the result is dropped.
     */
    private fun listaNotifichePostExecute(result: Any?) {
        super.onPostExecute(result)

        // The cast fails if this kind was built for another owner type; the kind-13 constructor
        // only accepts a ListaNotificheInpsFragment.
        val listaNotificheInps = owner as ListaNotificheInpsFragment

        Log.d(listaNotificheInps.logTag, "onPostExecute")

        // activity becomes null once the fragment is detached. The let then skips every UI step,
        // including the dialog removal and the list update.
        val act = listaNotificheInps.activity
        act?.let {
            val fm = act.supportFragmentManager
            var trans = fm.beginTransaction()
            // Removes the progress dialog fragment left by the task
            val previousFragment = act.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            // The tag looked up here is the one onPreExecute uses when it shows the dialog, so
            // this finds the dialog fragment shown for the load. The transaction is committed only
            // when that fragment exists.
            previousFragment?.let {
                trans.remove(previousFragment)
                trans.commit()
            }
            // Branch order is failed, sessionExpired, xmlError, then success. A fallback parse
            // that also failed sets both failed and xmlError, and this order then shows the
            // generic message rather than an empty report.
            if (failed) {
                // The last argument tells the shared listener which dialog it belongs to: 0 for
                // the failure dialog here, 1 for the report dialog below. What it does on OK is
                // decided by ListaNotificheErrorListener.
                val clickListener = ListaNotificheErrorListener(act, listaNotificheInps, 0)
                val dialogTitle = act.getString(R.string.attenzione)
                val errorMessage = act.getString(R.string.MessageDialogError)
                val alertDialogBuilder = AlertDialog.Builder(act)
                val params = alertDialogBuilder
                params.setTitle(dialogTitle)
                params.setMessage(errorMessage)
                params.setCancelable(false)
                alertDialogBuilder.setPositiveButton(android.R.string.ok, clickListener)
                alertDialogBuilder.create().show()
            } else if (sessionExpired) {
                // Session-expired dialog on the activity's default dialog theme. The OK button
                // goes to DialogOkListener with code 7 and this fragment.
                val builder = AlertDialog.Builder(act)
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(
                    android.R.string.ok,
                    DialogOkListener(7, listaNotificheInps)
                )
                builder.show()
            } else if (xmlError) {

                // Text of the server report when the fallback parse found one; a null description
                // falls back to the generic error string.
                val msg = segnalazione.descrizione
                var errorMessage = msg
                if (msg == null) {
                    errorMessage = act.getString(R.string.MessageDialogError)
                }
                val clickListener = ListaNotificheErrorListener(act, listaNotificheInps, 1)
                val dialogTitle = act.getString(R.string.attenzione)
                val alertDialogBuilder = AlertDialog.Builder(act)
                val params = alertDialogBuilder
                params.setTitle(dialogTitle)
                params.setMessage(errorMessage)
                params.setCancelable(false)
                alertDialogBuilder.setPositiveButton(android.R.string.ok, clickListener)
                alertDialogBuilder.create().show()
            } else {
                // Success path: the handler filled during the background parse holds the
                // notifications. A null list is treated as an empty one, so the screen shows no
                // entries rather than an error.
                val xmlHandler = callback as NotificaXmlHandler
                val response = xmlHandler.notifiche
                val notificheList: List<Notifica> =
                    (if (response != null) response.toList() else emptyList()) as List<Notifica>
                // allNotifiche is cleared and refilled in place rather than reassigned, so any
                // other holder of this list sees the new contents.
                val notificheAll = listaNotificheInps.allNotifiche
                notificheAll.clear()
                notificheAll.addAll(notificheList)
                // Filter 0 keeps notifications whose Provenienza, lowercased with Locale.ROOT, is
                // mobile; filter 1 keeps appio; filter 2 keeps all. For example, AppIO lowercases
                // to appio and passes filter 1. A null Provenienza passes only filter 2, and any
                // other index leaves the filtered list as it was.
                val filterIndex = listaNotificheInps.filtroSelezionato.intValue
                val notificheFiltrate = listaNotificheInps.filteredNotifiche
                when {
                    filterIndex == 0 -> {
                        notificheFiltrate.clear()
                        notificheFiltrate.addAll(
                            notificheAll
                                .filter { n -> n.Provenienza?.lowercase(Locale.ROOT) == "mobile" }
                        )
                    }

                    filterIndex == 1 -> {
                        notificheFiltrate.clear()
                        notificheFiltrate.addAll(
                            notificheAll
                                .filter { n -> n.Provenienza?.lowercase(Locale.ROOT) == "appio" }
                        )
                    }

                    filterIndex == 2 -> {
                        notificheFiltrate.clear()
                        notificheFiltrate.addAll(notificheAll)
                    }
                }
                Log.d(
                    listaNotificheInps.logTag,
                    "filtered size -> " + notificheFiltrate.size
                )
                // Publishes the full, unfiltered list through a static field on
                // GestioneNotificheInpsActivity, where code outside this fragment can reach it.
                GestioneNotificheInpsActivity.serviziList = notificheAll
                // The loading flag is cleared only on this success path; the three error branches
                // leave it as it was.
                val listener = listaNotificheInps.listener
                if (listener != null) {
                    listener.loading.value = false
                }
            }
        }
    }

    /**
     * Result handler for kind 14 on a PraticheListFragment. After removing the progress dialog, it
     * shows the failure, session or report dialog. On success it takes the payment and the case
     * list from the ContactLoadAction filled by loadPratiche, and fills the list only when both
     * are present.
     */
    private fun paymentPostExecute(result: Any?) {
        super.onPostExecute(result)

        val paymentFragment = owner as PraticheListFragment

        Log.d(paymentFragment.logTag, "onPostExecute")

        val act = paymentFragment.activity
        act?.let {
            val fm = act.supportFragmentManager
            var trans = fm.beginTransaction()
            // Removes the progress dialog fragment left by the task
            val previousFragment = act.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            previousFragment?.let {
                trans.remove(previousFragment)
                trans.commit()
            }
            // PaymentErrorDialogListener receives code 0 for this failure dialog, 1 for the report
            // dialog and 2 for the missing-data dialog, so one listener class can tell the three
            // apart.
            if (failed) {
                val clickListener = PaymentErrorDialogListener(act, paymentFragment, 0)
                val dialogTitle = act.getString(R.string.attenzione)
                val errorMessage = act.getString(R.string.MessageDialogError)
                val alertDialogBuilder = AlertDialog.Builder(act)
                val params = alertDialogBuilder
                params.setTitle(dialogTitle)
                params.setMessage(errorMessage)
                params.setCancelable(false)
                alertDialogBuilder.setPositiveButton(android.R.string.ok, clickListener)
                alertDialogBuilder.create().show()
            } else if (sessionExpired) {
                // The session-expired dialog is built on the fragment's context with the INPS
                // alert theme, while the other dialogs use the activity with its default theme.
                val builder = AlertDialog.Builder(
                    paymentFragment.requireContext(),
                    R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                )
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(
                    android.R.string.ok,
                    DialogOkListener(8, paymentFragment)
                )
                builder.show()
            } else if (xmlError) {

                val msg = segnalazione.descrizione
                var errorMessage = msg
                if (msg == null) {
                    errorMessage = act.getString(R.string.MessageDialogError)
                }
                val clickListener = PaymentErrorDialogListener(act, paymentFragment, 1)
                val dialogTitle = act.getString(R.string.attenzione)
                val alertDialogBuilder = AlertDialog.Builder(act)
                val params = alertDialogBuilder
                params.setTitle(dialogTitle)
                params.setMessage(errorMessage)
                params.setCancelable(false)
                alertDialogBuilder.setPositiveButton(android.R.string.ok, clickListener)
                alertDialogBuilder.create().show()
            } else {
                // Both fields are copied before the check, so the fragment keeps whatever the
                // handler produced, including a partial result with one of the two values missing.
                paymentFragment.pagamentoData = (callback as ContactLoadAction).payment
                paymentFragment.pratiche = (callback as ContactLoadAction).list
                // Either value missing shows the generic error. For example, a parsed payment
                // without a case list still ends in this dialog and populateList is not called.
                if (paymentFragment.pagamentoData == null || paymentFragment.pratiche == null) {
                    val dialogTitle = paymentFragment.getString(R.string.attenzione)
                    val errorMessage = paymentFragment.getString(R.string.msg_errore_generico)
                    val clickListener = PaymentErrorDialogListener(act, paymentFragment, 2)
                    var correctTitle = dialogTitle
                    if (dialogTitle == null) {
                        correctTitle = act.getString(R.string.attenzione)
                    }
                    var finalError = errorMessage
                    if (errorMessage == null) {
                        finalError = act.getString(R.string.MessageDialogError)
                    }
                    val alertDialogBuilder = AlertDialog.Builder(act)
                    val params = alertDialogBuilder
                    params.setTitle(correctTitle)
                    params.setMessage(finalError)
                    params.setCancelable(false)
                    alertDialogBuilder.setPositiveButton(android.R.string.ok, clickListener)
                    val alertDialog = alertDialogBuilder.create()
                    // Both the builder and the created dialog are made non-cancelable, so back or
                    // an outside touch does not close it; only OK does.
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                } else {
                    // Reached only when both the payment data and the case list are non-null.
                    paymentFragment.populateList()
                }
            }
        }
    }

    /**
     * Result handler for kind 15. Errors tell the activity the login failed and show a dialog. A
     * successful body builds a Login, stores the user's details and the device token in the
     * Impostazioni preferences, subscribes to the province push topic and starts an EndpointTask.
     * The finally block hides the progress dialog on every path, including after a caught
     * exception.
     */
    private fun loginPostExecute(result: Any?) {
        super.onPostExecute(result)
        val act = owner as LoginActivity
        Log.d(act.TAG, "onPostExecute")

        // Everything below sits in a try whose catch only logs, so a null user or a failing cast
        // ends with a log line and the finally block, with no dialog shown.
        try {
            // Here the order is failed, xmlError, sessionExpired, then success, which differs from
            // the screen handlers that test session expiry second.
            if (failed) {
                val errorMessage = act.getString(R.string.MessageDialogError)
                val clickListener = LoginDialogClickListener(act, 0)
                val dialogTitle = act.getString(R.string.attenzione)
                val alertDialogBuilder = AlertDialog.Builder(act)
                val params = alertDialogBuilder
                params.setTitle(dialogTitle)
                params.setMessage(errorMessage)
                params.setCancelable(false)
                alertDialogBuilder.setPositiveButton(android.R.string.ok, clickListener)
                val alertDialog = alertDialogBuilder.create()
                // onLoginFailed runs before the dialog is shown here, and after it in the xmlError
                // branch.
                act.onLoginFailed()
                alertDialog.show()
            } else if (xmlError) {
                val msg = segnalazione.descrizione
                var errorMessage = msg
                if (msg == null) {
                    errorMessage = act.getString(R.string.MessageDialogError)
                }
                val clickListener = LoginDialogClickListener(act, 1)
                val dialogTitle = act.getString(R.string.attenzione)
                val alertDialogBuilder = AlertDialog.Builder(act)
                val params = alertDialogBuilder
                params.setTitle(dialogTitle)
                params.setMessage(errorMessage)
                params.setCancelable(false)
                alertDialogBuilder.setPositiveButton(android.R.string.ok, clickListener)
                alertDialogBuilder.create().show()
                act.onLoginFailed()
            } else if (sessionExpired) {
                // Expired session: the dialog's OK goes to LoginDialogClickListener with code 2.
                // onLoginFailed is not called on this path.
                val builder = AlertDialog.Builder(act)
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(android.R.string.ok, LoginDialogClickListener(act, 2))
                builder.show()
            } else if (response != null) {
                // Reached only when the body is non-null and no flag is set. fetchUserData's
                // catch-all sets no flag, so an exception thrown before the post leaves response
                // null and no branch runs.
                val xmlHandler = callback as UserXmlHandler
                // The parse must have produced a user; a null one throws here, is caught below,
                // and leaves act.login as it was.
                val user = xmlHandler.currentUser!!
                Log.d(act.TAG, "codice inserimento CF -> " + user.codiceInserimentoCF)
                act.login = Login()
                val tipiUtente = user.tipiUtente
                // Joins the user types with dots; for example, types 1 and 2 give 1.2. A null or
                // empty list gives 3.
                act.login!!.tipiUtente =
                    if (tipiUtente != null && !tipiUtente.isEmpty()) tipiUtente.joinToString(".") else "3"
                val prefs = PreferencesHelper.getPreferences(act, "Impostazioni")
                val editor = prefs.edit()
                // Lowercased with the default locale, so both KO and ko skip saving the token. Any
                // other value stores pendingPin as device_token, which fetchUserData reads back as
                // the previous token on the next login.
                val codiceInserimentoCF = user.codiceInserimentoCF.lowercase(Locale.getDefault())
                if (codiceInserimentoCF != "ko") {
                    editor.putString("device_token", act.pendingPin)
                    Log.i(act.TAG, "Il token è stato salvato")
                }
                // Name and surname are stored as one value joined by a semicolon, e.g. first;last.
                editor.putString("KEY_DATI_UTENTE", user.nome + ";" + user.cognome)
                // CELLULARE, TELEFONO and EMAIL written here are read back by deliverDatiUtente,
                // which copies them over the parsed user data before showing it.
                editor.putString("CELLULARE", user.cellulare)
                editor.putString("TELEFONO", user.telefonoCasa)
                editor.putString("EMAIL", user.email)
                editor.putString("PROVINCIA", user.provinciaDiResidenza)
                // ID_PROVINCIA stored here is the value loadNotifiche sends as idRegione; it is
                // computed from the province name by the activity's companion helper.
                editor.putString(
                    "ID_PROVINCIA", LoginActivity.getIdProvinciaFromJson(
                        act,
                        user.provinciaDiResidenza
                    )
                )
                editor.putString("textCFperservizi", user.cf)
                // The whole user object is serialised with Gson into USER_DATA_JSON, so any later
                // reader gets every field the user class exposes to Gson.
                val gson = com.google.gson.Gson()
                val userJson = gson.toJson(user)
                editor.putString("USER_DATA_JSON", userJson)
                editor.putString("KEY_TIPI_UTENTE", act.login!!.tipiUtente)
                val userLoginString = gson.toJson(user)
                Log.d(act.TAG, "utente salvato")
                editor.putString("USER_DATA_JSON", userLoginString)
                // apply makes the edits visible in memory at once and writes them to storage in
                // the background, so the push subscription and the next task can already read
                // them.
                editor.apply()
                val pushUtils = it.inps.mobile.app.push.PushNotificationsUtils(act)
                // Subscribes to the push topic chosen from the province of residence.
                pushUtils.subscribeToTopicProvincia(user.provinciaDiResidenza)
                // The next login step starts only after the preferences have been saved and the
                // topic subscribed; on error paths it does not start.
                val task = EndpointTask(act)
                task.execute()
            }
        } catch (e: Exception) {
            Log.e(act.TAG, "err 1", e)
        } finally {
            // The finally block runs on every path, even after an exception. hide keeps the dialog
            // object for reuse, whereas the V2 handler dismisses its dialog.
            if (act.progressDialog != null && act.progressDialog!!.isShowing) {
                act.progressDialog!!.hide()
                println("dismiss() 995")
            }
        }
    }

    /**
     * Result handler for kind 16, the LoginActivityV2 counterpart of loginPostExecute. It
     * dismisses the progress dialog before any branch and gives RetryClickListener codes 1 to 3
     * for the three error dialogs. It stores the same preference keys, with cookieHeader as the
     * device token, and starts a WebMeetingTask instead of an EndpointTask.
     */
    private fun loginPostExecuteV2(result: Any?) {
        super.onPostExecute(result)
        val act = owner as LoginActivityV2
        Log.d(act.tag, "onPostExecute")

        // The dialog is dismissed up front, so it is gone before any error dialog appears, and
        // there is no finally block as in the other login handler.
        if (act.progressDialog != null && act.progressDialog!!.isShowing) {
            act.progressDialog!!.dismiss()
        }
        try {
            if (failed) {
                val errorMessage = act.getString(R.string.MessageDialogError)
                val clickListener = RetryClickListener(act, 1)
                val dialogTitle = act.getString(R.string.attenzione)
                val alertDialogBuilder = AlertDialog.Builder(act)
                val params = alertDialogBuilder
                params.setTitle(dialogTitle)
                params.setMessage(errorMessage)
                params.setCancelable(false)
                alertDialogBuilder.setPositiveButton(android.R.string.ok, clickListener)
                val alertDialog = alertDialogBuilder.create()
                act.onLoginFailed()
                alertDialog.show()
            } else if (xmlError) {
                val msg = segnalazione.descrizione
                var errorMessage = msg
                if (msg == null) {
                    errorMessage = act.getString(R.string.MessageDialogError)
                }
                val clickListener = RetryClickListener(act, 2)
                val dialogTitle = act.getString(R.string.attenzione)
                val alertDialogBuilder = AlertDialog.Builder(act)
                val params = alertDialogBuilder
                params.setTitle(dialogTitle)
                params.setMessage(errorMessage)
                params.setCancelable(false)
                alertDialogBuilder.setPositiveButton(android.R.string.ok, clickListener)
                alertDialogBuilder.create().show()
                act.onLoginFailed()
            } else if (sessionExpired) {
                val builder = AlertDialog.Builder(act)
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(android.R.string.ok, RetryClickListener(act, 3))
                builder.show()
            } else if (response != null) {
                // Same success steps as the other login handler. A null currentUser throws and is
                // only logged by the catch below.
                val xmlHandler = callback as UserXmlHandler
                val user = xmlHandler.currentUser!!
                Log.d(act.tag, "codice inserimento CF -> " + user.codiceInserimentoCF)
                act.login = Login()
                val tipiUtente = user.tipiUtente
                // Same rule as the other handler: dot-joined user types, or 3 when there are none.
                act.login.tipiUtente =
                    if (tipiUtente != null && !tipiUtente.isEmpty()) tipiUtente.joinToString(".") else "3"
                val prefs = PreferencesHelper.getPreferences(act, "Impostazioni")
                val editor = prefs.edit()
                val codiceInserimentoCF = user.codiceInserimentoCF.lowercase(Locale.getDefault())
                if (codiceInserimentoCF != "ko") {
                    // The token saved here is cookieHeader, the same value fetchUserDataV2 sends
                    // as idDevice, so on the next run the unchanged-token case applies.
                    editor.putString("device_token", act.cookieHeader)
                    Log.i(act.tag, "Il token è stato salvato")
                }
                editor.putString("KEY_DATI_UTENTE", user.nome + ";" + user.cognome)
                editor.putString("CELLULARE", user.cellulare)
                editor.putString("TELEFONO", user.telefonoCasa)
                editor.putString("EMAIL", user.email)
                editor.putString("PROVINCIA", user.provinciaDiResidenza)
                editor.putString(
                    "ID_PROVINCIA", LoginActivityV2.getIdProvinciaFromJson(
                        act,
                        user.provinciaDiResidenza
                    )
                )
                editor.putString("textCFperservizi", user.cf)
                val gson = com.google.gson.Gson()
                val userJson = gson.toJson(user)
                editor.putString("USER_DATA_JSON", userJson)
                editor.putString("KEY_TIPI_UTENTE", act.login.tipiUtente)
                // USER_DATA_JSON is written once here, then all edits are applied together.
                editor.apply()
                val pushUtils = it.inps.mobile.app.push.PushNotificationsUtils(act)
                pushUtils.subscribeToTopicProvincia(user.provinciaDiResidenza)
                // WebMeetingTask continues the V2 login once the user data has been stored.
                val task = WebMeetingTask(act)
                task.execute()
            }
        } catch (e: Exception) {
            Log.e(act.tag, "err 1", e)
        }
    }

    /**
     * Result handler for kind 17 on a MostraNotificheInpsActivity. On success it searches the
     * parsed notifications for the one whose IdPNC or IdVista, trimmed, equals the activity's
     * notification id. It stores the first match in act.notifica and sets loadingState to whether
     * a match exists. Unlike the fragment handlers, it needs no attached-activity check because
     * the owner is the activity.
     */
    private fun mostraNotifichePostExecute(result: Any?) {
        super.onPostExecute(result)
        val act = owner as MostraNotificheInpsActivity

        Log.d(act.logTag, "onPostExecute")

        val fm = act.supportFragmentManager
        var trans = fm.beginTransaction()
        // Removes the progress dialog fragment left by the task
        val previousFragment = act.supportFragmentManager
            .findFragmentByTag("progressDialogFragmentForTask")
        previousFragment?.let {
            trans.remove(previousFragment)
            trans.commit()
        }

        // Failure dialog with MostraErrorListener code 0; the report dialog below uses 1.
        if (failed) {
            val clickListener = MostraErrorListener(act, act, 0)
            val dialogTitle = act.getString(R.string.attenzione)
            val errorMessage = act.getString(R.string.MessageDialogError)
            val alertDialogBuilder = AlertDialog.Builder(act)
            val params = alertDialogBuilder
            params.setTitle(dialogTitle)
            params.setMessage(errorMessage)
            params.setCancelable(false)
            alertDialogBuilder.setPositiveButton(android.R.string.ok, clickListener)
            alertDialogBuilder.create().show()
        } else if (sessionExpired) {
            val builder = AlertDialog.Builder(act)
            builder.setTitle(R.string.attenzione)
            builder.setMessage(R.string.sessione_utente_terminata)
            // OK on the session-expired dialog goes to DialogOkListener with code 10 and the
            // activity.
            builder.setPositiveButton(android.R.string.ok, DialogOkListener(10, act))
            builder.show()
        } else if (xmlError) {
            val msg = segnalazione.descrizione
            var errorMessage = msg
            if (msg == null) {
                errorMessage = act.getString(R.string.MessageDialogError)
            }
            val clickListener = MostraErrorListener(act, act, 1)
            val dialogTitle = act.getString(R.string.attenzione)
            val alertDialogBuilder = AlertDialog.Builder(act)
            val params = alertDialogBuilder
            params.setTitle(dialogTitle)
            params.setMessage(errorMessage)
            params.setCancelable(false)
            alertDialogBuilder.setPositiveButton(android.R.string.ok, clickListener)
            alertDialogBuilder.create().show()
        } else {

            // The handler's list may be null, in which case an empty list is searched and no
            // notification is found.
            val response = (callback as NotificaXmlHandler).notifiche
            val list: List<Notifica> =
                (if (response != null) response.toList() else emptyList()) as List<Notifica>
            // A missing notification id is compared as -1, so it never matches
            val list1: List<Notifica> = (list.filter { n ->
                n.IdPNC?.trim()?.toString() == (act.notification?.idNotifica ?: -1)
                        || n.IdVista?.trim()?.toString() == (act.notification?.idNotifica ?: -1)
            })
            // For example, three notifications with one IdVista equal to the id give a one-entry
            // list: loadingState becomes true and notifica is that entry. No match sets
            // loadingState false and notifica null.
            act.loadingState.value = list1.isNotEmpty()
            act.notifica = list1.firstOrNull() as Notifica?

        }
    }

    /**
     * Result handler for kind 18. Whatever the outcome, it starts a kind-19 task on the same view
     * model. An unreadable body also stores the report text as the state's error, and success
     * stores the SedeCompetenza found by SoapResponseHandler.
     */
    private fun contactRequestSavePostExecute(result: Any?) {
        super.onPostExecute(result)
        val owner = this.owner as NuovaRichiestaViewModel
        Log.d(owner.tag, "onPostExecute")
        if (failed) {
            // Failure and expired session set no error on the state; the follow-up kind-19 load
            // still runs and later clears the loading flag.
            val task = ScreenLoadTask(owner, 19)
            task.execute()
        } else if (sessionExpired) {
            val task = ScreenLoadTask(owner, 19)
            task.execute()
        } else if (xmlError) {
            // Only the description is stored; the loading flag set by onPreExecute stays on until
            // the kind-19 result clears it.
            owner.updateState(owner.state.copy(error = segnalazione.descrizione))
            val task = ScreenLoadTask(owner, 19)
            task.execute()
        } else {
            val handler = callback as SoapResponseHandler

            // The cast accepts null, so a reply without a result clears sedeCompetenza instead of
            // throwing.
            owner.updateState(owner.state.copy(sedeCompetenza = handler.result as SedeCompetenza?))
            val task = ScreenLoadTask(owner, 19)
            task.execute()
        }
    }

    /**
     * Result handler for kind 19. It clears isLoading on every path and adds the report text on an
     * unreadable body. On success it replaces the view model's sedi with the entries parsed by
     * PrePrenotazioneSlotXmlHandler.
     */
    private fun contactRefListPostExecute(result: Any?) {
        super.onPostExecute(result)
        val owner = this.owner as NuovaRichiestaViewModel
        Log.d(owner.tag, "onPostExecute")
        // Failure and expired session only stop the loading indicator; the state gets no error
        // text on these paths.
        if (failed) {
            owner.updateState(owner.state.copy(isLoading = false))
        } else if (sessionExpired) {
            owner.updateState(owner.state.copy(isLoading = false))
        } else if (xmlError) {
            owner.updateState(
                owner.state.copy(
                    error = segnalazione.descrizione,
                    isLoading = false
                )
            )
        } else {
            // Loading is cleared before sedi is assigned, so an observer of the state can see
            // loading finished before the new list is in place.
            owner.updateState(
                owner.state.copy(isLoading = false)
            )
            val handler = callback as PrePrenotazioneSlotXmlHandler
            // The entries must be an ArrayList of SedeCompetenza; a null value throws here rather
            // than clearing the list.
            val sediList = handler.entries as ArrayList<SedeCompetenza>

            owner.sedi = sediList
        }
    }

// Each handler runs after the background load finishes: it checks the outcome flags, then
// either shows an error dialog on the owning fragment or copies the loaded data into it.
    internal constructor(task: Int, owner: Any) : super() {
        // Builds a task of any kind with no handler: callback stays null until onPreExecute.
        // onPreExecute assigns one for every kind from 0 to 28 except 3, 15 and 16.
        taskKind = task
        this.owner = owner
        segnalazione = Segnalazione()
    }

/**
 * Result handler for kind 20 on a PagamentiLDDettaglioPagamentoFragment. It copies the payment
 * detail, the period, the payment JSON and the slip-change JSON from PagamentiDettaglioXmlHandler
 * into the fragment. It redraws the views only when all four are present and the fragment still
 * has a view; otherwise it shows the generic error.
 */
private fun applyConfigResult(result: Any?) {
        // A result that is not a Unit makes this cast throw before anything else runs; null
        // passes.
        super.onPostExecute(result as Unit?)
        val fragment = owner as PagamentiLDDettaglioPagamentoFragment
        Log.d(fragment.TAG, "onPostExecute")
        // A detached fragment has no activity; then nothing below runs, not even the dialog
        // removal.
        val activity = fragment.activity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val prev = activity.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                // commitAllowingStateLoss does not throw when the activity has already saved its
                // state, unlike the plain commit the other handlers use.
                fragmentTransaction.commitAllowingStateLoss()
            }
            // ErrorDialogListener2 gets code 0 for failure, 1 for a server report and 2 for
            // missing data; expired session uses PagamentiDialogClickListener with code 1.
            if (failed) {
                val clickListener =
                    ErrorDialogListener2(activity, fragment, 0)
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                val builder = AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                )
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(
                    android.R.string.ok,
                    PagamentiDialogClickListener(fragment, 1)
                )
                builder.show()
            } else if (xmlError) {
                var message = segnalazione!!.descrizione
                val clickListener =
                    ErrorDialogListener2(activity, fragment, 1)
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                // Each field is copied even when null, so the fragment's previous values are
                // overwritten by this reply.
                val xmlResponseHandler = callback as PagamentiDettaglioXmlHandler
                fragment.dettaglioPagamentoPLD = xmlResponseHandler.dettaglio
                fragment.dettaglioPeriodo = xmlResponseHandler.periodo
                fragment.pagamentoDettaglioJson = xmlResponseHandler.pagamentoJson
                fragment.pagamentoDettaglioJsonModificaBollettino =
                    xmlResponseHandler.modificaBollettino
                // A result code must be present: a null codiceEsito throws here, before the four
                // fields are checked.
                xmlResponseHandler.codiceEsito!!
                // All four values must be non-null; for example, a reply missing only the period
                // shows the generic error with listener code 2.
                if (fragment.dettaglioPagamentoPLD != null && fragment.dettaglioPeriodo != null && fragment.pagamentoDettaglioJson != null && fragment.pagamentoDettaglioJsonModificaBollettino != null) {
                    // When the view has already been destroyed, the data stays stored on the
                    // fragment but nothing is redrawn and no dialog is shown.
                    if (fragment.view != null) fragment.updateViews()
                } else {
                    val title = fragment.getString(R.string.attenzione)
                    val message = fragment.getString(R.string.msg_errore_generico)
                    val clickListener =
                        ErrorDialogListener2(activity, fragment, 2)
                    val dialogTitle = title ?: activity.getString(R.string.attenzione)
                    val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                    val b = AlertDialog.Builder(activity)
                    val params = b
                    params.setTitle(dialogTitle)
                    params.setMessage(dialogMessage)
                    params.setCancelable(false)
                    b.setPositiveButton(android.R.string.ok, clickListener)
                    val dialog = b.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }


/**
 * Result handler for kind 21 on a PagamentiLdHomeFragment. It reads the help page that
 * XmlResponseHandler(3) parsed, stores its testo and token in the fragment, and shows the text
 * only when the page and both values exist.
 */
private fun applyAiutoResult(result: Any?) {
        super.onPostExecute(result as Unit?)
        val fragment = owner as PagamentiLdHomeFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.activity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val prev = activity.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            // DetailErrorListener gets 0 for failure, 1 for a server report and 2 for a missing
            // page; expired session goes to GenericOkListener with code 11.
            if (failed) {
                val clickListener =
                    DetailErrorListener(activity, fragment, 0)
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                val builder = AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                )
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(
                    android.R.string.ok,
                    GenericOkListener(11, fragment)
                )
                builder.show()
            } else if (xmlError) {
                var message = segnalazione!!.descrizione
                val clickListener =
                    DetailErrorListener(activity, fragment, 1)
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                val xmlResponseHandler = callback as XmlResponseHandler
                // The safe calls make a missing page leave both fields null instead of throwing;
                // the target must still be an AiutoPage or null.
                fragment.pagamentoCode = (xmlResponseHandler.target as AiutoPage?)?.testo
                fragment.stato = (xmlResponseHandler.target as AiutoPage?)?.token
                // For example, a page with text but no token leaves stato null and leads to the
                // generic error dialog.
                if (fragment.pagamentoCode != null && (xmlResponseHandler.target as AiutoPage?) != null && fragment.stato != null) {
                    // Reached only with the page, its testo and its token all present.
                    fragment.updateDisplayedText()
                } else {
                    val title = fragment.getString(R.string.attenzione)
                    val message = fragment.getString(R.string.msg_errore_generico)
                    val clickListener =
                        DetailErrorListener(activity, fragment, 2)
                    val dialogTitle = title ?: activity.getString(R.string.attenzione)
                    val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                    val b = AlertDialog.Builder(activity)
                    val params = b
                    params.setTitle(dialogTitle)
                    params.setMessage(dialogMessage)
                    params.setCancelable(false)
                    b.setPositiveButton(android.R.string.ok, clickListener)
                    val dialog = b.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }


/**
 * Result handler for kind 22 on a GenericTaskFragment. On success it copies items and cookie from
 * GenericLoadAction and prepares the generic error dialog first. It shows that dialog only when
 * there is nothing to list; otherwise it binds a new ListaRapportiAttiviCessatiAdapter to the
 * fragment's listView.
 */
private fun applyPaymentInfoResult(result: Any?) {
        super.onPostExecute(result as Unit?)
        val fragment = owner as GenericTaskFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.activity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val prev = activity.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            // GenericTaskErrorListener gets 0 for failure, 1 for a server report and 2 for an
            // empty list; expired session goes to GenericOkListener with code 12.
            if (failed) {
                val clickListener =
                    GenericTaskErrorListener(activity, fragment, 0)
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                val builder = AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                )
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(
                    android.R.string.ok,
                    GenericOkListener(12, fragment)
                )
                builder.show()
            } else if (xmlError) {
                var message = segnalazione!!.descrizione
                val clickListener =
                    GenericTaskErrorListener(activity, fragment, 1)
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                val loadAction = callback as GenericLoadAction
                fragment.items = loadAction.items
                // The cookie returned in this reply replaces the one the fragment held.
                fragment.cookie = loadAction.cookie
                // The dialog is built before the items are checked and is simply never shown when
                // the list has entries.
                val title = fragment.getString(R.string.attenzione)
                val message = fragment.getString(R.string.msg_errore_generico)
                val clickListener =
                    GenericTaskErrorListener(activity, fragment, 2)
                val dialogTitle = title ?: activity.getString(R.string.attenzione)
                val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(dialogTitle)
                params.setMessage(dialogMessage)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.setCancelable(false)
                val items = fragment.items
                // A null or empty list shows the dialog; for example, three items build the
                // adapter instead.
                if (items != null) {
                    if (items.size == 0) {
                        dialog.show()
                    } else {
                        val parentActivity = fragment!!.activity
                        // If the fragment lost its activity in the meantime, no adapter is set and
                        // no dialog is shown.
                        if (parentActivity != null) {
                            // A new adapter is built on every result, so the list shows exactly
                            // the items just loaded. It is set on listView through the fragment's
                            // binding, which must be non-null.
                            fragment.adapter = ListaRapportiAttiviCessatiAdapter(
                                parentActivity,
                                items,
                                true
                            )
                            (fragment.binding!!.listView as ListView).setAdapter(fragment.adapter)
                        }
                    }
                } else {
                    dialog.show()
                }
            }
        }
    }


/**
 * Result handler for kind 23 on a RapportiLavoroDomesticoFragment. It stores the employment
 * relationships and the employer data from LavoroDomesticoXmlHandler, and fills the list only when
 * there is at least one relationship and employer data exists.
 */
private fun applyDocumentListResult(result: Any?) {
        super.onPostExecute(result as Unit?)
        val fragment = owner as RapportiLavoroDomesticoFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.activity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val prev = activity.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            // RapportiLavoroErrorListener gets 0 for failure, 1 for a server report and 2 for
            // missing data; expired session goes to GenericOkListener with code 13.
            if (failed) {
                val clickListener =
                    RapportiLavoroErrorListener(
                        activity,
                        fragment,
                        0
                    )
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                val builder = AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                )
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(
                    android.R.string.ok,
                    GenericOkListener(13, fragment)
                )
                builder.show()
            } else if (xmlError) {
                var message = segnalazione!!.descrizione
                val clickListener =
                    RapportiLavoroErrorListener(
                        activity,
                        fragment,
                        1
                    )
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                val countService = callback as LavoroDomesticoXmlHandler
                fragment.rapporti = countService.rapporti
                // The employer data is copied too, and it is part of the check below.
                fragment.datiDatore = countService.currentDatore
                val title = fragment.getString(R.string.attenzione)
                val message = fragment.getString(R.string.msg_errore_generico)
                val clickListener =
                    RapportiLavoroErrorListener(
                        activity,
                        fragment,
                        2
                    )
                val dialogTitle = title ?: activity.getString(R.string.attenzione)
                val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(dialogTitle)
                params.setMessage(dialogMessage)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.setCancelable(false)
                // The dialog above is only prepared; it is shown in the cases below where data is
                // missing.
                val sostituti = fragment.rapporti
                if (sostituti != null) {
                    // Both conditions must hold; for example, two relationships with no employer
                    // data still show the generic error.
                    if (sostituti.size == 0 || fragment.datiDatore == null) {
                        dialog.show()
                    } else {
                        // The relationships are passed to populateList directly.
                        fragment.populateList(sostituti)
                    }
                } else {
                    dialog.show()
                }
            }
        }
    }


/**
 * Result handler for kind 24 on a HoursEditFragment. On success it stores the items from
 * ServiceXmlHandler, enables the codiceass input and builds one label per item into selectedIds. A
 * missing or empty list shows the generic error instead.
 */
private fun applyPaymentListResult(result: Any?) {
        super.onPostExecute(result as Unit?)
        val fragment = owner as HoursEditFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.activity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val prev = activity.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            // HoursEditErrorListener gets 0 for failure, 1 for a server report and 2 for an empty
            // list; expired session goes to HoursEditOkListener with code 1.
            if (failed) {
                val clickListener =
                    HoursEditErrorListener(activity, fragment, 0)
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                )
                    .setTitle(R.string.attenzione)
                    .setMessage(R.string.sessione_utente_terminata)
                    .setPositiveButton(
                        android.R.string.ok,
                        HoursEditOkListener(fragment, 1)
                    )
                    .show()
            } else if (xmlError) {
                var message = segnalazione!!.descrizione
                val clickListener =
                    HoursEditErrorListener(activity, fragment, 1)
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                // Whatever the handler parsed replaces the fragment's items, including null.
                val serviceUrl = callback as ServiceXmlHandler?
                fragment.items = serviceUrl!!.items
                // Only a list with at least one entry enables the input; the nested test repeats
                // the same condition.
                if (fragment.items != null && fragment.items!!.size != 0) {
                    if (fragment.items != null && fragment.items!!.size != 0) {
                        // binding must be non-null; codiceass (the association field) is the input
                        // the association list fills.
                        val input: View = fragment!!.binding!!.codiceass as EditText
                        // Enabling the field lets the user choose from the labels built below.
                        input.setEnabled(true)
                        // Alpha 255 is fully opaque, the enabled look; the disabled look uses 128,
                        // about half.
                        input.getBackground().setAlpha(255)
                        // One slot per item, in the same order, so selectedIds[i] describes
                        // items[i].
                        fragment.selectedIds = arrayOfNulls(
                            fragment.items!!.size
                        )
                        for (i in fragment.items!!.indices) {
                            // Each item is a map. Its label is the value under the code key, then
                            // a space, then the value under the name key in parentheses, with both
                            // keys taken from string resources. For example, code X12 and name
                            // Alfa give X12 (Alfa); missing keys give null (null).
                            fragment.selectedIds!![i] =
                                (fragment.items!![i] as HashMap<Any?, Any?>)[fragment.getString(R.string.pagamentild_codice)].toString() + " (" + (fragment.items!![i] as HashMap<Any?, Any?>)[fragment.getString(
                                    R.string.pagamentild_denominazione
                                )] + ")"
                        }
                    } else {
                        val input: View = fragment!!.binding!!.codiceass as EditText
                        input.setEnabled(false)
                        input.getBackground().setAlpha(128)
                    }
                } else {
                    // An empty or missing list ends here with listener code 2, and the input keeps
                    // its previous state.
                    val title = fragment.getString(R.string.attenzione)
                    val message = fragment.getString(R.string.msg_errore_generico)
                    val clickListener =
                        HoursEditErrorListener(activity, fragment, 2)
                    val dialogTitle = title ?: activity.getString(R.string.attenzione)
                    val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                    val b = AlertDialog.Builder(activity)
                    val params = b
                    params.setTitle(dialogTitle)
                    params.setMessage(dialogMessage)
                    params.setCancelable(false)
                    b.setPositiveButton(android.R.string.ok, clickListener)
                    val dialog = b.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }


/**
 * Result handler for kind 25 on a LavoroDomesticoRicercaFragment. It removes the progress dialog
 * and shows the matching dialog for a failure, an expired session or a server report.
 */
private fun applyStatusResult(result: Any?) {
        super.onPostExecute(result as Unit?)
        val fragment = owner as LavoroDomesticoRicercaFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.activity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val prev = activity.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            if (failed) {
                // LavoroDomesticoRicercaErrorListener gets 0 for failure and 1 for a server
                // report; expired session goes to GenericOkListener with code 15.
                val clickListener =
                    LavoroDomesticoRicercaErrorListener(
                        activity,
                        fragment,
                        0
                    )
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                val builder = AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                )
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(
                    android.R.string.ok,
                    GenericOkListener(15, fragment)
                )
                builder.show()
            } else if (xmlError) {
                var message = segnalazione!!.descrizione
                val clickListener =
                    LavoroDomesticoRicercaErrorListener(
                        activity,
                        fragment,
                        1
                    )
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            }
        }
    }


/**
 * Result handler for kind 26 on a PagamentiDettaglioFragment. It reads the result code from
 * ResponseXmlHandler. A missing code shows the generic error, 0000 restarts the payments activity
 * through the fragment's listener with the fragment's token, and any other code leaves the screen
 * unchanged.
 */
private fun applyCodeResult(result: Any?) {
        super.onPostExecute(result as Unit?)
        val fragment = owner as PagamentiDettaglioFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.activity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val prev = activity.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            // The failure dialog uses DialogCallback with code 0, while the other three dialogs
            // use DialogClickListener with codes 1 to 3.
            if (failed) {
                val clickListener =
                    DialogCallback(activity, fragment, 0)
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                )
                    .setTitle(R.string.attenzione)
                    .setMessage(R.string.sessione_utente_terminata)
                    .setPositiveButton(
                        android.R.string.ok,
                        DialogClickListener(fragment, 1)
                    )
                    .show()
            } else if (xmlError) {
                var message = segnalazione!!.descrizione
                val clickListener =
                    DialogClickListener(fragment, 2)
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                val xmlResponseHandler = callback as ResponseXmlHandler
                val resultCode = xmlResponseHandler.result
                // No result code means the reply could not be read as expected; the dialog uses
                // listener code 3.
                if (resultCode == null) {
                    val title = fragment.getString(R.string.attenzione)
                    val message = fragment.getString(R.string.msg_errore_generico)
                    val clickListener =
                        DialogClickListener(fragment, 3)
                    val dialogTitle = title ?: activity.getString(R.string.attenzione)
                    val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                    val b = AlertDialog.Builder(activity)
                    val params = b
                    params.setTitle(dialogTitle)
                    params.setMessage(dialogMessage)
                    params.setCancelable(false)
                    b.setPositiveButton(android.R.string.ok, clickListener)
                    val dialog = b.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else if (resultCode.equals("0000", ignoreCase = true)) {
                    // For example, 0000 reaches this restart, while 0001 falls through both tests
                    // and nothing happens.
                    val listener = fragment.listener
                    // The listener must be a PagamentiLDActivity, or the cast throws; a null
                    // listener is skipped.
                    if (listener != null) {
                        (listener as PagamentiLDActivity).restartWithToken(fragment.token)
                    }
                }
            }
        }
    }


/**
 * Result handler for kind 27 on a PagamentoResultFragment. It stores the result from
 * ReportLoadAction and calls showResult when there is one; otherwise it shows the generic error
 * with listener code 4.
 */
private fun applyGatewayResult(result: Any?) {
        super.onPostExecute(result as Unit?)
        val fragment = owner as PagamentoResultFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.activity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val prev = activity.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            // DialogClickListener2 gets 2 for failure, 3 for a server report and 4 for a missing
            // result; expired session goes to PagamentoResultOkListener with code 4.
            if (failed) {
                val clickListener =
                    DialogClickListener2(
                        activity,
                        fragment,
                        2
                    )
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                val builder = AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                )
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(
                    android.R.string.ok,
                    PagamentoResultOkListener(fragment, 4)
                )
                builder.show()
            } else if (xmlError) {
                var message = segnalazione!!.descrizione
                val clickListener =
                    DialogClickListener2(
                        activity,
                        fragment,
                        3
                    )
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = AlertDialog.Builder(activity)
                val params = b
                params.setTitle(title)
                params.setMessage(message)
                params.setCancelable(false)
                b.setPositiveButton(android.R.string.ok, clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                val loadAction = callback as ReportLoadAction
                fragment.result = loadAction.result
                // A null result is stored before the check, so the fragment's previous result is
                // cleared even on this path.
                if (fragment.result == null) {
                    val title = fragment.getString(R.string.attenzione)
                    val message = fragment.getString(R.string.msg_errore_generico)
                    val clickListener =
                        DialogClickListener2(
                            activity,
                            fragment,
                            4
                        )
                    val dialogTitle = title ?: activity.getString(R.string.attenzione)
                    val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                    val b = AlertDialog.Builder(activity)
                    val params = b
                    params.setTitle(dialogTitle)
                    params.setMessage(dialogMessage)
                    params.setCancelable(false)
                    b.setPositiveButton(android.R.string.ok, clickListener)
                    val dialog = b.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    fragment.showResult()
                }
            }
        }
    }


// Background service calls of the task; the fields record how the last call ended.
    // class ScreenLoadTask(val owner: Any) : AsyncTask<Any?, Any?, Any?>() {

    private fun loadNewRequest(vararg params: Any?): Any {
        // Worker for kind 4 on a NewRequestFragment. It posts an empty form to the fragment's
        // endpoint, retries once when the reply is an HTML page, and parses the body into the
        // handler set by onPreExecute. Outcomes go into the flags for the result handler; the
        // return value is always Unit.
        val fragment = owner as NewRequestFragment
        Log.d(fragment.TAG, "doInBackground")
        try {
            // A task cancelled before this point sends nothing and leaves every flag false.
            if (!isCancelled) {
                // This local map hides the vararg params, so the caller's arguments are not sent;
                // the form for this kind is empty.
                val params = HashMap<String, String>()
                response = InpsHttpClient.postForm(fragment.endpoint, params, fragment.cookie, fragment.appVersion, fragment.sourcePortal)
                // An HTML page instead of XML: the call is made once more
                if (response!!.contains("<html>")) {
                    // The second reply replaces the first and is parsed whether or not it is HTML
                    // again.
                    response = InpsHttpClient.postForm(fragment.endpoint, params, fragment.cookie, fragment.appVersion, fragment.sourcePortal)
                }
                // Cancellation between the request and the parse skips the parse, leaving the
                // handler empty.
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as XmlResponseHandler?)
                }
            }
        } catch (e: IOException) {
            // A network error discards any body and marks the load failed, which the result
            // handler shows as the generic error.
            response = ""
            failed = true
            Log.e(fragment.TAG, "IOException", e)
        } catch (e: SAXException) {
            // The body did not fit the expected handler, so it is parsed again as a server report
            // to get a readable description.
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                // If even the report parse fails, failed is set as well, and because failed is
                // tested first the user sees the generic message.
                failed = true
                Log.e(fragment.TAG, "Exception1", e1)
            }
            Log.e(fragment.TAG, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            // An expired session only sets its flag; response keeps whatever the call left in it.
            sessionExpired = true
            Log.e(fragment.TAG, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(fragment.TAG, "Exception", e)
        }
        return Unit
    }

    /**
     * Worker for kind 5 on a NuovoAppuntamentoFragment: the same empty-form request and HTML retry
     * as kind 4, using the fragment's versioneApp and srcPortal. The body goes into
     * XmlResponseHandler(1), whose target the kind-5 result handler reads as a list of
     * PosizioneCFAgenda.
     */
    private fun loadNuovoAppuntamento(vararg params: Any?): Any {
        val fragment = owner as NuovoAppuntamentoFragment
        Log.d(fragment.TAG, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                response = InpsHttpClient.postForm(fragment.endpoint, params, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                // An HTML page instead of XML: the call is made once more
                if (response!!.contains("<html>")) {
                    // The retry sends a new empty map rather than the first one; both are empty,
                    // so the request is identical.
                    response = InpsHttpClient.postForm(fragment.endpoint, HashMap<String, String>(), fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                }
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as XmlResponseHandler?)
                }
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(fragment.TAG, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(fragment.TAG, "Exception1", e1)
            }
            Log.e(fragment.TAG, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(fragment.TAG, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(fragment.TAG, "Exception", e)
        }
        return Unit
    }

    /**
     * Worker for kind 7 on a ComunicazioniEntrataViewModel. It calls getRequestListByStatus_BO on
     * the view model's service and parses the request list into ResponseXmlHandler2, then launches
     * an analytics ping in the background.
     */
    private fun loadRequestList(vararg params: Any?): Any {
        val viewModel = owner as ComunicazioniEntrataViewModel
        Log.d(viewModel.tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = viewModel.servizio
                params["Metodo"] = "getRequestListByStatus_BO"
                // Parametri holds key;value pairs joined by |; here the only key, stato, has an
                // empty value.
                params["Parametri"] = "stato;"
                // The web CRM calls pass the fixed version 4.1.3 and an empty source portal
                // instead of values taken from the owner.
                response = InpsHttpClient.postForm(viewModel.urlSgw, params, viewModel.cookies, "4.1.3", "")
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as ResponseXmlHandler2?)
                }
            }
            // The ping is launched in the view model's scope on Dispatchers.IO, so the worker does
            // not wait for it. It is outside the cancellation check but after the request, so an
            // exception above skips it.
            viewModel.viewModelScope.launch(Dispatchers.IO) { InpsHttpClient.pingEndpoint(viewModel.context, "piwik_webcrm_getrequestlist") }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(viewModel.tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(viewModel.tag, "Exception1", e1)
            }
            Log.e(viewModel.tag, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(viewModel.tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(viewModel.tag, "Exception", e)
        }
        return Unit
    }

    /**
     * Worker for kind 8 on a CaseRepository. useServizio chooses between the two service names,
     * the method comes from the repository, and Parametri carries rowId and type. The body is
     * parsed into ComunicazioneSaxHandler, whose model becomes the communication history.
     */
    private fun loadCaseDetails(vararg params: Any?): Any {
        val repo = owner as CaseRepository
        Log.d(repo.tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = if (repo.useServizio) repo.servizio else repo.servizioAlt
                params["Metodo"] = repo.metodo
                // For example, rowId 42 and type 1 give rowId;42|type;1.
                params["Parametri"] = "rowId;" + repo.rowId + "|type;" + repo.type
                response = InpsHttpClient.postForm(repo.urlSgw, params, repo.cookies, "4.1.3", "")
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as ComunicazioneSaxHandler?)
                }
                // Unlike kind 7, the ping is launched only when the task was not cancelled before
                // the request.
                repo.viewModelScope.launch(Dispatchers.IO) { InpsHttpClient.pingEndpoint(repo.context, "piwik_webcrm_getcomunicationhistory") }
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(repo.tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(repo.tag, "Exception1", e1)
            }
            Log.e(repo.tag, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(repo.tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(repo.tag, "Exception", e)
        }
        return Unit
    }

    /**
     * Worker for kind 9 on a DatiUtenteViewModel. It posts the view model's service and method
     * with no Parametri and parses into DatiUtenteLoadAction, whose datiUtente deliverDatiUtente
     * reads.
     */
    private fun loadDatiUtente(vararg params: Any?): Any {
        val viewModel = owner as DatiUtenteViewModel
        Log.d(viewModel.tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = viewModel.servizio
                params["Metodo"] = viewModel.metodo
                response = InpsHttpClient.postForm(viewModel.urlSgw, params, viewModel.cookies, "4.1.3", "")
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as DatiUtenteLoadAction?)
                }
                // Background ping, launched only after an uncancelled request whose parse threw
                // nothing.
                viewModel.viewModelScope.launch(Dispatchers.IO) { InpsHttpClient.pingEndpoint(viewModel.context, "piwik_webcrm_getcustomerdata") }
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(viewModel.tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(viewModel.tag, "Exception1", e1)
            }
            Log.e(viewModel.tag, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(viewModel.tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(viewModel.tag, "Exception", e)
        }
        return Unit
    }

    /**
     * Worker for kind 10 on an AddressRepository. It posts the repository's service and method and
     * parses into AttivazioneWebMeetingXmlHandler(6); the kind-10 result handler reads that
     * handler's target as InfoPrivacy.
     */
    private fun loadAddresses(vararg params: Any?): Any {
        val repo = owner as AddressRepository
        Log.d(repo.tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = repo.servizio
                params["Metodo"] = repo.metodo
                response = InpsHttpClient.postForm(repo.urlSgw, params, repo.cookies, "4.1.3", "")
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as AttivazioneWebMeetingXmlHandler?)
                }
                // Ping launched in the repository's scope on the IO dispatcher, only when the
                // request ran.
                repo.viewModelScope.launch(Dispatchers.IO) { InpsHttpClient.pingEndpoint(repo.context, "piwik_webcrm_getinfoprivacy") }
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(repo.tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(repo.tag, "Exception1", e1)
            }
            Log.e(repo.tag, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(repo.tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(repo.tag, "Exception", e)
        }
        return Unit
    }

    /**
     * Worker for kind 11 on a ComunicazioneEntrataViewModel. It calls getRequestDetails_BO for the
     * view model's rowId, using identifier as the cookie argument, and parses into
     * ComunicazioneEntrataHandler.
     */
    private fun loadRequestDetails(vararg params: Any?): Any {
        val viewModel = owner as ComunicazioneEntrataViewModel
        Log.d(viewModel.logTag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = viewModel.serviceName
                params["Metodo"] = "getRequestDetails_BO"
                params["Parametri"] = "rowId;" + viewModel.rowId
                response = InpsHttpClient.postForm(viewModel.sgwUrl, params, viewModel.identifier, "4.1.3", "")
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as ComunicazioneEntrataHandler?)
                }
            }
            // Ping outside the cancellation check; an exception above still skips it.
            viewModel.viewModelScope.launch(Dispatchers.IO) { InpsHttpClient.pingEndpoint(viewModel.appContext, "piwik_webcrm_getrequestdetails_bo") }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(viewModel.logTag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(viewModel.logTag, "Exception1", e1)
            }
            Log.e(viewModel.logTag, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(viewModel.logTag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(viewModel.logTag, "Exception", e)
        }
        return Unit
    }

    /**
     * Worker for kind 12, started by deliverDettaglioComunicazione when the detail has no read
     * date. It calls setMessageRead_BO for the same rowId. deliverDettaglioReset uses only the
     * flags afterwards, not the parsed reply.
     */
    private fun markMessageRead(vararg params: Any?): Any {
        val viewModel = owner as ComunicazioneEntrataViewModel
        Log.d(viewModel.logTag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = viewModel.serviceName
                params["Metodo"] = "setMessageRead_BO"
                params["Parametri"] = "rowId;" + viewModel.rowId
                response = InpsHttpClient.postForm(viewModel.sgwUrl, params, viewModel.identifier, "4.1.3", "")
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as ResponseXmlHandler2?)
                }
            }
            // Analytics ping for the mark-as-read call, launched on the IO dispatcher.
            viewModel.viewModelScope.launch(Dispatchers.IO) { InpsHttpClient.pingEndpoint(viewModel.appContext, "piwik_webcrm_setmessageread_bo") }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(viewModel.logTag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(viewModel.logTag, "Exception1", e1)
            }
            Log.e(viewModel.logTag, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(viewModel.logTag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(viewModel.logTag, "Exception", e)
        }
        return Unit
    }

    /**
     * Worker for kind 13. Parametri combines the province id saved at login, the fixed app type 1
     * and the device type from endpoint.properties. For example, province 15 and no properties
     * file give idRegione;15|idTipoApp;1|tipologiaDispositivo;. The reply goes into
     * NotificaXmlHandler, and a ping follows on this same thread.
     */
    private fun loadNotifiche(vararg params: Any?): Any {
        val fragment = owner as ListaNotificheInpsFragment
        Log.d(fragment.logTag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = fragment.serviceName
                params["Metodo"] = fragment.nomeMetodo
                val context = fragment.requireContext()
                // Same Impostazioni preferences the login handlers write; ID_PROVINCIA is empty
                // until a login has stored it.
                val mPreferences = PreferencesHelper.getPreferences(context, "Impostazioni")
                val provincia = mPreferences.getString("ID_PROVINCIA", "") ?: ""
                // A missing or unreadable endpoint.properties leaves the device type empty
                val nomeTopic = try {
                    // The properties file is opened from the app's private files; a missing file
                    // throws and is turned into null by the catch below.
                    val inputStream = context.openFileInput("endpoint.properties")
                    val p = Properties()
                    // use closes the stream even when load throws.
                    inputStream.use { p.load(it) }
                    p.getProperty("endpoint_nome_topic")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } ?: ""
                // Both values are put into the string unescaped, so a ; or | inside either of them
                // would be read as a separator.
                params["Parametri"] = "idRegione;$provincia|idTipoApp;1|tipologiaDispositivo;$nomeTopic"
                response = InpsHttpClient.postForm(
                    fragment.urlSgw,
                    params,
                    fragment.cookies,
                    fragment.appVersion,
                    ""
                )
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as NotificaXmlHandler?)
                }
                // The ping runs on this worker thread, so the task ends only after it returns. The
                // view-model kinds launch theirs in a coroutine instead.
                InpsHttpClient.pingEndpoint(fragment.activity, "piwik_gestione_notifiche_metodo_getelenconotifiche")
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(fragment.logTag, "IOException", e)
            // Only this load method reports failures to ErrorLogger as well as to Log.
            ErrorLogger.log(
                ErrorReport.build(
                    fragment.logTag + "/GetElencoNotificheTask IOException",
                    fragment.urlSgw,
                    exception = Log.getStackTraceString(e)
                )
            )
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(fragment.logTag, "Exception1", e1)
                // Report-parse failures are logged as a flat string of key;value pairs that
                // includes the raw response, instead of an ErrorReport.
                ErrorLogger.log(
                    ("screen;" + fragment.logTag + "/GetElencoNotificheTask Exception parsing Segnalazione"
                            + "|endpoint;" + fragment.urlSgw + "|response;" + (response ?: "")
                            + "|exception;" + Log.getStackTraceString(e1))
                )
            }
            Log.e(fragment.logTag, "SAXException", e)
            // The SAX error is logged in the same flat format, even when the report parse above
            // succeeded.
            ErrorLogger.log(("screen;" + fragment.logTag + "/GetElencoNotificheTask SAXException" + "|endpoint;" + fragment.urlSgw + "|response;" + (response ?: "") + "|exception;" + Log.getStackTraceString(e)))
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(fragment.logTag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(fragment.logTag, "Exception", e)
            // Unexpected exceptions are also sent to ErrorLogger, built as an ErrorReport with the
            // endpoint and stack trace.
            ErrorLogger.log(
                ErrorReport.build(
                    fragment.logTag + "/GetElencoNotificheTask Exception",
                    fragment.urlSgw,
                    exception = Log.getStackTraceString(e)
                )
            )
        }
        return Unit
    }

    /**
     * Worker for kind 14 on a PraticheListFragment. It posts an empty form to the fragment's
     * endpoint and parses into ContactLoadAction, whose payment and list paymentPostExecute reads.
     */
    private fun loadPratiche(vararg params: Any?): Any {
        val fragment = owner as PraticheListFragment
        Log.d(fragment.TAG, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                response = InpsHttpClient.postForm(fragment.endpoint, params, fragment.cookie, fragment.appVersion, fragment.srcPortal)
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as ContactLoadAction?)
                }
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(fragment.TAG, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(fragment.TAG, "Exception1", e1)
            }
            Log.e(fragment.TAG, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(fragment.TAG, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(fragment.TAG, "Exception", e)
        }
        return Unit
    }


// Background task that requests the user's data for the login screens and records
// whether the request failed, could not be parsed or hit an expired session.
    // class ScreenLoadTask(val owner: Any) : AsyncTask<Any, Any, Any>() {



    private fun fetchUserData() {
        // Worker for kind 15 on a LoginActivity. It posts GetDatiUtenteDaPassi to the endpoint_pnc
        // address from endpoint.properties, with the current device id, the device type and the
        // previously saved token, and parses the user into UserXmlHandler. It does not check
        // isCancelled, and its catch-all only logs.
        val activity = owner as LoginActivity
        val TAG = activity.TAG
        val endpoint = "endpoint.properties"
        Log.d(TAG, "doInBackground")
        try {
            val sp = PreferencesHelper.getPreferences(activity, "Impostazioni")
            // device_token is the value loginPostExecute saved after the last successful login; it
            // is empty when none was saved.
            val oldDeviceToken = sp.getString("device_token", "")

            // Topic type sent to the service, read from the endpoint settings; empty when missing
            var tipologia = ""
            // The Huawei topic key is used only when the flavour name contains "huawei"
            if ("smartphoneGoogleProd".contains("huawei", ignoreCase = true)) {
                try {
                    val fis = activity.openFileInput(endpoint)
                    val p = Properties()
                    fis.use { p.load(it) }
                    tipologia = p.getProperty("endpoint_nome_topic_huawei") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The string tested above does not contain huawei, so this branch runs and the
                // type comes from endpoint_nome_topic; a missing file or key leaves it empty.
                try {
                    val fis = activity.openFileInput(endpoint)
                    val p = Properties()
                    fis.use { p.load(it) }
                    tipologia = p.getProperty("endpoint_nome_topic") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Service and method are fixed for this call; only Parametri depends on the tokens.
            val map: HashMap<String, String> = HashMap()
            map["Servizio"] = "InpsServiziMobile3Passi"
            map["Metodo"] = "GetDatiUtenteDaPassi"
            // Three cases on the saved token. None saved sends an empty idDeviceOld, a different
            // saved token is sent as idDeviceOld, and an unchanged one sends it empty again. For
            // example, saved A, current B and type T give idDevice;B|tipologia;T|idDeviceOld;A.
            when {
                oldDeviceToken == "" -> {
                    Log.d(TAG, "Non è registrato alcun token")
                    val parameters = "idDevice;" + activity.pendingPin + "|" +
                        "tipologia;" + tipologia + "|" +
                        "idDeviceOld;"
                    Log.d(TAG, "Verranno inviati i seguenti parametri:")
                    Log.d(TAG, "-> $parameters")
                    map["Parametri"] = parameters
                }
                // Reported only when a token was saved and it differs from the current one, so the
                // service can replace the old one.
                activity.pendingPin != oldDeviceToken && oldDeviceToken != "" -> {
                    Log.d(TAG, "Il token attuale è diverso da quello salvato")
                    val parameters = "idDevice;" + activity.pendingPin + "|" +
                        "tipologia;" + tipologia + "|" +
                        "idDeviceOld;" + oldDeviceToken
                    Log.d(TAG, "Verranno inviati i seguenti parametri:")
                    Log.d(TAG, "-> $parameters")
                    map["Parametri"] = parameters
                }
                // Same token as last time: idDeviceOld is sent empty, as if no token had been
                // saved.
                activity.pendingPin == oldDeviceToken -> {
                    Log.d(TAG, "Il token attuale è uguale da quello salvato")
                    val parameters = "idDevice;" + activity.pendingPin + "|" +
                        "tipologia;" + tipologia + "|" +
                        "idDeviceOld;"
                    Log.d(TAG, "Verranno inviati i seguenti parametri:")
                    Log.d(TAG, "-> $parameters")
                    map["Parametri"] = parameters
                }
            }

            // The service address also comes from endpoint.properties; without the file or key it
            // stays empty and the post goes to an empty address.
            var endpointPncProperties = ""
            try {
                val fis = activity.openFileInput(endpoint)
                val p = Properties()
                fis.use { p.load(it) }
                endpointPncProperties = p.getProperty("endpoint_pnc") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Cookies come from InpsHttpClient's own header helper, not from the activity.
            val cookies = InpsHttpClient.cookieHeader()
            response = InpsHttpClient.postForm(endpointPncProperties, map, cookies, "4.1.3", "")

            // UserXmlHandler comes from the constructor, since onPreExecute has no branch for this
            // kind; loginPostExecute reads its currentUser.
            val handler = callback as UserXmlHandler
            InpsHttpClient.parseXml(response!!, handler)
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(TAG, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val messaggioXmlHandler = SegnalazioneHandler()
                // The report parse uses the same body; if that body is null, the !! throws and
                // only the log below records it.
                InpsHttpClient.parseXml(response!!, messaggioXmlHandler)
                segnalazione = messaggioXmlHandler.segnalazione
            } catch (ex: Exception) {
                // Unlike most workers, a failed report parse here leaves failed false. The login
                // handler then shows the report dialog with the initial Segnalazione's
                // description, or the generic message when that is null.
                Log.e(TAG, "Exception", ex)
            }
            Log.e(TAG, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true
            Log.e(TAG, "SessioneUtenteTerminataException", e)
        } catch (e: Exception) {
            // Any other exception is only logged and sets no flag; if the post had already
            // returned a body, loginPostExecute still runs its success branch.
            Log.e(TAG, "errore user data", e)
        }
    }

    /**
     * Same user-data request as [fetchUserData], for [LoginActivityV2].
     */
    private fun fetchUserDataV2() {
        // Same steps as fetchUserData, except that the activity's cookieHeader is sent as idDevice
        // and compared with the saved token, where fetchUserData uses pendingPin.
        val activity = owner as LoginActivityV2
        val TAG = activity.tag
        val endpoint = "endpoint.properties"
        Log.d(TAG, "doInBackground")
        try {
            val sp = PreferencesHelper.getPreferences(activity, "Impostazioni")
            val oldDeviceToken = sp.getString("device_token", "")

            // Topic type sent to the service, read from the endpoint settings; empty when missing
            var tipologia = ""
            // The Huawei topic key is used only when the flavour name contains "huawei"
            if ("smartphoneGoogleProd".contains("huawei", ignoreCase = true)) {
                try {
                    val fis = activity.openFileInput(endpoint)
                    val p = Properties()
                    fis.use { p.load(it) }
                    tipologia = p.getProperty("endpoint_nome_topic_huawei") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val fis = activity.openFileInput(endpoint)
                    val p = Properties()
                    fis.use { p.load(it) }
                    tipologia = p.getProperty("endpoint_nome_topic") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val map: HashMap<String, String> = HashMap()
            map["Servizio"] = "InpsServiziMobile3Passi"
            map["Metodo"] = "GetDatiUtenteDaPassi"
            when {
                oldDeviceToken == "" -> {
                    Log.d(TAG, "Non è registrato alcun token")
                    val parameters = "idDevice;" + activity.cookieHeader + "|" +
                        "tipologia;" + tipologia + "|" +
                        "idDeviceOld;"
                    Log.d(TAG, "Verranno inviati i seguenti parametri:")
                    Log.d(TAG, "-> $parameters")
                    map["Parametri"] = parameters
                }
                // A saved token that differs from cookieHeader is sent as idDeviceOld;
                // loginPostExecuteV2 later replaces the saved one with cookieHeader.
                activity.cookieHeader != oldDeviceToken && oldDeviceToken != "" -> {
                    Log.d(TAG, "Il token attuale è diverso da quello salvato")
                    val parameters = "idDevice;" + activity.cookieHeader + "|" +
                        "tipologia;" + tipologia + "|" +
                        "idDeviceOld;" + oldDeviceToken
                    Log.d(TAG, "Verranno inviati i seguenti parametri:")
                    Log.d(TAG, "-> $parameters")
                    map["Parametri"] = parameters
                }
                activity.cookieHeader == oldDeviceToken -> {
                    Log.d(TAG, "Il token attuale è uguale da quello salvato")
                    // This case also logs the token value itself.
                    Log.d(TAG, "Token: " + activity.cookieHeader)
                    val parameters = "idDevice;" + activity.cookieHeader + "|" +
                        "tipologia;" + tipologia + "|" +
                        "idDeviceOld;"
                    Log.d(TAG, "Verranno inviati i seguenti parametri:")
                    Log.d(TAG, "-> $parameters")
                    map["Parametri"] = parameters
                }
            }

            var endpointPncProperties = ""
            try {
                val fis = activity.openFileInput(endpoint)
                val p = Properties()
                fis.use { p.load(it) }
                endpointPncProperties = p.getProperty("endpoint_pnc") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val cookies = InpsHttpClient.cookieHeader()
            // Version 4.1.3 and an empty source portal are fixed here, as in the web CRM calls.
            response = InpsHttpClient.postForm(endpointPncProperties, map, cookies, "4.1.3", "")

            val handler = callback as UserXmlHandler
            InpsHttpClient.parseXml(response!!, handler)
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(TAG, "IOException GetDatiUtenteDaPassi", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val messaggioXmlHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response!!, messaggioXmlHandler)
                segnalazione = messaggioXmlHandler.segnalazione
            } catch (ex: Exception) {
                // As in fetchUserData, a failed report parse is only logged and does not set
                // failed.
                Log.e(TAG, "Exception", ex)
            }
            Log.e(TAG, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true
            Log.e(TAG, "SessioneUtenteTerminataException", e)
        } catch (e: Exception) {
            // Unexpected exceptions set no flag here either.
            Log.e(TAG, "errore user data", e)
        }
    }

// Routines that run off the main thread for the notification, payment and cart screens: each
// builds a request, sends it, parses the reply and records any failure or expired session.
// A reply that cannot be parsed is read again as a Segnalazione.
    // class ScreenLoadTask(
    // @JvmField val owner: Any
    // ) : AsyncTask<Any, Any, Any>() {

    private fun cancelCart(params: Array<out Any?>): Any {
        // Worker for kind 26 on a PagamentiDettaglioFragment. It sends the cart id and the token
        // to endpoint1, parses the reply into ResponseXmlHandler, then pings. A null cart or token
        // throws inside the try, lands in the catch-all and is shown as the generic error.
        val fragment = owner as PagamentiDettaglioFragment
        val tag = fragment.TAG
        Log.d(tag, "doInBackground")
        try {
            // Early exit with all flags false; AsyncTask does not run onPostExecute for a
            // cancelled task.
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["idCarrello"] = fragment.mainVO!!.identificativoCarrello
            parameters["token"] = fragment.token!!
            // endpoint1, not endpoint, is the address for this call.
            response = InpsHttpClient.postForm(fragment.endpoint1, parameters, fragment.cookie, fragment.appVersion, fragment.srcPortal)
            // The parse is skipped if the task was cancelled during the request.
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as ResponseXmlHandler)
            // The ping follows even when the parse was skipped by cancellation, as long as nothing
            // threw.
            InpsHttpClient.pingEndpoint(fragment.activity, "piwik_pagamentild_annullacarrello")
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            // Expired session: only the flag is set; the result handler shows the session dialog.
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    /**
     * Worker for kind 25 on a LavoroDomesticoRicercaFragment. It sends the selected relationship's
     * code and the token and parses into GenericLoadAction. A missing relationship, code or token
     * throws inside the try and is recorded as failed.
     */
    private fun fetchEmploymentDetails(params: Array<out Any?>): Any {
        val fragment = owner as LavoroDomesticoRicercaFragment
        val tag = fragment.tag
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["codiceRapportoLavoro"] = fragment.rapporto?.codiceRapporto!!
            parameters["token"] = fragment.token!!
            // The fragment supplies endpoint, cookie, app version and source portal for this
            // request.
            response = InpsHttpClient.postForm(fragment.endpoint, parameters, fragment.cookie, fragment.appVersion, fragment.srcPortal)
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as GenericLoadAction)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    /**
     * Worker for kind 24 on a HoursEditFragment. It sends quarter, year, relationship code and
     * token to the address under endpoint_pagamentild_trimestre in endpoint.properties, parses
     * into ServiceXmlHandler, then pings. A missing relationship or token is sent as an empty
     * string.
     */
    private fun updatePaymentSlip(params: Array<out Any?>): Any {
        val fragment = owner as HoursEditFragment
        val tag = fragment.TAG
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            // Numbers are sent as decimal text; for example, quarter 3 becomes 3.
            parameters["numeroTrimestre"] = fragment.quarterNumber.toString()
            parameters["anno"] = fragment.yearNumber.toString()
            parameters["codiceRapportoLavoro"] = fragment.relationship ?: ""
            parameters["token"] = fragment.token ?: ""
            // requireContext throws if the fragment is detached, and the catch-all then records a
            // failure.
            val dir = fragment.requireContext()
            var endpoint: String? = null
            try {
                val fis = dir.openFileInput("endpoint.properties")
                val properties = java.util.Properties()
                fis.use { properties.load(it) }
                // A missing key leaves endpoint null, which the post below turns into an empty
                // address.
                endpoint = properties.getProperty("endpoint_pagamentild_trimestre")
            } catch (e: Exception) { e.printStackTrace() }
            response = InpsHttpClient.postForm(endpoint ?: "", parameters, fragment.cookie, fragment.appVersion, fragment.srcPortal)
            // This kind parses without checking isCancelled.
            InpsHttpClient.parseXml(response, callback as ServiceXmlHandler)
            InpsHttpClient.pingEndpoint(fragment.activity, "piwik_pagamenti_ld_modificabollettino")
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    /**
     * Worker for kind 23 on a RapportiLavoroDomesticoFragment. It sends only the token, empty when
     * missing, and parses into LavoroDomesticoXmlHandler, which applyDocumentListResult reads.
     */
    private fun fetchPaymentList(params: Array<out Any?>): Any {
        val fragment = owner as RapportiLavoroDomesticoFragment
        val tag = fragment.tag
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["token"] = fragment.token ?: ""
            // This kind uses versioneApp where the neighbouring workers pass appVersion.
            response = InpsHttpClient.postForm(fragment.endpoint, parameters, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as LavoroDomesticoXmlHandler)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    /**
     * Worker for kind 22 on a GenericTaskFragment. It sends codiceRapporto and token and parses
     * into GenericLoadAction, whose items and cookie applyPaymentInfoResult copies.
     */
    private fun fetchEmploymentCode(params: Array<out Any?>): Any {
        val fragment = owner as GenericTaskFragment
        val TAG = fragment.TAG
        Log.d(TAG, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            // Both values are required: a null one throws inside the try and ends as failed.
            parameters["codiceRapportoLavoro"] = fragment.codiceRapporto!!
            parameters["token"] = fragment.token!!
            response = InpsHttpClient.postForm(fragment.endpoint, parameters, fragment.cookie, fragment.appVersion, fragment.srcPortal)
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as GenericLoadAction)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(TAG, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(TAG, "Exception1", e1) }
            Log.e(TAG, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(TAG, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(TAG, "Exception", e) }
        return Unit
    }

    /**
     * Worker for kind 21 on a PagamentiLdHomeFragment. It asks for the information entry IG001 and
     * parses into XmlResponseHandler(3), whose target applyAiutoResult reads as an AiutoPage.
     */
    private fun fetchInformation(params: Array<out Any?>): Any {
        val fragment = owner as PagamentiLdHomeFragment
        val tag = fragment.TAG
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["idInformazione"] = "IG001"
            response = InpsHttpClient.postForm(fragment.endpoint, parameters, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
            // No cancellation check guards this parse.
            InpsHttpClient.parseXml(response, callback as XmlResponseHandler)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    /**
     * Worker for kind 20 on a PagamentiLDDettaglioPagamentoFragment. It sends token, relationship
     * code, year and quarter, with missing text sent as empty strings, and parses into
     * PagamentiDettaglioXmlHandler.
     */
    private fun fetchQuarterlyPayment(params: Array<out Any?>): Any {
        val fragment = owner as PagamentiLDDettaglioPagamentoFragment
        val tag = fragment.TAG
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["token"] = fragment.token ?: ""
            parameters["codiceRapportoLavoro"] = fragment.rapportoLavoro?.codiceRapporto ?: ""
            parameters["anno"] = fragment.anno.toString()
            parameters["numeroTrimestre"] = fragment.trimestreNumber.toString()
            response = InpsHttpClient.postForm(fragment.endpoint, parameters, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
            // Parsed without a cancellation check; applyConfigResult reads the four parts of this
            // handler.
            InpsHttpClient.parseXml(response, callback as PagamentiDettaglioXmlHandler)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    /**
     * Worker for kind 19, which runs after every kind-18 result. It calls methodNameAlt on the
     * main or alternate service with no Parametri and parses the offices into
     * PrePrenotazioneSlotXmlHandler.
     */
    private fun callServiceMethod(params: Array<out Any?>): Any {
        val viewModel = owner as NuovaRichiestaViewModel
        val tag = viewModel.tag
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            // useAlternate picks the alternate service name; the same choice is made for kind 18.
            parameters["Servizio"] = if (viewModel.useAlternate) viewModel.serviceNameAlt else viewModel.serviceName
            parameters["Metodo"] = viewModel.methodNameAlt
            response = InpsHttpClient.postForm(viewModel.endpoint, parameters, viewModel.cookie, "4.1.3", "")
            // contactRefListPostExecute reads the entries of this handler.
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as PrePrenotazioneSlotXmlHandler)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    /**
     * Worker for kind 18 on a NuovaRichiestaViewModel. It calls methodName with istat, rowId and
     * cap in Parametri and parses the reply into SoapResponseHandler(5), whose result
     * contactRequestSavePostExecute stores as the SedeCompetenza.
     */
    private fun fetchCapDetails(params: Array<out Any?>): Any {
        val viewModel = owner as NuovaRichiestaViewModel
        val tag = viewModel.tag
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["Servizio"] = if (viewModel.useAlternate) viewModel.serviceNameAlt else viewModel.serviceName
            parameters["Metodo"] = viewModel.methodName
            // For example, values I, R and C give istat;I|rowId;R|cap;C.
            parameters["Parametri"] = "istat;${viewModel.istat}|rowId;${viewModel.rowId}|cap;${viewModel.cap}"
            response = InpsHttpClient.postForm(viewModel.endpoint, parameters, viewModel.cookie, "4.1.3", "")
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as SoapResponseHandler)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    /**
     * Worker for kind 17 on a MostraNotificheInpsActivity. It requests one notification by id and
     * source, then pings. Its failures are sent to ErrorLogger as ErrorReports as well as logged.
     */
    private fun loadNotifications(params: Array<out Any?>): Any {
        val activity = owner as MostraNotificheInpsActivity
        val tag = activity.logTag
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["Servizio"] = activity.serviceName
            parameters["Metodo"] = activity.nomeMetodo
            // sorgenteId is 0 for a notification from App IO and 1 otherwise. For example, id 55
            // from App IO gives idNotifica;55|sorgenteId;0, and no notification gives
            // idNotifica;-1|sorgenteId;1.
            if (activity.notification != null && activity.notification!!.isFromAppIO) {
                parameters["Parametri"] = "idNotifica;" + (activity.notification?.idNotifica ?: "-1") + "|sorgenteId;0"
            } else {
                parameters["Parametri"] = "idNotifica;" + (activity.notification?.idNotifica ?: "-1") + "|sorgenteId;1"
            }
            // The session cookie and app version come from the activity; the source portal is
            // empty.
            response = InpsHttpClient.postForm(activity.urlSgw, parameters, activity.sessionCookie, activity.appVersion, "")
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as NotificaXmlHandler)
            // Pinged with the same key as the notification list load.
            InpsHttpClient.pingEndpoint(activity, "piwik_gestione_notifiche_metodo_getelenconotifiche")
        } catch (e: IOException) {
            response = ""; failed = true
            Log.e(tag, "IOException", e)
            // The ErrorReport carries the activity tag, the endpoint and the stack trace.
            ErrorLogger.log(ErrorReport.build(tag + "/GetElencoNotifiche", activity.urlSgw, exception = Log.getStackTraceString(e)))
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true; Log.e(tag, "Exception1", e1)
                ErrorLogger.log(ErrorReport.build(tag + "/GetElencoNotifiche", activity.urlSgw, exception = Log.getStackTraceString(e1)))
            }
            Log.e(tag, "SAXException", e)
            ErrorLogger.log(ErrorReport.build(tag + "/GetElencoNotifiche", activity.urlSgw, exception = Log.getStackTraceString(e)))
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""; failed = true
            Log.e(tag, "Exception", e)
            ErrorLogger.log(ErrorReport.build(tag + "/GetElencoNotifiche", activity.urlSgw, exception = Log.getStackTraceString(e)))
        }
        return Unit
    }

/*
 * AsyncTask that runs a screen's server calls in the background and applies the
 * outcome to the owning screen.
 */
@Suppress("DEPRECATION")


    // Mutable state shared between worker and callbacks

    /** Worker for requests that run under the user's session. */
    private fun fetchWithSession(os: Array<out Any?>): Any? {
        // Kind 27 on a PagamentoResultFragment. It sends the session id, which must be non-null,
        // and parses into ReportLoadAction, whose result applyGatewayResult reads.
        val fragment = owner as PagamentoResultFragment
        Log.d(fragment.logTag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["idSessione"] = fragment.sessionId!!
                response = InpsHttpClient.postForm(fragment.endpoint, params, fragment.cookie, fragment.appVersion, fragment.srcPortal)
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as ReportLoadAction)
                }
            }
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(fragment.logTag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e2: Exception) { failed = true; Log.e(fragment.logTag, "Exception1", e2) }
            Log.e(fragment.logTag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(fragment.logTag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""; failed = true; Log.e(fragment.logTag, "Exception", e)
        }
        return Unit
    }

    // ── Post-execute helpers ───────────────────────────────────

    private fun deliverDatiUtente(result: Any?) {
        // Result handler for kind 9. Every outcome replaces the view model's datiUtente with a
        // copy that clears isLoading. On success the parsed user's email, mobile and phone are
        // overwritten with the values saved in preferences at login, and a missing value becomes
        // an empty string.
        super.onPostExecute(result)
        val viewModel = owner as DatiUtenteViewModel
        Log.d(viewModel.tag, "onPostExecute")
        val ctx = viewModel.context
        when {
            // Failure clears datiUtente and sets isErroreGenerico with the generic message.
            failed -> viewModel.datiUtente = viewModel.datiUtente.copy(isLoading = false, datiUtente = null, error = ctx.getString(R.string.msg_errore_generico), isSegnalazione = false, isErroreGenerico = true)
            // An expired session also sets isErroreGenerico, and in addition
            // isSessioneUtenteTerminata.
            sessionExpired -> viewModel.datiUtente = viewModel.datiUtente.copy(isLoading = false, datiUtente = null, error = ctx.getString(R.string.sessione_utente_terminata), isSegnalazione = false, isErroreGenerico = true, isSessioneUtenteTerminata = true)
            // A server report sets isSegnalazione and leaves isErroreGenerico as it was.
            xmlError -> viewModel.datiUtente = viewModel.datiUtente.copy(isLoading = false, datiUtente = null, isSegnalazione = true, error = segnalazione!!.descrizione)
            else -> {
                val userData = (callback as DatiUtenteLoadAction).datiUtente
                if (userData != null) {
                    var p = viewModel.datiUtente
                    // The preferences override whatever the server returned for these three
                    // fields.
                    userData.email = PreferencesHelper.getPreferences(ctx, "Impostazioni").getString("EMAIL", "") ?: ""
                    userData.cellulare = PreferencesHelper.getPreferences(ctx, "Impostazioni").getString("CELLULARE", "") ?: ""
                    userData.telefono = PreferencesHelper.getPreferences(ctx, "Impostazioni").getString("TELEFONO", "") ?: ""
                    // The copy is made from the state read before the preference reads.
                    viewModel.datiUtente = p.copy(isLoading = false, datiUtente = userData, error = null, isSegnalazione = false)
                } else {
                    // No parsed user: datiUtente keeps its previous value and only the error
                    // fields change.
                    viewModel.datiUtente = viewModel.datiUtente.copy(isLoading = false, error = ctx.getString(R.string.msg_errore_generico), isSegnalazione = false, isErroreGenerico = true)
                }
            }
        }
    }

    /**
     * Result handler for kind 11. Each branch swaps the state with compareAndSet in a loop,
     * re-reading the value until no other writer changed it between read and write. On success it
     * stores the detail and rowId, and when the detail has no read date it starts a kind-12 task
     * to mark it read.
     */
    private fun deliverDettaglioComunicazione(result: Any?) {
        super.onPostExecute(result)
        val viewModel = owner as ComunicazioneEntrataViewModel
        Log.d(viewModel.logTag, "onPostExecute")
        val ctx = viewModel.appContext
        val flow = viewModel.stateFlow
        when {
            // The state must be a DettaglioComunicazioneEntrataState; the cast throws otherwise.
            failed -> { var value: DettaglioComunicazioneEntrataState; do { value = flow.value as DettaglioComunicazioneEntrataState; } while (!flow.compareAndSet(value, value.copy(dettaglioRichiesta = null, isSegnalazione = false, isErroreGenerico = true, isSessioneUtenteTerminata = false, error = ctx.getString(R.string.msg_errore_generico)))) }
            sessionExpired -> { var value: DettaglioComunicazioneEntrataState; do { value = flow.value as DettaglioComunicazioneEntrataState; } while (!flow.compareAndSet(value, value.copy(dettaglioRichiesta = null, isSegnalazione = false, isErroreGenerico = false, isSessioneUtenteTerminata = true, error = ctx.getString(R.string.sessione_utente_terminata)))) }
            xmlError -> { var value: DettaglioComunicazioneEntrataState; do { value = flow.value as DettaglioComunicazioneEntrataState; } while (!flow.compareAndSet(value, value.copy(dettaglioRichiesta = null, isSegnalazione = true, isErroreGenerico = false, isSessioneUtenteTerminata = false, error = segnalazione!!.descrizione))) }
            else -> {
                // The detail parsed by ComunicazioneEntrataHandler during loadRequestDetails.
                val detail = (callback as ComunicazioneEntrataHandler).detail
                if (detail != null) {
                    var value: DettaglioComunicazioneEntrataState; do { value = flow.value as DettaglioComunicazioneEntrataState; } while (!flow.compareAndSet(value, value.copy(dettaglioRichiesta = detail, rowId = viewModel.rowId, error = null, isSegnalazione = false, isErroreGenerico = false, isSessioneUtenteTerminata = false)))
                    val dataLettura = detail.DataLettura
                    // A blank date, such as one made of spaces, counts as unread too; any other
                    // date skips the mark-as-read call.
                    if (dataLettura == null || dataLettura.isBlank()) ScreenLoadTask(viewModel, 12).execute()
                } else {
                    // A missing detail sets the generic error but leaves isSessioneUtenteTerminata
                    // as it was.
                    var value: DettaglioComunicazioneEntrataState; do { value = flow.value as DettaglioComunicazioneEntrataState; } while (!flow.compareAndSet(value, value.copy(dettaglioRichiesta = null, isSegnalazione = false, isErroreGenerico = true, error = ctx.getString(R.string.msg_errore_generico)))) }
            }
        }
    }

    /**
     * Result handler for kind 12. Each branch sets the state's first constructor field to false,
     * the field onPreExecute sets to true. Errors also clear the detail and set the matching flags
     * and message; success changes nothing else.
     */
    private fun deliverDettaglioReset(result: Any?) {
        super.onPostExecute(result)
        val viewModel = owner as ComunicazioneEntrataViewModel
        Log.d(viewModel.logTag, "onPostExecute")
        val ctx = viewModel.appContext
        val flow = viewModel.stateFlow
        when {
            failed -> { var value: DettaglioComunicazioneEntrataState; do { value = flow.value as DettaglioComunicazioneEntrataState; } while (!flow.compareAndSet(value, value.copy(false, dettaglioRichiesta = null, isSegnalazione = false, isErroreGenerico = true, isSessioneUtenteTerminata = false, error = ctx.getString(R.string.msg_errore_generico)))) }
            sessionExpired -> { var value: DettaglioComunicazioneEntrataState; do { value = flow.value as DettaglioComunicazioneEntrataState; } while (!flow.compareAndSet(value, value.copy(false, dettaglioRichiesta = null, isSegnalazione = false, isErroreGenerico = false, isSessioneUtenteTerminata = true, error = ctx.getString(R.string.sessione_utente_terminata)))) }
            // A server report shows its description; failure and expiry use string resources.
            xmlError -> { var value: DettaglioComunicazioneEntrataState; do { value = flow.value as DettaglioComunicazioneEntrataState; } while (!flow.compareAndSet(value, value.copy(false, dettaglioRichiesta = null, isSegnalazione = true, isErroreGenerico = false, isSessioneUtenteTerminata = false, error = segnalazione!!.descrizione))) }
            else -> { var value: DettaglioComunicazioneEntrataState; do { value = flow.value as DettaglioComunicazioneEntrataState; } while (!flow.compareAndSet(value, value.copy(false))) }
        }
    }

    // ── Main dispatcher ───────────────────────────────────────

    override fun doInBackground(vararg params: Any?): Any? {
        // Runs on the worker thread and picks the request by taskKind. Kinds 0 to 3, 6 and any
        // value not listed are handled inline; the rest call the named workers. Every branch
        // yields Unit, which onPostExecute casts back.
        return when (taskKind) {
            0 -> {
                val fragment = owner as ServiceDescriptionFragment
                // Kind 0 logs this step under ScreenLoadTask's class name rather than the
                // fragment's.
                Log.d(ScreenLoadTask::class.java.simpleName, "doInBackground")
                try {
                    if (!isCancelled) {
                        val p = HashMap<String, String>()
                        // Kind 0 sends one field, nomeMetodo, with the value Homepage, and parses
                        // into AttivazioneWebMeetingXmlHandler(5).
                        p["nomeMetodo"] = "Homepage"
                        response = InpsHttpClient.postForm(fragment.endpoint, p, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                        if (!isCancelled) InpsHttpClient.parseXml(response, callback as AttivazioneWebMeetingXmlHandler)
                    }
                } catch (e: IOException) { response = ""; failed = true; Log.e(fragment.logTag, "IOException", e) }
                catch (e: SAXException) {
                    xmlError = true
                    try { val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione }
                    catch (e2: Exception) { failed = true; Log.e(fragment.logTag, "Exception1", e2) }
                    Log.e(fragment.logTag, "SAXException", e)
                } catch (e: SessionExpiredException) { sessionExpired = true; Log.e(fragment.logTag, "SessioneUtenteTerminataException") }
                catch (e: Exception) { response = ""; failed = true; Log.e(fragment.logTag, "Exception", e) }
                Unit
            }
            1 -> {
                val fragment = owner as ContactDataFragment
                Log.d(fragment.logTag, "doInBackground")
                try {
                    if (!isCancelled) {
                        // Kind 1 sends an empty form; ContactDataHandler collects the contact
                        // fields the kind-1 result handler shows.
                        response = InpsHttpClient.postForm(fragment.endpoint, HashMap<String, String>(), fragment.cookie, fragment.appVersion, fragment.srcPortal)
                        if (!isCancelled) InpsHttpClient.parseXml(response, callback as ContactDataHandler)
                    }
                } catch (e: IOException) { response = ""; failed = true; Log.e(fragment.logTag, "IOException", e) }
                catch (e: SAXException) {
                    xmlError = true
                    try { val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione }
                    catch (e2: Exception) { failed = true; Log.e(fragment.logTag, "Exception1", e2) }
                    Log.e(fragment.logTag, "SAXException", e)
                } catch (e: SessionExpiredException) { sessionExpired = true; Log.e(fragment.logTag, "SessioneUtenteTerminataException") }
                catch (e: Exception) { response = ""; failed = true; Log.e(fragment.logTag, "Exception", e) }
                Unit
            }
            2 -> {
                val fragment = owner as MenuTaskFragment
                Log.d(fragment.logTag, "doInBackground")
                try {
                    if (!isCancelled) {
                        val p = HashMap<String, String>()
                        // Kind 2 needs all four appointment fields; a null one throws inside the
                        // try and is recorded as failed.
                        p["tipoPuntoIncontro"] = fragment.tipoPuntoIncontro!!
                        p["codiceSedeInps"] = fragment.codiceSedeInps!!
                        p["codicePuntoIncontro"] = fragment.codicePuntoIncontro!!
                        p["dataAppuntamento"] = fragment.dataAppuntamento!!
                        response = InpsHttpClient.postForm(fragment.endpoint, p, fragment.cookie, fragment.appVersion, fragment.sourcePortal)
                        // XmlTagCollector gathers the values the kind-2 result handler stores as
                        // the fragment's items.
                        if (!isCancelled) InpsHttpClient.parseXml(response, callback as XmlTagCollector)
                    }
                } catch (e: IOException) { response = ""; failed = true; Log.e(fragment.logTag, "IOException", e) }
                catch (e: SAXException) {
                    xmlError = true
                    try { val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione }
                    catch (e2: Exception) { failed = true; Log.e(fragment.logTag, "Exception1", e2) }
                    Log.e(fragment.logTag, "SAXException", e)
                } catch (e: SessionExpiredException) { sessionExpired = true; Log.e(fragment.logTag, "SessioneUtenteTerminataException") }
                catch (e: Exception) { response = ""; failed = true; Log.e(fragment.logTag, "Exception", e) }
                Unit
            }
            3 -> {
                val fragment = owner as NewRequestFragment
                Log.d(fragment.TAG, "doInBackground")
                try {
                    if (!isCancelled) {
                        val p = HashMap<String, String>()
                        // The constructor's list must hold a number first; the kind-4 result
                        // handler passes a list holding 2. Another element type throws and is
                        // recorded as failed.
                        val codice = ((callback as ArrayList<*>)[0] as Number).toInt()
                        // Kind 3 posts to the fragment's contactValue address, not its endpoint.
                        response = InpsHttpClient.postForm(fragment.contactValue, p, fragment.cookie, fragment.appVersion, fragment.sourcePortal)
                        // Parses into the handler onPreExecute stored on the fragment, not into
                        // callback.
                        if (!isCancelled) InpsHttpClient.parseXml(response, fragment.loadResult)
                    }
                } catch (e: IOException) { response = ""; failed = true; Log.e(fragment.TAG, "IOException", e) }
                catch (e: SAXException) {
                    xmlError = true
                    try { val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione }
                    catch (e2: Exception) { failed = true; Log.e(fragment.TAG, "Exception1", e2) }
                    Log.e(fragment.TAG, "SAXException", e)
                } catch (e: SessionExpiredException) { sessionExpired = true; Log.e(fragment.TAG, "SessioneUtenteTerminataException") }
                catch (e: Exception) { response = ""; failed = true; Log.e(fragment.TAG, "Exception", e) }
                Unit
            }
            4 -> loadNewRequest(params)
            5 -> loadNuovoAppuntamento(params)
            6 -> {
                val fragment = owner as NuovoAppuntamentoFragment
                Log.d(fragment.logTag, "doInBackground")
                try {
                    if (!isCancelled) {
                        // Kind 6 posts to the fragment's oggetti address and collects items with
                        // ServiceXmlHandler(0).
                        response = InpsHttpClient.postForm(fragment.oggetti, HashMap<String, String>(), fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                        if (!isCancelled) InpsHttpClient.parseXml(response, callback as ServiceXmlHandler)
                    }
                } catch (e: IOException) { response = ""; failed = true; Log.e(fragment.logTag, "IOException", e) }
                catch (e: SAXException) {
                    xmlError = true
                    try { val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione }
                    catch (e2: Exception) { failed = true; Log.e(fragment.logTag, "Exception1", e2) }
                    Log.e(fragment.logTag, "SAXException", e)
                } catch (e: SessionExpiredException) { sessionExpired = true; Log.e(fragment.logTag, "SessioneUtenteTerminataException") }
                catch (e: Exception) { response = ""; failed = true; Log.e(fragment.logTag, "Exception", e) }
                Unit
            }
            7 -> loadRequestList(params)
            8 -> loadCaseDetails(params)
            9 -> loadDatiUtente(params)
            10 -> loadAddresses(params)
            11 -> loadRequestDetails(params)
            12 -> markMessageRead(params)
            13 -> loadNotifiche(params)
            14 -> loadPratiche(params)
            // The login kinds call workers that take no arguments and return nothing, so these
            // branches also yield Unit.
            15 -> fetchUserData()
            16 -> fetchUserDataV2()
            17 -> loadNotifications(params)
            18 -> fetchCapDetails(params)
            19 -> callServiceMethod(params)
            20 -> fetchQuarterlyPayment(params)
            21 -> fetchInformation(params)
            22 -> fetchEmploymentCode(params)
            23 -> fetchPaymentList(params)
            24 -> updatePaymentSlip(params)
            25 -> fetchEmploymentDetails(params)
            26 -> cancelCart(params)
            27 -> fetchWithSession(params)
            else -> {
                // Kind 28, and any other unlisted value, loads the instalments of a case by
                // session id and case number into PagamentiRateHandler; both values must be
                // non-null.
                val fragment = owner as InstallmentChoiceFragment
                Log.d(fragment.logTag, "doInBackground")
                try {
                    if (!isCancelled) {
                        val p = HashMap<String, String>()
                        p["idSessione"] = fragment.session!!
                        p["numeroPratica"] = fragment.pratica!!
                        response = InpsHttpClient.postForm(fragment.endpoint, p, fragment.cookie, fragment.appVersion, fragment.sourcePortal)
                        if (!isCancelled) InpsHttpClient.parseXml(response, callback as PagamentiRateHandler)
                    }
                } catch (e: IOException) { response = ""; failed = true; Log.e(fragment.logTag, "IOException", e) }
                catch (e: SAXException) {
                    xmlError = true
                    try { val segHandler = SegnalazioneHandler(); InpsHttpClient.parseXml(response, segHandler); segnalazione = segHandler.segnalazione }
                    catch (e2: Exception) { failed = true; Log.e(fragment.logTag, "Exception1", e2) }
                    Log.e(fragment.logTag, "SAXException", e)
                } catch (e: SessionExpiredException) { sessionExpired = true; Log.e(fragment.logTag, "SessioneUtenteTerminataException") }
                catch (e: Exception) { response = ""; failed = true; Log.e(fragment.logTag, "Exception", e) }
                Unit
            }
        }
    }

    // ── Cancel dispatcher ─────────────────────────────────────

    override fun onCancelled() {
        // AsyncTask calls this on the main thread instead of onPostExecute once the task is
        // cancelled, so no result handler runs and no result dialog appears. Each kind only calls
        // the base method and logs under its owner's tag; the owner cast still throws on a
        // mismatched owner.
        when (taskKind) {
            0 -> { super.onCancelled(); Log.d((owner as ServiceDescriptionFragment).logTag, "onCancelled") }
            1 -> { super.onCancelled(); Log.d((owner as ContactDataFragment).logTag, "onCancelled") }
            2 -> { super.onCancelled(); Log.d((owner as MenuTaskFragment).logTag, "onCancelled") }
            3 -> { super.onCancelled(); Log.d((owner as NewRequestFragment).TAG, "onCancelled") }
            4 -> { super.onCancelled(); Log.d((owner as NewRequestFragment).TAG, "onCancelled") }
            5 -> { super.onCancelled(); Log.d((owner as NuovoAppuntamentoFragment).logTag, "onCancelled") }
            6 -> { super.onCancelled(); Log.d((owner as NuovoAppuntamentoFragment).logTag, "onCancelled") }
            7 -> { super.onCancelled(); Log.d((owner as ComunicazioniEntrataViewModel).tag, "onCancelled") }
            8 -> { super.onCancelled(); Log.d((owner as CaseRepository).logTag, "onCancelled") }
            9 -> { super.onCancelled(); Log.d((owner as DatiUtenteViewModel).tag, "onCancelled") }
            10 -> { super.onCancelled(); Log.d((owner as AddressRepository).tag, "onCancelled") }
            11 -> { super.onCancelled(); Log.d((owner as ComunicazioneEntrataViewModel).logTag, "onCancelled") }
            12 -> { super.onCancelled(); Log.d((owner as ComunicazioneEntrataViewModel).logTag, "onCancelled") }
            13 -> { super.onCancelled(); Log.d((owner as ListaNotificheInpsFragment).logTag, "onCancelled") }
            14 -> { super.onCancelled(); Log.d((owner as PraticheListFragment).logTag, "onCancelled") }
            15 -> { super.onCancelled(); Log.d((owner as LoginActivity).TAG, "onCancelled") }
            16 -> { super.onCancelled(); Log.d((owner as LoginActivityV2).tag, "onCancelled") }
            17 -> { super.onCancelled(); Log.d((owner as MostraNotificheInpsActivity).logTag, "onCancelled") }
            18 -> { super.onCancelled(); Log.d((owner as NuovaRichiestaViewModel).logTag, "onCancelled") }
            19 -> { super.onCancelled(); Log.d((owner as NuovaRichiestaViewModel).logTag, "onCancelled") }
            20 -> { super.onCancelled(); Log.d((owner as PagamentiLDDettaglioPagamentoFragment).TAG, "onCancelled") }
            21 -> { super.onCancelled(); Log.d((owner as PagamentiLdHomeFragment).TAG, "onCancelled") }
            22 -> { super.onCancelled(); Log.d((owner as GenericTaskFragment).logTag, "onCancelled") }
            23 -> { super.onCancelled(); Log.d((owner as RapportiLavoroDomesticoFragment).logTag, "onCancelled") }
            24 -> { super.onCancelled(); Log.d((owner as HoursEditFragment).TAG, "onCancelled") }
            25 -> { super.onCancelled(); Log.d((owner as LavoroDomesticoRicercaFragment).logTag, "onCancelled") }
            26 -> { super.onCancelled(); Log.d((owner as PagamentiDettaglioFragment).logTag, "onCancelled") }
            27 -> { super.onCancelled(); Log.d((owner as PagamentoResultFragment).logTag, "onCancelled") }
            else -> { super.onCancelled(); Log.d((owner as InstallmentChoiceFragment).logTag, "onCancelled") }
        }
    }

// When loading ends, the task reports the outcome to the screen or view model that started it,
// choosing what to update by its task kind.
@Suppress("DEPRECATION")

    public override fun onPostExecute(result: Any) {
        // Runs on the main thread after doInBackground and dispatches on taskKind. Kinds 0 to 8,
        // 10 and the default are handled inline; the others go to the named handlers.
        val target = owner
        when (taskKind) {
            0 -> {
                // The worker's Unit result passes this cast.
                super.onPostExecute(result as Unit)
                val fragment = target as ServiceDescriptionFragment
                Log.d(fragment.tag, "onPostExecute")
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    val fragmentManager = hostActivity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    val prev =
                        hostActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    // Same tag as onPreExecute; the removal is committed only when the dialog
                    // fragment is found.
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    // DescriptionErrorListener gets 0 for failure, 1 for a server report and 2 for
                    // a missing page; expired session goes to GenericOkListener with code 6.
                    if (failed) {
                        val clickListener =
                            DescriptionErrorListener(hostActivity, fragment, 0)
                        val title = hostActivity.getString(R.string.attenzione)
                        val message = hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(title)
                        params.setMessage(message)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val activity = fragment.requireActivity()
                        val dialogBuilder = AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        dialogBuilder.setTitle(R.string.attenzione)
                        dialogBuilder.setMessage(R.string.sessione_utente_terminata)
                        dialogBuilder.setPositiveButton(android.R.string.ok, GenericOkListener(6, fragment))
                        dialogBuilder.show()
                    } else if (xmlError) {
                        // The report description, or the generic message when the fallback parse
                        // found none.
                        val descrizione = segnalazione!!.descrizione
                        val clickListener = DescriptionErrorListener(
                            hostActivity, fragment,
                            1
                        )
                        val err_title = hostActivity.getString(R.string.attenzione)
                        val msg = descrizione ?: hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(err_title)
                        params.setMessage(msg)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else {
                        // Kind 0 reads the handler's target as the pagamentorrr AiutoPage, a
                        // different class from the AiutoPage imported for kind 21.
                        val page = (callback as AttivazioneWebMeetingXmlHandler).target as it.inps.mobile.app.servizi.pagamentorrr.model.AiutoPage?
                        if (page != null && page.testo != null) {
                            val page1 = (callback as AttivazioneWebMeetingXmlHandler).target as it.inps.mobile.app.servizi.pagamentorrr.model.AiutoPage?
                            fragment.serviceDescription = page1?.testo
                            // The fragment's view binding must exist; !! throws once the view is
                            // gone.
                            val binding = fragment._binding!!
                            // The text shown goes through ValueFormatter, with R.string.nd passed
                            // as the fallback argument.
                            val string = zm.ValueFormatter.format(
                                fragment.activity,
                                fragment.serviceDescription,
                                fragment.getString(R.string.nd)
                            )
                            (binding.label as AppCompatTextView).setText(string)
                        } else {
                            // A missing page or a page without text ends in the non-cancelable
                            // generic error dialog.
                            val errTitle = fragment.getString(R.string.attenzione)
                            val errMsg = fragment.getString(R.string.msg_errore_generico)
                            val okErr = DescriptionErrorListener(
                                hostActivity, fragment,
                                2
                            )
                            val builder = AlertDialog.Builder(hostActivity)
                            val params = builder
                            params.setTitle(errTitle ?: hostActivity.getString(R.string.attenzione))
                            params.setMessage(errMsg ?: hostActivity.getString(R.string.MessageDialogError))
                            params.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        }
                    }
                }
                return
            }

            1 -> {
                super.onPostExecute(result as Unit)
                val fragment = target as ContactDataFragment
                Log.d(fragment.tag, "onPostExecute")
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    val fragmentManager = hostActivity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    val prev =
                        hostActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    if (failed) {
                        // ContactErrorListener gets 0 for failure, 1 for a server report and 2 for
                        // no data; expired session goes to GenericOkListener with code 2.
                        val clickListener = ContactErrorListener(hostActivity, fragment, 0)
                        val title = hostActivity.getString(R.string.attenzione)
                        val message = hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(title)
                        params.setMessage(message)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val activity = fragment.requireActivity()
                        val dialogBuilder = AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        dialogBuilder.setTitle(R.string.attenzione)
                        dialogBuilder.setMessage(R.string.sessione_utente_terminata)
                        dialogBuilder.setPositiveButton(android.R.string.ok, GenericOkListener(2, fragment))
                        dialogBuilder.show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val clickListener = ContactErrorListener(
                            hostActivity, fragment,
                            1
                        )
                        val err_title = hostActivity.getString(R.string.attenzione)
                        val msg = descrizione ?: hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(err_title)
                        params.setMessage(msg)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else {
                        // The map ContactDataHandler built during the parse; it is stored on the
                        // fragment and read again field by field below.
                        val results = (callback as ContactDataHandler).results
                        fragment.params = results as HashMap<String, String>?
                        if (results != null && results.size != 0) {
                            // Each field reads params again and passes its value through
                            // ValueFormatter with R.string.nd as the fallback argument.
                            val binding = fragment.binding!!
                            val paramsMap = fragment.params
                            var value: String? = null
                            if (paramsMap != null) {
                                value =
                                    paramsMap["NOME"] as String?
                            }
                            binding.nome.setText(
                                zm.ValueFormatter.format(
                                    fragment.activity, value,
                                    fragment.getString(R.string.nd)
                                )
                            )
                            val binding1 = fragment.binding!!
                            val paramsMap1 = fragment.params
                            var value1: String? = null
                            if (paramsMap1 != null) {
                                value1 =
                                    paramsMap1["COGNOME"] as String?
                            }
                            binding1.cognome.setText(
                                zm.ValueFormatter.format(
                                    fragment.activity, value1,
                                    fragment.getString(R.string.nd)
                                )
                            )
                            val binding2 = fragment.binding!!
                            val paramsMap2 = fragment.params
                            var value2: String? = null
                            if (paramsMap2 != null) {
                                value2 =
                                    paramsMap2["EMAIL"] as String?
                            }
                            binding2.email.setText(
                                zm.ValueFormatter.format(
                                    fragment.activity, value2,
                                    fragment.getString(R.string.nd)
                                )
                            )
                            val binding3 = fragment.binding!!
                            val paramsMap3 = fragment.params
                            var value3: String? = null
                            if (paramsMap3 != null) {
                                value3 =
                                    paramsMap3["EmailPEC"] as String?
                            }
                            binding3.pec.setText(
                                zm.ValueFormatter.format(
                                    fragment.activity, value3,
                                    fragment.getString(R.string.nd)
                                )
                            )
                            // A value that is not a String fails the cast and unchecks the box
                            // instead of stopping the rest of the fill.
                            try {
                                val binding4: CompoundButton = fragment.binding!!.notificaMail as CheckBox
                                val paramsMap4 = fragment.params
                                var value4: String? = null
                                if (paramsMap4 != null) {
                                    value4 =
                                        paramsMap4["InvioEmail"] as String?
                                }
                                // toBoolean is true only for true in any letter case; for example,
                                // TRUE checks the box, while 1, S or null leave it unchecked.
                                binding4.isChecked = value4.toBoolean()
                            } catch (e: Exception) {
                                (fragment.binding!!.notificaMail as CheckBox).isChecked = false
                            }

                            val binding5 = fragment.binding!!
                            val paramsMap5 = fragment.params
                            var value5: String? = null
                            if (paramsMap5 != null) {
                                value5 =
                                    paramsMap5["TELEFONO"] as String?
                            }
                            (binding5.telefono as AppCompatTextView).setText(
                                zm.ValueFormatter.format(
                                    fragment.context,
                                    value5,
                                    fragment.getString(R.string.nd)
                                )
                            )
                            // FAX and CELLULARE follow the same read-and-format steps as the
                            // fields above.
                            val binding6 = fragment.binding!!
                            val paramsMap6 = fragment.params
                            var value6: String? = null
                            if (paramsMap6 != null) {
                                value6 =
                                    paramsMap6["FAX"] as String?
                            }
                            binding6.fax.setText(
                                zm.ValueFormatter.format(
                                    fragment.activity, value6,
                                    fragment.getString(R.string.nd)
                                )
                            )
                            val binding7 = fragment.binding!!
                            val paramsMap7 = fragment.params
                            var value7: String? = null
                            if (paramsMap7 != null) {
                                value7 =
                                    paramsMap7["CELLULARE"] as String?
                            }
                            binding7.cellulare.setText(
                                zm.ValueFormatter.format(
                                    fragment.activity, value7,
                                    fragment.getString(R.string.nd)
                                )
                            )
                            try {
                                val binding8: CompoundButton = fragment.binding!!.notificaSms as CheckBox
                                val paramsMap8 = fragment.params
                                var value8: String? = null
                                if (paramsMap8 != null) {
                                    value8 =
                                        paramsMap8["SMS"] as String?
                                }
                                // The SMS flag uses the same true-only rule as the email flag.
                                binding8.isChecked = value8.toBoolean()
                            } catch (e: Exception) {
                                (fragment.binding!!.notificaSms as CheckBox).isChecked = false
                            }
                        } else {
                            // A null or empty map shows the generic error and leaves the fields
                            // untouched.
                            val errTitle = fragment.getString(R.string.attenzione)
                            val errMsg = fragment.getString(R.string.msg_errore_generico)
                            val okErr = ContactErrorListener(
                                hostActivity, fragment,
                                2
                            )
                            val builder = AlertDialog.Builder(hostActivity)
                            val params = builder
                            params.setTitle(errTitle ?: hostActivity.getString(R.string.attenzione))
                            params.setMessage(errMsg ?: hostActivity.getString(R.string.MessageDialogError))
                            params.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        }
                    }
                }
                return
            }

            2 -> {
                super.onPostExecute(result as Unit)
                val fragment = target as MenuTaskFragment
                Log.d(fragment.tag, "onPostExecute")
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    val fragmentManager = hostActivity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    val prev =
                        hostActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    // DocumentErrorListener gets 0 for failure, 1 for a server report and 2 for no
                    // values; expired session goes to GenericOkListener with code 4.
                    if (failed) {
                        val clickListener = DocumentErrorListener(
                            hostActivity, fragment,
                            0
                        )
                        val title = hostActivity.getString(R.string.attenzione)
                        val message = hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(title)
                        params.setMessage(message)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val activity = fragment.requireActivity()
                        val dialogBuilder = AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        dialogBuilder.setTitle(R.string.attenzione)
                        dialogBuilder.setMessage(R.string.sessione_utente_terminata)
                        dialogBuilder.setPositiveButton(android.R.string.ok, GenericOkListener(4, fragment))
                        dialogBuilder.show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val clickListener = DocumentErrorListener(
                            hostActivity, fragment,
                            1
                        )
                        val err_title = hostActivity.getString(R.string.attenzione)
                        val msg = descrizione ?: hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(err_title)
                        params.setMessage(msg)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else {
                        val xml_collector: XmlTagCollector = callback as XmlTagCollector
                        val values = xml_collector.values
                        // The values are stored on the fragment before the check, even when empty.
                        fragment.items = values
                        // An empty or missing list shows the generic error; otherwise the fragment
                        // redraws from items.
                        if (values == null || values.size == 0) {
                            val errTitle = fragment.getString(R.string.attenzione)
                            val errMsg = fragment.getString(R.string.msg_errore_generico)
                            val okErr = DocumentErrorListener(
                                hostActivity, fragment,
                                2
                            )
                            val builder = AlertDialog.Builder(hostActivity)
                            val params = builder
                            params.setTitle(errTitle ?: hostActivity.getString(R.string.attenzione))
                            params.setMessage(errMsg ?: hostActivity.getString(R.string.MessageDialogError))
                            params.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        } else {
                            fragment.updateList()
                        }
                    }
                }
                return
            }

            3 -> {
                super.onPostExecute(result as Unit)
                val fragment = target as NewRequestFragment
                Log.d(fragment.tag, "onPostExecute")
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    val fragmentManager = hostActivity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    val prev =
                        hostActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    // Kind 3 dialogs use AllegatoDialogListener codes 3 and 4, and
                    // DialogButtonHandler code 5 for the expired session.
                    if (failed) {
                        val clickListener =
                            AllegatoDialogListener(hostActivity, fragment, 3)
                        val aptitle2: String = hostActivity.getString(R.string.attenzione)
                        val apmessage2: String = hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(aptitle2)
                        params.setMessage(apmessage2)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val act = fragment.requireActivity()
                        AlertDialog.Builder(act, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(
                                android.R.string.ok,
                                DialogButtonHandler(fragment, 5)
                            )
                            .show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val clickListener =
                            AllegatoDialogListener(
                                hostActivity, fragment,
                                4
                            )
                        val title = hostActivity.getString(R.string.attenzione)
                        val msg = descrizione ?: hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(title)
                        params.setMessage(msg)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    }
                }
                return
            }

            4 -> {
                super.onPostExecute(result as Unit)
                val fragment = target as NewRequestFragment
                Log.d(fragment.tag, "onPostExecute")
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    val fragmentManager = hostActivity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    val prev =
                        hostActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    // Kind 4 uses AllegatoDialogListener codes 7, 8 and 9, and DialogButtonHandler
                    // code 9 for the expired session.
                    if (failed) {
                        val clickListener =
                            AllegatoDialogListener(hostActivity, fragment, 7)
                        val aptitle2: String = hostActivity.getString(R.string.attenzione)
                        val apmessage2: String = hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(aptitle2)
                        params.setMessage(apmessage2)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val act = fragment.requireActivity()
                        AlertDialog.Builder(act, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(
                                android.R.string.ok,
                                DialogButtonHandler(fragment, 9)
                            )
                            .show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val clickListener =
                            AllegatoDialogListener(
                                hostActivity, fragment,
                                8
                            )
                        val title = hostActivity.getString(R.string.attenzione)
                        val msg = descrizione ?: hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(title)
                        params.setMessage(msg)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else {
                        val xmlHandler = callback as XmlResponseHandler
                        // The target must be a list of strings or null; the fragment keeps the
                        // same list object.
                        val items = xmlHandler.target as ArrayList<String>?
                        fragment.availableItems = items
                        // The fiscal-code prompt is inserted as the first entry, into the list the
                        // fragment now holds.
                        items?.add(0, fragment.fiscalCodeMessage)
                        val availableItems = fragment.availableItems
                        // After that insertion any non-null list has at least one entry, so only a
                        // null list reaches the error dialog; for example, an empty reply becomes
                        // a one-entry list.
                        if (availableItems == null || availableItems.size == 0) {
                            val errTitle = fragment.getString(R.string.attenzione)
                            val errMsg = fragment.getString(R.string.msg_errore_generico)
                            val okErr = AllegatoDialogListener(
                                hostActivity, fragment,
                                9
                            )
                            val builder = AlertDialog.Builder(hostActivity)
                            val params = builder
                            params.setTitle(errTitle ?: hostActivity.getString(R.string.attenzione))
                            params.setMessage(errMsg ?: hostActivity.getString(R.string.MessageDialogError))
                            params.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        } else {
                            // Starts the kind-3 task with a list whose first element is 2, which
                            // the kind-3 worker reads.
                            val list = arrayListOf(2)
                            val task = ScreenLoadTask(fragment, list)
                            task.execute()
                            // setupFields runs at once, without waiting for the kind-3 load to
                            // finish.
                            fragment.setupFields()
                        }
                    }
                }
                return
            }

            5 -> {
                super.onPostExecute(result as Unit)
                val fragment = target as NuovoAppuntamentoFragment
                Log.d(fragment.tag, "onPostExecute")
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    val fragmentManager = hostActivity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    val prev =
                        hostActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    // ErrorDialogListener gets 12, 13 and 14 for kind 5's three dialogs; expired
                    // session goes to AlertDismissListener with code 8.
                    if (failed) {
                        val clickListener =
                            ErrorDialogListener(hostActivity, fragment, 12)
                        val apptitle2 = hostActivity.getString(R.string.attenzione)
                        val appmessage2: String = hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(apptitle2)
                        params.setMessage(appmessage2)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val act = fragment.requireActivity()
                        AlertDialog.Builder(act, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(
                                android.R.string.ok,
                                AlertDismissListener(fragment, 8)
                            )
                            .show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val clickListener =
                            ErrorDialogListener(hostActivity, fragment, 13)
                        val title = hostActivity.getString(R.string.attenzione)
                        val msg = descrizione ?: hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(title)
                        params.setMessage(msg)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else {
                        val xmlHandler = callback as XmlResponseHandler
                        // The target must be a list of PosizioneCFAgenda; it is stored even when
                        // empty.
                        val posizioni = xmlHandler.target as ArrayList<it.inps.mobile.app.servizi.cassettoprevidenziale.model.PosizioneCFAgenda>?
                        fragment.posizioni = posizioni
                        if (posizioni == null || posizioni.size == 0) {
                            val errTitle = fragment.getString(R.string.attenzione)
                            val errMsg = fragment.getString(R.string.msg_errore_generico)
                            val okErr = ErrorDialogListener(
                                hostActivity, fragment, 14
                            )
                            val builder = AlertDialog.Builder(hostActivity)
                            val params = builder
                            params.setTitle(errTitle ?: hostActivity.getString(R.string.attenzione))
                            params.setMessage(errMsg ?: hostActivity.getString(R.string.MessageDialogError))
                            params.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        } else {
                            // setupSpinners runs only with at least one position.
                            fragment.setupSpinners()
                        }
                    }
                }
                return
            }

            6 -> {
                super.onPostExecute(result as Unit)
                val fragment = target as NuovoAppuntamentoFragment
                Log.d(fragment.tag, "onPostExecute")
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    val fragmentManager = hostActivity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    val prev =
                        hostActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    // Kind 6 uses ErrorDialogListener codes 15, 16 and 17, and
                    // AlertDismissListener code 9 for the expired session.
                    if (failed) {
                        val clickListener =
                            ErrorDialogListener(hostActivity, fragment, 15)
                        val title2 = hostActivity.getString(R.string.attenzione)
                        val message2: String = hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(title2)
                        params.setMessage(message2)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val act = fragment.requireActivity()
                        AlertDialog.Builder(act, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(
                                android.R.string.ok,
                                AlertDismissListener(fragment, 9)
                            )
                            .show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val clickListener =
                            ErrorDialogListener(hostActivity, fragment, 16)
                        val title = hostActivity.getString(R.string.attenzione)
                        val msg = descrizione ?: hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(title)
                        params.setMessage(msg)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else {
                        // The items parsed by ServiceXmlHandler(0); each must be an
                        // OggettoCassPrev for the loop below.
                        fragment.listaSelezionate = (callback as ServiceXmlHandler).items
                        val listaCategorie = ArrayList<String?>()
                        val listaSelezionate = fragment.listaSelezionate
                        if (listaSelezionate == null || listaSelezionate.size == 0) {
                            val errTitle = fragment.getString(R.string.attenzione)
                            val errMsg = fragment.getString(R.string.msg_errore_generico)
                            val okErr = ErrorDialogListener(
                                hostActivity, fragment, 17
                            )
                            val builder = AlertDialog.Builder(hostActivity)
                            val params = builder
                            params.setTitle(errTitle ?: hostActivity.getString(R.string.attenzione))
                            params.setMessage(errMsg ?: hostActivity.getString(R.string.MessageDialogError))
                            params.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        } else {
                            // Collects each distinct category once, in first-seen order, then puts
                            // Selezione at the top; for example, categories A, B, A give
                            // Selezione, A, B.
                            for (item in fragment.listaSelezionate!!) {
                                val oggettoCassPrev =
                                    item as OggettoCassPrev
                                if (!listaCategorie.contains(oggettoCassPrev.getCategoria())) {
                                    listaCategorie.add(oggettoCassPrev.getCategoria())
                                }
                            }
                            listaCategorie.add(0, "Selezione")
                            // context!! needs the fragment attached; its activity was checked
                            // above.
                            val context = fragment.context!!
                            // The adapter shows the category list in the multiline dropdown
                            // layout, and the spinner starts on the Selezione entry.
                            fragment.adapterOggetti = ArrayAdapter(
                                context,
                                R.layout.multiline_spinner_dropdown_item,
                                listaCategorie
                            )
                            (fragment.binding.spinOgg1 as Spinner).setAdapter(fragment.adapterOggetti)
                            (fragment.binding.spinOgg1 as Spinner).setSelection(0)
                        }
                    }
                }
                return
            }

            7 -> {
                super.onPostExecute(result as Unit)
                val vm = target as ComunicazioniEntrataViewModel
                Log.d(vm.tag, "onPostExecute")
                // The state copy is positional. The first argument is the loading flag that
                // onPreExecute set, the second the request list, the third the error text, and the
                // last three tell the error kinds apart, one set per branch.
                if (failed) {
                    // Failure sets the first of the three kind flags.
                    vm.stateFlow.update { (it as ComunicazioniEntrataState).copy(false, null, vm.context.getString(R.string.msg_errore_generico), true, false, false) }
                    return
                } else if (sessionExpired) {
                    // An expired session sets the last kind flag and the session message.
                    vm.stateFlow.update { (it as ComunicazioniEntrataState).copy(false, null, vm.context.getString(R.string.sessione_utente_terminata), false, false, true) }
                    return
                } else if (xmlError) {
                    // A server report sets the middle kind flag and shows its description.
                    vm.stateFlow.update { (it as ComunicazioniEntrataState).copy(false, null, segnalazione!!.descrizione, false, true, false) }
                    return
                } else {
                    // update reruns its lambda if another writer changed the state meanwhile, so
                    // the results are read inside it.
                    vm.stateFlow.update {
                        val results = (callback as ResponseXmlHandler2).results
                        (it as ComunicazioniEntrataState).copy(false, if (results != null) results.toList() as List<RichiestaComunicazioneEntrata> else null, null, false, false, false)
                    }
                    // Read back from the state, so vm.items gets the same list the state now
                    // holds.
                    val listaRichieste: List<RichiestaComunicazioneEntrata>? = (vm.stateFlow.value as ComunicazioniEntrataState).listaRichieste
                    // A null list leaves vm.items unchanged.
                    if (listaRichieste != null) {
                        vm.items = listaRichieste
                    }
                }
                return
            }

            8 -> {
                super.onPostExecute(result as Unit)
                val repo = target as CaseRepository
                Log.d(repo.tag, "onPostExecute")
                // Failure clears the history and shows the generic error;
                // isSessioneUtenteTerminata keeps its value.
                if (failed) {
                    repo.stateFlow.update {
                        it.copy(
                            isLoading = false,
                            cronologiaComunicazione = null,
                            error = repo.context.getString(R.string.msg_errore_generico),
                            isSegnalazione = false
                        )
                    }
                    return
                } else if (sessionExpired) {
                    // Only the session branch sets isSessioneUtenteTerminata.
                    repo.stateFlow.update {
                        it.copy(
                            isLoading = false,
                            cronologiaComunicazione = null,
                            error = repo.context.getString(R.string.sessione_utente_terminata),
                            isSegnalazione = false,
                            isSessioneUtenteTerminata = true
                        )
                    }
                    return
                } else if (xmlError) {
                    repo.stateFlow.update {
                        it.copy(
                            isLoading = false,
                            cronologiaComunicazione = null,
                            error = segnalazione!!.descrizione,
                            isSegnalazione = true
                        )
                    }
                    return
                } else {
                    // The handler filled by loadCaseDetails; its model is the parsed history.
                    val saxHandler = callback as ComunicazioneSaxHandler
                    saxHandler.model?.let { list ->
                        repo.stateFlow.update {
                            it.copy(isLoading = false, cronologiaComunicazione = list, error = null, isSegnalazione = false)
                        }
                    } ?: run {
                        // No model: the old history stays in the state and the generic error is
                        // set.
                        repo.stateFlow.update {
                            it.copy(
                                isLoading = false,
                                error = repo.context.getString(R.string.msg_errore_generico),
                                isSegnalazione = false
                            )
                        }
                    }
                    return
                }
            }

            9 -> {
                deliverDatiUtente(result)
                return
            }

            10 -> {
                super.onPostExecute(result as Unit)
                val repo = target as AddressRepository
                Log.d(repo.tag, "onPostExecute")
                if (failed) {
                    // Kind 10 writes uiState.value from currentState() rather than using update.
                    repo.uiState.value = repo.currentState().copy(
                        isLoading = false,
                        error = repo.context.getString(R.string.msg_errore_generico),
                        isSegnalazione = false
                    )
                    return
                } else if (sessionExpired) {
                    // The session branch also clears isErroreGenerico, which the failure branch
                    // leaves as it was.
                    repo.uiState.value =
                        repo.currentState().copy(
                            isLoading = false,
                            error = repo.context.getString(R.string.sessione_utente_terminata),
                            isErroreGenerico = false,
                            isSegnalazione = false,
                            isSessioneUtenteTerminata = true
                        )
                    return
                } else if (xmlError) {
                    repo.uiState.value =
                        repo.currentState().copy(isLoading = false, error = segnalazione!!.descrizione, isSegnalazione = true)
                    return
                } else {
                    // The target must be InfoPrivacy or null; null yields the generic error, and
                    // any other type throws.
                    val info = (callback as AttivazioneWebMeetingXmlHandler).target as InfoPrivacy?
                    if (info != null) {
                        repo.uiState.value =
                            repo.currentState().copy(
                                isLoading = false,
                                descrizioneServizio = info,
                                error = null,
                                isSegnalazione = false
                            )
                    } else {
                        // Missing privacy info keeps the previous descrizioneServizio and sets the
                        // error.
                        repo.uiState.value =
                            repo.currentState().copy(
                                isLoading = false,
                                error = repo.context.getString(R.string.msg_errore_generico),
                                isSegnalazione = false
                            )
                    }
                    return
                }
            }

            11 -> {
                deliverDettaglioComunicazione(result)
                return
            }

            // Kinds 12 to 27 are handled by the named handlers.
            12 -> { deliverDettaglioReset(result); return }
            13 -> { listaNotifichePostExecute(result); return }
            14 -> { paymentPostExecute(result); return }
            15 -> { loginPostExecute(result); return }
            16 -> { loginPostExecuteV2(result); return }
            17 -> { mostraNotifichePostExecute(result); return }
            18 -> { contactRequestSavePostExecute(result); return }
            19 -> { contactRefListPostExecute(result); return }
            20 -> { applyConfigResult(result); return }
            21 -> { applyAiutoResult(result); return }
            22 -> { applyPaymentInfoResult(result); return }
            23 -> { applyDocumentListResult(result); return }
            24 -> { applyPaymentListResult(result); return }
            25 -> { applyStatusResult(result); return }
            26 -> { applyCodeResult(result); return }
            27 -> { applyGatewayResult(result); return }
            else -> {
                // Kind 28, or any unlisted value, shows the instalments chosen by an
                // InstallmentChoiceFragment.
                super.onPostExecute(result as Unit)
                val fragment = target as InstallmentChoiceFragment
                Log.d(fragment.tag, "onPostExecute")
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    val fragmentManager = hostActivity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    val prev =
                        hostActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (prev != null) {
                        ft.remove(prev)
                        ft.commit()
                    }

                    if (failed) {
                        // InstallmentErrorListener gets 0, 1 and 2 for the three dialogs; expired
                        // session goes to GenericOkListener with code 17.
                        val clickListener = InstallmentErrorListener(
                            hostActivity, fragment, 0
                        )
                        val aptitle = hostActivity.getString(R.string.attenzione)
                        val apmessage = hostActivity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(hostActivity)
                        val params = builder
                        params.setTitle(aptitle)
                        params.setMessage(apmessage)
                        params.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, clickListener)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val activity = fragment.requireActivity()
                        val dialogBuilder = AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        dialogBuilder.setTitle(R.string.attenzione)
                        dialogBuilder.setMessage(R.string.sessione_utente_terminata)
                        dialogBuilder.setPositiveButton(android.R.string.ok, GenericOkListener(17, fragment))
                        dialogBuilder.show()
                    } else if (xmlError) {
                        val descrizione = segnalazione!!.descrizione
                        val clickListener = InstallmentErrorListener(
                            hostActivity, fragment, 1
                        )
                        val err_title = hostActivity.getString(R.string.attenzione)
                        val msg = descrizione ?: hostActivity.getString(R.string.MessageDialogError)
                        val alBuilder = AlertDialog.Builder(hostActivity)
                        val params = alBuilder
                        params.setTitle(err_title)
                        params.setMessage(msg)
                        params.setCancelable(false)
                        alBuilder.setPositiveButton(android.R.string.ok, clickListener)
                        alBuilder.create().show()
                    } else {
                        val rateHandler = callback as PagamentiRateHandler
                        val list = rateHandler.rate
                        fragment.rates = list
                        // checked gets one false entry per instalment; the list must be non-null
                        // here, since !! throws before the empty check.
                        fragment.checked = BooleanArray(list!!.size)
                        val rates = fragment.rates
                        if (rates == null || rates.size == 0) {
                            val errTitle = fragment.getString(R.string.attenzione)
                            val errMsg = fragment.getString(R.string.msg_errore_generico)
                            val okErr = InstallmentErrorListener(
                                hostActivity, fragment, 2
                            )
                            val builder = AlertDialog.Builder(hostActivity)
                            val params = builder
                            params.setTitle(errTitle ?: hostActivity.getString(R.string.attenzione))
                            params.setMessage(errMsg ?: hostActivity.getString(R.string.MessageDialogError))
                            params.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, okErr)
                            val box = builder.create()
                            box.setCancelable(false)
                            box.show()
                        } else {
                            // setupViews runs only with at least one instalment.
                            fragment.setupViews()
                        }
                    }
                }
                return
            }
        }
    }

// Load task shared by many screens and view models; taskKind selects the owner and its response handler.

    override fun onPreExecute() {
        // Runs on the main thread before doInBackground. Screen kinds show a progress dialog under
        // the tag progressDialogFragmentForTask, which the result handlers look up and remove.
        // View-model kinds set their loading flag through a state copy. Kinds 15 and 16 have no
        // branch, so they get no dialog and keep the UserXmlHandler from their constructor.
        when (taskKind) {
            0 -> {
                super.onPreExecute()
                val fragment = owner as ServiceDescriptionFragment
                Log.d(fragment.tag, "onPreExecute")
                (fragment).activity?.let { activity ->
                    this.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), true)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // A new handler replaces the constructor's one, so this run parses into an empty
                // handler.
                callback = AttivazioneWebMeetingXmlHandler(5)
            }
            1 -> {
                super.onPreExecute()
                val fragment = owner as ContactDataFragment
                Log.d(fragment.tag, "onPreExecute")
                (fragment).activity?.let { activity ->
                    (fragment).loadTask.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // Fresh ContactDataHandler for the kind-1 contact fields.
                callback = ContactDataHandler()
            }
            2 -> {
                super.onPreExecute()
                val fragment = owner as MenuTaskFragment
                Log.d(fragment.tag, "onPreExecute")
                (fragment).activity?.let { activity ->
                    (fragment).menuTask.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // Fresh XmlTagCollector(1) for the kind-2 values.
                callback = XmlTagCollector(1)
            }
            3 -> {
                super.onPreExecute()
                val fragment = owner as NewRequestFragment
                Log.d(fragment.TAG, "onPreExecute")
                (fragment).activity?.let { activity ->
                    (fragment).loadTask.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // This kind stores the handler on the owner; its own callback holds the list given to the constructor.
                fragment.loadResult = ContactDataHandler()
            }
            4 -> {
                super.onPreExecute()
                val fragment = owner as NewRequestFragment
                Log.d(fragment.TAG, "onPreExecute")
                (fragment).activity?.let { activity ->
                    (fragment).loadTask.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // Fresh XmlResponseHandler(0) for the kind-4 list.
                callback = XmlResponseHandler(0)
            }
            5 -> {
                super.onPreExecute()
                val fragment = owner as NuovoAppuntamentoFragment
                Log.d(fragment.tag, "onPreExecute")
                (fragment).activity?.let { activity ->
                    (fragment).taskCorrente.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // Kind 5 and kind 6 show the same dialog but install different handlers.
                callback = XmlResponseHandler(1)
            }
            6 -> {
                super.onPreExecute()
                val fragment = owner as NuovoAppuntamentoFragment
                Log.d(fragment.tag, "onPreExecute")
                (fragment).activity?.let { activity ->
                    (fragment).taskCorrente.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = ServiceXmlHandler(0)
            }
            7 -> {
                super.onPreExecute()
                val viewModel = owner as ComunicazioniEntrataViewModel
                Log.d(viewModel.tag, "onPreExecute")
                (viewModel).stateFlow.update { (it as ComunicazioniEntrataState).copy(true) }
                // copy(true) sets the state's first field, the loading flag the kind-7 result
                // clears.
                callback = ResponseXmlHandler2(2)
            }
            8 -> {
                super.onPreExecute()
                val repo = owner as CaseRepository
                Log.d(repo.tag, "onPreExecute")
                (repo).stateFlow.update { (it as CronologiaComunicazioniState).copy(true) }
                // The history state's loading flag is set through the same positional copy.
                callback = ComunicazioneSaxHandler()
            }
            9 -> {
                super.onPreExecute()
                val viewModel = owner as DatiUtenteViewModel
                Log.d(viewModel.tag, "onPreExecute")
                (viewModel).setDatiUtente((viewModel).getDatiUtente().copy(true))
                // Fresh DatiUtenteLoadAction for the kind-9 user data.
                callback = DatiUtenteLoadAction()
            }
            10 -> {
                super.onPreExecute()
                val repo = owner as AddressRepository
                Log.d(repo.tag, "onPreExecute")
                (repo).uiState.value = (repo).currentState().copy(true)
                // currentState() supplies the base for the loading copy.
                callback = AttivazioneWebMeetingXmlHandler(6)
            }
            11 -> {
                super.onPreExecute()
                val viewModel = owner as ComunicazioneEntrataViewModel
                Log.d(viewModel.tag, "onPreExecute")
                (viewModel).stateFlow.update { (it as DettaglioComunicazioneEntrataState).copy(true) }
                // Kinds 11 and 12 both set the detail state's first field to true; their results
                // set it back to false.
                callback = ComunicazioneEntrataHandler()
            }
            12 -> {
                super.onPreExecute()
                val viewModel = owner as ComunicazioneEntrataViewModel
                Log.d(viewModel.tag, "onPreExecute")
                (viewModel).stateFlow.update { (it as DettaglioComunicazioneEntrataState).copy(true) }
                callback = ResponseXmlHandler2(2)
            }
            13 -> {
                super.onPreExecute()
                val fragment = owner as ListaNotificheInpsFragment
                Log.d(fragment.logTag, "onPreExecute")
                Log.d(fragment.logTag, "papolo")
                (fragment).activity?.let { activity ->
                    this.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), true)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // NotificaXmlHandler needs the hosting activity; requireActivity throws if the
                // fragment is detached.
                callback = NotificaXmlHandler((fragment).requireActivity())
            }
            14 -> {
                super.onPreExecute()
                val fragment = owner as PraticheListFragment
                Log.d(fragment.tag, "onPreExecute")
                (fragment).activity?.let { activity ->
                    (fragment).loadTask.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = ContactLoadAction()
            }
            17 -> {
                super.onPreExecute()
                val activity = owner as MostraNotificheInpsActivity
                Log.d(activity.logTag, "onPreExecute")
                // The activity itself hosts the dialog, so no null check is needed here.
                ProgressDialogFactory.newInstance(activity, this, activity.getString(R.string.caricamento), true)
                    .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                callback = NotificaXmlHandler(activity)
            }
            18 -> {
                super.onPreExecute()
                val viewModel = owner as NuovaRichiestaViewModel
                Log.d(viewModel.tag, "onPreExecute")
                (viewModel).updateState((viewModel).state.copy(true))
                callback = SoapResponseHandler(5)
            }
            19 -> {
                super.onPreExecute()
                val viewModel = owner as NuovaRichiestaViewModel
                Log.d(viewModel.tag, "onPreExecute")
                (viewModel).updateState((viewModel).state.copy(true))
                callback = PrePrenotazioneSlotXmlHandler(1)
            }
            20 -> {
                super.onPreExecute()
                val fragment = owner as PagamentiLDDettaglioPagamentoFragment
                Log.d(fragment.TAG, "onPreExecute")
                fragment.activity?.let { activity ->
                    fragment.loadTask.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // Fresh handler for the four parts of the quarterly payment reply.
                callback = PagamentiDettaglioXmlHandler()
            }
            21 -> {
                super.onPreExecute()
                val fragment = owner as PagamentiLdHomeFragment
                Log.d(fragment.TAG, "onPreExecute")
                fragment.activity?.let { activity ->
                    this.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), true)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = XmlResponseHandler(3)
            }
            22 -> {
                super.onPreExecute()
                val fragment = owner as GenericTaskFragment
                Log.d(fragment.tag, "onPreExecute")
                fragment.activity?.let { activity ->
                    fragment.loadTask.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = GenericLoadAction()
            }
            23 -> {
                super.onPreExecute()
                val fragment = owner as RapportiLavoroDomesticoFragment
                Log.d(fragment.tag, "onPreExecute")
                (fragment).activity?.let { activity ->
                    (fragment).task.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = LavoroDomesticoXmlHandler()
            }
            24 -> {
                super.onPreExecute()
                val fragment = owner as HoursEditFragment
                Log.d(fragment.TAG, "onPreExecute")
                // Kind 24 passes no task to the dialog factory.
                fragment.activity?.let { activity ->
                    ProgressDialogFactory.newInstance(activity, null, fragment.getString(R.string.caricamento), false)
                        .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                } 
                // Fresh ServiceXmlHandler(1) for the association list of kind 24.
                callback = ServiceXmlHandler(1)
            }
            25 -> {
                super.onPreExecute()
                val fragment = owner as LavoroDomesticoRicercaFragment
                Log.d(fragment.tag, "onPreExecute")
                (fragment).activity?.let { activity ->
                    (fragment).datoreTask.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = GenericLoadAction()
            }
            26 -> {
                super.onPreExecute()
                val fragment = owner as PagamentiDettaglioFragment
                Log.d(fragment.logTag, "onPreExecute")
                fragment.activity?.let { activity ->
                    fragment.loadTask.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = ResponseXmlHandler(0)
            }
            27 -> {
                super.onPreExecute()
                val fragment = owner as PagamentoResultFragment
                Log.d(fragment.logTag, "onPreExecute")
                fragment.activity?.let { activity ->
                    fragment.loadTask.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                callback = ReportLoadAction()
            }
            28 -> {
                super.onPreExecute()
                val fragment = owner as InstallmentChoiceFragment
                Log.d(fragment.tag, "onPreExecute")
                fragment.activity?.let { activity ->
                    fragment.loadTask.let { task -> 
                        ProgressDialogFactory.newInstance(activity, task, fragment.getString(R.string.caricamento), false)
                            .show(activity.supportFragmentManager, "progressDialogFragmentForTask") 
                    } 
                } 
                // Fresh PagamentiRateHandler for the instalment list of kind 28.
                callback = PagamentiRateHandler()
            }
            else -> super.onPreExecute()
        }
    }

    /**
     * Each constructor below fixes taskKind, owner and an initial handler for one owner type. For
     * every kind except 3, 15 and 16, onPreExecute installs a fresh handler of the same type
     * before the worker runs.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(d1: ServiceDescriptionFragment) : super() {
        this.taskKind = 0
        this.owner = d1
        this.callback = AttivazioneWebMeetingXmlHandler(5)
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(c1: ContactDataFragment) : super() {
        this.taskKind = 1
        this.owner = c1
        this.callback = ContactDataHandler()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(c1: MenuTaskFragment) : super() {
        this.taskKind = 2
        this.owner = c1
        this.callback = XmlTagCollector(1)
        this.segnalazione = Segnalazione()
    }

    /**
     * Kind 3: the list argument is kept as callback and read by the worker, while the parse
     * handler lives on the fragment.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(mc: NewRequestFragment, callback: ArrayList<*>) : super() {
        this.taskKind = 3
        this.owner = mc
        this.segnalazione = Segnalazione()
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    constructor(mc: NewRequestFragment) : super() {
        this.taskKind = 4
        this.owner = mc
        this.callback = XmlResponseHandler(0)
        this.segnalazione = Segnalazione()
    }

    /**
     * i must be 5 or 6. 6 gets ServiceXmlHandler(0) for the subjects; any other value gets
     * XmlResponseHandler(1), the handler kind 5 uses. taskKind takes i as given.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(rc: NuovoAppuntamentoFragment, i: Int) : super() {
        this.taskKind = i
        when (i.toInt()) {
            6 -> {
                this.owner = rc
                this.callback = ServiceXmlHandler(0)
                this.segnalazione = Segnalazione()
            }
            else -> {
                this.owner = rc
                this.callback = XmlResponseHandler(1)
                this.segnalazione = Segnalazione()
            }
        }
    }

    /**
     * Kind 14 with ContactLoadAction for payment and case list.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(sh: PraticheListFragment) : super() {
        this.taskKind = 14
        this.owner = sh
        this.callback = ContactLoadAction()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(h1: PagamentiLdHomeFragment) : super() {
        this.taskKind = 21
        this.owner = h1
        this.callback = XmlResponseHandler(3)
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(h1: GenericTaskFragment) : super() {
        this.taskKind = 22
        this.owner = h1
        this.callback = GenericLoadAction()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(h1: RapportiLavoroDomesticoFragment) : super() {
        this.taskKind = 23
        this.owner = h1
        this.callback = LavoroDomesticoXmlHandler()
        this.segnalazione = Segnalazione()
    }

    /**
     * Kind 7 with ResponseXmlHandler2(2) for the request list.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(yq: ComunicazioniEntrataViewModel) : super() {
        this.taskKind = 7
        this.owner = yq
        this.callback = ResponseXmlHandler2(2)
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(qv: CaseRepository) : super() {
        this.taskKind = 8
        this.owner = qv
        this.callback = ComunicazioneSaxHandler()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(a1: DatiUtenteViewModel) : super() {
        this.taskKind = 9
        this.owner = a1
        this.callback = DatiUtenteLoadAction()
        this.segnalazione = Segnalazione()
    }

    /**
     * i should be 18 or 19. 19 gets PrePrenotazioneSlotXmlHandler(1); anything else gets
     * SoapResponseHandler(5). taskKind is i unchanged, so the value decides which worker runs.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(d1: NuovaRichiestaViewModel, i: Int) : super() {
        this.taskKind = i
        when (i.toInt()) {
            19 -> {
                this.owner = d1
                this.callback = PrePrenotazioneSlotXmlHandler(1)
                this.segnalazione = Segnalazione()
            }
            else -> {
                this.owner = d1
                this.callback = SoapResponseHandler(5)
                this.segnalazione = Segnalazione()
            }
        }
    }

    /**
     * i is 11 or 12. 12 marks the message read with ResponseXmlHandler2(2); any other value loads
     * the detail with ComunicazioneEntrataHandler.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(wa: ComunicazioneEntrataViewModel, i: Int) : super() {
        this.taskKind = i
        when (i.toInt()) {
            12 -> {
                this.owner = wa
                this.callback = ResponseXmlHandler2(2)
                this.segnalazione = Segnalazione()
            }
            else -> {
                this.owner = wa
                this.callback = ComunicazioneEntrataHandler()
                this.segnalazione = Segnalazione()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(yg: PagamentiLDDettaglioPagamentoFragment) : super() {
        this.taskKind = 20
        this.owner = yg
        this.callback = PagamentiDettaglioXmlHandler()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(i: PagamentiDettaglioFragment) : super() {
        this.taskKind = 26
        this.owner = i
        this.callback = ResponseXmlHandler(0)
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(i: PagamentoResultFragment) : super() {
        this.taskKind = 27
        this.owner = i
        this.callback = ReportLoadAction()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(la: InstallmentChoiceFragment) : super() {
        this.taskKind = 28
        this.owner = la
        this.callback = PagamentiRateHandler()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(yh: LavoroDomesticoRicercaFragment) : super() {
        this.taskKind = 25
        this.owner = yh
        this.callback = GenericLoadAction()
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(h1: HoursEditFragment) : super() {
        this.taskKind = 24
        this.owner = h1
        this.callback = ServiceXmlHandler(1)
        this.segnalazione = Segnalazione()
    }

    /**
     * NotificaXmlHandler is built from the fragment's activity, so the fragment must be attached
     * when the task is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(activity: ListaNotificheInpsFragment) : super() {
        this.taskKind = 13
        this.owner = activity
        this.callback = NotificaXmlHandler(activity.requireActivity())
        this.segnalazione = Segnalazione()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(activity: MostraNotificheInpsActivity) : super() {
        this.taskKind = 17
        this.owner = activity
        this.callback = NotificaXmlHandler(activity)
        this.segnalazione = Segnalazione()
    }

    /**
     * Kind 16 has no branch in onPreExecute, so this UserXmlHandler is the one fetchUserDataV2
     * fills.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(v: LoginActivityV2) : super() {
        this.taskKind = 16
        this.owner = v
        this.callback = UserXmlHandler()
        this.segnalazione = Segnalazione()
    }

    /**
     * The same holds for kind 15: fetchUserData parses into this UserXmlHandler.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(activity: LoginActivity) : super() {
        this.taskKind = 15
        this.owner = activity
        this.callback = UserXmlHandler()
        this.segnalazione = Segnalazione()
    }
}

/** Log tag of an owner that keeps its own tag private or names it otherwise: its class name. */
private val Any.logTag: String get() = javaClass.simpleName
/**
 * Simple class name used as a log tag. A member with the same name on the owner's type takes
 * precedence over these extensions, so they apply only where no such member exists.
 */
private val Any.TAG: String get() = javaClass.simpleName
private val Any.tag: String get() = javaClass.simpleName
