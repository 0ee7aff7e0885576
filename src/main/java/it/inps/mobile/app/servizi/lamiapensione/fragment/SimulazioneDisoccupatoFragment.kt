/*
 * Shows a form where the user picks a date for a "dataSospensione" entry, after loading the form's
 * description texts from the server. onCreate reads the endpoint, session data and a
 * GestioneMobileVO from the arguments, then starts FetchTask. FetchTask's onPostExecute stores the
 * parsed DescrizioniFormVO and fills the view through populateForm, or shows an alert instead.
 * Either the view or the fetch can finish first, so onViewCreated and onPostExecute both call
 * populateForm, each behind its own check. The picked date and the allowed bounds live in the
 * companion object, which DatePickerFragment and onAvantiClick share; a valid date goes to the
 * host activity through OnAvantiListener.
 */
package it.inps.mobile.app.servizi.lamiapensione.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.model.DatoRichiestoVO
import it.inps.mobile.app.servizi.lamiapensione.model.DescrizioniFormVO
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.xml.sax.SAXException

import aj.DescrizioniResponseHolder
import android.content.DialogInterface
import com.google.gson.Gson
import androidx.appcompat.app.AlertDialog
import xe.BaseFragment
import app.core.SegnalazioneHandler
import it.inps.mobile.app.servizi.activity.databinding.LamiapensioneDisoccupatoBinding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient

class SimulazioneDisoccupatoFragment : BaseFragment() {
    /**
     * Stays null until FetchTask succeeds; onViewCreated and onPostExecute test it to decide
     * whether the form can be filled.
     */
    private var descrizioniForm: DescrizioniFormVO? = null
    /**
     * Parsed from the "KEY_GM" argument in onCreate; populateForm dereferences it and its
     * datiRichiesti with !!, so both must be present by then.
     */
    private var gestioneMobile: GestioneMobileVO? = null
    /**
     * Assigned in onAttach, which fails unless the host context implements OnAvantiListener.
     */
    private var listener: OnAvantiListener? = null
    private var endpoint: String? = null
    private var cookie: String? = null
    private var appVersion: String? = null
    private var srcPortal: String? = null
    public var extraParam: String? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: LamiapensioneDisoccupatoBinding? = null
    /**
     * Every tap on the date field shows a new picker in the parent fragment manager, which is the
     * manager the picker searches for its host.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { DatePickerFragment().show(parentFragmentManager, "datePicker") }

    interface OnAvantiListener {
        fun onAvanti(descrizioniForm: DescrizioniFormVO?, valore: String?)
    }

    /**
     * Needs a non-null binding; it also overwrites the companion date bounds each time it runs.
     */
    fun populateForm() {
        var dato: DatoRichiestoVO? = null
        // The last "dataSospensione" entry wins and also sets the allowed date range
        for (datoRich: DatoRichiestoVO in gestioneMobile!!.datiRichiesti!!) {
            if (datoRich.nome == "dataSospensione") {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
                try {
                    // If either bound fails to parse, the other may already be updated. The failed
                    // one is left null, so no bound from an earlier run is kept.
                    minDate = null
                    maxDate = null
                    // This SimpleDateFormat stays lenient, so an out-of-range field rolls over,
                    // e.g. "31/02/2024" parses as 2 March 2024.
                    minDate = sdf.parse(datoRich.valoreminimo)
                    maxDate = sdf.parse(datoRich.valoremassimo)
                } catch (e: Exception) {
                    // A failed parse leaves that bound null, and onAvantiClick then skips that
                    // side of its range check.
                    Log.d("SimulazioneDisoccupatoFragment", "data non valida")
                }
                dato = datoRich
            }
        }
        if (dato != null) {
            // If no entry is named "dataSospensione", the field keeps whatever text it already
            // has.
            binding!!.etDataFine.setText(dato.valore)
        }
        binding!!.tvDescrDisoccupato.text =
            if (descrizioniForm != null) descrizioniForm!!.disoccA else null
    }

    /**
     * An inner class, so it reads the fragment's endpoint, cookie and binding directly; its
     * instance is kept in the companion fetchTask.
     */
    inner class FetchTask :
        AsyncTask<Unit, Any?, Unit>() {
        var responseXml: String? = null
        private var xmlHandler: DescrizioniResponseHolder = DescrizioniResponseHolder()
        /**
         * When both flags are set, onPostExecute shows the generic error, because hasError is
         * tested first.
         */
        private var hasError = false
        private var hasSaxError = false
        var warning: Segnalazione = Segnalazione()

        public override fun onPreExecute() {
            super.onPreExecute()
            Log.d("SimulazioneDisoccupatoFragment", "onPreExecute")
            val act = activity
            if (act != null) {
                // This runs on the UI thread inside execute(), which onCreate calls only after
                // storing the task in fetchTask, so the helper receives the running task.
                ProgressDialogHelper.newInstance(
                    act, fetchTask, getString(R.string.caricamento), true
                )
                    .show(act.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // Each run parses into a fresh holder, so no form from an earlier response is kept.
            xmlHandler = DescrizioniResponseHolder()
        }

        public override fun doInBackground(vararg params: Unit): Unit {
            Log.d("SimulazioneDisoccupatoFragment", "doInBackground")
            try {
                if (!isCancelled) {
                    // The request sends no form fields; the only context passed is the cookie, app
                    // version and portal.
                    val paramsReq = HashMap<String, String>()
                    responseXml =
                        InpsHttpClient.postForm(
                            endpoint,
                            paramsReq,
                            cookie,
                            appVersion,
                            srcPortal
                        )
                    // A cancel that arrives during the network call skips parsing.
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(responseXml, xmlHandler)
                    }
                }
            } catch (e: IOException) {
                this.responseXml = ""
                hasError = true
                Log.e("SimulazioneDisoccupatoFragment", "IOException", e)
            } catch (epap: SAXException) {
                // If the warning cannot be read either, hasError is also set and the user sees the
                // generic error.
                hasSaxError = true
                // The response is not the expected form: read it as a service warning
                try {
                    val segHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseXml, segHandler)
                    this.warning = segHandler.segnalazione
                } catch (e: Exception) {
                    hasError = true
                    Log.e("SimulazioneDisoccupatoFragment", "Exception", e)
                }
                Log.e("SimulazioneDisoccupatoFragment", "SAXException", epap)
            } catch (e: Exception) {
                this.responseXml = ""
                hasError = true
                Log.e("SimulazioneDisoccupatoFragment", "Exception", e)
            }
            return Unit
        }

        /**
         * AsyncTask calls this instead of onPostExecute once the task is cancelled, so none of the
         * dialog handling below runs.
         */
        public override fun onCancelled() {
            super.onCancelled()
            Log.d("SimulazioneDisoccupatoFragment", "onCancelled")
        }

        public override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d("SimulazioneDisoccupatoFragment", "onPostExecute")
            val act = activity
            if (act != null) {
                val fragmentManager = act.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // Looks up the tag that onPreExecute used to show the progress dialog.
                val prev = act.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    transaction.remove(prev)
                    // Allows the removal even if the activity has already saved its state.
                    transaction.commitAllowingStateLoss()
                }
                if (hasError) {
                    val context: Context = activity!!
                    val okListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = context.getString(R.string.attenzione)
                    val message = context.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", okListener)
                    builder.create().show()
                } else if (hasSaxError) {
                    val context: Context = activity!!
                    // If the service warning has no description, the generic error message is
                    // shown instead.
                    val msg = warning.descrizione
                    val okListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val title = context.getString(R.string.attenzione)
                    val message = msg
                        ?: context.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", okListener)
                    builder.create().show()
                } else {
                    // Assumes the holder produced a form whenever neither parse error occurred.
                    descrizioniForm = xmlHandler.descrizioniForm!!
                    // Both description texts must differ from the empty string; otherwise the
                    // screen can't be used and the user is sent back.
                    if (descrizioniForm!!.disoccB != "" && descrizioniForm?.disoccA != "") {
                        // With no view, the form is filled later by onViewCreated, since
                        // descrizioniForm is now set.
                        if (binding != null) populateForm()
                    } else {
                        val context: Context = activity!!
                        val title = getString(R.string.attenzione)
                        val message = resources.getString(
                            R.string.msg_errore_generico
                        )
                        // Ok leaves the screen through the activity's back handling instead of
                        // only closing the dialog.
                        val okListener = DialogInterface.OnClickListener { _, _ -> act.onBackPressedDispatcher.onBackPressed() }
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle(title ?: context.getString(R.string.attenzione))
                        builder.setMessage(message ?: context.getString(R.string.MessageDialogError))
                        builder.setCancelable(false)
                        builder.setPositiveButton("Ok", okListener)
                        val dialog = builder.create()
                        // This also stops back or outside taps from closing it, on top of the
                        // builder's setCancelable(false).
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * A nested class with no reference to an outer instance, so it works through the companion
     * fields and finds its host by type.
     */
    class DatePickerFragment :
        DialogFragment(), DatePickerDialog.OnDateSetListener {
        /**
         * Storing the pick in the companion makes the next picker open at this date.
         */
        public override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            dayOfMonth = day
            SimulazioneDisoccupatoFragment.Companion.month = month
            SimulazioneDisoccupatoFragment.Companion.year = year
            // Takes the first SimulazioneDisoccupatoFragment in the same manager; if none is found
            // the text is not updated.
            val host = parentFragmentManager.fragments
                .filterIsInstance<SimulazioneDisoccupatoFragment>().firstOrNull()
            // The month is zero-based, so year 2024, month 2, day 5 gives "05/03/2024"; a month
            // below 9 is padded, e.g. month 8 gives "09".
            host?.binding?.etDataFine?.setText(StringBuilder()
                .append(if (dayOfMonth <= 9) ("0$dayOfMonth") else dayOfMonth).append(
                    "/"
                )
                .append(if (SimulazioneDisoccupatoFragment.Companion.month < 9) ("0" + (SimulazioneDisoccupatoFragment.Companion.month + 1)) else SimulazioneDisoccupatoFragment.Companion.month + 1).append(
                    "/"
                )
                .append(SimulazioneDisoccupatoFragment.Companion.year))
        }

        public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            super.onCreateDialog(savedInstanceState)
            // Opens at the date stored by the last onDateSet.
            val d = DatePickerDialog(
                requireContext(), this, year, month, dayOfMonth
            )
            d.setTitle(activity?.getString(R.string.msg_data_obbligatoria))
            d.datePicker.calendarViewShown = false
            return d
        }
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host context that doesn't implement the interface fails at attach time, with a message
        // naming the context.
        listener = try {
            context as OnAvantiListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnAvantiListener")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(SimulazioneDisoccupatoFragment::class.java!!.getSimpleName(), "onCreate")
        this.initialize()
        if (arguments != null) {
            endpoint = arguments!!.getString("KEY_ENDPOINT")
            cookie = arguments!!.getString("KEY_Cookie")
            srcPortal = arguments!!.getString("KEY_SRC_PORTAL")
            appVersion = arguments!!.getString("KEY_VERSIONE_APP")
            val stringGm = arguments!!.getString("KEY_GM")
            // Without arguments gestioneMobile stays null, and the !! in populateForm will fail.
            gestioneMobile = Gson().fromJson(stringGm, object : TypeToken<GestioneMobileVO?>() {}.type)
        }
        // Each onCreate replaces the companion reference with a new task.
        fetchTask = FetchTask()
        fetchTask!!.execute()
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.lamiapensione_disoccupato, container, false)
        // id tracks the view being checked, so the exception names the first required view that is
        // missing.
        var id = R.id.btnAvanti
        val btnAvanti = ViewBindings.findChildViewById<Button>(v, R.id.btnAvanti)
        if (btnAvanti != null) {
            id = R.id.et_data_fine
            val etDataFine = ViewBindings.findChildViewById<EditText>(v, R.id.et_data_fine)
            if (etDataFine != null) {
                id = R.id.tv_descr_disoccupato
                val tvDescrDisoccupato = ViewBindings.findChildViewById<AppCompatTextView>(v, R.id.tv_descr_disoccupato)
                if (tvDescrDisoccupato != null) {
                    // The view must be a LinearLayout for this cast to succeed.
                    binding =
                        LamiapensioneDisoccupatoBinding.bind(v as LinearLayout)
                    return binding!!.root
                }
            }
        }
        val missingId = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    public override fun onDestroy() {
        // Interrupts a running request, and clearing the companion reference releases the task.
        fetchTask?.cancel(true)
        fetchTask = null
        super.onDestroy()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Prevents access to views that have been destroyed; FetchTask checks this before filling
        // the form.
        binding = null
    }

    /**
     * Avanti: the end date must be a dd/MM/yyyy date within the bounds the fund data give; it goes
     * to the host with the form texts.
     */
    private fun onAvantiClick() {
        val valore = binding!!.etDataFine.text.toString()
        val data = try {
            // Strict parsing rejects dates that don't exist, e.g. "31/02/2024" gives an exception
            // and data becomes null.
            SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).apply { isLenient = false }.parse(valore)
        } catch (e: Exception) {
            null
        }
        // before and after are strict, so a date equal to minDate or maxDate is accepted.
        if (data == null || (minDate != null && data.before(minDate)) || (maxDate != null && data.after(maxDate))) {
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.attenzione)
                .setMessage(R.string.msg_data_obbligatoria)
                .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                .create().show()
            return
        }
        // The host receives the text as typed, not the parsed Date.
        listener?.onAvanti(descrizioniForm, valore)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.etDataFine.setOnClickListener(clickListener)
        binding!!.btnAvanti.setOnClickListener { onAvantiClick() }
        // Covers the case where FetchTask finished before the view was created.
        if (descrizioniForm != null) {
            populateForm()
        }
    }

    /**
     * Shared by every instance of the fragment and by the picker, so the latest values win.
     */
    companion object {
        var year = 0
        var month = 0
        var dayOfMonth = 0
        var fetchTask: FetchTask? = null
        var minDate: Date? = null
        var maxDate: Date? = null
    }
}
