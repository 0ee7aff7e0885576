/*
 * Runs a two-step web meeting activation for a booked desk appointment, driven by Android
 * AsyncTasks that post forms through InpsHttpClient and parse XML replies. When the fragment is
 * created, TicketListLoadTask posts the fiscal code from preferences to the alternate endpoint and
 * keeps the mobile booking id of the first returned ticket whose branch and desk match the ticket
 * passed in the arguments. WebMeetingActivationTask later sends an SMS pin together with that id
 * to the main endpoint, then hands the returned meeting link to the host activity through
 * OnWebMeetingListener. The shared mobileBookingId means the load task has to finish before
 * activation, and each task shows and then removes a progress dialog under the same fragment tag.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.AttivazioneWebMeeting
import java.io.IOException
import java.util.Locale
import app.core.AttivazioneWebMeetingXmlHandler
import app.core.ServiceXmlHandler
import org.xml.sax.SAXException
import com.google.gson.Gson
import xe.BaseFragment
import app.core.SegnalazioneHandler
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import it.inps.mobile.app.servizi.activity.databinding.InfosportellisedeCodiceAttivazioneWebMeetingBinding
import app.core.PreferencesHelper
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import callbacks.DialogCallbackListener
import te.ConfirmClickListener

/**
 * Connection settings are copied from the fragment arguments once in onCreate and are read by both
 * background tasks, which are inner classes so they can read and write these fields directly.
 */
class AttivazioneWebMeetingFragment : BaseFragment() {
    /**
     * Written only by TicketListLoadTask.onPostExecute. It is read by WebMeetingActivationTask and
     * passed to the listener, with an empty string substituted when it is still null.
     */
    var mobileBookingId: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so it must not be touched outside that
     * window.
     */
    var binding: InfosportellisedeCodiceAttivazioneWebMeetingBinding? = null
    var loadTask: AsyncTask<Unit?, Unit?, Unit?>? = null
    private var endpoint: String? = null
    private var cookie: String? = null
    private var appVersion: String? = null
    private var srcPortal: String? = null
    private var serviceName: String? = null
    private var serviceMethod: String? = null
    /**
     * Holds the host activity, cast in onAttach.
     */
    private var listener: OnWebMeetingListener? = null
    /**
     * Reference ticket decoded from arguments, whose codiceSede and idSportello select the
     * matching entry in the loaded list.
     */
    private var ticket: TicketVO? = null
    private val languageKey: String = "lingua"
    /**
     * Target of the ticket list request, while endpoint is the target of the activation request.
     */
    private var endpointAlt: String? = null
    private var webMeeting: AttivazioneWebMeeting? = null
    /**
     * Filled on the main thread in TicketListLoadTask.onPreExecute and read afterwards in
     * doInBackground.
     */
    private var fiscalCode: String? = null
    private val TAG: String = AttivazioneWebMeetingFragment::class.java.simpleName

    /**
     * Fails fast when the host does not implement OnWebMeetingListener, rethrowing the cast error
     * with the context's description in the message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as OnWebMeetingListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnDescrizionePrenotazioneListener")
        }
    }

    /**
     * The load task starts here, before any view exists, so the booking id can be ready by the
     * time the user submits a pin.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        initialize()
        val arguments = arguments
        if (arguments != null) {
            endpoint = arguments.getString("KEY_ENDPOINT")
            cookie = arguments.getString("KEY_Cookie")
            srcPortal = arguments.getString("KEY_SRC_PORTAL")
            appVersion = arguments.getString("KEY_VERSIONE_APP")
            serviceName = arguments.getString("KEY_SERVIZIO")
            serviceMethod = arguments.getString("KEY_METODO")
            endpointAlt = arguments.getString("KEY_ENDPOINT_1")
            val ticketJson = arguments.getString("KEY_TICKET")
            // Gson returns null for a null JSON string, so a missing KEY_TICKET leaves ticket
            // null, and the later filter then matches tickets whose codiceSede and idSportello are
            // both null.
            ticket =
                Gson().fromJson(ticketJson, object : TypeToken<TicketVO?>() {}.type)
        }
        // AsyncTask.execute runs onPreExecute synchronously on this thread before the background
        // work is queued.
        TicketListLoadTask().execute()
    }

    /**
     * Checks that both required children exist before binding, so a layout without them fails with
     * the resource name instead of a later null dereference.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.infosportellisede_codice_attivazione_web_meeting, container, false)
        // id of the child view that could not be found, reported on failure
        var missingId = R.id.btn_avanti
        // If btn_avanti is absent, missingId still holds btn_avanti. If the button is present but
        // web_meeting_code is absent, missingId has already moved on to web_meeting_code.
        val button = ViewBindings.findChildViewById<View>(view, R.id.btn_avanti) as MaterialButton?
        if (button != null) {
            missingId = R.id.web_meeting_code
            val codeInput = ViewBindings.findChildViewById<View>(view, R.id.web_meeting_code) as AppCompatEditText?
            if (codeInput != null) {
                val binding = InfosportellisedeCodiceAttivazioneWebMeetingBinding.bind(view)
                this.binding = binding
                return binding.getRoot()
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The double-bang relies on onCreateView having just set binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.btnAvanti as MaterialButton).setOnClickListener(ConfirmClickListener(13, this))
    }

    /**
     * Dropping the binding stops the fragment from holding on to a destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Loads the user's tickets and records the booking id of the one matching the reference
     * ticket. Failures end in a non-cancelable error dialog.
     */
    inner class TicketListLoadTask : AsyncTask<Unit?, Unit?, Unit?>() {
        private var responseBody: String? = null
        private var hasError = false
        private var ticketResult: ServiceXmlHandler? = null
        private var errorReport: Segnalazione = Segnalazione()

        /**
         * Runs on the main thread. The dialog tag used here is the one onPostExecute searches for,
         * and getActivity()!! throws if the fragment is detached at this point.
         */
        protected override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = activity
            if (activity != null) {
                ProgressDialogHelper.newInstance(
                    activity,
                    this,
                    getString(R.string.InfoSportelliSede_caricamento_sportelli_sede),
                    true
                ).show(
                    activity.getSupportFragmentManager(),
                    "progressDialogFragmentForTask"
                )
            }
            val preferences = PreferencesHelper.getPreferences(getActivity()!!, "Impostazioni")
            // The default makes the value empty instead of null when the preference is unset,
            // which keeps the later double-bang from throwing.
            fiscalCode = preferences.getString("textCFperservizi", "")
            val language: String? = preferences.getString(languageKey, "")
            ticketResult = ServiceXmlHandler(fiscalCode!!, language)
        }

        override fun doInBackground(vararg params: Unit?): Unit? {
            Log.d(TAG, "doInBackground")
            try {
                // Cancellation is checked before the request and again before parsing. A cancelled
                // task gets onCancelled instead of onPostExecute, so no dialog is removed by this
                // class.
                if (!isCancelled()) {
                    val variabilibase: HashMap<String, String> = HashMap()
                    variabilibase.put(
                        "codiceFiscale",
                        fiscalCode!!
                    )
                    responseBody = InpsHttpClient.postForm(
                        endpointAlt,
                        variabilibase,
                        cookie,
                        appVersion,
                        srcPortal
                    )
                    if (!isCancelled()) {
                        InpsHttpClient.parseXml(responseBody, ticketResult)
                    }
                }
            } catch (e: IOException) {
                responseBody = ""
                hasError = true
                Log.e(TAG, "IOException", e)
            } catch (e: SAXException) {
                hasError = true
                try {
                    val handler: SegnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseBody, handler)
                    errorReport = handler.segnalazione
                } catch (ex: Exception) {
                    hasError = true
                    Log.e(TAG, "Exception", ex)
                }
                Log.e(TAG, "SAXException", e)
            } catch (e: Exception) {
                responseBody = ""
                hasError = true
                Log.e(TAG, "Exception", e)
            }
            return Unit
        }

        protected override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        /**
         * Runs on the main thread and does nothing if the fragment is no longer attached.
         * commitAllowingStateLoss lets the dialog be removed even after the activity has saved its
         * state.
         */
        protected override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            val activity = activity
            if (activity != null) {
                val fragmentManager = activity.getSupportFragmentManager()
                val transaction = fragmentManager.beginTransaction()
                val progressDialogFragment = activity.getSupportFragmentManager()
                    .findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialogFragment != null) {
                    transaction.remove(progressDialogFragment)
                        .commitAllowingStateLoss()
                }
                // Any load failure shows the generic message with a single Ok button and no way to
                // dismiss it by tapping outside.
                if (hasError) {
                    val context: Context = activity
                    val title: String? = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val clickListener = DialogCallbackListener(activity, 0, this@AttivazioneWebMeetingFragment)
                    val dialogTitle = title ?: context.getString(R.string.attenzione)
                    val message = context.getString(R.string.MessageDialogError)
                    val builder = MaterialAlertDialogBuilder(context)
                    val alertParams = builder
                    alertParams.setTitle(dialogTitle)
                    alertParams.setMessage(message)
                    alertParams.setCancelable(false)
                    builder.setPositiveButton("Ok", clickListener)
                    builder.create().show()
                } else {
                    // Example: with a reference ticket of branch A and desk 1, returned tickets
                    // (A,1), (A,2) and (B,1) leave only (A,1). A null element in the list throws
                    // at t!!.
                    val items = ticketResult?.items as List<TicketVO?>?
                    var ticketList: MutableList<TicketVO?>? = null
                    if (items != null) {
                        ticketList = ArrayList<TicketVO?>()
                        for (t: TicketVO? in items) {
                            if ((t!!.codiceSede == ticket?.codiceSede)
                                && (t.idSportello == ticket?.idSportello)
                            ) {
                                ticketList.add(t)
                            }
                        }
                    }
                    // With no match, or with no items at all, mobileBookingId keeps its previous
                    // value, which is null on a fresh fragment.
                    if (ticketList != null && !ticketList.isEmpty()) {
                        mobileBookingId = ticketList.get(0)!!.idPrenotazioneMobile
                        Log.d(TAG, "idPrenotazioneMobile -> " + mobileBookingId)
                    }
                }
            }
        }
    }

    /**
     * Sends the SMS pin and booking id, then reports the meeting link or one of several error
     * dialogs.
     */
    inner class WebMeetingActivationTask(val pinSms: String) :
        AsyncTask<Unit?, Unit?, Unit?>() {
        private var responseBody: String? = null
        /**
         * Rebuilt in onPreExecute, so each run parses into a fresh handler.
         */
        private var meetingResponse: AttivazioneWebMeetingXmlHandler = AttivazioneWebMeetingXmlHandler(2)
        private var hasError = false
        private var errorReport: Segnalazione = Segnalazione()
        /**
         * Kept apart from hasError so a server-side error description can be shown instead of the
         * generic message.
         */
        private var hasXmlError = false

        protected override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = activity
            if (activity != null) {
                ProgressDialogHelper.newInstance(
                    activity,
                    this,
                    getString(R.string.InfoSportelliSede_caricamento_sportelli_sede),
                    true
                ).show(
                    activity.getSupportFragmentManager(),
                    "progressDialogFragmentForTask"
                )
            }
            meetingResponse = AttivazioneWebMeetingXmlHandler(2)
        }

        override fun doInBackground(vararg params: Unit?): Unit? {
            Log.d(TAG, "doInBackground")
            try {
                if (!isCancelled()) {
                    // Example: pin 1234 and id X9 give "pinSMS;1234|idPrenotazioneMobile;X9". A
                    // null id is concatenated as the text null.
                    val variabilibase: HashMap<String, String> = HashMap()
                    variabilibase.put(
                        "Parametri",
                        "pinSMS;" + pinSms + "|idPrenotazioneMobile;" + mobileBookingId
                    )
                    // Service and method fall back to fixed names when the arguments did not
                    // supply them.
                    variabilibase.put(
                        "Servizio",
                        serviceName ?: "SportelloTelematico"
                    )
                    variabilibase.put(
                        "Metodo",
                        serviceMethod ?: "GetTeamsUrlWithPin"
                    )
                    responseBody = InpsHttpClient.postForm(
                        endpoint,
                        variabilibase,
                        cookie,
                        appVersion,
                        srcPortal
                    )

                    if (!isCancelled()) {
                        InpsHttpClient.parseXml(responseBody, meetingResponse)
                        // Reached only when parsing did not throw, so a ping is sent only for a
                        // readable response.
                        InpsHttpClient.pingEndpoint(
                            activity,
                            "piwik_sportellisede_attiva_webmeeting"
                        )
                    }
                }
            } catch (e: IOException) {
                responseBody = ""
                hasError = true
                Log.e(TAG, "IOException", e)
            } catch (e: SAXException) {
                hasXmlError = true
                try {
                    val handler: SegnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseBody, handler)
                    errorReport = handler.segnalazione
                } catch (ex: Exception) {
                    hasError = true
                    Log.e(TAG, "Exception", ex)
                }
                Log.e(TAG, "SAXException", e)
            } catch (e: Exception) {
                responseBody = ""
                hasError = true
                Log.e(TAG, "Exception", e)
            }
            return Unit
        }

        protected override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        protected override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            val activity = activity
            if (activity != null) {
                val fragmentManager = activity.getSupportFragmentManager()

                val transaction = fragmentManager.beginTransaction()
                val progressDialogFragment = activity.getSupportFragmentManager()
                    .findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialogFragment != null) {
                    transaction.remove(progressDialogFragment)
                        .commitAllowingStateLoss()
                }
                // Precedence is transport or unknown failure, then the server error report, then
                // the parsed result. Each dialog passes a distinct code to DialogCallbackListener.
                if (hasError) {
                    val context: Context = activity
                    val title: String? = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val clickListener = DialogCallbackListener(activity, 18, this@AttivazioneWebMeetingFragment)
                    val dialogTitle = title ?: context.getString(R.string.attenzione)
                    val message = context.getString(R.string.MessageDialogError)
                    val builder = MaterialAlertDialogBuilder(context)
                    val alertParams = builder
                    alertParams.setTitle(dialogTitle)
                    alertParams.setMessage(message)
                    alertParams.setCancelable(false)
                    builder.setPositiveButton("Ok", clickListener)
                    builder.create().show()
                } else if (hasXmlError) {
                    val context: Context = activity
                    val title: String? = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val descrizione: String? = errorReport.descrizione
                    val clickListener = DialogCallbackListener(activity, 1, this@AttivazioneWebMeetingFragment)
                    val dialogTitle = title ?: context.getString(R.string.attenzione)
                    // Falls back to the generic error text when the report carries no description.
                    val message = descrizione ?: context.getString(R.string.MessageDialogError)
                    val builder = MaterialAlertDialogBuilder(context)
                    val alertParams = builder
                    alertParams.setTitle(dialogTitle)
                    alertParams.setMessage(message)
                    alertParams.setCancelable(false)
                    builder.setPositiveButton("Ok", clickListener)
                    builder.create().show()
                } else {
                    // A missing result object and a result without a link both show the generic
                    // error, but with different callback codes.
                    webMeeting = meetingResponse.target as AttivazioneWebMeeting?
                    if (webMeeting == null) {
                        val builder = MaterialAlertDialogBuilder(activity)
                        val title = getString(R.string.attenzione)
                        val alertParams = builder
                        alertParams.setTitle(title)
                        alertParams.setMessage(
                            getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede))
                        builder.setPositiveButton(android.R.string.ok, DialogCallbackListener(activity, 2, this@AttivazioneWebMeetingFragment))
                        alertParams.setCancelable(false)
                        builder.show()
                    } else if (webMeeting!!.linkTeams == null) {
                        val builder = MaterialAlertDialogBuilder(activity)
                        val title = getString(R.string.attenzione)
                        val alertParams = builder
                        alertParams.setTitle(title)
                        alertParams.setMessage(
                            getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede))
                        builder.setPositiveButton(android.R.string.ok, DialogCallbackListener(activity, 3, this@AttivazioneWebMeetingFragment))
                        alertParams.setCancelable(false)
                        builder.show()
                    } else {
                        // The values are re-read into locals so the compiler can smart-cast them,
                        // since webMeeting is a mutable property.
                        val meeting = webMeeting
                        if (meeting != null) {
                            val linkTeams = meeting.linkTeams
                            if (linkTeams != null) {
                                listener?.onWebMeetingReady(
                                    linkTeams,
                                    mobileBookingId ?: "",
                                    ticket?.sportelloPerPoloSpecialistico.toString().lowercase(Locale.ROOT) == "true"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host activity. It receives the meeting link, the booking id (empty if
     * none was found) and a boolean flag.
     */
    interface OnWebMeetingListener {
        fun onWebMeetingReady(linkTeams: String, idPrenotazioneMobile: String, isCellulare: Boolean)
    }
}
