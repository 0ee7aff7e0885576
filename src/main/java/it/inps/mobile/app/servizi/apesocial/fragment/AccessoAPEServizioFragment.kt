/*
 * Fragment for the APE access step, where the user enters a birth date, a pension amount and a
 * gestione choice. onCreate copies the date limits and the note from the arguments into companion
 * fields and parses the gestioni JSON. onCreateView checks that every required child view exists
 * before binding. onViewCreated wires the date field, note, button and spinner. DatePickerFragment
 * shares state with it only through the companion: it reads minDate and maxDate, stores the picked
 * date and writes the clamped result into dataNascitaField. The host activity must implement
 * OnAvantiAccessoListener.
 */
package it.inps.mobile.app.servizi.apesocial.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import actions.ConfirmClickListener
import gf.DatiPensioneHolder
import gf.GestioneItem
import xe.BaseFragment
import it.inps.mobile.app.servizi.activity.databinding.ApeAccessoServizioBinding
import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken
import zm.DateUtils
import it.inps.mobile.app.servizi.activity.R
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import com.google.gson.Gson
import pickers.CalendarNavigationListener

class AccessoAPEServizioFragment : BaseFragment() {

    val logTag: String = AccessoAPEServizioFragment::class.java.simpleName
    /**
     * Set in onAttach from the host activity.
     */
    var listener: OnAvantiAccessoListener? = null
    var selectedValue: String? = null
    var binding: ApeAccessoServizioBinding? = null
    var gestioniList: ArrayList<GestioneItem>? = null
    var gestioniAdapter: ArrayAdapter<String>? = null
    /**
     * Argument keys; onCreate requires every one of them when arguments are present.
     */
    val keyMinDate: String = "KEYVINCOLODATAMIN"
    val keyMaxDate: String = "KEYVINCOLODATAMAX"
    val keyImportoMinimo: String = "KEYVINCOLOIMPORTOMINIMOPENSIONE"
    val keyNota: String = "KEYNOTA"
    val keyGestione: String = "KEYLISTAGESTIONE"
    val dateClickListener = CalendarNavigationListener(this, 2)


    interface OnAvantiAccessoListener {
        fun onAvanti(dataNascita: String, importo: String, gestione: String, nota: String)
        fun getDatiAccesso(): DatiPensioneHolder?
        fun setDatiAccesso(datiAccesso: DatiPensioneHolder)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Cast failure is rethrown with a message naming the context.
        listener = try {
            activity as OnAvantiAccessoListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnAvantiAccessoListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")

        initialize()
        val args = arguments
        // Without arguments, minDate, maxDate and nota keep whatever the companion already holds
        // from earlier instances.
        if (args != null) {
            val minDateExtra = args.getString(keyMinDate)
            val maxDateExtra = args.getString(keyMaxDate)
            val importoMinimoExtra = args.getString(keyImportoMinimo)
            val notaExtra = args.getString(keyNota)
            val gestioni = args.getString(keyGestione)
            // Each !! throws NullPointerException if its key is missing from the arguments.
            minDate = minDateExtra!!
            maxDate = maxDateExtra!!
            importoMinimoExtra!!
            nota = notaExtra!!
            // TypeToken keeps the generic element type, so Gson builds GestioneItem objects rather
            // than maps.
            gestioniList = Gson().fromJson(gestioni!!,
                object : TypeToken<ArrayList<GestioneItem>>() {
                }.type) as ArrayList<GestioneItem>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.ape_accesso_servizio, container, false)
        // The layout's root must be a ScrollView, or this cast throws ClassCastException.
        val scrollView = rootView as ScrollView
        // Id of the required child view currently looked up, reported if it is missing
        var missingId = R.id.btn_avanti
        // Each found view moves missingId to the next one. If radio1 is absent, missingId is
        // radio1 when the loop falls through, so the error names the first missing view.
        val btnAvanti = ViewBindings.findChildViewById<View>(rootView, R.id.btn_avanti) as Button?
        if (btnAvanti != null) {
            missingId = R.id.dataNascitaape
            val dataNascitaape = ViewBindings.findChildViewById<View>(rootView, R.id.dataNascitaape) as EditText?
            if (dataNascitaape != null) {
                missingId = R.id.radio0
                val radio0 = ViewBindings.findChildViewById<View>(rootView, R.id.radio0) as RadioButton?
                if (radio0 != null) {
                    missingId = R.id.radio1
                    val radio1 = ViewBindings.findChildViewById<View>(rootView, R.id.radio1) as RadioButton?
                    if (radio1 != null) {
                        missingId = R.id.radioGroupSesso
                        val radioGroupSesso = ViewBindings.findChildViewById<View>(rootView, R.id.radioGroupSesso) as RadioGroup?
                        if (radioGroupSesso != null) {
                            missingId = R.id.spinnerGestione
                            val spinnerGestione = ViewBindings.findChildViewById<View>(rootView, R.id.spinnerGestione) as Spinner?
                            if (spinnerGestione != null) {
                                missingId = R.id.textImportoPensioneLorda
                                val textImportoPensioneLorda =
                                    ViewBindings.findChildViewById<View>(rootView, R.id.textImportoPensioneLorda) as EditText?
                                if (textImportoPensioneLorda != null) {
                                    missingId = R.id.textNota
                                    val textNota = ViewBindings.findChildViewById<View>(rootView, R.id.textNota) as AppCompatTextView?
                                    if (textNota != null) {
                                        // Binding happens only once all seven views are found.
                                        binding = ApeAccessoServizioBinding.bind(
                                            scrollView
                                        )
                                        return scrollView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared field is cleared only if it still points at this view, so a field set by
        // another instance is left alone.
        if (dataNascitaField === binding?.dataNascitaape) dataNascitaField = null
        binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // Stored in the companion so DatePickerFragment can write the chosen date into it.
        dataNascitaField = v.findViewById<View>(R.id.dataNascitaape) as EditText
        dataNascitaField!!.setOnClickListener(dateClickListener)
        binding!!.textNota.setText(nota)
        binding!!.btnAvanti.setOnClickListener(ConfirmClickListener(1, this))
        // With a null or empty list the spinner gets no adapter.
        if (gestioniList != null && gestioniList!!.size > 0) {
            if (gestioniList != null && gestioniList!!.size > 0) {
                val listaGestioni = ArrayList<String>()
                // A blank first entry means nothing is preselected; spinner position i maps to
                // gestioniList[i-1] for i of 1 or more.
                listaGestioni.add("")
                for (gestione in gestioniList!!) {
                    listaGestioni.add(gestione.descrizione)
                }
                gestioniAdapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.multiline_spinner_dropdown_item,
                    listaGestioni
                )
                (binding!!.spinnerGestione as Spinner).setAdapter(gestioniAdapter)
            }
        }
    }

    class DatePickerFragment :
        DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        val logTag: String = DatePickerFragment::class.java.simpleName

        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            // Saved in the companion so the next dialog opens on this date.
            Companion.year = year
            Companion.month = month
            Companion.dayOfMonth = dayOfMonth
            // DatePicker months are zero-based; for year 1960, month 2 and day 5 the result is
            // "05/03/1960".
            val monthString =
                if (Companion.month < 9) "0" + (Companion.month + 1) else Companion.month + 1
            val dayString =
                if (Companion.dayOfMonth <= 9) "0" + Companion.dayOfMonth else Companion.dayOfMonth
            val dataString = "$dayString/$monthString/${Companion.year}"
            val today = DateUtils.toCalendar(dataString)
            // The maximum is checked first: a later date becomes maxDate, an earlier one becomes
            // minDate, and otherwise the picked date is used.
            if (today!!.compareTo(DateUtils.toCalendar(maxDate)) > 0) {
                Log.i("data errata", "ko")
                if (dataNascitaField != null) dataNascitaField!!.setText(maxDate)
            } else if (DateUtils.toCalendar(dataString)!!.compareTo(DateUtils.toCalendar(minDate)) < 0) {
                Log.i("data errata", "ko2")
                if (dataNascitaField != null) dataNascitaField!!.setText(minDate)
            } else {
                // If the field was cleared in onDestroyView, the date stays only in the companion.
                if (dataNascitaField != null) {
                    dataNascitaField!!.setText(dataString)
                }
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            super.onCreateDialog(savedInstanceState)
            // Opens on the last date stored in the companion.
            val dialog = DatePickerDialog(requireActivity(), this, year, month, dayOfMonth)
            dialog.setTitle(requireActivity().getString(R.string.msg_data_obbligatoria))
            try {
                // Reads DatePickerDialog's private mDatePicker by reflection; if this fails, the
                // error is logged and the dialog is returned without limits.
                val field = dialog.javaClass.getDeclaredField("mDatePicker")
                field.isAccessible = true
                val datePicker = field[dialog] as DatePicker
                // A limit is set only when its string is present and non-empty.
                if (minDate != null && minDate != "") {
                    val minC = DateUtils.toCalendar(minDate)
                    datePicker.minDate = minC!!.timeInMillis
                }
                if (maxDate != null && maxDate != "") {
                    val maxC = DateUtils.toCalendar(maxDate)
                    // The picker limit is set one day past maxDate; onDateSet still clamps any
                    // later pick back to maxDate.
                    maxC!!.add(Calendar.DAY_OF_MONTH, 1)
                    datePicker.maxDate = maxC.timeInMillis
                }
                // Calls setCalendarViewShown(false) reflectively to hide the calendar view.
                val method = datePicker.javaClass.getMethod(
                    "setCalendarViewShown",
                    java.lang.Boolean.TYPE
                )
                method.invoke(datePicker, false)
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
            return dialog
        }
    }

    /**
     * Static state shared by the fragment and DatePickerFragment; it outlives every instance and
     * is overwritten by each one.
     */
    companion object {
        var year: Int = 0
        var month: Int = 0
        var dayOfMonth: Int = 0
        var minDate: String? = null
        var maxDate: String? = null
        var nota: String? = null

        /**
         * Holds a view reference across fragments; onDestroyView clears it when it belongs to the
         * destroyed view.
         */
        var dataNascitaField: EditText? = null
    }
}
