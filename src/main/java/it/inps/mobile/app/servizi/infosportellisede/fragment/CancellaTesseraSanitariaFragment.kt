/*
 * Cancels a booked ticket. The user picks an expiry date and enters a fiscal code, and the
 * fragment posts the cancellation to a remote endpoint. onAttach binds the host activity as the
 * listener, and onCreate restores the connection settings and the ticket, held as JSON, from the
 * arguments. onViewCreated wires the date field and the confirm button and seeds the companion
 * date fields, which the nested picker dialog later overwrites. PreloadSportelliTask reads the
 * fiscal code on the UI thread, posts it in the background and parses the XML reply. On success it
 * removes the ticket from the list and notifies the host.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import ce.CalendarNavigationListener
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import mi.CancelOutcome
import org.xml.sax.SAXException
import te.ConfirmClickListener
import com.google.gson.Gson
import androidx.appcompat.app.AlertDialog
import app.core.SegnalazioneHandler
import it.inps.mobile.app.servizi.activity.databinding.InfosportellisedeCancellaTesseraBinding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient

/**
 * Inherits removeTicketFromLista from AUtilsListaTicket, which the task calls after a successful
 * cancellation.
 */
class CancellaTesseraSanitariaFragment : AUtilsListaTicket() {

    private val TAG = CancellaTesseraSanitariaFragment::class.java.simpleName

    /**
     * Argument key under which the ticket to cancel arrives as a Gson JSON string.
     */
    private val keyTicketCreato = "KEY_TICKETCREATO"
    /**
     * Stays null when there are no arguments, or when the key is absent, because Gson returns null
     * for a null JSON string.
     */
    private var ticket: TicketVO? = null

    /**
     * Set in onAttach and called only when the user presses Ok on the success dialog.
     */
    private var listener: OnAvantiListener? = null
    /**
     * Endpoint, cookie, portal and app version come from the arguments and are passed unchanged to
     * InpsHttpClient.postForm.
     */
    private var endpoint: String? = null
    private var cookie: String? = null
    private var srcPortal: String? = null
    private var versioneApp: String? = null

    internal var preloadTask: AsyncTask<Unit, Unit, Unit>? = null
    private var binding: InfosportellisedeCancellaTesseraBinding? = null

    /**
     * Created once per fragment instance, and the same instance is attached to the confirm button
     * in onViewCreated.
     */
    val confirmClickListener=ConfirmClickListener(14,this)

    /**
     * The host activity must implement this, otherwise onAttach throws.
     */
    interface OnAvantiListener{
        fun onAvanti()
    }

    /**
     * These are static, so every instance of the fragment and the picker dialog read and write the
     * same three values.
     */
    companion object {
        // Selected expiry date, shared with the date picker dialog
        @JvmField
        var yearScadenza = 0
        @JvmField
        var monthScadenza = 0
        @JvmField
        var dayScadenza = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails at attach time with a message naming
        // the context, rather than later at onAvanti.
        listener = try {
            context as OnAvantiListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnAvantiListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(CancellaTesseraSanitariaFragment::class.java.simpleName, "onCreate")

        initialize()

        val bundle = arguments

        // With no arguments, the four connection fields and ticket all stay null.
        bundle?.let {
            endpoint = it.getString("KEY_ENDPOINT")
            cookie = it.getString("KEY_Cookie")
            srcPortal = it.getString("KEY_SRC_PORTAL")
            versioneApp = it.getString("KEY_VERSIONE_APP")

            val persistedPrenotazione = it.getString(keyTicketCreato)
            val itemType = object : TypeToken<TicketVO>() {}.type
            ticket = Gson().fromJson(persistedPrenotazione, itemType)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.infosportellisede_cancella_tessera, container, false)

        // The binding is kept in a field until onDestroyView so that the task and the picker
        // dialog can reach the views.
        return InfosportellisedeCancellaTesseraBinding.bind(view).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold destroyed views; any binding!! access after this
        // point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.etDataScadenza.setOnClickListener(CalendarNavigationListener(this,18))
        binding!!.btnConferma.setOnClickListener(confirmClickListener )

        // Seeds the picker's start date with today's date, except in January, when it opens on
        // December of the previous year; for example, a January day in year Y gives month index 11
        // and year Y-1.
        val calendar = Calendar.getInstance()
        yearScadenza = calendar.get(Calendar.YEAR)
        monthScadenza = calendar.get(Calendar.MONTH)
        dayScadenza = calendar.get(Calendar.DAY_OF_MONTH)
        if (calendar.get(Calendar.MONTH) == 0) {
            monthScadenza = 11
            yearScadenza -= 1
        }
    }


    /**
     * Shown in this fragment's child fragment manager, so it updates its parent's binding when a
     * date is chosen.
     */
    class SportelloDatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

        private val logTag = SportelloDatePickerFragment::class.java.simpleName

        /**
         * Builds the picker from the shared companion date and sets the required-date title. It
         * hides the calendar view through the public API and then again by reflection. Any
         * reflection failure is only logged, and the dialog is still returned.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            super.onCreateDialog(savedInstanceState)

            arguments?.getInt("ID")

            var dpd = DatePickerDialog(requireContext(), this, yearScadenza, monthScadenza, dayScadenza)

            // id is the fragment's container id, which is 0 when the dialog is added without a
            // container, as show() does.
            if (id == 0) {
                dpd = DatePickerDialog(requireContext(), this, yearScadenza, monthScadenza, dayScadenza)
            }

            // Set title
            run {
                val dpdd = dpd
                val title = activity?.getString(R.string.msg_data_obbligatoria)
                dpdd.setTitle(title)
            }

            // Set calendar view hidden not spinner like
            dpd.datePicker.setCalendarViewShown(false)

            try {
                // Reads the dialog's private mDatePicker field and invokes
                // setCalendarViewShown(false) on it reflectively.
                val datePickerField = dpd.javaClass.getDeclaredField("mDatePicker")
                datePickerField.isAccessible = true

                val datePicker = datePickerField.get(dpd) as DatePicker
                val setCalendarView = datePicker.javaClass.getMethod("setCalendarViewShown", Boolean::class.javaPrimitiveType)
                setCalendarView.invoke(datePicker, false)
            } catch (e: NoSuchFieldException) {
                Log.e(logTag, "NoSuchFieldException", e)
            } catch (e: IllegalArgumentException) {
                Log.e(logTag, "IllegalArgumentException", e)
            } catch (e: IllegalAccessException) {
                Log.e(logTag, "IllegalAccessException", e)
            } catch (e: NoSuchMethodException) {
                Log.e(logTag, "NoSuchMethodException", e)
            } catch (e: InvocationTargetException) {
                Log.e(logTag, "InvocationTargetException", e)
            }

            return dpd
        }

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // Only a fragment without a container updates the state. The chosen day and month are
            // stored back into the companion fields, and the date is written to the parent's field
            // as dd/MM/yyyy with the zero-based month shifted by one; for example, day 5 and month
            // index 2 in year Y give 05/03/Y. This needs parentFragment to be a
            // CancellaTesseraSanitariaFragment.
            if (id == 0) {
                dayScadenza = dayOfMonth
                monthScadenza = month
                yearScadenza = year

                (parentFragment as CancellaTesseraSanitariaFragment).binding!!.etDataScadenza.setText("" + (if (dayScadenza <= 9) "0$dayScadenza" else dayScadenza) + "/" + (if (monthScadenza < 9) "0" + (monthScadenza + 1) else month+1) + "/" + yearScadenza )
            }
        }
    }

    /**
     * An inner class, so it reads the enclosing fragment's ticket, connection fields, binding and
     * listener directly.
     */
    internal inner class PreloadSportelliTask : AsyncTask<Unit, Unit, Unit>() {

        /**
         * InpsHttpClient.parseXml fills this from the reply, and onPostExecute checks its success
         * flag.
         */
        var operationResult = CancelOutcome()
        private var segnalazione = Segnalazione()
        private var hasError: Boolean = false
        /**
         * Set when the reply cannot be parsed as a result, in which case the reply is parsed again
         * as a Segnalazione whose description is shown to the user.
         */
        private var hasNetworkError: Boolean = false
        private var codiceFiscale: String? = null
        private var errorMessage: String? = null

        /**
         * Shows a progress dialog under a tag that onPostExecute later looks up and removes. It
         * also copies the fiscal code from the view, because doInBackground runs off the UI
         * thread.
         */
        override fun onPreExecute() {
            super.onPreExecute()

            Log.d(TAG, "onPreExecute")

            activity?.let { activity ->
                val progressDialogFragmentRef = ProgressDialogHelper.progressDialogRef
                val progressDialogFragment = ProgressDialogHelper.newInstance(activity, this,
                        getString(R.string.InfoSportelliSede_caricamento_sportelli_sede), true)
                progressDialogFragment.show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            operationResult = CancelOutcome()

            var segmenti = binding!!.etDataScadenza.text.toString().split("/").toTypedArray()

            if (segmenti.size > 2) {
                segmenti[0]
                val month = segmenti[1]
                val year = segmenti[2]
            }
            codiceFiscale = binding!!.etCF.text.toString()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG, "doInBackground")

            try {
                // If the task was cancelled before it started working, it skips the request and
                // leaves every flag false.
                if (isCancelled) {
                    return
                }

                // The form carries the ticket id, the desk id and the fiscal code; a null in any
                // of them throws and ends in the generic Exception branch.
                val parametrix = HashMap<String, Any>()
                parametrix["idPrenotazione"] = ticket!!.idTicket
                parametrix["idSportello"] = ticket?.idSportello!!
                parametrix["codiceFiscale"] = this.codiceFiscale!!

                val risposta: String? = InpsHttpClient.postForm(endpoint, parametrix, cookie, versioneApp, srcPortal)
                // The raw reply is kept in errorMessage so that the SAXException branch can parse
                // it again with SegnalazioneHandler.
                errorMessage = risposta!!
                InpsHttpClient.parseXml(errorMessage, operationResult)
            } catch (e: IOException) {
                errorMessage = ""
                hasError = true
                Log.e(TAG, "IOException", e)
            } catch (e: SAXException) {
                hasNetworkError = true

                try {
                    val messageHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(errorMessage, messageHandler)
                    segnalazione = messageHandler.segnalazione
                } catch (e: Exception) {
                    hasError = true
                    Log.e(TAG, "Exception", e)
                }
                Log.e(TAG, "SAXException", e)
            } catch (e: Exception) {
                errorMessage = ""
                hasError = true
                Log.e(TAG, "Exception", e)
            }
        }

        /**
         * Removes the progress dialog with commitAllowingStateLoss, because this may run after the
         * activity has saved its state. hasError is checked before hasNetworkError. If neither
         * flag is set and the result is not a success, no dialog is shown.
         */
        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            // Get the current activity fragment manager, remove task fragment if exists
            activity?.let { activity ->

                val ft = activity.supportFragmentManager.beginTransaction()
                val progressDialogFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (progressDialogFragment != null) {
                    ft.remove(progressDialogFragment)
                    ft.commitAllowingStateLoss()
                }


                // Case error during operation
                when {
                    hasError -> {
                        val errorTitle = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                        val errorMessage = getString(R.string.MessageDialogError)
                        showErrorAlert(errorTitle, errorMessage, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    }
                    // Case network error raised during operation
                    hasNetworkError -> {
                        val errorTitle = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                        val errorMessage = segnalazione.descrizione
                        showErrorAlert(errorTitle, errorMessage, DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                    }
                    else -> // Case operation succeeded, removes the ticket and confirms
                        if (operationResult.success) {
                            removeTicketFromLista(ticket)
                            val builder = AlertDialog.Builder(activity)
                            val alertTitle = getString(R.string.InfoSportelliSede_ticket_cancella_alert_title)
                            val alertMessage = getResources().getString(R.string.InfoSportelliSede_ticket_cancella_alert_msg)


                            // Falls back to the generic title and message strings when a lookup
                            // returns null.
                            val alertTitlef = if (alertTitle != null) alertTitle else activity.getString(R.string.attenzione)
                            val alertMessagef = if (alertMessage != null) alertMessage else activity.getString(R.string.MessageDialogError)

                            builder.setTitle(alertTitlef)
                            builder.setMessage(alertMessagef)
                            builder.setCancelable(false)
                            // Pressing Ok is the only way forward, because both the builder and
                            // the dialog are non-cancelable.
                            builder.setPositiveButton("Ok") { _, _ -> listener?.onAvanti() }
                            builder.create().apply {
                                setCancelable(false)
                                show()
                            }
                        }
                }
            }
        }

        /**
         * Show an alert dialog with specific title, message and Ok listener.
         * @param title the dialog title
         * @param message the dialog message
         * @param okListener the listener of ok button
         */
        private fun showErrorAlert(title: String?, message: String?, okListener: DialogInterface.OnClickListener) {


            // No dialog is shown when the fragment is no longer attached to an activity.
            activity?.let { activity ->
                // Alert title
                val builder = AlertDialog.Builder(activity)
                val alertTitle = title
                val alertMessage = message


                // Null title or message are replaced with the generic attention title and the
                // generic error text.
                val alertTitlef = if (alertTitle != null) alertTitle else activity.getString(R.string.attenzione)
                val alertMessagef = if (alertMessage != null) alertMessage else activity.getString(R.string.MessageDialogError)

                builder.setTitle(alertTitlef)
                builder.setMessage(alertMessagef)
                builder.setCancelable(false)
                builder.setPositiveButton("Ok", okListener)
                builder.create().apply {
                    setCancelable(false)
                    show()
                }
            }
        }

        /**
         * Only logs the cancellation; AsyncTask skips onPostExecute for a cancelled task.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }
    }


}
