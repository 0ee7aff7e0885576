/*
 * Shows the details of a booked counter ticket and keeps its queue position current by polling a
 * server on a countdown. onCreate reads the endpoint, session values, timeout and the ticket, as
 * JSON, from the fragment arguments. onCreateView binds the layout by hand, and populateViews
 * fills the views once the view exists. When the CountDownTimer runs out it starts LoadTicketTask,
 * which posts a form, parses the XML reply into a ticket or a server report, and then redraws,
 * alerts, restarts the timer or notifies the host through TicketListener. The task, the timer and
 * the UI methods share ticket, countDownTimer, viewVisible and ticketLoaded, and doInBackground
 * reads ticket and the request fields off the main thread.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.internal.cast.c2_2
import com.google.gson.reflect.TypeToken
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import common.ValueFormatter
import databinding.TicketBinding
import dialog.AlertDialogBuilder
import app.core.SegnalazioneHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import com.google.gson.Gson
import org.xml.sax.SAXException
import parser.TicketResult
import prenotazione.PrenotazioneTicket
import result.VoidResult
import text.StringUtils
import tickets.TicketUtils

/**
 * Ticket detail screen built on AUtilsListaTicket, which supplies recentTickets.
 */
class DettaglioTicketFragment : AUtilsListaTicket() {

    private val tag5 = DettaglioTicketFragment::class.java.simpleName

    /**
     * True from onViewCreated until onPause; while it is false, onPostExecute neither redraws the
     * views nor shows dialogs.
     */
    private var viewVisible = false
    /**
     * Whole seconds left on the current countdown, updated on each tick and reset to 0 when the
     * timer stops.
     */
    private var secondsLeft: Long = 0
    /**
     * Keeps the booking confirmation dialog in populateViews to once per fragment instance.
     */
    private var alertShown = false
    /**
     * Refresh interval in seconds, as a decimal string; when it is null, startTimer creates no
     * countdown and no automatic refresh happens.
     */
    private var timeout: String? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    private var binding: TicketBinding? = null
    /**
     * Most recently started refresh task, also handed to the progress dialog when that task
     * begins.
     */
    private var loadTask: LoadTicketTask? = null

    /**
     * Request settings passed to InpsHttpClient.postForm on every refresh, read from the arguments
     * in onCreate.
     */
    private var endpoint: String? = null
    private var cookie: String? = null
    private var appVersion: String? = null
    private var srcPortal: String? = null

    private var listener: TicketListener? = null

    /**
     * Ticket on screen: first parsed from the arguments, then replaced by onPostExecute after a
     * failed or successful refresh.
     */
    private var ticket: PrenotazioneTicket? = null
    /**
     * Argument keys for the timeout string and the ticket's JSON.
     */
    private val timeoutKey = "KEY_TIMEOUT"
    private val ticketKey = "KEY_TICKETCREATO"

    /**
     * Countdown that triggers the next refresh; set to null when it is cancelled by hand or
     * finishes.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set once a refresh has produced a ticket to show; while it is false, populateViews starts
     * the countdown itself, which covers the first display.
     */
    private var ticketLoaded = false

    /**
     * Refreshes the ticket in three steps: onPreExecute shows a progress dialog and snapshots the
     * current ticket, doInBackground sends the request and parses the reply, and onPostExecute
     * chooses one outcome from the flags it left.
     */
    inner class LoadTicketTask : AsyncTask<VoidResult, Void, VoidResult>() {

        private var response: String? = null
        /**
         * Set for network failures, unexpected exceptions and replies that parse neither as a
         * ticket nor as a report; onPostExecute checks it before hasServerError.
         */
        private var hasError: Boolean = false
        /**
         * Set when the reply is not valid ticket XML; report may then hold the server's message.
         */
        private var hasServerError: Boolean = false
        /**
         * Filled by the XML parse; its ticket stays null when the reply carried none.
         */
        private var result: TicketResult? = null

        private var report = Segnalazione()

        /**
         * Copies of the ticket's fields taken before the request; onPostExecute uses them to
         * rebuild the ticket or to overwrite the same fields of the received one.
         */
        private var sportelloName: String? = null
        private var cfUtente: String? = null
        private var ticketLocation: String? = null
        private var requestedQueue: String = ""
        private var ticketHour: String? = null
        private var ticketDate: String? = null
        private var ticketNumber: String? = null
        private var ticketTypeName: String? = null
        private var ticketService: String? = null

        override fun onPreExecute() {
            super.onPreExecute()

            Log.d(tag5, "onPreExecute")

            val activity = activity

            if (activity != null) {
                val progressDialogRef = ProgressDialogHelper.progressDialogRef
                // The dialog is tagged so that onPostExecute can find and remove it by the same
                // tag.
                val progressDialogFragment = ProgressDialogHelper.ProgressDialogFactory.newInstance(
                    activity,
                    loadTask,
                    getString(R.string.InfoSportelliSede_caricamento_sportelli_sede), true
                )
                progressDialogFragment.show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }

            // doInBackground parses into this object, so it has to exist before the request
            // starts.
            result = TicketResult()

            sportelloName = ticket?.sportelloName
            cfUtente = ticket?.cfUtente
            ticketLocation = ticket?.ticketLocation
            // The !! throws here, before any request is sent, if there is no ticket or it has no
            // requested queue.
            requestedQueue = ticket?.requestedQueue!!
            ticketHour = ticket?.ticketHour
            ticketDate = ticket?.ticketDate
            ticketNumber = ticket?.ticketNumber
            ticketTypeName = ticket?.ticketTypeName
            ticketService = ticket?.ticketService
        }

        override fun doInBackground(vararg params: VoidResult): VoidResult {
            Log.d(tag5, "doInBackground")
            try {
                if (!isCancelled) {
                    val data = HashMap<String, String>()
                    // idSportello is the ticket's location. progressivoPrenotazione is
                    // ticketTypeName without its first character, so "A12" becomes "12". A null in
                    // either throws and lands in the generic catch below, setting hasError.
                    data["idSportello"] = ticket!!.ticketLocation!!
                    data["progressivoPrenotazione"] = ticket?.ticketTypeName?.substring(1)!!
                    response = InpsHttpClient.postForm(endpoint, data, cookie, appVersion, srcPortal)
                    // Cancellation is checked again after the network call, so a cancelled task
                    // skips parsing.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, result)
                    }
                }
            } catch (e: IOException) {
                // A network failure leaves an empty response and the error flag, so onPostExecute
                // falls back to the snapshot fields.
                response = ""
                hasError = true
                Log.e(tag5, "IOException", e)
            } catch (e: SAXException) {
                // hasServerError stays set even if the report parse below fails. hasError is then
                // set too, and onPostExecute treats the run as a generic error because it checks
                // that flag first.
                hasServerError = true
                try {
                    // The server answered with a report instead of a ticket
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazioneHandler)
                    report = segnalazioneHandler.segnalazione
                } catch (ex: Exception) {
                    hasError = true
                    Log.e(tag5, "Exception", ex)
                }

                Log.e(tag5, "SAXException", e)
            } catch (e: Exception) {
                response = ""
                hasError = true
                Log.e(tag5, "Exception", e)
            }

            return VoidResult
        }

        override fun onPostExecute(object1: VoidResult?) {

            Log.d(tag5, "onPostExecute")

            val activity = activity
            if (activity != null) {

                // commitAllowingStateLoss lets the dialog be removed without throwing even when
                // the activity has already saved its state.
                val foundProgressDialogFragment = activity.supportFragmentManager.findFragmentByTag(
                    "progressDialogFragmentForTask"
                )
                if (foundProgressDialogFragment != null) {
                    activity.supportFragmentManager.beginTransaction().apply {
                        remove(foundProgressDialogFragment)
                    }.commitAllowingStateLoss()
                }

                // Results are applied only when TicketUtils.isValidLoadTask accepts the current
                // ticket against recentTickets; otherwise nothing changes and no countdown is
                // restarted.
                if (TicketUtils.isValidLoadTask(recentTickets, ticket)) {

                    // A generic failure keeps the last known values. A new ticket is built from
                    // the snapshot and marked loaded, so populateViews starts no second countdown.
                    // Fields outside the snapshot, such as averageTime and openSportelli, keep
                    // whatever a new PrenotazioneTicket holds. The countdown restarts only if
                    // isToday accepts ticketHour.
                    if (hasError) {
                        Log.e("Dettaglio Errore task", "errore generico")
                        ticketLoaded = true
                        ticket = PrenotazioneTicket()
                        ticket?.sportelloName = sportelloName
                        ticket?.cfUtente = cfUtente!!
                        ticket?.ticketLocation = ticketLocation
                        ticket?.requestedQueue = requestedQueue
                        ticket?.ticketHour = ticketHour
                        ticket?.ticketDate = ticketDate!!
                        ticket?.ticketNumber = ticketNumber
                        ticket?.ticketService = ticketService!!
                        ticket?.ticketTypeName = ticketTypeName

                        if (activity != null) {

                                if (viewVisible) {

                                    populateViews()
                                }

                        }

                        if (isToday(ticketHour!!)) {
                            startTimer()
                        }

                    } else if (hasServerError) {
                        // The report is shown only while the view is visible, with a fallback
                        // message when it has no description, and Ok pops the back stack. This
                        // branch starts no countdown, so polling stops here.
                        Log.e("DettaglioTic- Erro task", "segnalazione")
                        ticketLoaded = false

                        if (viewVisible) {
                            val descrizione = report.descrizione
                            val builder = AlertDialogBuilder(activity)
                            builder.setTitle(getString(R.string.InfoSportelliSede_attenzione_sportelli_sede))
                            builder.setMessage(
                                descrizione ?: activity.getString(R.string.MessageDialogError)
                            )
                            builder.setCancelable(false)
                            builder.setPositiveButton("Ok") { _, _ ->
                                activity.supportFragmentManager.popBackStack()
                            }
                            builder.create().show()
                        }
                    } else {

                        // The parsed ticket replaces the current one, but the snapshot values
                        // overwrite the fields set below; values not overwritten, such as
                        // requestedQueue, come from the reply.
                        if (result!!.ticket != null) {
                            ticket = result?.ticket

                            ticket?.sportelloName = sportelloName
                            ticket?.cfUtente = cfUtente!!
                            ticket?.ticketLocation = ticketLocation
                            ticket?.ticketHour = ticketHour
                            ticket?.ticketDate = ticketDate!!
                            ticket?.ticketService = ticketService!!
                            ticket?.ticketNumber = ticketNumber
                            ticket?.ticketTypeName = ticketTypeName

                            ticketLoaded = true
                            // In this branch the countdown is started here only while the view is
                            // visible.
                            if (viewVisible) {
                                startTimer()
                            }

                            // Compares the queue position from before the request with the one
                            // just received; when they are equal the views are only redrawn.
                            if (requestedQueue == ticket?.requestedQueue) {

                                if (activity != null) {

                                    if (viewVisible) {

                                        populateViews()
                                        Log.d("DettaglioTicketActivity", "popola vista ok")
                                    }
                                }
                            } else {

                                if (activity != null) {
                                    if (viewVisible) {

                                        populateViews()
                                    }

                                }

                                // A changed position starts the countdown even when the view is
                                // hidden, and the host activity receives the updated ticket
                                // through onTicketUpdated.
                                startTimer()

                                listener?.onTicketUpdated(ticket)
                            }

                        } else {
                            // With no ticket in the reply, the current ticket stays and
                            // ticketLoaded is cleared, so the next populateViews starts the
                            // countdown. Here it restarts only when isToday accepts ticketHour.
                            ticketLoaded = false
                            Log.e("DettaglioTi Errore task", "ticket nullo")
                            if (isToday(ticketHour!!)) {
                                startTimer()
                            }
                        }
                    }
                }
            }

            super.onPostExecute(object1)
        }

        override fun onCancelled() {
            Log.d(tag5, "onCancelled")
            super.onCancelled()
        }
    }

    /**
     * Returns true only when date parses as dd/MM/yyyy and names the current day. Today is
     * formatted and then parsed back through the same format, which drops the time of day so that
     * the two Dates can be equal. Any parse failure returns false.
     */
    private fun isToday(date: String): Boolean {
        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        var today: Date? = null
        var parsed: Date? = null
        try {
            parsed = format.parse(date)
            today = format.parse(format.format(Date()))
        } catch (e: ParseException) {
            Log.e("errore DettTicket", "parsing data")
        }
        return parsed != null && today != null && parsed == today
    }

    /**
     * Starts a countdown of timeout plus one seconds that runs a new LoadTicketTask when it ends,
     * so refreshes repeat as long as onPostExecute keeps calling this. For a timeout of "30" the
     * timer lasts (30 + 1) × 1000 = 31000 ms and ticks once a second. A timeout that is not a
     * decimal integer makes toInt throw NumberFormatException.
     */
    private fun startTimer() {
        Log.v("startr timer", "ok")
        if (timeout != null) {
            val milliseconds =
                timeout!!.toInt().toLong().plus(1)
                    .times(1000)

            countDownTimer = object : CountDownTimer(milliseconds, 1000) {

                override fun onTick(l: Long) {

                    // Above 60 seconds the label shows rounded minutes: 125000 ms left gives 125
                    // s, and round(2.08) = 2, so "2m". At 60 seconds or less it shows seconds,
                    // such as "60s". Both branches skip the update once the binding is gone.
                    secondsLeft = l / 1000

                    if (secondsLeft > 60 && (binding?.tvTimer != null)) {
                        binding!!.tvTimer.text = "${Math.round((secondsLeft / 60.0f))}m"

                    } else if (binding?.tvTimer != null) {
                        binding!!.tvTimer.text = "${secondsLeft}s"

                    }

                }

                override fun onFinish() {

                    // Fails on a timeout that is not a number
                    timeout!!.toInt()
                    // Clearing countDownTimer before starting the task leaves the field free for
                    // the timer that the next startTimer call creates.
                    secondsLeft = 0
                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()

                        countDownTimer = null
                    }

                    loadTask = LoadTicketTask()
                    loadTask!!.execute()
                }
            }
            (countDownTimer as CountDownTimer).start()
        }
    }

    /**
     * Fills the views from ticket and wires both buttons; onViewCreated and the refresh paths call
     * it. It throws if ticket or its ticketService is null. On first display it also starts the
     * countdown and shows the booking confirmation.
     */
    private fun populateViews() {

        binding!!.btnLeMiePrenotazioni.setOnClickListener {
            listener?.onNextRequested()

        }

        // A manual refresh stops any running countdown first, so it cannot fire a second task, and
        // then reloads at once.
        binding!!.imgAggiornaTimer.setOnClickListener {

            if (countDownTimer != null) {
                secondsLeft = 0
                countDownTimer!!.cancel()
                countDownTimer = null
            }

            loadTask = LoadTicketTask()
            loadTask!!.execute()

        }

        val cfPrenotazione: String

        // Shows only the first six and the last four characters of the fiscal code
        if (ticket?.ticketService!!.length > 15) {
            // With 16 characters this keeps indexes 0 to 5 and 12 to 15 around six asterisks; a
            // value of 15 characters or fewer shows n.d. instead.
            val cfStart = ticket?.ticketService?.substring(0, 6)
            val cfEnd = ticket?.ticketService?.substring(12, 16)
            cfPrenotazione = "$cfStart******$cfEnd"
        } else
            cfPrenotazione = "n.d."

        binding!!.tvCfUtente.text = String.format(
            getString(R.string.InfoSportelliSede_cf_prenotazione),
            StringUtils.concat(" ", cfPrenotazione)
        )
        binding!!.tvTicketSede.text = ticket?.sportelloName

        val dateFormat =
            SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        // The date label is filled with the current date, not a field of the ticket.
        try {
            val c = Calendar.getInstance()
            val formatted = dateFormat.format(c.time)
            binding!!.tvDataPrenotazione.text = String.format(
                getString(R.string.InfoSportelliSede_dataprenotazione),
                formatted
            )

        } catch (e: Exception) {
            Log.e("errore dettaglio ticket", "parsing data")

        }

        // tvTicketNum shows ticketTypeName and tvTicketNomeSportello shows cfUtente, each passed
        // through ValueFormatter together with the nd string.
        binding!!.tvTicketNum.text =
            ValueFormatter.format(activity, ticket!!.ticketTypeName, getString(R.string.nd))
        binding!!.tvTicketNomeSportello.text = ValueFormatter.format(
            activity,
            ticket!!.cfUtente, getString(R.string.nd)
        )
        Log.v(tag5, "-> " + ticket!!.requestedQueue + "num coda")
        binding!!.tvTicketNumCoda.text = ticket!!.requestedQueue

        try {
            // Positions of 5 or fewer are drawn red and the rest black, so "3" is red and "12"
            // black. A null or non-numeric position throws, is caught, and leaves the colour
            // unchanged.
            if (ticket!!.requestedQueue!!.toInt() <= 5) {
                binding!!.tvTicketNumCoda.setTextColor(resources.getColor(R.color.red))
            } else
                binding!!.tvTicketNumCoda.setTextColor(resources.getColor(R.color.black))
        } catch (e: Exception) {
            Log.e("Errore cast numero", "errore")

        }

        binding!!.tvTicketTempoMedio.text = String.format(
            getString(R.string.InfoSportelliSede_tempo_medio_bis),
            ticket?.averageTime + " " + getString(R.string.InfoSportelliSede_minuti)
        )
        binding!!.tvTicketTipologia.text =
            String.format(
                getString(R.string.InfoSportelliSede_sportelliaperti),
                ticket?.openSportelli
            )

        // The refresh paths start their own countdown, so this call only covers the case where no
        // refresh has produced a ticket yet.
        if (!ticketLoaded) {
            startTimer()
        }

        if (!alertShown) {
            val context = requireActivity()
            val message = getString(R.string.InfoSportelliSede_prenotazione_effettuata)
            val builder = AlertDialogBuilder(context)
            builder.setTitle(context.getString(R.string.attenzione))
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton("Ok") { _, _ -> }
            builder.create().show()
            alertShown = true
        }
    }

    /**
     * The host activity must implement TicketListener; any other host makes attachment fail with a
     * ClassCastException.
     */
    override fun onAttach(activity: Context) {

        super.onAttach(activity)
        try {
            listener = activity as TicketListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnAvantiListener")
        }
    }

    /**
     * Without arguments, the request settings, timeout and ticket all stay null. The ticket
     * arrives as JSON and Gson turns it back into a PrenotazioneTicket; a missing JSON entry gives
     * a null ticket.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag5, "onCreate")

        r0()

        val bundle: Bundle? = arguments

        bundle?.let {

            endpoint = it.getString("KEY_ENDPOINT")
            cookie = it.getString("KEY_Cookie")
            srcPortal = it.getString("KEY_SRC_PORTAL")
            appVersion = it.getString("KEY_VERSIONE_APP")
            timeout = it.getString(timeoutKey)

            val jsonTicketCreato = it.getString(ticketKey)

            val dataTypeList =
                object :
                    TypeToken<PrenotazioneTicket>() {}.type

            val gsonParser = Gson()
            ticket = gsonParser.fromJson(jsonTicketCreato, dataTypeList)
        }
    }

    /**
     * A view that comes back null returns early from the lookup block. Only then does the code
     * after the block run, throwing NullPointerException with that view's resource name. Otherwise
     * the root, cast to LinearLayout, is returned with binding set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.infosportellisede_dettaglio_ticket, container, false)

        // Looks up every view of the layout, remembering the id of the first one that is missing
        var missingId = R.id.btnLeMiePrenotazioni
        run lookup@{
            val btnLeMiePrenotazioni =
                c2_2.o(view, R.id.btnLeMiePrenotazioni) as Button? ?: return@lookup
            missingId = R.id.imgAggiornaTimer
            val imgAggiornaTimer =
                c2_2.o(view, R.id.imgAggiornaTimer) as ImageView? ?: return@lookup
            missingId = R.id.iv_logoinps
            // iv_logoinps has to exist but is not passed to the binding.
            c2_2.o(view, R.id.iv_logoinps) as ImageView? ?: return@lookup
            missingId = R.id.label_utenti_incoda
            val labelUtentiIncoda =
                c2_2.o(view, R.id.label_utenti_incoda) as AppCompatTextView? ?: return@lookup
            missingId = R.id.progressBar1
            val progressBar1 = c2_2.o(view, R.id.progressBar1) as ProgressBar? ?: return@lookup
            missingId = R.id.separatore1
            val separatore1 = c2_2.o(view, R.id.separatore1) as View? ?: return@lookup
            missingId = R.id.separatore2
            val separatore2 = c2_2.o(view, R.id.separatore2) as View? ?: return@lookup
            missingId = R.id.tv_cf_utente
            val tvCfUtente =
                c2_2.o(view, R.id.tv_cf_utente) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tv_data_prenotazione
            val tvDataPrenotazione =
                c2_2.o(view, R.id.tv_data_prenotazione) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tv_datosiaggiorna
            val tvDatosiaggiorna =
                c2_2.o(view, R.id.tv_datosiaggiorna) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tv_intestazione
            val tvIntestazione =
                c2_2.o(view, R.id.tv_intestazione) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tvTicketNomeSportello
            val tvTicketNomeSportello =
                c2_2.o(view, R.id.tvTicketNomeSportello) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tvTicketNum
            val tvTicketNum =
                c2_2.o(view, R.id.tvTicketNum) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tvTicketNumCoda
            val tvTicketNumCoda =
                c2_2.o(view, R.id.tvTicketNumCoda) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tvTicketSede
            val tvTicketSede =
                c2_2.o(view, R.id.tvTicketSede) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tvTicketTempoMedio
            val tvTicketTempoMedio =
                c2_2.o(view, R.id.tvTicketTempoMedio) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tvTicketTipologia
            val tvTicketTipologia =
                c2_2.o(view, R.id.tvTicketTipologia) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tvTimer
            val tvTimer = c2_2.o(view, R.id.tvTimer) as AppCompatTextView? ?: return@lookup

            val layout = view as LinearLayout
            binding = TicketBinding(
                layout,
                btnLeMiePrenotazioni, imgAggiornaTimer, labelUtentiIncoda, progressBar1,
                separatore1, separatore2, tvCfUtente, tvDataPrenotazione, tvDatosiaggiorna,
                tvIntestazione, tvTicketNomeSportello, tvTicketNum, tvTicketNumCoda,
                tvTicketSede, tvTicketTempoMedio, tvTicketTipologia, tvTimer, 0
            )
            return layout
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // With binding cleared, the timer's ticks skip the label update once the view is gone.
        binding = null
    }

    override fun onPause() {
        Log.e("DEBUG", "OnPause of dettaglioticket")
        super.onPause()

        // Marking the view hidden stops onPostExecute from redrawing or showing the report dialog;
        // the countdown itself keeps running.
        viewVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewVisible = true

        // populateViews runs here because onCreateView has already set binding by this point.
        populateViews()

    }

    /**
     * Implemented by the host activity. onTicketUpdated receives the refreshed ticket when its
     * queue position has changed, and btnLeMiePrenotazioni fires onNextRequested.
     */
    interface TicketListener {

        fun onTicketUpdated(ticket: PrenotazioneTicket?)

        fun onNextRequested()
    }
}
