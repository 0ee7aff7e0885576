/*
 * Shows the options menu for a booked ticket and sends the cancellation request for it. onCreate
 * reads the connection strings and a JSON-encoded TicketVO from the arguments. onCreateView checks
 * that the layout's required views exist before building the binding, and onViewCreated attaches
 * two click listeners. CancellaTicketTask posts the ticket and counter ids with the stored fiscal
 * code and parses the XML reply into a CancelOutcome. Its onPostExecute removes the progress
 * dialog and shows an error dialog or, on success, drops the ticket from the list and confirms.
 * The task reads prenotazione, endpoint, cookie, versioneApp and srcPortal from the enclosing
 * fragment, so these must be filled by onCreate before it runs.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import alerts.ErrorDialogListener
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AlertDialog
import callbacks.DialogCallbackListener
import clicks.ButtonClickListener
import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken
import te.ConfirmClickListener
import it.inps.mobile.app.servizi.activity.databinding.InfosportellisedeMenucancellaBinding
import ki.ActionDialogListener
import mi.CancelOutcome
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import com.google.gson.Gson
import app.core.PreferencesHelper
import app.core.SegnalazioneHandler
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import java.io.IOException
import org.xml.sax.SAXException

class MenuCancellaFragment : AUtilsListaTicket() {
    val TAG = MenuCancellaFragment::class.java.simpleName
    var endpoint: String? = null
    var cookie: String? = null
    var srcPortal: String? = null
    var versioneApp: String? = null
    /**
     * Argument key under which the booked ticket arrives as a JSON string.
     */
    val keyTicketCreato = "KEY_TICKETCREATO"

    var binding: InfosportellisedeMenucancellaBinding? = null
    var prenotazione: TicketVO? = null
    var listener: OnAvantiListener? = null
    /**
     * CancellaTicketTask.onPreExecute hands this field, not its own reference, to the progress
     * dialog factory, so the dialog receives whatever is stored here at that moment.
     */
    var cancellaTask: CancellaTicketTask? = null

    interface OnAvantiListener {
        fun onBack()
        fun onAvanti(ticketPrenotato: TicketVO?)
        fun onConfirm()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnAvantiListener makes attach fail at once, with a
        // ClassCastException naming the context.
        listener = try {
            context as OnAvantiListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${context.toString()} must implement OnAvantiListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(MenuCancellaFragment::class.java.simpleName, "onCreate")
        initialize()
        // With no arguments every field stays null, and the task would then post null ids and a
        // null endpoint.
        arguments?.let {
            endpoint = it.getString("KEY_ENDPOINT")
            cookie = it.getString("KEY_Cookie")
            srcPortal = it.getString("KEY_SRC_PORTAL")
            versioneApp = it.getString("KEY_VERSIONE_APP")
            val ticket = it.getString(keyTicketCreato)
            // The TypeToken supplies the TicketVO type to Gson; a missing ticket string makes
            // fromJson return null, leaving prenotazione null.
            val type = object : TypeToken<TicketVO>() {}.type
            prenotazione = Gson().fromJson(ticket, type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.infosportellisede_menucancella, container, false)
        // id of the child view being looked up, reported if it is missing
        var id = R.id.iv_arrconaut
        // Each check sets id before the lookup, so the value left in id names the first missing
        // view; for example, if opzioni is absent, id is R.id.opzioni when control falls through
        // to the throw.
        val ivArrconaut = ViewBindings.findChildViewById<View>(rootView, R.id.iv_arrconaut) as ImageView?
        if (ivArrconaut != null) {
            id = R.id.iv_tesssanitaria
            val ivTesssanitaria = ViewBindings.findChildViewById<View>(rootView, R.id.iv_tesssanitaria) as ImageView?
            if (ivTesssanitaria != null) {
                id = R.id.opzioni
                val opzioni = ViewBindings.findChildViewById<View>(rootView, R.id.opzioni) as AppCompatTextView?
                if (opzioni != null) {
                    id = R.id.textView16
                    val textView16 = ViewBindings.findChildViewById<View>(rootView, R.id.textView16) as TextView?
                    if (textView16 != null) {
                        id = R.id.tv_conautent
                        val tvConautent = ViewBindings.findChildViewById<View>(rootView, R.id.tv_conautent) as AppCompatTextView?
                        if (tvConautent != null) {
                            id = R.id.tv_tesserasan
                            val tvTesserasan = ViewBindings.findChildViewById<View>(rootView, R.id.tv_tesserasan) as AppCompatTextView?
                            if (tvTesserasan != null) {
                                // Reached only when all six views were found; a layout root that
                                // is not a ConstraintLayout makes this cast throw.
                                val layout = rootView as ConstraintLayout
                                val binding = InfosportellisedeMenucancellaBinding.bind(layout)
                                this.binding = binding
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means onViewCreated's binding!! relies on onCreateView having
        // set it again for each new view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both listeners get a numeric code (24 and 19) plus this fragment as their target.
        binding!!.ivArrconaut.setOnClickListener(ButtonClickListener(24, this))

        binding!!.tvConautent.setOnClickListener(ConfirmClickListener(19, this))
    }

    inner class CancellaTicketTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Set on network or unexpected errors; it takes priority over every other outcome in
         * onPostExecute.
         */
        var failed = false
        /**
         * Set when the reply could not be parsed as a CancelOutcome, in which case segnalazione
         * holds the remote error read by the fallback parse.
         */
        var parseFailed = false
        var response: String? = null
        var parsedResult: CancelOutcome = CancelOutcome()
        var segnalazione: Segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            activity?.let { act ->
                val progressDialog = ProgressDialogHelper.ProgressDialogFactory.newInstance(
                    act,
                    cancellaTask,
                    getString(R.string.InfoSportelliSede_caricamento_sportelli_sede),
                    true
                )
                progressDialog.show(act.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // A new outcome for each run, so a success flag from an earlier execution cannot leak
            // into this one.
            this.parsedResult = CancelOutcome()
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG, "doInBackground")

            try {
                // Cancellation is checked before the request and again before parsing. A task
                // cancelled during the POST leaves parsedResult at its defaults.
                if (!isCancelled) {
                    // If the fragment is detached, activity!! throws. The generic catch below
                    // handles it by setting failed. A missing stored code is sent as an empty
                    // string.
                    val codiceFiscale = PreferencesHelper.getPreferences(activity!!, "Impostazioni")
                        .getString("textCFperservizi", "")
                    val map = HashMap<String, String?>()
                    map["idPrenotazione"] = prenotazione?.idTicket
                    map["idSportello"] = prenotazione?.idSportello
                    map["codiceFiscale"] = codiceFiscale

                    response = InpsHttpClient.postForm(
                        endpoint,
                        map,
                        cookie,
                        versioneApp,
                        srcPortal
                    )

                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, parsedResult)
                    }
                }
            } catch (e: IOException) {
                response = ""
                failed = true
                Log.e(TAG, "IOException", e)
            } catch (e: SAXException) {
                // The reply is kept and parsed again as a remote error report. If that parse also
                // throws, failed is set, and the generic error dialog wins because failed is
                // checked first.
                parseFailed = true
                try {
                    val gestisciErroreRemoto = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, gestisciErroreRemoto)
                    segnalazione = gestisciErroreRemoto.segnalazione
                } catch (e: Exception) {
                    failed = true
                    Log.e(TAG, "Exception", e)
                }

                Log.e(TAG, "SAXException", e)
            } catch (e: Exception) {
                response = ""
                failed = true
                Log.e(TAG, "Exception", e)
            }

            return Unit
        }

        override fun onPostExecute(voidResult: Unit?) {
            super.onPostExecute(voidResult)
            Log.d(TAG, "onPostExecute")

            // When the fragment is no longer attached, nothing is shown and the progress dialog is
            // not removed.
            activity?.let { act ->
                // Removes the progress dialog shown in onPreExecute
                val fm = act.supportFragmentManager
                val transaction = fm.beginTransaction()
                val progressDialog =
                    act.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                progressDialog?.let {
                    transaction.remove(it)
                    // commitAllowingStateLoss avoids the IllegalStateException that commit throws
                    // after the activity's state has been saved.
                    transaction.commitAllowingStateLoss()
                }

                // Order matters: failed, then parseFailed, then success. A parsed reply whose
                // success is false shows no dialog at all.
                if (failed) {
                    val title: String? = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val dialogListener = ErrorDialogListener(act, 24, this@MenuCancellaFragment)
                    val builder = AlertDialog.Builder(act)
                    builder.setTitle(title ?: act.getString(R.string.attenzione))
                    builder.setMessage(act.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", dialogListener).show()
                    return
                }

                if (parseFailed) {
                    val title: String? = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val descrizione = segnalazione.descrizione
                    val dialogListener = DialogCallbackListener(act, 25, this@MenuCancellaFragment)
                    val builder = AlertDialog.Builder(act)
                    builder.setTitle(title ?: act.getString(R.string.attenzione))
                    // A remote error without a description falls back to the generic error
                    // message.
                    builder.setMessage(descrizione ?: act.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", dialogListener).show()
                    return
                }

                if (parsedResult.success) {
                    // The list is updated before the confirmation dialog appears, so it no longer
                    // shows the ticket even if the user never taps Ok.
                    removeTicketFromLista(prenotazione)

                    val title: String? = getString(R.string.InfoSportelliSede_ticket_cancella_alert_title)
                    val message: String? =
                        resources.getString(R.string.InfoSportelliSede_ticket_cancella_alert_msg)
                    val dialogListener = ActionDialogListener(3, this@MenuCancellaFragment)
                    val builder = AlertDialog.Builder(act)
                    builder.setTitle(title ?: act.getString(R.string.attenzione))
                    builder.setMessage(message ?: act.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", dialogListener)
                    val dialog = builder.create()
                    // Both the builder and the built dialog are made non-cancelable, so only the
                    // Ok button closes it.
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }
}
