/*
 * Shows one active booking ticket and keeps its queue status current. The ticket arrives as JSON
 * in the arguments and is shown once at startup. LoadTicketTask then posts the counter id and
 * booking number to the server, merges the XML reply with the values already known and redraws the
 * views. A CountDownTimer, sized by the timeout argument, calls loadTicket again when it ends, so
 * refreshes repeat while the fragment is alive. The host activity must implement OnAvantiListener,
 * and arguments are read in onCreate before the view exists. The shared fields ticket,
 * ticketLoaded, timer, binding and isResumed carry state between the tasks, the timer and the
 * lifecycle callbacks.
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
import androidx.viewbinding.ViewBindings

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.xml.sax.SAXException

import alerts.AlertOkListener
import alertlisteners.DialogClickListener
import it.inps.mobile.app.servizi.activity.databinding.InfosportellisedePrenotazioneattivaBinding
import callbacks.DialogCallbackListener
import clicks.ButtonClickListener
import te.ConfirmClickListener
import dismisslisteners.AlertDismissListener
import alerts.ErrorDialogListener
import dn.TextFormatter
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import mi.CancelOutcome
import results.TicketResult
import app.core.SegnalazioneHandler
import zm.ProgressDialogHelper
import app.core.InpsHttpClient

/**
 * The base class supplies getListaTicketFiltrata, which LoadTicketTask uses to check that the
 * ticket is still listed before it applies a result.
 */
class DettaglioPrenotazAttivaFragment : AUtilsListaTicket() {

    /**
     * Holds the last LoadTicketTask started by loadTicket; nothing in this class cancels it.
     */
    internal var loadTask: AsyncTask<Unit?, Unit?, Unit?>? = null
    internal val tag2: String = DettaglioPrenotazAttivaFragment::class.java.simpleName
    /**
     * The refresh URL, read from the arguments. cancelEndpoint below is the URL that
     * CancelTicketTask posts to.
     */
    private var endpoint: String? = null
    /**
     * The cookie, app version and srcPortal values come from the same arguments and are passed
     * unchanged to every InpsHttpClient.postForm call.
     */
    private var cookie: String? = null
    private var appVersion: String? = null
    private var srcPortal:String? = null
    private var cancelEndpoint: String? = null

    /**
     * Set in onAttach from the host activity, which must implement the interface.
     */
    internal var avantiListener: OnAvantiListener? = null
    /**
     * The ticket on screen. It is first parsed from JSON in onCreate, then replaced by each
     * LoadTicketTask outcome. Most methods dereference it with !!, so it must be set before the
     * view is created.
     */
    internal var ticket: TicketVO? = null
    /**
     * True once a load has produced data to show. populateViews starts the timer only while this
     * is false.
     */
    private var ticketLoaded: Boolean = false
    /**
     * The only countdown reference the class keeps. loadTicket and onDestroyView cancel it and set
     * it to null.
     */
    private var timer: CountDownTimer? = null
    /**
     * Whole seconds left on the countdown, written on every tick and reset to 0 in onFinish.
     */
    private var secondsLeft: Long = 0
    /**
     * Countdown length in seconds, kept as text. When it is null, startTimer does nothing, so
     * there are no automatic refreshes.
     */
    private var timeout: String? = null
    private val keyTimeout = "KEY_TIMEOUT"
    private val keyTicketCreato = "KEY_TICKETCREATO"
    /**
     * Non-null only between onCreateView and onDestroyView. The timer checks it before writing
     * tvTimer.
     */
    private var binding: InfosportellisedePrenotazioneattivaBinding? = null
    /**
     * Cleared in onPause and set in onResume and onViewCreated. Task callbacks test it before they
     * draw views or start the timer.
     */
    private var isResumed: Boolean = true

    /**
     * Loads the current queue state of ticket off the main thread. It copies the ticket's
     * identifying fields in onPreExecute, so they can be restored in every outcome of
     * onPostExecute.
     */
    inner class LoadTicketTask : AsyncTask<Unit?, Unit?, Unit?>() {

        /**
         * Receives the parsed XML reply. Its ticket stays null when the reply has no ticket.
         */
        private var ticketResult: TicketResult = TicketResult()
        /**
         * Set for network failures and any other unexpected exception, and also when the error
         * report itself cannot be parsed. onPostExecute checks it first.
         */
        private var hasIoError: Boolean = false
        private var hasSegnalazioneError: Boolean = false
        private var response: String? = null
        /**
         * Filled from the reply when it does not parse as a ticket result. Its descrizione becomes
         * the dialog message.
         */
        private var segnalazione: Segnalazione = Segnalazione()
        private var sportelloName: String? = null
        private var sportelloId: String? = null
        private var tipologia: String? = null
        private var dataPrenotazione: String? = null
        /**
         * Snapshot of the queue number before the request. onPostExecute compares it with the new
         * value.
         */
        private var numeroCoda: String? = ""
        private var idPrenotazione: String? = null
        private var progressivoPrenotazione: String? = null
        private var sede: String? = null
        private var orario: String? = null

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(this@DettaglioPrenotazAttivaFragment.tag2, "onPreExecute")
            val activity = this@DettaglioPrenotazAttivaFragment.activity
            if (activity != null) {
                // The progress dialog is shown under a fixed tag, and onPostExecute looks it up by
                // that tag to remove it. Both tasks use the same tag.
                ProgressDialogHelper.newInstance(activity, this@LoadTicketTask, this@DettaglioPrenotazAttivaFragment.getString(R.string.InfoSportelliSede_caricamento_sportelli_sede), true)
                        .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            ticketResult = TicketResult()
            // Runs on the main thread before the request. It throws if ticket is null.
            this@DettaglioPrenotazAttivaFragment.ticket!!.let {
                this.sportelloName = it.nomeSportello
                this.tipologia = it.tipologiaServizioErogato
                this.sportelloId = it.idSportello
                this.numeroCoda = it.numCoda
                this.dataPrenotazione = it.dataPrenotazione
                this.idPrenotazione = it.idTicket
                this.orario = it.oraPrenotazioneSlot
                this.progressivoPrenotazione = it.progressivoTicket
                this.sede = it.cf
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(this@DettaglioPrenotazAttivaFragment.tag2, "onCancelled")
        }

        /**
         * On a background thread: builds the form, posts it and parses the reply. Each failure is
         * only recorded in flags, which onPostExecute reads on the main thread.
         */
        override fun doInBackground(vararg params: Unit?): Unit? {
            Log.d(this@DettaglioPrenotazAttivaFragment.tag2, "doInBackground")
            try {
                if (!this@LoadTicketTask.isCancelled) {
                    val params = HashMap<String, String>()
                    // A null idSportello throws here. The general Exception catch turns that into
                    // hasIoError.
                    params["idSportello"] = this@DettaglioPrenotazAttivaFragment.ticket?.idSportello!!
                    // Drops the first character of progressivoTicket before sending it; for
                    // example "A012" is sent as "012". An empty value makes substring throw, which
                    // is caught as a generic error.
                    val prog = this@DettaglioPrenotazAttivaFragment.ticket!!.progressivoTicket!!.substring(1)
                    params["progressivoPrenotazione"] = prog
                    // The cancellation check is repeated after the network call, so a task
                    // cancelled while waiting skips the parsing.
                    response = InpsHttpClient.postForm(this@DettaglioPrenotazAttivaFragment.endpoint, params, this@DettaglioPrenotazAttivaFragment.cookie, this@DettaglioPrenotazAttivaFragment.appVersion,this@DettaglioPrenotazAttivaFragment.srcPortal)
                    if (!this@LoadTicketTask.isCancelled) {
                        InpsHttpClient.parseXml(response, this.ticketResult)
                    }
                }
            } catch (e: IOException) {
                hasIoError = true
                response = ""
                Log.e(this@DettaglioPrenotazAttivaFragment.tag2, "IOException", e)
            } catch (e: SAXException) {
                // A SAXException from the ticket parser is taken to mean the server sent an error
                // report instead. The same response is parsed again with SegnalazioneHandler.
                hasSegnalazioneError = true
                try {
                    val parserSegnalazione = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, parserSegnalazione)
                    segnalazione = parserSegnalazione.segnalazione
                } catch (e2: Exception) {
                    // If the error report cannot be parsed either, both flags end up true. Because
                    // onPostExecute tests hasIoError first, this case is shown as a generic
                    // failure.
                    hasIoError = true
                    Log.e(this@DettaglioPrenotazAttivaFragment.tag2, "Exception", e2)
                }
                Log.e(this@DettaglioPrenotazAttivaFragment.tag2, "SAXException", e)
            } catch (e: Exception) {
                // Catches everything else, including the NullPointerExceptions raised by the !!
                // checks above.
                hasIoError = true
                response = ""
                Log.e(this@DettaglioPrenotazAttivaFragment.tag2, "Exception", e)
            }
            return Unit
        }

        /**
         * Runs on the main thread. It removes the progress dialog, then handles exactly one
         * outcome: generic failure, server error report, empty reply or new ticket data.
         */
        override fun onPostExecute(aVoid: Unit?) {
            super.onPostExecute(aVoid)
            Log.d(this@DettaglioPrenotazAttivaFragment.tag2, "onPostExecute")
            val activity = this@DettaglioPrenotazAttivaFragment.activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialog != null) {
                    transaction.remove(progressDialog)
                    // commitAllowingStateLoss is used because the task can finish after the
                    // activity has saved its state, when a plain commit would throw.
                    transaction.commitAllowingStateLoss()
                }
                // Results are applied only if the ticket is still in the filtered list. The check
                // uses TicketVO equality, so it fails if the ticket object was replaced with one
                // that is not equal.
                val ticketList = this@DettaglioPrenotazAttivaFragment.getListaTicketFiltrata()
                if (ticketList.contains(this@DettaglioPrenotazAttivaFragment.ticket)) {
                    if (this.hasIoError) {
                        Log.e("Dettaglio Errore task", "errore generico")
                        // On failure, the ticket is rebuilt from the snapshot. Only the
                        // identifying fields are kept: numCoda, numSportelli and tempoMedio are
                        // not copied from the snapshot. ticketLoaded is set to true so that
                        // populateViews does not start the timer itself.
                        this@DettaglioPrenotazAttivaFragment.ticketLoaded = true
                        this@DettaglioPrenotazAttivaFragment.ticket = TicketVO().apply {
                            this.nomeSportello = this@LoadTicketTask.sportelloName ?: ""
                            this.tipologiaServizioErogato = this@LoadTicketTask.tipologia!!
                            this.idSportello = this@LoadTicketTask.sportelloId!!
                            this.dataPrenotazione = this@LoadTicketTask.dataPrenotazione
                            this.idTicket = this@LoadTicketTask.idPrenotazione!!
                            this.oraPrenotazioneSlot = this@LoadTicketTask.orario ?: ""
                            this.cf = this@LoadTicketTask.sede!!
                            this.progressivoTicket = this@LoadTicketTask.progressivoPrenotazione
                        }
                        val activ = this@DettaglioPrenotazAttivaFragment.activity
                        if (activ != null && isResumed) {
                            // aggiorna dati ticket
                            this@DettaglioPrenotazAttivaFragment.populateViews()
                        }
                        // After a failure, refreshes continue only for a booking dated today.
                        // Later bookings stay frozen until the next manual refresh.
                        if (isToday(this.dataPrenotazione!!)) {
                            this@DettaglioPrenotazAttivaFragment.startTimer()
                        }
                    } else if (this.hasSegnalazioneError) {
                        Log.e("DettaglioTic- Erro task", "segnalazione")
                        // A server error report does not start the timer, so automatic refreshes
                        // stop until the user refreshes by hand.
                        this@DettaglioPrenotazAttivaFragment.ticketLoaded = false
                        if (this@DettaglioPrenotazAttivaFragment.isResumed) {
                            val title: String? = this@DettaglioPrenotazAttivaFragment.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                            val descrizione = this.segnalazione.descrizione
                            MaterialAlertDialogBuilder(activity)
                                    .setTitle(title ?: activity.getString(R.string.attenzione))
                                    .setMessage(descrizione ?: activity.getString(R.string.MessageDialogError))
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", AlertOkListener(25, this@DettaglioPrenotazAttivaFragment))
                                    .create()
                                    .show()
                        }
                    } else {
                        // A reply that parses but has no ticket leaves the current ticket and
                        // views as they are. It retries by timer only for a booking dated today.
                        val ticketInRisposta = this.ticketResult.ticket
                        if (ticketInRisposta == null) {
                            Log.e("DettaglioTi Errore task", "ticket nullo")
                            this@DettaglioPrenotazAttivaFragment.ticketLoaded = false
                            if (isToday(this.dataPrenotazione!!)) {
                                this@DettaglioPrenotazAttivaFragment.startTimer()
                            }
                        } else {
                            // The server's ticket replaces the current one. Its identifying fields
                            // are then overwritten with the snapshot, so only the queue data comes
                            // from the reply.
                            this@DettaglioPrenotazAttivaFragment.ticket = ticketInRisposta
                            this@DettaglioPrenotazAttivaFragment.ticket?.apply {
                                this.nomeSportello = this@LoadTicketTask.sportelloName ?: ""
                                this.tipologiaServizioErogato = this@LoadTicketTask.tipologia!!
                                this.idSportello = this@LoadTicketTask.sportelloId
                                this.dataPrenotazione = this@LoadTicketTask.dataPrenotazione
                                this.idTicket = this@LoadTicketTask.idPrenotazione!!
                                // the response must carry the queue number and the open counters
                                this.numCoda = this.numCoda!!
                                this.numSportelli = this.numSportelli!!
                                // a zero average time is shown as not available
                                val tempoMedio = this.tempoMedio!!
                                this.tempoMedio = if ("0" == tempoMedio) "n.d." else tempoMedio
                                this.cf = this@LoadTicketTask.sede!!
                                this.progressivoTicket = this@LoadTicketTask.progressivoPrenotazione
                            }
                            // The timer is started only while resumed. When paused, nothing
                            // reschedules the refresh, and the next one happens through
                            // onViewCreated or a manual refresh.
                            this@DettaglioPrenotazAttivaFragment.ticketLoaded = true
                            if (this@DettaglioPrenotazAttivaFragment.isResumed) {
                                this@DettaglioPrenotazAttivaFragment.startTimer()
                            }
                            // Compares the queue position before and after the refresh. For
                            // example, a snapshot of "7" against a reply of "7" only redraws the
                            // views. "7" against "5" also calls startTimer again.
                            val numeroCoda = this.numeroCoda
                            if (numeroCoda != null) {
                                if (numeroCoda == this@DettaglioPrenotazAttivaFragment.ticket!!.numCoda) {
                                    val act = this@DettaglioPrenotazAttivaFragment.activity
                                    if (act != null && isResumed) {
                                        // aggiorna dati ticket
                                        this@DettaglioPrenotazAttivaFragment.populateViews()
                                        Log.d("dettaglioprenotaz", "popola vista ok")
                                    }
                                } else {
                                    val act1 = this@DettaglioPrenotazAttivaFragment.activity
                                    if (act1 != null && isResumed) {
                                        // aggiorna dati ticket
                                        this@DettaglioPrenotazAttivaFragment.populateViews()
                                    }
                                    // This call runs even when the fragment is paused, unlike the
                                    // isResumed-guarded start a few lines above.
                                    this@DettaglioPrenotazAttivaFragment.startTimer()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a cancellation for the current ticket and reports the result in a dialog. Its error
     * handling mirrors LoadTicketTask.
     */
    inner class CancelTicketTask : AsyncTask<Unit?, Unit?, Unit?>() {

        /**
         * Filled by the XML parser. Only its success flag is read.
         */
        private var result: CancelOutcome = CancelOutcome()
        private var hasSegnalazioneError = false
        private var hasIoError = false
        private var response: String? = null
        private var segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(this@DettaglioPrenotazAttivaFragment.tag2, "onPreExecute")
            val activity = this@DettaglioPrenotazAttivaFragment.activity
            if (activity != null) {
                ProgressDialogHelper.newInstance(activity, this@CancelTicketTask, this@DettaglioPrenotazAttivaFragment.getString(R.string.InfoSportelliSede_caricamento_sportelli_sede), true)
                        .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // A fresh result object for each run, so the success flag from an earlier run is not
            // carried over.
            this.result = CancelOutcome()
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(this@DettaglioPrenotazAttivaFragment.tag2, "onCancelled")
        }

        override fun doInBackground(vararg params: Unit?): Unit? {
            Log.d(this@DettaglioPrenotazAttivaFragment.tag2, "doInBackground")
            try {
                if (!this@CancelTicketTask.isCancelled) {
                    val paramsMap = HashMap<String, String>()
                    // Both ids come from the current ticket, which may already hold merged data
                    // from a refresh. A null idSportello throws and is caught as a generic error.
                    paramsMap["idPrenotazione"] = this@DettaglioPrenotazAttivaFragment.ticket!!.idTicket
                    val sportelloId = this@DettaglioPrenotazAttivaFragment.ticket!!.idSportello!!
                    paramsMap["idSportello"] = sportelloId
                    response = InpsHttpClient.postForm(this@DettaglioPrenotazAttivaFragment.cancelEndpoint, paramsMap, this@DettaglioPrenotazAttivaFragment.cookie, this@DettaglioPrenotazAttivaFragment.appVersion,this@DettaglioPrenotazAttivaFragment.srcPortal)
                    if (!this@CancelTicketTask.isCancelled) {
                        InpsHttpClient.parseXml(response, this.result)
                    }
                }
            } catch (e: IOException) {
                hasIoError = true
                response = ""
                Log.e(this@DettaglioPrenotazAttivaFragment.tag2, "IOException", e)
            } catch (e: SAXException) {
                // As in LoadTicketTask, a reply that fails to parse is read again as a server
                // error report.
                hasSegnalazioneError = true
                try {
                    val parserSegnalazione = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, parserSegnalazione)
                    segnalazione = parserSegnalazione.segnalazione
                } catch (e2: Exception) {
                    hasIoError = true
                    Log.e(this@DettaglioPrenotazAttivaFragment.tag2, "Exception", e2)
                }
                Log.e(this@DettaglioPrenotazAttivaFragment.tag2, "SAXException", e)
            } catch (e: Exception) {
                hasIoError = true
                response = ""
                Log.e(this@DettaglioPrenotazAttivaFragment.tag2, "Exception", e)
            }
            return Unit
        }

        /**
         * Shows one of three dialogs: generic error, the server's message, or cancellation
         * confirmed. If no flag is set and success is false, only the progress dialog is removed.
         */
        override fun onPostExecute(aVoid: Unit?) {
            super.onPostExecute(aVoid)
            Log.d(this@DettaglioPrenotazAttivaFragment.tag2, "onPostExecute")
            val activity = this@DettaglioPrenotazAttivaFragment.activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                val progressDialog = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialog != null) {
                    transaction.remove(progressDialog)
                    transaction.commitAllowingStateLoss()
                }
                // hasIoError comes first, so a reply where both the result and the error report
                // failed to parse is shown as a generic error.
                if (this.hasIoError) {
                    val title: String? = this@DettaglioPrenotazAttivaFragment.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    MaterialAlertDialogBuilder(activity)
                            .setTitle(title ?: activity.getString(R.string.attenzione))
                            .setMessage(activity.getString(R.string.MessageDialogError))
                            .setCancelable(false)
                            .setPositiveButton("Ok", ErrorDialogListener(activity, 20, this@DettaglioPrenotazAttivaFragment))
                            .create()
                            .show()
                } else if (this.hasSegnalazioneError) {
                    val title: String? = this@DettaglioPrenotazAttivaFragment.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val descrizione = this.segnalazione.descrizione
                    MaterialAlertDialogBuilder(activity)
                            .setTitle(title ?: activity.getString(R.string.attenzione))
                            .setMessage(descrizione ?: activity.getString(R.string.MessageDialogError))
                            .setCancelable(false)
                            .setPositiveButton("Ok", DialogCallbackListener(activity, 20, this@DettaglioPrenotazAttivaFragment))
                            .create()
                            .show()
                } else if (this.result.success) {
                    // On success, the confirmation dialog's listener receives the fragment. What
                    // happens after confirmation is decided there.
                    val title: String? = this@DettaglioPrenotazAttivaFragment.getString(R.string.InfoSportelliSede_ticket_cancella_alert_title)
                    val message: String? = this@DettaglioPrenotazAttivaFragment.getString(R.string.InfoSportelliSede_ticket_cancella_alert_msg)
                    MaterialAlertDialogBuilder(activity)
                            .setTitle(title ?: activity.getString(R.string.attenzione))
                            .setMessage(message ?: activity.getString(R.string.MessageDialogError))
                            .setCancelable(false)
                            .setPositiveButton("Ok", DialogClickListener(29, this@DettaglioPrenotazAttivaFragment))
                            .create()
                            .show()
                }
            }
        }
    }

    /**
     * Inflates the layout and checks that each required child exists before binding. A missing one
     * throws a NullPointerException that names its resource id. The local variables are only used
     * for this check.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.infosportellisede_prenotazioneattiva, container, false) as LinearLayout
        // every required view must be present, otherwise the missing id is reported
        val btnCancella = ViewBindings.findChildViewById<Button>(rootView, R.id.btn_cancella)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_cancella))
        val imgAggiornaTimer = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgAggiornaTimer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.imgAggiornaTimer))
        // The logo is checked for presence but not kept.
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_logoinps)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.iv_logoinps))
        val labelUtentiInCoda = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.label_utenti_incoda)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.label_utenti_incoda))
        val progressBar1 = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar1)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressBar1))
        val separatore1 = ViewBindings.findChildViewById<View>(rootView, R.id.separatore1)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.separatore1))
        val separatore2 = ViewBindings.findChildViewById<View>(rootView, R.id.separatore2)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.separatore2))
        val tvCfUtente = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_cf_utente)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_cf_utente))
        val tvDataPrenotazione = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_data_prenotazione)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_data_prenotazione))
        val tvDatosiAggiorna = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_datosiaggiorna)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_datosiaggiorna))
        val tvIntestazione = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_intestazione)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_intestazione))
        val tvTicketNomeSportello = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvTicketNomeSportello)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTicketNomeSportello))
        val tvTicketNum = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvTicketNum)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTicketNum))
        val tvTicketNumCoda = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvTicketNumCoda)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTicketNumCoda))
        val tvTicketSede = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvTicketSede)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTicketSede))
        val tvTicketTempoMedio = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvTicketTempoMedio)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTicketTempoMedio))
        val tvTicketTipologia = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvTicketTipologia)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTicketTipologia))
        val tvTimer = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvTimer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTimer))



        // The binding wraps the same root view that was checked above. It stays valid until
        // onDestroyView clears it.
        binding = InfosportellisedePrenotazioneattivaBinding.bind(rootView)
        return rootView
    }

    /**
     * A host that does not implement OnAvantiListener makes the cast throw. The exception is
     * rethrown with a message naming the activity.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            avantiListener = activity as OnAvantiListener?
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnAvantiListener")
        }

    }

    /**
     * Reads all request settings and the starting ticket from the arguments. Without arguments
     * these fields stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(DettaglioPrenotazAttivaFragment::class.java.simpleName, "onCreate")
        // A retained instance keeps the ticket, timer and running tasks across configuration
        // changes, while the view and binding are rebuilt.
        this.retainInstance = true
        val bundle = this.arguments
        if (bundle != null) {
            endpoint = bundle.getString("KEY_ENDPOINT")
            cancelEndpoint = bundle.getString("KEY_ENDPOINT_1")
            cookie = bundle.getString("KEY_Cookie")
            this.srcPortal = bundle.getString("KEY_SRC_PORTAL")
            this.appVersion = bundle.getString("KEY_VERSIONE_APP")
            // The timeout is kept as text and parsed by startTimer each time a countdown is
            // created.
            timeout = bundle.getString(keyTimeout)
            val ticketString = bundle.getString(keyTicketCreato)
            val gson = Gson()
            val type = object : TypeToken<TicketVO>() {}
            // The ticket is stored as JSON under keyTicketCreato. Gson returns null for a missing
            // string, which leaves ticket null.
            ticket = gson.fromJson(ticketString, type.type)
        }
    }

    /**
     * Stops the pending countdown before starting a new load, so only the task's outcome decides
     * whether a new countdown begins. The timer's onFinish calls this method, which makes
     * refreshes repeat.
     */
    internal fun loadTicket() {
        timer?.cancel()
        timer = null
        this@DettaglioPrenotazAttivaFragment.loadTask = LoadTicketTask().execute()
    }

    /**
     * Writes every ticket field into the views and attaches the refresh and cancel click handlers.
     * It needs a non-null binding and ticket. The refresh and cancel handlers are created here, so
     * they are attached again on every redraw.
     */
    private fun populateViews() {
        this.binding!!.imgAggiornaTimer.setOnClickListener(ButtonClickListener(19, this))
        this.binding!!.btnCancella.setOnClickListener(ConfirmClickListener(16, this))

        // Masks all but the start and end of cf when it is longer than 15 characters. For example,
        // "AAAAAABBBBBBCCCC" becomes "AAAAAA******CCCC". Shorter or empty values show "n.d.".
        val codiceFiscale = if (this.ticket!!.cf.length > 15)
            this.ticket!!.cf.substring(0, 6) + "******" + this.ticket!!.cf.substring(12, 16)
        else
            "n.d."

        this.binding!!.tvCfUtente.text = String.format(getString(R.string.InfoSportelliSede_cf_prenotazione), " " + codiceFiscale)
        this.binding!!.tvTicketSede.text = this.ticket!!.nomeSportello
        this.binding!!.tvTicketNum.text = TextFormatter.format(null, this.ticket!!.progressivoTicket)
        this.binding!!.tvTicketNomeSportello.text = TextFormatter.format(null, this.ticket!!.tipologiaServizioErogato)

        // This formatter is never used. The booking date is inserted as the raw string the ticket
        // holds.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY)
        try {
            // Shows the ticket's dataPrenotazione.
            val currentTimestamp = this.ticket!!.dataPrenotazione
            this.binding!!.tvDataPrenotazione.text = String.format(getString(R.string.InfoSportelliSede_dataprenotazione), currentTimestamp)

        } catch (e: Exception) {
            Log.e("errore dettaglio ticket", "parsing data")
        }

        Log.v("num coda", "-> " + this.ticket!!.numCoda)
        this.binding!!.tvTicketNumCoda.text = this.ticket!!.numCoda
        // Queue number rules: five or fewer is drawn in red, otherwise black. A negative number is
        // replaced by the nd string and triggers a dialog. A non-numeric value throws, is logged,
        // and leaves the raw text and its current colour.
        var numeroCoda = 0
        try {
            numeroCoda = Integer.parseInt(this.ticket!!.numCoda)
            if (numeroCoda <= 5) {
                this.binding!!.tvTicketNumCoda.setTextColor(resources.getColor(R.color.red))
            } else {
                this.binding!!.tvTicketNumCoda.setTextColor(resources.getColor(R.color.black))
            }
            // A negative value also passed the red test above, so it is red when shown. The dialog
            // needs an attached activity.
            if (numeroCoda < 0) {
                this.binding!!.tvTicketNumCoda.text = getString(R.string.nd)
                val context = this.activity!!
                val attenzione: String? = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                val turnoPassato: String? = getString(R.string.InfoSportelliSede_ticket_msg_turnopassato)
                MaterialAlertDialogBuilder(context)
                        .setTitle(attenzione ?: context.getString(R.string.attenzione))
                        .setMessage(turnoPassato ?: context.getString(R.string.MessageDialogError))
                        .setCancelable(false)
                        .setPositiveButton("Ok", AlertDismissListener(28))
                        .create()
                        .show()
            }
        } catch (e: Exception) {
            Log.e("Errore cast numero", "errore")
        }

        // A null numSportelli is formatted as the text "null", and a null tempoMedio is shown as
        // "null" followed by the minutes label.
        val sportelliAperti = String.format(getString(R.string.InfoSportelliSede_sportelliaperti), this.ticket!!.numSportelli)
        this.binding!!.tvTicketTipologia.text = sportelliAperti
        val tempoMedi = this.ticket!!.tempoMedio + " " + getString(R.string.InfoSportelliSede_minuti)
        this.binding!!.tvTicketTempoMedio.text = String.format(getString(R.string.InfoSportelliSede_tempo_medio_bis), tempoMedi)
        // At first display ticketLoaded is false, so a countdown starts here. loadTicket, called
        // right after in onViewCreated, cancels it again.
        if (!this.ticketLoaded) {
            startTimer()
        }

    }

    /**
     * Marks the fragment as active, draws the ticket passed in the arguments, then starts the
     * first server refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isResumed = true
        populateViews()
        this.loadTicket()
    }

    /**
     * Pausing only clears the flag. A running countdown keeps ticking and can still call
     * loadTicket when it ends.
     */
    override fun onPause() {
        Log.e("DEBUG", "OnPause of dettaglioprenotazatt")
        super.onPause()
        // Task callbacks read this flag so they don't touch views or start timers while paused.
        // onResume and onViewCreated set it back to true.
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    /**
     * The timer is cancelled before the binding is cleared, so no tick writes to views that no
     * longer exist. Running tasks are not cancelled here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = null
        binding = null
    }

    /**
     * Builds and starts a countdown of timeout + 1 seconds with one-second ticks. The field keeps
     * only the newest timer, so a timer started while another is running is no longer referenced
     * for cancelling. A non-numeric timeout makes parseInt throw.
     */
    private fun startTimer() {
        Log.v("startr timer", "ok")
        if (this.timeout != null) {
            // The extra second lets the first tick show the full timeout. For example, a timeout
            // of "30" gives (30 + 1) * 1000 = 31000 ms.
            val millisInFuture = (Integer.parseInt(timeout) + 1L) * 1000

            timer = object : CountDownTimer(millisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    this@DettaglioPrenotazAttivaFragment.secondsLeft = millisUntilFinished / 1000
                    val tranRemMin = 60

                    // Above 60 seconds the time is shown in rounded minutes, for example 125 s
                    // becomes 2.08, shown as "2m", and 90 s becomes 1.5, shown as "2m". From 60
                    // seconds down it shows exact seconds, such as "60s".
                    if (this@DettaglioPrenotazAttivaFragment.secondsLeft > tranRemMin && this@DettaglioPrenotazAttivaFragment.binding?.tvTimer != null) {
                        this@DettaglioPrenotazAttivaFragment.binding!!.tvTimer.text = Math.round(this@DettaglioPrenotazAttivaFragment.secondsLeft / 60.0f).toString() + "m"
                    } else {
                        // The binding may already be null after onDestroyView, so each tick checks
                        // it before writing.
                        if (this@DettaglioPrenotazAttivaFragment.binding?.tvTimer != null) {
                            this@DettaglioPrenotazAttivaFragment.binding!!.tvTimer.text = this@DettaglioPrenotazAttivaFragment.secondsLeft.toString() + "s"
                        }
                    }
                }

                override fun onFinish() {
                    // fails on a non-numeric timeout before reloading
                    Integer.parseInt(this@DettaglioPrenotazAttivaFragment.timeout!!)
                    // The countdown reaching zero triggers the next refresh. loadTicket clears the
                    // timer reference before the new load.
                    this@DettaglioPrenotazAttivaFragment.secondsLeft = 0
                    this@DettaglioPrenotazAttivaFragment.loadTicket()
                }

            }
            timer!!.start()
        }
    }

    /**
     * Tells whether a dd/MM/yyyy string falls on the current day. It returns false for any text
     * that cannot be parsed.
     */
    private fun isToday(stringDate:String): Boolean {
        val  parsedDate:Date?
        val parsedTodayDate:Date?
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
            parsedDate = sdf.parse(stringDate)
            // Today is formatted and parsed back with the same pattern, so both sides are midnight
            // values and any time of day is dropped before comparing.
            val todayDate = sdf.format(Date())
            parsedTodayDate = sdf.parse(todayDate)

        } catch (e: ParseException) {
            Log.e("errore DettTicket", "parsing data")
            return false
        }
        return (parsedDate != null && parsedTodayDate!=null && parsedDate == parsedTodayDate)
    }

    /**
     * Implemented by the host activity and assigned in onAttach.
     */
    interface OnAvantiListener {
        fun onAvanti()
    }
}
