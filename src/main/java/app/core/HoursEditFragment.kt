/*
 * Shows a form that edits the hours and salary of one period and wires its buttons to a shared
 * click handler. The host must implement HoursEditListener, or onAttach throws. onCreate reads the
 * string arguments, parses two JSON payloads with Gson, derives numeric quarter and year values
 * and then starts ScreenLoadTask. onCreateView inflates the layout and checks that each required
 * view exists before creating the binding. onViewCreated fills the two fields and registers the
 * click listeners, and the binding is usable only between onCreateView and onDestroyView.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdModificaDatiOreBinding
import it.inps.mobile.app.servizi.pagamentold.fragment.PagamentiLDModBollDatiOreFragmentOnCreateType1
import it.inps.mobile.app.servizi.pagamentold.fragment.PagamentiLDModBollDatiOreFragmentOnCreateType2
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJsonModificaBollettino

class HoursEditFragment : BaseFragment() {

    /**
     * Set in onCreateView only after every required view is found, and cleared in onDestroyView,
     * so the !! reads in onViewCreated depend on that order.
     */
    var binding: PagamentiLdModificaDatiOreBinding? = null

    /**
     * Filled in onAttach and non-null once attached, because a host that is not a
     * HoursEditListener makes onAttach throw instead.
     */
    var listener: HoursEditListener? = null

    /**
     * Each key names the bundle entry that onCreate copies into the matching String field.
     */
    val periodDetailKey = "DETTAGLIO_PERIODO"

    val detailKey = "DETTAGLIO"

    val quarterKey = "TRIMESTRE"

    val yearKey = "ANNO"

    /**
     * Taken in onCreate from the first character of quarter, so a quarter string starting with "3"
     * gives 3. Stays 0 when the fragment has no arguments.
     */
    var quarterNumber: Int = 0

    /**
     * The whole year argument parsed as a decimal int in onCreate; stays 0 when there are no
     * arguments.
     */
    var yearNumber: Int = 0

    val paymentDetailJsonKey = "PAGAMENTI_DETTAGLIO_JSON"

    val modificaBollettinoKey =
        "KEY_PAGAMENTI_DETTAGLIO_JSON_MODIFICA_BOLLETTINO"

    var paymentDetailJson: String? = null

    var modificaBollettinoJson: String? = null

    var modificaBollettino: PagamentiDettaglioJsonModificaBollettino? = null

    val dataKey = "DATI"

    var data: String? = null

    var detail: String? = null

    val tokenKey = "TOKEN"

    var token: String? = null

    val hoursKey = "ORE"

    var hours: String? = null

    val salaryKey = "RETRIBUZIONE"

    var salary: String? = null

    var quarter: String? = null

    var year: String? = null

    var relationship: String? = null

    var cookie: String? = null

    var srcPortal: String? = null

    var appVersion: String? = null

    var periodDetail: String? = null

    /**
     * Starts as an empty array with selectedIndex at -1, an index no element can have, until
     * something assigns them.
     */
    var selectedIds = arrayOfNulls<String>(0)

    var selectedIndex = -1

    val TAG = HoursEditFragment::class.java.simpleName

    var items: ArrayList<*>? = null

    var statusText: String? = null

    /** The association quota typed in importo, read by the confirm button. */
    var companyCode: String? = null

    /** The association chosen in codiceass, read by the confirm button. */
    var amount: String? = null

    var detailText: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is the only place a listener comes from; the caught exception is
        // replaced by one whose message names the context.
        listener = try {
            context as HoursEditListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement OnPagamentiLDModBollDatiOreListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        // Runs before any argument is read, so all fields filled below are still unset at this
        // point.
        initialize()
        val bundle = arguments
        // Without arguments every String field stays null and both numbers stay 0, yet
        // ScreenLoadTask below still starts.
        if (bundle != null) {
            quarter = bundle.getString(quarterKey)
            year = bundle.getString(yearKey)
            relationship = bundle.getString("RAPPORTO")
            cookie = bundle.getString("KEY_Cookie")

            srcPortal = bundle.getString("KEY_SRC_PORTAL")
            appVersion = bundle.getString("KEY_VERSIONE_APP")

            hours = bundle.getString(hoursKey)

            salary = bundle.getString(salaryKey)

            periodDetail = bundle.getString(periodDetailKey)

            data = bundle.getString(dataKey)
            detail = bundle.getString(detailKey)
            paymentDetailJson = bundle.getString(paymentDetailJsonKey)

            // Gson returns null for a null JSON string, hence the nullable cast; the parsed value
            // is kept only in this local.
            val payDetJson = Gson().fromJson(
                paymentDetailJson,
                PagamentiLDModBollDatiOreFragmentOnCreateType1().type
            ) as PagamentiDettaglioJson?

            token = bundle.getString(tokenKey)

            modificaBollettinoJson = bundle.getString(
                modificaBollettinoKey
            )

            // Same Gson parse for the modificaBollettinoJson payload, this time stored in the
            // field.
            modificaBollettino = Gson().fromJson(
                modificaBollettinoJson,
                PagamentiLDModBollDatiOreFragmentOnCreateType2().type
            ) as PagamentiDettaglioJsonModificaBollettino?

            quarterNumber = quarter!!.substring(0, 1).toInt()
            // Both conversions throw on bad input: quarter!! fails on a missing quarter, and toInt
            // or parseInt throw NumberFormatException on a missing or non-digit value, so a
            // malformed bundle fails onCreate.
            yearNumber = Integer.parseInt(year)
        }
        // Starts only after the arguments have been parsed, and whether or not any were given.
        ScreenLoadTask(
            this
        ).execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(
            R.layout.pagamenti_ld_modifica_dati_ore, container, false
        )
        // id of the view being checked, reported if it is missing
        var id: Int = R.id.LinearLayout1
        // Views are checked one by one and the first missing one ends the chain with id still
        // holding its ID; a layout without button2, for example, leaves id = R.id.button2, and the
        // exception at the end names that view.
        if (ViewBindings.findChildViewById<View>(
                view, id
            ) as LinearLayout? != null
        ) {
            id = R.id.TextView01
            if (ViewBindings.findChildViewById<View>(
                    view, id
                ) as AppCompatTextView? != null
            ) {
                id = R.id.TextView02
                if (ViewBindings.findChildViewById<View>(
                        view, id
                    ) as AppCompatTextView? != null
                ) {
                    id = R.id.TextView03
                    if (ViewBindings.findChildViewById<View>(
                            view, id
                        ) as AppCompatTextView? != null
                    ) {
                        id = R.id.button1
                        // These locals exist only to be null-checked; the views are reached later
                        // through binding.
                        val button1 = ViewBindings.findChildViewById<View>(
                            view, id
                        ) as MaterialButton?
                        if (button1 != null) {
                            id = R.id.button2
                            val button2 = ViewBindings.findChildViewById<View>(
                                view, id
                            ) as MaterialButton?
                            if (button2 != null) {
                                id = R.id.codiceass
                                val codiceass = ViewBindings.findChildViewById<View>(
                                    view, id
                                ) as EditText?
                                if (codiceass != null) {
                                    id = R.id.editText1
                                    val editText1 = ViewBindings.findChildViewById<View>(
                                        view, id
                                    ) as EditText?
                                    if (editText1 != null) {
                                        id = R.id.editText2
                                        val editText2 = ViewBindings.findChildViewById<View>(
                                            view, id
                                        ) as EditText?
                                        if (editText2 != null) {
                                            id = R.id.importo
                                            val importo = ViewBindings.findChildViewById<View>(
                                                view, id
                                            ) as EditText?
                                            if (importo != null) {
                                                id = R.id.relative_container
                                                if (ViewBindings.findChildViewById<View>(
                                                        view, id
                                                    ) as LinearLayout? != null
                                                ) {
                                                    id = R.id.textView2
                                                    if (ViewBindings.findChildViewById<View>(
                                                            view, id
                                                        ) as AppCompatTextView? != null
                                                    ) {
                                                        id = R.id.textView3
                                                        if (ViewBindings.findChildViewById<View>(
                                                                view, id
                                                            ) as AppCompatTextView? != null
                                                        ) {
                                                            // Reached only when every checked view exists; the
                                                            // root must be a LinearLayout or this cast throws
                                                            // ClassCastException.
                                                            binding = PagamentiLdModificaDatiOreBinding.bind(
                                                                view as LinearLayout
                                                            )
                                                            return view
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the int ID into its readable package:type/name form for the
        // message.
        val missingId: String =
            view.resources.getResourceName(id)
        throw NullPointerException(
            "Missing required view with ID: $missingId"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a destroyed view hierarchy; any
        // binding!! read after this throws.
        binding = null
    }

    /**
     * Relies on onCreateView having set binding. hours and salary come from the arguments read in
     * onCreate, and a null value leaves its field empty.
     */
    override fun onViewCreated(
        view: View
    ) {
        binding!!.editText1.setText(hours)

        binding!!.editText2.setText(salary)

        // One listener class serves codiceass, button1 and button2, and each registration passes
        // its own number, 0, 1 or 2.
        binding!!.codiceass.setOnClickListener(
            PaymentActionClickListener(
                this, 0
            )
        )

        binding!!.button1.setOnClickListener(
            PaymentActionClickListener(
                this, 1
            )
        )

        binding!!.button2.setOnClickListener(
            PaymentActionClickListener(
                this, 2
            )
        )
    }
}
