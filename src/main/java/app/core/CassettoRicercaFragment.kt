/*
 * A search-filter form for the cassetto, shown as a fragment. onCreate reads its arguments and
 * starts a background load with the filter. onCreateView builds the binding that every later
 * method reaches through binding!!, so those methods may only run after it. onViewCreated wires
 * the buttons and date fields, and fills the spinners if all four lists are already loaded.
 * populateFilters fills the spinners and restores the choices saved in the "myFiltro" preferences,
 * while hasFilters and validateDates check the form; the date picker writes into the companion's
 * shared dateField.
 */
package app.core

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
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Mittente
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.OggettoCassPrev
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Stato

import java.lang.reflect.InvocationTargetException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class CassettoRicercaFragment : BaseFragment() {

    val logTag = CassettoRicercaFragment::class.java.simpleName

    /**
     * Argument keys that newInstance writes and onCreate reads back, so the two sides must keep
     * using these same fields.
     */
    val homeKey = "HOME"
    val mittentiKey = "MITTENTI"
    val statiKey = "STATI"
    val oggettiKey = "OGGETTI"
    val filtroKey = "FILTRO"
    val posKey = "POS"

    /**
     * One listener instance is shared by the codice fiscale spinner and the subject-category
     * spinner; it also gets this fragment, so it can read and change the fields below.
     */
    val itemListener = SpinnerSelectionListener(2, this)

    /**
     * The date fields count as filled whenever their text differs from this value.
     */
    val empty = ""
    var appVersion: String? = null

    var cookie: String? = null

    var dataLoaded: Boolean = false

    var filtro: String? = null
    var home: String? = null

    var mittentiValue: String? = null

    var statiValue: String? = null
    var oggettiValue: String? = null
    var posValue: String? = null

    /**
     * The four filter lists; populateFilters and the find methods use them with !!, so each must
     * be non-null before those run.
     */
    var codiciFiscali: ArrayList<String>? = null
    var mittenti: ArrayList<Mittente>? = null
    var stati: ArrayList<Stato>? = null
    var oggetti: ArrayList<OggettoCassPrev>? = null

    var posFilterSet: Boolean = false
    /**
     * One-based index of the saved subject in oggetti, where 0 means no saved subject;
     * populateFilters sets it.
     */
    var oggettoIndex: Int = 0
    var subjectSelectionCount: Int = 0

    var pendingItems: ArrayList<String?>? = null
    var selectedPosition: Int = 0
    var selectedSubject: Int = 0

    var listener: OnCassettoRicercaListener? = null

    var loadTask: AsyncTask<*, *, *>? = null

    var binding: CassettoPositionBinding? = null

    /**
     * Text of the chosen contribution position; populateFilters restores it and, when it is not
     * blank, sets posFilterSet.
     */
    var posContr: String? = ""

    var srcPortal: String? = null

    // The names the spinner listener (SpinnerSelectionListener) uses for the fields above: the
    // chosen position's text, whether a position filter is set, whether the saved filters are being
    // restored (set once the lists are loaded), the codici fiscali and the running load.
    var positionText by this::posContr
    var positionLoaded by this::posFilterSet
    var restoringPosition by this::dataLoaded
    var positions by this::codiciFiscali
    var task by this::loadTask

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")

        setHasOptionsMenu(true)

        val args = arguments
        if (args != null) {
            // Every argument is read with !!, so a Bundle that lacks any of these keys throws
            // here, while a null Bundle skips the whole block.
            filtro = args.getString(filtroKey)!!
            home = args.getString(homeKey)!!
            mittentiValue = args.getString(mittentiKey)!!
            oggettiValue = args.getString(oggettiKey)!!
            statiValue = args.getString(statiKey)!!
            cookie = args.getString("KEY_Cookie")!!
            srcPortal = args.getString("KEY_SRC_PORTAL")!!
            appVersion = args.getString("KEY_VERSIONE_APP")!!
            posValue = args.getString(posKey)!!
        }

        // The load starts with the filter as its only element and the returned task is kept in
        // loadTask, which the delegate task exposes to the spinner listener.
        loadTask = BackgroundRequestTask(this, arrayListOf(filtro)).execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.cass_previ_ricerca, container, false)

        // Looks up a required child view, failing when the layout lacks it
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById(view, id) as T?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // The root view is cast to LinearLayout, so this throws ClassCastException if the layout's
        // root is another type; the children are passed in the order the binding constructor
        // expects.
        binding = CassettoPositionBinding(
                view as LinearLayout,
                requireChild(R.id.al1),
                requireChild(R.id.al2),
                requireChild(R.id.btn_cerca),
                requireChild(R.id.btn_imposta),
                requireChild(R.id.btn_rimuovi),
                requireChild(R.id.dal1),
                requireChild(R.id.dal2),
                requireChild(R.id.edit_CF_cassetto),
                requireChild(R.id.edit_mittente),
                requireChild(R.id.edit_ogg_1),
                requireChild(R.id.edit_ogg_2),
                requireChild(R.id.edit_pos_con),
                requireChild(R.id.edit_statoRichiesta)
        )

        return view
    }

    override fun onViewCreated(view: View) {
        // Every date field and button gets the same listener class with its own code from 0 to 6;
        // that code alone tells them apart.
        binding!!.al2.setOnClickListener(FilterClickListener(this, 0))
        binding!!.al1.setOnClickListener(FilterClickListener(this, 1))
        binding!!.dal2.setOnClickListener(FilterClickListener(this, 2))
        binding!!.dal1.setOnClickListener(FilterClickListener(this, 3))
        binding!!.btnImposta.setOnClickListener(FilterClickListener(this, 4))
        binding!!.btnRimuovi.setOnClickListener(FilterClickListener(this, 5))
        binding!!.btnCerca.setOnClickListener(FilterClickListener(this, 6))

        // The spinners are only filled when all four lists are present; if they are not yet
        // loaded, nothing is filled here.
        if (mittenti != null && codiciFiscali != null && oggetti != null && stati != null) {
            populateFilters()
        }
    }

    /**
     * Returns true as soon as any single filter is set: a codice fiscale other than the first
     * entry, a position filter, a subject or state other than the blank first entry, or any of the
     * four dates.
     */
    fun hasFilters(): Boolean {
        var set = false

        if (binding!!.editCFCassetto.selectedItemPosition != 0) {
            set = true
        }

        if (posFilterSet) {
            set = true
        }

        // The subject spinner has no adapter until a subject is restored or a category is chosen,
        // so its selected item is checked for null first.
        if (binding!!.editOgg2.selectedItem != null && binding!!.editOgg2.selectedItemPosition != 0) {
            set = true
        }

        if (binding!!.editStatoRichiesta.selectedItemPosition != 0) {
            set = true
        }

        if (binding!!.dal2.text.toString() != empty) {
            set = true
        }

        if (binding!!.al2.text.toString() != empty) {
            set = true
        }

        if (binding!!.dal1.text.toString() != empty) {
            set = true
        }

        if (binding!!.al1.text.toString() != empty) {
            set = true
        }

        return set
    }

    /**
     * Checks both date ranges and shows one error dialog for each bad range, so a form with two
     * bad ranges shows two dialogs; a range with either end blank is not checked.
     */
    fun validateDates(): Boolean {
        var valid = true

        if (binding!!.dal1.text.toString() != empty && binding!!.al1.text.toString() != empty) {
            // compareDates returns 1 only when the second date is later, so an end date equal to
            // or before the start date is rejected; for example 05/03/2020 to 05/03/2020 gives 0
            // and fails.
            if (compareDates(binding!!.dal1.text.toString(), binding!!.al1.text.toString()) < 1) {
                valid = false
                showDateErrorDialog(" date apertura valido")
            }
        }

        if (binding!!.dal2.text.toString() != empty && binding!!.al2.text.toString() != empty) {
            if (compareDates(binding!!.dal2.text.toString(), binding!!.al2.text.toString()) < 1) {
                showDateErrorDialog(" date ultimo aggiornamento valido")
                valid = false
            }
        }

        return valid
    }

    /**
     * Parses both strings as dd/MM/yyyy and compares the second date against the first: 1 if dataB
     * is later, 0 if equal, -1 if earlier.
     */
    fun compareDates(dataA: String, dataB: String): Int {
        var a = Date()
        var b = Date()
        val ca = Calendar.getInstance()
        val cb = Calendar.getInstance()

        try {
            // On a parse error the exception is only logged, and any value not yet parsed keeps
            // the current time it was created with.
            a = SimpleDateFormat("dd/MM/yyyy").parse(dataA)
            b = SimpleDateFormat("dd/MM/yyyy").parse(dataB)
        } catch (e: ParseException) {
            Log.e(logTag, "ParseException", e)
        }

        // The calendars are swapped on purpose, with ca holding dataB, so that ca.compareTo(cb)
        // orders dataB against dataA.
        cb.time = a
        ca.time = b

        return ca.compareTo(cb)
    }

    fun showDatePicker() {
        DatePickerFragment().show(requireActivity().supportFragmentManager, "datePicker")
    }

    /**
     * Linear scan over the sender list by description; a later match overwrites an earlier one, so
     * the last match wins and "" comes back when none matches. findOggettoId and findStatoId work
     * the same way on their own lists.
     */
    fun findMittenteId(s: String): String {
        var id = ""
        for (m in mittenti!!) {
            if (m.getDescrizione() == s) {
                id = m.getId()
            }
        }

        return id
    }

    fun findOggettoId(s: String): String {
        var id = ""
        for (o in oggetti!!) {
            if (o.getDescrizione() == s) {
                id = o.getId()
            }
        }

        return id
    }

    fun findStatoId(s: String): String {
        var id = ""
        for (s1 in stati!!) {
            if (s1.descrizione == s) {
                id = s1.id
            }
        }

        return id
    }

    /**
     * Adapters are set before any setSelection call, because a selection only takes effect on a
     * spinner that already has items. Saved values are matched by id and turned into spinner
     * positions, and each list's offset depends on whether it has a blank first entry.
     */
    fun populateFilters() {
        val categorieOggetti = ArrayList<String?>()

        // spinner codice fiscale cassetto
        val adapterCF = MultilineSpinnerAdapter(this, requireContext(), ArrayList<String?>(codiciFiscali!!))
        binding!!.editCFCassetto.adapter = adapterCF
        binding!!.editCFCassetto.onItemSelectedListener = itemListener

        // spinner categoria oggetti
        binding!!.editOgg1.onItemSelectedListener = itemListener

        // spinner ogg dipendente da categoria, bidning ad un elemento dinamico
        binding!!.editOgg2.isClickable = false

        // spinner mittente
        val listMitt = ArrayList<String>()

        for (o in mittenti!!) {
            listMitt.add(o.getDescrizione())
        }

        // The sender list also gets no blank entry, so sender positions start at 0.
        val adapterMitt = ArrayAdapter(requireContext(), R.layout.multiline_spinner_dropdown_item, listMitt)
        binding!!.editMittente.adapter = adapterMitt

        // spinner stati richiesta
        val listStati = ArrayList<String?>()
        // The states list starts with a blank entry, so state i in stati sits at spinner position
        // i + 1.
        listStati.add(0, "")

        for (o in stati!!) {
            listStati.add(o.descrizione)
        }

        val adapterStati = MultilineSpinnerAdapter(this, requireContext(), listStati)
        binding!!.editStatoRichiesta.adapter = adapterStati

        // categoria oggetti.
        for (o in oggetti!!) {
            if (!categorieOggetti.contains(o.getCategoria())) {
                categorieOggetti.add(o.getCategoria())
            }
        }

        categorieOggetti.add(0, "")

        val adapterCatOgg = MultilineSpinnerAdapter(this, requireContext(), categorieOggetti)
        binding!!.editOgg1.adapter = adapterCatOgg

        // binding the spinners with the local data if present
        val filtro = requireActivity().getSharedPreferences("myFiltro", Context.MODE_PRIVATE)
        var codFis = filtro.getString("filtro_CF", "")

        if (codFis != "") {
            var pos = -1

            // pos starts at -1 and is raised before the comparison, so it ends up as the 0-based
            // index that matches this spinner's list, which has no blank entry.
            for (s in codiciFiscali!!) {
                pos++
                if (s == codFis) {
                    binding!!.editCFCassetto.setSelection(pos)
                }
            }
        }

        val dataAggDal = filtro.getString("filtro_dal_data_aggiornamento", "")
        val dataAggAl = filtro.getString("filtro_al_data_aggiornamento", "")
        val dataAperturaDal = filtro.getString("filtro_dal_data_apertura", "")
        val dataAperturaAl = filtro.getString("filtro_al_data_apertura", "")
        posContr = filtro.getString("filtro_pos_contr", "")

        codFis = filtro.getString("filtro_oggetto", "")
        var pos = 0

        if (codFis != "") {
            var match = 0
            for (o in oggetti!!) {
                // pos is raised before the match, so oggettoIndex is 1-based: one past the
                // subject's index in oggetti.
                pos++
                if (o.getId() == codFis) {
                    match = pos
                }
            }
            oggettoIndex = match
        }

        codFis = filtro.getString("filtro_stato_richiesta", "")
        pos = 0

        // pos is raised before the comparison, so the second state in stati, for example, is
        // selected at position 2, just past the blank entry.
        if (codFis != "") {
            for (s in stati!!) {
                pos++
                if (s.id == codFis) {
                    binding!!.editStatoRichiesta.setSelection(pos)
                }
            }
        }

        // The sender default is "1" rather than blank, so when no sender was saved, a sender with
        // id "1" is still selected; pos is raised after the comparison because this list has no
        // blank entry.
        codFis = filtro.getString("filtro_mittente", "1")
        pos = 0
        if (codFis != "") {
            for (m in mittenti!!) {
                if (m.getId() == codFis) {
                    binding!!.editMittente.setSelection(pos)
                }

                pos++
            }
        }

        binding!!.dal1.setText(dataAperturaDal)
        binding!!.al1.setText(dataAperturaAl)
        binding!!.dal2.setText(dataAggDal)
        binding!!.al2.setText(dataAggAl)

        // A non-blank saved position turns on the position filter that hasFilters checks.
        if (posContr != "") {
            posFilterSet = true
        }

        // Restores the subject in three steps: find its category, build that category's subject
        // list, then select both the subject and its category.
        if (oggettoIndex != 0) {
            val oggetto = oggetti!![oggettoIndex - 1].getDescrizione()

            // If several subjects share the description, the category of the last one in oggetti
            // is used.
            var cat = ""
            for (o in oggetti!!) {
                if (oggetto == o.getDescrizione()) {
                    cat = o.getCategoria()
                }
            }

            val listOgg = ArrayList<String?>()
            var oggSelection = 0
            // i counts the same-category subjects seen before the match, starting at 1 to make
            // room for the blank entry. For example, with X, Y and Z in the category and Y saved,
            // X raises i to 2 and Y sets oggSelection to 2, which is Y in ["", X, Y, Z].
            var i = 1
            for (o in oggetti!!) {
                if (cat == o.getCategoria()) {
                    listOgg.add(o.getDescrizione())

                    if (oggetto == o.getDescrizione()) {
                        oggSelection = i
                        continue
                    }

                    i++
                }
            }

            listOgg.add(0, "")
            val adapterOggetti = MultilineSpinnerAdapter(this, requireContext(), listOgg)
            binding!!.editOgg2.adapter = adapterOggetti
            binding!!.editOgg2.setSelection(oggSelection)
            // Reset after the subject spinner is filled and selected in code; the spinner is then
            // made clickable.
            subjectSelectionCount = 0
            binding!!.editOgg2.isClickable = true

            // The description is read back from the spinner, so if oggSelection did not match, the
            // blank entry is what gets looked up.
            cat = binding!!.editOgg2.selectedItem.toString()

            // catIndex counts the categories passed before the match, and categorieOggetti already
            // has its blank first. For example, with categories ["", C1, C2] and a subject in C2,
            // the blank entry and C1 raise catIndex to 2, and C2 sets catSelection to 2.
            var catSelection = 0
            var catIndex = 0
            for (o in oggetti!!) {
                if (cat == o.getDescrizione()) {
                    for (s in categorieOggetti) {
                        if (o.getCategoria() == s) {
                            catSelection = catIndex
                            continue
                        }
                        catIndex++
                    }
                }
            }

            binding!!.editOgg1.setSelection(catSelection)
        }
    }

    /**
     * Shows a modal warning that the fields are empty; it can only be closed with its OK button.
     */
    fun showEmptyFieldsDialog() {
        val ctx = requireContext()
        val title = requireActivity().getString(R.string.attenzione)
        val body = resources.getString(R.string.MessageDialogCampiVuoti)

        val clickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

        val titleText = title ?: ctx.getString(R.string.attenzione)
        val bodyText = body ?: ctx.getString(R.string.MessageDialogError)

        val builder = AlertDialog.Builder(ctx)
        builder.setTitle(titleText)
        builder.setMessage(bodyText)
        // Cancelable is turned off both on the builder and on the built dialog, so only the confirm
        // button closes it.
        builder.setCancelable(false)
        builder.setPositiveButton(android.R.string.ok, clickListener)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    fun showDateErrorDialog(str: String) {
        val ctx = requireContext()
        val title = requireActivity().getString(R.string.attenzione)
        val body = resources.getString(R.string.MessageDialogDateFiltro)

        // The message is the date-filter resource text followed by the suffix that validateDates
        // passes for the range that failed.
        val str1 = body + str

        val clickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

        val titleText = title ?: ctx.getString(R.string.attenzione)
        val bodyText = str1 ?: ctx.getString(R.string.MessageDialogError)

        val builder = AlertDialog.Builder(ctx)
        builder.setTitle(titleText)
        builder.setMessage(bodyText)
        builder.setCancelable(false)
        builder.setPositiveButton(android.R.string.ok, clickListener)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The host Activity must implement OnCassettoRicercaListener; if it does not, attaching throws
     * ClassCastException with a message naming the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = try {
            context as OnCassettoRicercaListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    "$context must implement OnCassettoPrevidenzialeRicercaListener"
            )
        }

    }

    // datapicker fragment
    class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

        /**
         * Dialog fragment for picking a date; it sets the chosen date on the companion's
         * dateField, so that field has to be set before the picker is shown.
         */
        val logTag = DatePickerFragment::class.java.simpleName

        // Use the current date as the default date in the picker
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            super.onCreateDialog(savedInstanceState)
            // The picker opens on today's date, taken from the default Calendar.
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val day = c.get(Calendar.DAY_OF_MONTH)
            val month = c.get(Calendar.MONTH)

            // Create a new instance of DatePickerDialog and return it
            val dialog = DatePickerDialog(
                    requireActivity(),
                    this,
                    year,
                    month,
                    day
            )

            dialog.setTitle(requireActivity().getString(R.string.msg_data_obbligatoria))

            // Hide the calendar view of the picker through reflection
            try {
                // Hides the picker's calendar view by reading its private DatePicker field through
                // reflection. Each reflection error is only logged, and the dialog is returned
                // either way.
                val datePickerDialogField = dialog.javaClass.getDeclaredField("mDatePicker")
                datePickerDialogField.isAccessible = true
                val myDatePicker = datePickerDialogField.get(dialog) as DatePicker
                myDatePicker.javaClass.getMethod("setCalendarViewShown", java.lang.Boolean.TYPE).invoke(myDatePicker, false)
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

        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // One string array formats both parts: the day is looked up by its day number and the
            // month by its 1-based month number, since DatePicker months start at 0. The year is
            // written as it is.
            val months = resources.getStringArray(R.array.convertitore_date)
            dateField?.setText(months[dayOfMonth] + "/" + months[monthOfYear + 1] + "/" + year)
        }
    }

    companion object {
        /**
         * Shared by every instance and by the picker; onDateSet writes into it and does nothing
         * while it is null.
         */
        @JvmField
        var dateField: TextView? = null

        /**
         * The search form with its filter (sent with the first load) and the endpoints of its filter
         * lists (codici fiscali, senders, states, subjects, contribution positions), the session
         * cookie and the source portal.
         */
        fun newInstance(
            filtro: String, home: String, mittenti: String, stati: String, oggetti: String, pos: String,
            cookie: String, srcPortal: String
        ): CassettoRicercaFragment {
            // Each value is stored under the fragment's own key fields, which onCreate reads back
            // with !!, so all of them must be non-null strings.
            val fragment = CassettoRicercaFragment()
            val args = Bundle()
            args.putString(fragment.homeKey, home)
            args.putString(fragment.filtroKey, filtro)
            args.putString(fragment.mittentiKey, mittenti)
            args.putString(fragment.statiKey, stati)
            args.putString(fragment.oggettiKey, oggetti)
            args.putString(fragment.posKey, pos)
            args.putString("KEY_Cookie", cookie)
            args.putString("KEY_SRC_PORTAL", srcPortal)
            // The app version is not a parameter; it is always stored as this fixed value.
            args.putString("KEY_VERSIONE_APP", "4.1.3")
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the subject list for the category currently selected in the category spinner, in
         * oggetti order and with a blank first entry. It needs the fragment's binding and oggetti
         * to be set, or !! throws.
         */
        fun buildOggettiAdapter(fragment: CassettoRicercaFragment): MultilineSpinnerAdapter {
            val category = fragment.binding!!.editOgg1.selectedItem.toString()
            val items = ArrayList<String?>()

            for (o in fragment.oggetti!!) {
                if (category == o.getCategoria()) {
                    items.add(o.getDescrizione())
                }
            }

            items.add(0, "")

            return MultilineSpinnerAdapter(fragment, fragment.requireContext(), items)
        }
    }

}
