/*
 * Shows the details of one expired booking ticket and holds the background task that cancels that
 * booking on the server. The host activity passes the service endpoint, cookie, app version,
 * source portal and the ticket as JSON in the fragment arguments, and onCreate reads them before
 * any view exists. onCreateView checks the layout and builds the binding, and onViewCreated fills
 * the views from the ticket, masking the fiscal code. CancelTicketTask reads the same fields to
 * post the cancellation form and parses the XML reply off the main thread. Back on the main
 * thread, it removes its progress dialog and shows one of three alert dialogs.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView


import ce.CalendarNavigationListener

import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken

import dn.TextFormatter

import alerts.ErrorDialogListener

import callbacks.DialogCallbackListener

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R

import java.io.IOException
import java.util.HashMap

import ki.ActionDialogListener

import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO

import mi.CancelOutcome

import org.xml.sax.SAXException

import com.google.gson.Gson


import androidx.appcompat.app.AlertDialog

import app.core.SegnalazioneHandler

import it.inps.mobile.app.servizi.activity.databinding.InfosportellisedePrenotazionescadutaBinding

import zm.ProgressDialogHelper
import app.core.InpsHttpClient

/**
 * Fragment di dettaglio di una prenotazione scaduta
 */
class DettaglioPrenotazScadutaFragment : AUtilsListaTicket() {

    private var task: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * These request settings are copied from the arguments in onCreate and passed unchanged to
     * InpsHttpClient.postForm; they stay null when the fragment has no arguments.
     */
    private var endpoint: String? = null
    private var cookie: String? = null
    private var appVersion: String? = null
    private var srcPortal: String? = null
    /**
     * After onAttach this is never null, because a host that is not an OnAvantiListener makes
     * onAttach throw instead.
     */
    internal var listener: OnAvantiListener? = null
    /**
     * Log tag shared by the inner task's callbacks.
     */
    private val tag3 = DettaglioPrenotazScadutaFragment::class.java.simpleName
   /**
    * Non-null only from a successful onCreateView until onDestroyView, so the binding is read only
    * in between.
    */
   private var binding: InfosportellisedePrenotazionescadutaBinding? = null
    // prenotazione ticket
    internal var ticket: TicketVO? = null
    /**
     * Argument key under which the caller stores the ticket as a JSON string.
     */
    private val ticketKey = "KEY_TICKET"

  
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Rethrows the failed cast with the context's name, so a wrong host fails as soon as the
        // fragment is attached rather than at first use.
        listener = try {
            context as OnAvantiListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnAvantiListener")
        }

    }

    
    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(DettaglioPrenotazScadutaFragment::class.java.simpleName, "onCreate")

       initialize()

        // mi faccio passare l'endpoint corrente
        val args = arguments
        // Without arguments, every setting and the ticket stay null; onViewCreated then leaves the
        // views unfilled.
        if (args != null) {
            endpoint = args.getString("KEY_ENDPOINT")
            cookie = args.getString("KEY_Cookie")
            srcPortal = args.getString("KEY_SRC_PORTAL")
            appVersion = args.getString("KEY_VERSIONE_APP")

            // recupero il ticket (json)
            val ticketJson = args.getString(ticketKey)
            // The anonymous subclass keeps the generic type at runtime so Gson can build a
            // TicketVO.
            val typeTicket = object : TypeToken<TicketVO>() {

            }
            // Gson returns null for a null JSON string, so a missing KEY_TICKET leaves ticket null
            // rather than throwing.
            ticket = Gson().fromJson(ticketJson, typeTicket.type) as TicketVO?
        }
    }

  
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
         // Every child view looked up below is required, and id always holds the ID of the last
         // one searched. For example, if tv_descrizione is absent, the chain stops there and the
         // exception after the chain names that resource.
         val root = inflater.inflate(R.layout.infosportellisede_prenotazionescaduta, container, false)
        // ogni vista del layout e' obbligatoria: l'id dell'ultima cercata finisce nel messaggio d'errore
        var id = R.id.btn_cancella
        val button = ViewBindings.findChildViewById<View>(root, R.id.btn_cancella) as Button?
        if (button != null) {
            id = R.id.iv_logoinps
            val logo = ViewBindings.findChildViewById<View>(root, R.id.iv_logoinps) as ImageView?
            if (logo != null) {
                id = R.id.separatore1
                val separatore = ViewBindings.findChildViewById<View>(root, R.id.separatore1) as View?
                if (separatore != null) {
                    id = R.id.tv_cf_utente
                    val tvCfUtente = ViewBindings.findChildViewById<View>(root, R.id.tv_cf_utente) as AppCompatTextView?
                    if (tvCfUtente != null) {
                        id = R.id.tv_descrizione
                        val tvDescrizione = ViewBindings.findChildViewById<View>(root, R.id.tv_descrizione) as AppCompatTextView?
                        if (tvDescrizione != null) {
                            id = R.id.tvTicketNomeSportello
                            val tvTicketNomeSportello =
                                ViewBindings.findChildViewById<View>(root, R.id.tvTicketNomeSportello) as AppCompatTextView?
                            if (tvTicketNomeSportello != null) {
                                id = R.id.tvTicketNum
                                val tvTicketNum = ViewBindings.findChildViewById<View>(root, R.id.tvTicketNum) as AppCompatTextView?
                                if (tvTicketNum != null) {
                                    id = R.id.tvTicketSede
                                    val tvTicketSede = ViewBindings.findChildViewById<View>(root, R.id.tvTicketSede) as AppCompatTextView?
                                    if (tvTicketSede != null) {
                                        // The cast assumes the layout's root is a LinearLayout;
                                        // any other root type throws ClassCastException here.
                                        val layout = root as LinearLayout
                                        binding = InfosportellisedePrenotazionescadutaBinding.bind(layout)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

  
    override fun onDestroyView() {
        super.onDestroyView()
         // Drops the binding so the fragment holds no reference to a destroyed view hierarchy.
         binding = null
      
    }

   
    override fun onViewCreated( view: View,  savedInstanceState: Bundle?) {
        if (ticket != null) {
            // maschera il codice fiscale
            val cf = ticket!!.cf
            // Masks the fiscal code. A 16-character code keeps characters 0–5, then six asterisks,
            // then characters 12–15, so it stays 16 characters long. Codes of 15 characters or
            // fewer show "n.d.", and characters past index 15 are dropped.
            val codiceFiscale = if (cf.length > 15) {
                cf.substring(0, 6) + "******" + cf.substring(12, 16)
            } else {
                "n.d."
            }

            // riporto a video il ticket
            binding!!.tvCfUtente.text = String.format(getString(R.string.InfoSportelliSede_cf_prenotazione), " " + codiceFiscale)
            binding!!.tvTicketNum.text = ticket?.progressivoTicket
            binding!!.tvTicketSede.text = TextFormatter.format(null, ticket!!.nomeSede)
            // sportello
            binding!!.tvTicketNomeSportello.text = ticket?.nomeSportello

            binding!!.btnCancella .setOnClickListener( CalendarNavigationListener(this,21))
        }
    }


    // ----------------------------------------
    // ----- cancellazione ticket ------
    // ----------------------------------------


    inner class CancelTicketTask : AsyncTask<Unit, Unit, Unit>() {


        //Response
        private var response: String? = null

        //object to be parsed
        private var outcome: CancelOutcome
        /**
         * Filled only when the reply cannot be parsed as a CancelOutcome; its description then
         * becomes the alert text.
         */
        private var segnalazione: Segnalazione

        /*ERROR*/
        private var failed = false
        //Handle SAXException
        private var sawSaxError: Boolean = false

        /**
         * Starts with empty results, so a cancelled or failed run never leaves these fields null.
         */
        init {
            outcome = CancelOutcome()
            sawSaxError = false
            segnalazione = Segnalazione()
        }
        
        /**
         * Runs off the main thread and only records results in fields; every user-visible reaction
         * happens later in onPostExecute.
         */
        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(tag3, "doInBackground")

            try {
                // Checks for cancellation prior to making network calls.
                if (!isCancelled) {
                    // A null ticket, or a null idSportello, throws a NullPointerException here;
                    // the last catch turns it into failed.
                    val parameters = HashMap<String, String>()
                    parameters["idPrenotazione"] = ticket!!.idTicket
                    parameters["idSportello"] = ticket?.idSportello!!
                    parameters["codiceFiscale"] = ticket!!.cf

                    response = InpsHttpClient.postForm(endpoint, parameters, cookie, appVersion, srcPortal)

                    // A second cancellation check skips parsing when the task was cancelled while
                    // the request was running.
                    if (!isCancelled) {
                        //parse
                        InpsHttpClient.parseXml(response, outcome!!)

                    }
                }
            } catch (e: IOException) {
                // A network failure clears the response and marks the run as failed, which leads
                // to the generic error dialog.
                response = ""
                failed = true
                Log.e(tag3, "IOException", e)
            } catch (e: SAXException) {
                // A reply that does not parse as a CancelOutcome is parsed again as a
                // Segnalazione, and its description is kept for the alert.
                sawSaxError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (ex: Exception) {
                    // If that second parse also fails, both flags end up true; onPostExecute
                    // checks failed first, so the generic error wins.
                    failed = true
                    Log.e(tag3, "Exception", ex)
                }

                Log.e(tag3, "SAXException", e)
            } catch (e: Exception) {
                response = ""
                failed = true
                Log.e(tag3, "Exception", e)
            }

            return Unit
        }

        /**
         * AsyncTask calls this instead of onPostExecute after cancel(); here it only logs.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(tag3, "onCancelled")
        }

       
        override fun onPostExecute(r: Unit) {
            super.onPostExecute(r)
            Log.d(tag3, "onPostExecute")

            val hostActivity = activity
            // If the fragment is no longer attached to an activity, no dialog is removed or shown.
            if (hostActivity != null) {

                val fm = hostActivity.supportFragmentManager
                val ft = fm.beginTransaction()

                val progressDialog = hostActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialog != null) {
                    ft.remove(progressDialog)
                    // Removes the dialog while allowing state loss, so the removal does not throw
                    // if the activity has already saved its state.
                    ft.commitAllowingStateLoss()
                }

                // The branches are checked in order: failed, then sawSaxError, then
                // outcome.success. A reply that parses but reports no success matches none of
                // them, so only the progress dialog is removed.
                if(failed){
                    val title = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val msg = hostActivity.getString(R.string.MessageDialogError)

                    val builder = AlertDialog.Builder(hostActivity)
                    builder.setTitle(title ?: hostActivity.getString(R.string.attenzione))
                    builder.setMessage(msg)
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "Ok", ErrorDialogListener(
                            hostActivity, 21, this@DettaglioPrenotazScadutaFragment)
                    ).show()
                } else if(sawSaxError){
                    val title = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    // The server's message is used when it has a description; otherwise the
                    // generic error text is shown.
                    val msg = segnalazione!!.descrizione ?: hostActivity.getString(R.string.MessageDialogError)

                    val builder = AlertDialog.Builder(hostActivity)
                    builder.setTitle(title ?: hostActivity.getString(R.string.attenzione))
                    builder.setMessage(msg)
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "Ok", DialogCallbackListener(hostActivity, 21, this@DettaglioPrenotazScadutaFragment)
                    ).show()
                    
                } else if (outcome!!.success) {
                    val title =
                        getString(R.string.InfoSportelliSede_ticket_cancella_alert_title)
                    val msg =
                        getString(R.string.InfoSportelliSede_ticket_cancella_alert_msg)

                    val builder = AlertDialog.Builder(hostActivity)
                    builder.setTitle(title ?: hostActivity.getString(R.string.attenzione))
                    builder.setMessage(msg ?: hostActivity.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    // The confirmation dialog is not cancelable, so it can be closed only through
                    // this Ok button.
                    builder.setPositiveButton("Ok", ActionDialogListener(0, this@DettaglioPrenotazScadutaFragment))
                    builder.create().show()
                }

            }
        } // _postExecute


        
        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(tag3, "onPreExecute")

            val hostActivity = activity
            if (hostActivity != null) {
               
                // The tag given to show() below must match the one that onPostExecute searches
                // for, or the progress dialog is never removed.
                val progressDialog = ProgressDialogHelper.ProgressDialogFactory.newInstance(
                    hostActivity,
                    this@CancelTicketTask,
                    getString(R.string.InfoSportelliSede_caricamento_sportelli_sede),
                    true
                )
                progressDialog.show(hostActivity.supportFragmentManager, "progressDialogFragmentForTask")
            }

            //reset
            outcome = CancelOutcome()

        } // _preExecute
    } // _CancelTicketTask
    // ---------------------------------------------------------------------------------------------

    // -----------
    // INTERFAZZE
    // ---------------------------------------------------------------------------------------------

    interface OnAvantiListener {
    
        /**
         * Every host activity must implement this interface, as onAttach enforces.
         */
        fun onAvanti(ticket: TicketVO?)

        fun onCompleted()
    }
 
}
