package app.core

import android.app.AlertDialog
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ListView
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity
import it.inps.mobile.app.servizi.pagamentold.model.AiutoPage
import java.util.HashMap

// Each handler runs after the background load finishes: it checks the outcome flags, then
// either shows an error dialog on the owning fragment or copies the loaded data into it.
class ScreenLoadTask internal constructor(private val task: Int, val owner: Any) : AsyncTask<Any?, Any?, Any?>() {
    /**
     * Every handler below decides only from these fields and from callback, which the background
     * work fills in. The result argument is only handed on to super.
     */
    var response: String? = null
    var callback: Any? = null
    /**
     * The flags are tested in the same order in every handler: failed, then sessionExpired, then
     * xmlError. When more than one is set, only the first one's dialog appears and the rest are
     * ignored.
     */
    var failed = false
    var xmlError = false
    var sessionExpired = false
    /**
     * Must be non-null whenever xmlError is set. Every xmlError branch reads it with !! and throws
     * a NullPointerException otherwise.
     */
    var segnalazione: Segnalazione? = null

/**
 * Handles the outcome for a PagamentiLDDettaglioPagamentoFragment; owner of any other type makes
 * the cast throw. With no host activity nothing happens at all: the progress dialog stays and no
 * dialog or update follows.
 */
private fun applyConfigResult(result: Any?) {
        // A result that is not a TaskResult makes this cast throw before anything else runs; null
        // passes.
        super.onPostExecute(result as TaskResult?)
        val fragment = owner as PagamentiLDDettaglioPagamentoFragment
        Log.d(fragment.TAG, "onPostExecute")
        val activity = fragment.getHostActivity()
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager()
            val fragmentTransaction = FragmentTransactions.beginTransaction(
                fragmentManager,
                fragmentManager
            )
            // Only a fragment registered under this exact tag is removed. The progress dialog goes
            // before any error dialog or data update, so the two are never on screen together.
            val prev = activity.supportFragmentManager()
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            // Each branch passes its own code to the same listener class: 0 for a failed load, 1
            // for an error reported in the response, 2 for a response missing data.
            if (failed) {
                val clickListener =
                    ErrorDialogListener2(activity, fragment, 0)
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                val builder = ClientCallback(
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
                // Only a null description falls back to the generic message. An empty description
                // is shown as an empty dialog body.
                var message = segnalazione!!.getDescrizione()
                val clickListener =
                    ErrorDialogListener2(activity, fragment, 1)
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                val xmlResponseHandler = callback as PagamentiDettaglioXmlHandler
                fragment.pagamentoDettaglio = xmlResponseHandler.pagamentoDettaglio
                fragment.periodo = xmlResponseHandler.periodo
                fragment.pagamentoJson = xmlResponseHandler.pagamentoJson
                fragment.pagamentoJsonModificaBollettino =
                    xmlResponseHandler.pagamentoJsonModificaBollettino
                // status is never read, but this !! throws when the handler left it null. A null
                // status therefore ends the handler before any view update or error dialog.
                xmlResponseHandler.status!!
                // The views update only when all four values arrived. Any single null shows the
                // generic error instead, and the values that did arrive stay assigned on the
                // fragment.
                if (fragment.pagamentoDettaglio != null && fragment.periodo != null && fragment.pagamentoJson != null && fragment.pagamentoJsonModificaBollettino != null) {
                    fragment.updateViews()
                } else {
                    val title = fragment.getString(R.string.attenzione)
                    val message = fragment.getString(R.string.msg_errore_generico)
                    val clickListener =
                        ErrorDialogListener2(activity, fragment, 2)
                    val dialogTitle = title ?: activity.getString(R.string.attenzione)
                    val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                    val b = DialogBuilder(activity)
                    val params = b.params as DialogParams
                    params.title = dialogTitle
                    params.message = dialogMessage
                    params.cancelable = false
                    b.setListener(clickListener)
                    val dialog = b.create()
                    // Besides params.cancelable, the built dialog itself is made non-cancelable,
                    // so the back key does not close it.
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }


/**
 * Handles the outcome for a PagamentiDettaglioFragmentDettaglioHost. Success needs an AiutoPage
 * target with both testo and token present.
 */
private fun applyAiutoResult(result: Any?) {
        super.onPostExecute(result as TaskResult?)
        val fragment = owner as PagamentiDettaglioFragmentDettaglioHost?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.getHostActivity()
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager()
            val fragmentTransaction = FragmentTransactions.beginTransaction(
                fragmentManager,
                fragmentManager
            )
            val prev = activity.supportFragmentManager()
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            if (failed) {
                val clickListener =
                    DetailErrorListener(activity, fragment, 0)
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                val builder = ClientCallback(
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
                var message = segnalazione!!.getDescrizione()
                val clickListener =
                    DetailErrorListener(activity, fragment, 1)
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                val xmlResponseHandler = callback as XmlResponseHandler
                // Both values come from the same AiutoPage. A null target leaves both null, which
                // leads to the error dialog below.
                fragment.pagamentoCode = (xmlResponseHandler.target as AiutoPage?)?.testo
                fragment.stato = (xmlResponseHandler.target as AiutoPage?)?.token
                if (fragment.pagamentoCode != null && (xmlResponseHandler.target as AiutoPage?) != null && fragment.stato != null) {
                    fragment.updateDisplayedText()
                } else {
                    val title = fragment.getString(R.string.attenzione)
                    val message = fragment.getString(R.string.msg_errore_generico)
                    val clickListener =
                        DetailErrorListener(activity, fragment, 2)
                    val dialogTitle = title ?: activity.getString(R.string.attenzione)
                    val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                    val b = DialogBuilder(activity)
                    val params = b.params as DialogParams
                    params.title = dialogTitle
                    params.message = dialogMessage
                    params.cancelable = false
                    b.setListener(clickListener)
                    val dialog = b.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }


/**
 * Handles the outcome for a GenericTaskFragment. Success fills the list from loadAction.items, and
 * cookie is copied whatever the items are.
 */
private fun applyPaymentInfoResult(result: Any?) {
        super.onPostExecute(result as TaskResult?)
        val fragment = owner as GenericTaskFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.getHostActivity()
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager()
            val fragmentTransaction = FragmentTransactions.beginTransaction(
                fragmentManager,
                fragmentManager
            )
            val prev = activity.supportFragmentManager()
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            if (failed) {
                val clickListener =
                    GenericTaskErrorListener(activity, fragment, 0)
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                val builder = ClientCallback(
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
                var message = segnalazione!!.getDescrizione()
                val clickListener =
                    GenericTaskErrorListener(activity, fragment, 1)
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                // Here the error dialog is built first and shown only when items is null or empty.
                // A non-empty list gets an adapter instead and the dialog is dropped.
                val loadAction = callback as GenericLoadAction
                fragment.items = loadAction.items
                fragment.cookie = loadAction.cookie
                val title = fragment.getString(R.string.attenzione)
                val message = fragment.getString(R.string.msg_errore_generico)
                val clickListener =
                    GenericTaskErrorListener(activity, fragment, 2)
                val dialogTitle = title ?: activity.getString(R.string.attenzione)
                val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = dialogTitle
                params.message = dialogMessage
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.setCancelable(false)
                val items = fragment.items
                if (items != null) {
                    if (items.size == 0) {
                        dialog.show()
                    } else {
                        // The host activity is fetched again here. If it is gone, the list gets no
                        // adapter and no dialog is shown. binding must be non-null, or the !!
                        // below throws.
                        val parentActivity = fragment!!.getHostActivity()
                        if (parentActivity != null) {
                            fragment.adapter = LavoroDomesticoAdapter(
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
 * Handles the outcome for a RapportiLavoroDomesticoFragment. Success needs both sostituti and
 * datiDatore.
 */
private fun applyDocumentListResult(result: Any?) {
        super.onPostExecute(result as TaskResult?)
        val fragment = owner as RapportiLavoroDomesticoFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.getHostActivity()
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager()
            val fragmentTransaction = FragmentTransactions.beginTransaction(
                fragmentManager,
                fragmentManager
            )
            val prev = activity.supportFragmentManager()
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            if (failed) {
                val clickListener =
                    RapportiLavoroErrorListener(
                        activity,
                        fragment,
                        0
                    )
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                val builder = ClientCallback(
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
                var message = segnalazione!!.getDescrizione()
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
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                val countService = callback as RapportiLavoroLoadAction
                fragment.sostituti = countService.sostituti
                fragment.datiDatore = countService.datiDatore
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
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = dialogTitle
                params.message = dialogMessage
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.setCancelable(false)
                // The list is filled only when sostituti is non-empty and datiDatore is set. A
                // null or empty list, or a null datiDatore, shows the generic error instead.
                val sostituti = fragment.sostituti
                if (sostituti != null) {
                    if (sostituti.size == 0 || fragment.datiDatore == null) {
                        dialog.show()
                    } else {
                        fragment.populateList(sostituti)
                    }
                } else {
                    dialog.show()
                }
            }
        }
    }


/**
 * Handles the outcome for a HoursEditFragment. Success enables the input field and builds one
 * display label per loaded item.
 */
private fun applyPaymentListResult(result: Any?) {
        super.onPostExecute(result as TaskResult?)
        val fragment = owner as HoursEditFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.getHostActivity()
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager()
            val fragmentTransaction = FragmentTransactions.beginTransaction(
                fragmentManager,
                fragmentManager
            )
            val prev = activity.supportFragmentManager()
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            if (failed) {
                val clickListener =
                    HoursEditErrorListener(activity, fragment, 0)
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                // Unlike most handlers, this one builds the session dialog with the platform
                // AlertDialog.Builder directly.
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
                var message = segnalazione!!.getDescrizione()
                val clickListener =
                    HoursEditErrorListener(activity, fragment, 1)
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                // A null callback passes this cast but throws at the !! that follows, so this
                // branch needs a loaded handler.
                val serviceUrl = callback as ServiceXmlHandler?
                fragment.items = serviceUrl!!.items
                if (fragment.items != null && fragment.items!!.size != 0) {
                    if (fragment.items != null && fragment.items!!.size != 0) {
                        // binding must be non-null and input must be an EditText, or this line
                        // throws.
                        val input: View = fragment!!.binding!!.input as EditText
                        input.setEnabled(true)
                        // 255 is full opacity on the 0–255 alpha scale, and the disabled branch
                        // uses 128, about half.
                        input.getBackground().setAlpha(255)
                        // One label per item, so selectedIds[i] always describes items[i].
                        fragment.selectedIds = arrayOfNulls(
                            fragment.items!!.size
                        )
                        // Each item must be a HashMap or the cast throws. The label is built as
                        // "codice (denominazione)": codice "A1" with denominazione "Sede" gives
                        // "A1 (Sede)". A missing key shows as "null" in either place.
                        for (i in fragment.items!!.indices) {
                            fragment.selectedIds!![i] =
                                (fragment.items!![i] as HashMap<Any?, Any?>)[fragment.getString(R.string.pagamentild_codice)].toString() + " (" + (fragment.items!![i] as HashMap<Any?, Any?>)[fragment.getString(
                                    R.string.pagamentild_denominazione
                                )] + ")"
                        }
                    } else {
                        val input: View = fragment!!.binding!!.input as EditText
                        input.setEnabled(false)
                        input.getBackground().setAlpha(128)
                    }
                } else {
                    val title = fragment.getString(R.string.attenzione)
                    val message = fragment.getString(R.string.msg_errore_generico)
                    val clickListener =
                        HoursEditErrorListener(activity, fragment, 2)
                    val dialogTitle = title ?: activity.getString(R.string.attenzione)
                    val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                    val b = DialogBuilder(activity)
                    val params = b.params as DialogParams
                    params.title = dialogTitle
                    params.message = dialogMessage
                    params.cancelable = false
                    b.setListener(clickListener)
                    val dialog = b.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }


/**
 * Handles the outcome for a LavoroDomesticoRicercaFragment. Only the three error cases lead to a
 * dialog here; with no flag set, the progress dialog is removed and nothing else follows.
 */
private fun applyStatusResult(result: Any?) {
        super.onPostExecute(result as TaskResult?)
        val fragment = owner as LavoroDomesticoRicercaFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.getHostActivity()
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager()
            val fragmentTransaction = FragmentTransactions.beginTransaction(
                fragmentManager,
                fragmentManager
            )
            val prev = activity.supportFragmentManager()
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            if (failed) {
                val clickListener =
                    LavoroDomesticoRicercaErrorListener(
                        activity,
                        fragment,
                        0
                    )
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                val builder = ClientCallback(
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
                var message = segnalazione!!.getDescrizione()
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
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            }
        }
    }


/**
 * Handles the outcome for a PagamentiDettaglioFragment. The outcome depends on the result code in
 * the response, not on any loaded list.
 */
private fun applyCodeResult(result: Any?) {
        super.onPostExecute(result as TaskResult?)
        val fragment = owner as PagamentiDettaglioFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.getHostActivity()
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager()
            val fragmentTransaction = FragmentTransactions.beginTransaction(
                fragmentManager,
                fragmentManager
            )
            val prev = activity.supportFragmentManager()
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            if (failed) {
                val clickListener =
                    DialogCallback(activity, fragment, 0)
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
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
                var message = segnalazione!!.getDescrizione()
                // In this handler the xml-error and missing-result dialogs use DialogClickListener
                // with codes 2 and 3. The session dialog uses code 1 and the failure dialog a
                // separate DialogCallback with 0.
                val clickListener =
                    DialogClickListener(fragment, 2)
                val title = activity.getString(R.string.attenzione)
                message = if (message == null) {
                    activity.getString(R.string.MessageDialogError)
                } else {
                    message
                }
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                val xmlResponseHandler = callback as ResponseXmlHandler
                val resultCode = xmlResponseHandler.result
                // A null code shows the generic error. "0000", in any letter case, restarts the
                // activity with the fragment's token. Any other code leaves the screen as it is
                // once the progress dialog is gone.
                if (resultCode == null) {
                    val title = fragment.getString(R.string.attenzione)
                    val message = fragment.getString(R.string.msg_errore_generico)
                    val clickListener =
                        DialogClickListener(fragment, 3)
                    val dialogTitle = title ?: activity.getString(R.string.attenzione)
                    val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                    val b = DialogBuilder(activity)
                    val params = b.params as DialogParams
                    params.title = dialogTitle
                    params.message = dialogMessage
                    params.cancelable = false
                    b.setListener(clickListener)
                    val dialog = b.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else if (resultCode.equals("0000", ignoreCase = true)) {
                    // A non-null listener must be a PagamentiLDActivity or the cast throws. A null
                    // listener skips the restart without any message.
                    val listener = fragment.listener
                    if (listener != null) {
                        (listener as PagamentiLDActivity).restartWithToken(fragment.token)
                    }
                }
            }
        }
    }


/**
 * Handles the outcome for a PagamentoResultFragment. Success needs a non-null result from the
 * ReportLoadAction.
 */
private fun applyGatewayResult(result: Any?) {
        super.onPostExecute(result as TaskResult?)
        val fragment = owner as PagamentoResultFragment?
        Log.d(fragment!!.TAG, "onPostExecute")
        val activity = fragment.getHostActivity()
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager()
            val fragmentTransaction = FragmentTransactions.beginTransaction(
                fragmentManager,
                fragmentManager
            )
            val prev = activity.supportFragmentManager()
                .findFragmentByTag("progressDialogFragmentForTask")
            if (prev != null) {
                // Remove progress dialog for task
                fragmentTransaction.remove(prev)
                fragmentTransaction.commit()
            }
            if (failed) {
                // This handler numbers its listener codes from 2: 2 for failure, 3 for an error in
                // the response, 4 for a missing result.
                val clickListener =
                    DialogClickListener2(
                        activity,
                        fragment,
                        2
                    )
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else if (sessionExpired) {
                val builder = ClientCallback(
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
                var message = segnalazione!!.getDescrizione()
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
                val b = DialogBuilder(activity)
                val params = b.params as DialogParams
                params.title = title
                params.message = message
                params.cancelable = false
                b.setListener(clickListener)
                val dialog = b.create()
                dialog.show()
            } else {
                val loadAction = callback as ReportLoadAction
                fragment.result = loadAction.result
                // A null result shows the generic error; otherwise showResult renders it.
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
                    val b = DialogBuilder(activity)
                    val params = b.params as DialogParams
                    params.title = dialogTitle
                    params.message = dialogMessage
                    params.cancelable = false
                    b.setListener(clickListener)
                    val dialog = b.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    fragment.showResult()
                }
            }
        }
    }

}
