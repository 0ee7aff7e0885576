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

// Part 1 of 8 of the ScreenLoadTask class. This part holds one constructor and the
// post-execution handlers, one per screen, that show errors or update the screen
// state once a background load has finished. The handlers are dispatched by
// onPostExecute, which is declared in another part. Members of the class declared
// in other parts that this part uses:
//   constructor ScreenLoadTask(NuovaRichiestaViewModel, Int)
class ScreenLoadTask : AsyncTask<Any, Any, Any> {
    val type: Int
    val owner: Any
    var segnalazione: Segnalazione
    /**
     * All three flags start false. With none set, the handlers take their success path.
     */
    var failed = false
    var sessionExpired = false
    var xmlError = false
    var response: String? = null
    var callback: Any

    /**
     * The constructor fixes type 10 and starts with an empty segnalazione, so the error branches
     * can read descrizione without a null check on segnalazione.
     */
    constructor(dispatch_holder: DispatchHolder) : super() {
        type = 10
        owner = dispatch_holder
        callback = AttivazioneWebMeetingXmlHandler(6)
        segnalazione = Segnalazione()
    }

    private fun listaNotifichePostExecute(result: Any?) {
        super.onPostExecute(result)

        val listaNotificheInps = owner as ListaNotificheInpsFragment

        Log.d(listaNotificheInps.logTag, "onPostExecute")

        val act = listaNotificheInps.activity
        // When the fragment is detached, the whole method does nothing, including removal of the
        // progress fragment.
        act?.let {
            val fm = act.supportFragmentManager
            var trans = FragmentHelpers.beginTransaction(fm, fm)
            // Removes the progress dialog fragment left by the task
            val previousFragment = act.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            // The transaction is committed only when the progress fragment is found.
            previousFragment?.let {
                trans.remove(previousFragment)
                trans.commit()
            }
            // Flag priority is failed, then sessionExpired, then xmlError. Only the first true
            // flag produces a dialog.
            if (failed) {
                // The last argument tells the listener which error closed the dialog: 0 for a
                // failed request and 1 for an XML error.
                val clickListener = ErrorDialogListener(act, listaNotificheInps, 0)
                val dialogTitle = act.getString(R.string.attenzione)
                val errorMessage = act.getString(R.string.MessageDialogError)
                val alertDialogBuilder = AlertDialogBuilder(act)
                val params = alertDialogBuilder.params as DialogParams
                params.title = dialogTitle
                params.message = errorMessage
                params.cancelable = false
                alertDialogBuilder.setOnDismissListener(clickListener)
                alertDialogBuilder.create().show()
            } else if (sessionExpired) {
                val builder = AlertDialogBuilder(act)
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(
                    android.R.string.ok,
                    DialogOkListener(7, listaNotificheInps)
                )
                builder.show()
            } else if (xmlError) {

                // A null descrizione falls back to the generic error text, so the dialog never
                // shows an empty message.
                val msg = segnalazione.descrizione
                var errorMessage = msg
                if (msg == null) {
                    errorMessage = act.getString(R.string.MessageDialogError)
                }
                val clickListener = ErrorDialogListener(act, listaNotificheInps, 1)
                val dialogTitle = act.getString(R.string.attenzione)
                val alertDialogBuilder = AlertDialogBuilder(act)
                val params = alertDialogBuilder.params as DialogParams
                params.title = dialogTitle
                params.message = errorMessage
                params.cancelable = false
                alertDialogBuilder.setOnDismissListener(clickListener)
                alertDialogBuilder.create().show()
            } else {
                // A handler of any other type throws ClassCastException here, and no try block
                // surrounds it.
                val xmlHandler = callback as NotificaXmlHandler
                val response = xmlHandler.notifiche
                val notificheList: List<Notifica> =
                    (if (response != null) ListUtils.toList(response) else EmptyItemList.INSTANCE) as List<Notifica>
                val notificheAll = listaNotificheInps.allNotifiche
                notificheAll.clear()
                notificheAll.addAll(notificheList)
                val filterIndex = listaNotificheInps.filtroSelezionato.getSelectedIndex()
                val notificheFiltrate = listaNotificheInps.filteredNotifiche
                // Indices other than 0, 1 and 2 leave filteredNotifiche with its previous
                // contents.
                when {
                    filterIndex == 0 -> {
                        notificheFiltrate.clear()
                        notificheFiltrate.addAll(
                            notificheAll
                                .filter { n -> n.provenienza?.lowercase(Locale.ROOT) == "mobile" }
                        )
                    }

                    filterIndex == 1 -> {
                        notificheFiltrate.clear()
                        notificheFiltrate.addAll(
                            notificheAll
                                .filter { n -> n.provenienza?.lowercase(Locale.ROOT) == "appio" }
                        )
                    }

                    filterIndex == 2 -> {
                        notificheFiltrate.clear()
                        notificheFiltrate.addAll(notificheAll)
                    }
                }
                Log.d(
                    listaNotificheInps.logTag,
                    LogFormat.describeSize(notificheFiltrate.size, "filtered size -> ")
                )
                // This assigns the same list object, not a copy, so a later clear() on
                // allNotifiche also empties serviziList.
                GestioneNotificheInpsActivity.serviziList = notificheAll
                val listener = listaNotificheInps.listener
                // The loading flag is cleared only on this success path.
                if (listener != null) {
                    listener.loading.value = false
                }
            }
        }
    }

    private fun paymentPostExecute(result: Any?) {
        super.onPostExecute(result)

        val paymentFragment = owner as PraticheListFragment

        Log.d(paymentFragment.logTag, "onPostExecute")

        val act = paymentFragment.activity
        act?.let {
            val fm = act.supportFragmentManager
            var trans = FragmentHelpers.beginTransaction(fm, fm)
            // Removes the progress dialog fragment left by the task
            val previousFragment = act.supportFragmentManager
                .findFragmentByTag("progressDialogFragmentForTask")
            previousFragment?.let {
                trans.remove(previousFragment)
                trans.commit()
            }
            if (failed) {
                val clickListener = PaymentErrorDialogListener(act, paymentFragment, 0)
                val dialogTitle = act.getString(R.string.attenzione)
                val errorMessage = act.getString(R.string.MessageDialogError)
                val alertDialogBuilder = AlertDialogBuilder(act)
                val params = alertDialogBuilder.params as DialogParams
                params.title = dialogTitle
                params.message = errorMessage
                params.cancelable = false
                alertDialogBuilder.setOnDismissListener(clickListener)
                alertDialogBuilder.create().show()
            } else if (sessionExpired) {
                val builder = DialogBuilder(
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
                val alertDialogBuilder = AlertDialogBuilder(act)
                val params = alertDialogBuilder.params as DialogParams
                params.title = dialogTitle
                params.message = errorMessage
                params.cancelable = false
                alertDialogBuilder.setOnDismissListener(clickListener)
                alertDialogBuilder.create().show()
            } else {
                paymentFragment.pagamentoData = (callback as ContactLoadAction).payment
                paymentFragment.pratiche = (callback as ContactLoadAction).list
                // Both the payment data and the list must be non-null. If either is missing, a
                // generic error dialog with listener code 2 is shown instead of the list.
                if (paymentFragment.pagamentoData == null || paymentFragment.pratiche == null) {
                    val dialogTitle = paymentFragment.findString(R.string.attenzione)
                    val errorMessage = paymentFragment.findString(R.string.msg_errore_generico)
                    val clickListener = PaymentErrorDialogListener(act, paymentFragment, 2)
                    // findString may return null, so both texts fall back to activity strings.
                    var correctTitle = dialogTitle
                    if (dialogTitle == null) {
                        correctTitle = act.getString(R.string.attenzione)
                    }
                    var finalError = errorMessage
                    if (errorMessage == null) {
                        finalError = act.getString(R.string.MessageDialogError)
                    }
                    val alertDialogBuilder = AlertDialogBuilder(act)
                    val params = alertDialogBuilder.params as DialogParams
                    params.title = correctTitle
                    params.message = finalError
                    params.cancelable = false
                    alertDialogBuilder.setOnDismissListener(clickListener)
                    val alertDialog = alertDialogBuilder.create()
                    // The dialog is made non-cancelable on the built dialog as well as in the
                    // params.
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                } else {
                    paymentFragment.populateList()
                }
            }
        }
    }

    private fun loginPostExecute(result: Any?) {
        super.onPostExecute(result)
        val act = owner as LoginActivity
        Log.d(act.TAG, "onPostExecute")

        try {
            // Login checks xmlError before sessionExpired, while the notification and payment
            // screens check sessionExpired first. When both flags are set, the two kinds of screen
            // show different dialogs.
            if (failed) {
                val errorMessage = act.getString(R.string.MessageDialogError)
                val clickListener = LoginDialogClickListener(act, 0)
                val dialogTitle = act.getString(R.string.attenzione)
                val alertDialogBuilder = AlertDialogBuilder(act)
                val params = alertDialogBuilder.params as DialogParams
                params.title = dialogTitle
                params.message = errorMessage
                params.cancelable = false
                alertDialogBuilder.setOnDismissListener(clickListener)
                val alertDialog = alertDialogBuilder.create()
                // In this branch the activity is told about the failure before the dialog is
                // shown. In the xmlError branch it is told after.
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
                val alertDialogBuilder = AlertDialogBuilder(act)
                val params = alertDialogBuilder.params as DialogParams
                params.title = dialogTitle
                params.message = errorMessage
                params.cancelable = false
                alertDialogBuilder.setOnDismissListener(clickListener)
                alertDialogBuilder.create().show()
                act.onLoginFailed()
            } else if (sessionExpired) {
                val builder = AlertDialogBuilder(act)
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(android.R.string.ok, LoginDialogClickListener(act, 2))
                builder.show()
            } else if (response != null) {
                val xmlHandler = callback as UserXmlHandler
                // A handler without a current user throws here. The catch below logs it, and the
                // finally block still hides the progress dialog.
                val user = xmlHandler.currentUser!!
                Log.d(act.TAG, "codice inserimento CF -> " + user.codiceInserimentoCF)
                act.login = Login()
                val tipiUtente = user.tipiUtente
                // Types are joined with "." as the separator. A null or empty list stores "3"
                // instead.
                act.login.tipiUtente =
                    if (tipiUtente != null && !tipiUtente.isEmpty()) ListUtils.joinToString(
                        ListUtils.normalizedList(tipiUtente), ".", null, null, null, 62
                    ) else "3"
                val prefs = PreferenceAccess.getPreferences(act, "Impostazioni")
                val editor = prefs.edit()
                // The comparison ignores case, so "KO" or "Ko" also skips saving the device token.
                val codiceInserimentoCF = user.codiceInserimentoCF.lowercase(Locale.getDefault())
                if (codiceInserimentoCF != "ko") {
                    editor.putString("device_token", act.deviceToken)
                    Log.i(act.TAG, "Il token è stato salvato")
                }
                // The stored value is "nome;cognome", for example "A;B" for nome "A" and cognome
                // "B".
                editor.putString("KEY_DATI_UTENTE", user.nome + ";" + user.cognome)
                editor.putString("CELLULARE", user.cellulare)
                editor.putString("TELEFONO", user.telefonoCasa)
                editor.putString("EMAIL", user.email)
                editor.putString("PROVINCIA", user.provinciaDiResidenza)
                editor.putString(
                    "ID_PROVINCIA", LoginActivity.getIdProvinciaFromJson(
                        act,
                        user.provinciaDiResidenza
                    )
                )
                editor.putString("textCFperservizi", user.cf)
                val gson = GsonDeserializer()
                val userJson = gson.toJson(user)
                editor.putString("USER_DATA_JSON", userJson)
                editor.putString("KEY_TIPI_UTENTE", act.login.tipiUtente)
                val userLoginString = gson.toJson(user)
                Log.d(act.TAG, "utente -> $userLoginString")
                editor.putString("USER_DATA_JSON", userLoginString)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so readers of these preferences see the new values before the write
                // finishes.
                editor.apply()
                val dp = ProvinceTopicHelper(act, 0)
                dp.subscribeToProvinceTopic(user.provinciaDiResidenza)
                val task = EndpointTask(act)
                // The endpoint task starts only after a successful login has been stored.
                task.execute()
            }
        } catch (e: Exception) {
            Log.e(act.TAG, "err 1", e)
        } finally {
            // This runs on every outcome, including the exception path, so the progress dialog
            // never stays visible after the task ends.
            if (act.progressDialog != null && act.progressDialog!!.isShowing) {
                act.progressDialog!!.hide()
                println("dismiss() 995")
            }
        }
    }

    private fun loginPostExecuteV2(result: Any?) {
        super.onPostExecute(result)
        val act = owner as LoginActivityV2
        Log.d(act.tag, "onPostExecute")

        // The progress dialog is dismissed before any branch runs, because this variant has no
        // finally block to do it later.
        if (act.progressDialog != null && act.progressDialog!!.isShowing) {
            act.progressDialog!!.dismiss()
        }
        try {
            if (failed) {
                val errorMessage = act.getString(R.string.MessageDialogError)
                val clickListener = RetryClickListener(act, 1)
                val dialogTitle = act.getString(R.string.attenzione)
                val alertDialogBuilder = AlertDialogBuilder(act)
                val params = alertDialogBuilder.params as DialogParams
                params.title = dialogTitle
                params.message = errorMessage
                params.cancelable = false
                alertDialogBuilder.setOnDismissListener(clickListener)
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
                val alertDialogBuilder = AlertDialogBuilder(act)
                val params = alertDialogBuilder.params as DialogParams
                params.title = dialogTitle
                params.message = errorMessage
                params.cancelable = false
                alertDialogBuilder.setOnDismissListener(clickListener)
                alertDialogBuilder.create().show()
                act.onLoginFailed()
            } else if (sessionExpired) {
                val builder = AlertDialogBuilder(act)
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(android.R.string.ok, RetryClickListener(act, 3))
                builder.show()
            } else if (response != null) {
                val xmlHandler = callback as UserXmlHandler
                val user = xmlHandler.currentUser!!
                Log.d(act.tag, "codice inserimento CF -> " + user.codiceInserimentoCF)
                act.login = Login()
                val tipiUtente = user.tipiUtente
                act.login.tipiUtente =
                    if (tipiUtente != null && !tipiUtente.isEmpty()) ListUtils.joinToString(
                        ListUtils.normalizedList(tipiUtente), ".", null, null, null, 62
                    ) else "3"
                val prefs = PreferenceAccess.getPreferences(act, "Impostazioni")
                val editor = prefs.edit()
                val codiceInserimentoCF = user.codiceInserimentoCF.lowercase(Locale.getDefault())
                if (codiceInserimentoCF != "ko") {
                    editor.putString("device_token", act.deviceToken)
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
                val gson = GsonDeserializer()
                val userJson = gson.toJson(user)
                editor.putString("USER_DATA_JSON", userJson)
                editor.putString("KEY_TIPI_UTENTE", act.login.tipiUtente)
                editor.apply()
                val dp = ProvinceTopicHelper(act, 0)
                dp.subscribeToProvinceTopic(user.provinciaDiResidenza)
                // This variant starts WebMeetingTask where the older login starts EndpointTask.
                val task = WebMeetingTask(act)
                task.execute()
            }
        } catch (e: Exception) {
            Log.e(act.tag, "err 1", e)
        }
    }

    private fun mostraNotifichePostExecute(result: Any?) {
        super.onPostExecute(result)
        val act = owner as MostraNotificheInpsActivity

        Log.d(act.logTag, "onPostExecute")

        val fm = act.supportFragmentManager
        // A transaction record is created directly here, where the fragment screens use
        // FragmentHelpers.
        var trans = FragmentTransactionRecord(fm)
        // Removes the progress dialog fragment left by the task
        val previousFragment = act.supportFragmentManager
            .findFragmentByTag("progressDialogFragmentForTask")
        previousFragment?.let {
            trans.remove(previousFragment)
            trans.commit()
        }

        if (failed) {
            val clickListener = MostraErrorListener(act, act, 0)
            val dialogTitle = act.getString(R.string.attenzione)
            val errorMessage = act.getString(R.string.MessageDialogError)
            val alertDialogBuilder = AlertDialogBuilder(act)
            val params = alertDialogBuilder.params as DialogParams
            params.title = dialogTitle
            params.message = errorMessage
            params.cancelable = false
            alertDialogBuilder.setOnDismissListener(clickListener)
            alertDialogBuilder.create().show()
        } else if (sessionExpired) {
            val builder = AlertDialogBuilder(act)
            builder.setTitle(R.string.attenzione)
            builder.setMessage(R.string.sessione_utente_terminata)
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
            val alertDialogBuilder = AlertDialogBuilder(act)
            val params = alertDialogBuilder.params as DialogParams
            params.title = dialogTitle
            params.message = errorMessage
            params.cancelable = false
            alertDialogBuilder.setOnDismissListener(clickListener)
            alertDialogBuilder.create().show()
        } else {

            val response = (callback as NotificaXmlHandler).notifiche
            val list: List<Notifica> =
                (if (response != null) ListUtils.toList(response) else EmptyItemList.INSTANCE) as List<Notifica>
            // A missing notification id is compared as -1, so it never matches
            val list1: List<Notifica> = (list.filter { n ->
                n.idPNC?.trim()?.toString() == (act.notification?.idNotifica ?: -1)
                        || n.idVista?.trim()?.toString() == (act.notification?.idNotifica ?: -1)
            })
            // The value is true only when at least one notification matched the id shown by this
            // activity, and false when the list is empty or nothing matched.
            act.loadingState.value = list1.isNotEmpty()
            act.notifica = ListUtils.first(list1) as Notifica?

        }
    }

    private fun contactRequestSavePostExecute(result: Any?) {
        super.onPostExecute(result)
        val owner = this.owner as NuovaRichiestaViewModel
        Log.d(owner.tag, "onPostExecute")
        // Every outcome starts the type-19 load for the same view model, so the follow-up load
        // runs even after a failure or an expired session.
        if (failed) {
            // Type 19 is the task built for the same NuovaRichiestaViewModel owner.
            val task = ScreenLoadTask(owner, 19)
            task.execute()
        } else if (sessionExpired) {
            val task = ScreenLoadTask(owner, 19)
            task.execute()
        } else if (xmlError) {
            // The server message is stored before the follow-up load starts.
            owner.updateState(owner.state.copy(message = segnalazione.descrizione))
            val task = ScreenLoadTask(owner, 19)
            task.execute()
        } else {
            val handler = callback as SoapResponseHandler

            // The handler result may be null, and a null result clears sede in the state.
            owner.updateState(owner.state.copy(sede = handler.result as SedeCompetenza?))
            val task = ScreenLoadTask(owner, 19)
            task.execute()
        }
    }

    private fun contactRefListPostExecute(result: Any?) {
        super.onPostExecute(result)
        val owner = this.owner as NuovaRichiestaViewModel
        Log.d(owner.tag, "onPostExecute")
        // Loading is cleared on every outcome. Only the success path replaces sedi.
        if (failed) {
            owner.updateState(owner.state.copy(loading = false))
        } else if (sessionExpired) {
            owner.updateState(owner.state.copy(loading = false))
        } else if (xmlError) {
            owner.updateState(
                owner.state.copy(
                    message = segnalazione.descrizione,
                    loading = false
                )
            )
        } else {
            owner.updateState(
                owner.state.copy(loading = false)
            )
            val handler = callback as PrePrenotazioneSlotXmlHandler
            // The cast requires a non-null collection. A null one throws here, after loading has
            // already been cleared.
            val sediList = handler.currentCollection as ArrayList<SedeCompetenza>

            owner.sedi = sediList
        }
    }
}
