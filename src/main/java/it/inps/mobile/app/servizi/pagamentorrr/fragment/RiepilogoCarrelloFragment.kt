/*
 * Shows the summary of the installments chosen for payment and lets the user either confirm them
 * or empty the selection. The selection arrives as a JSON list under the "KEY_LISTARATE" argument
 * and is decoded once in onCreate. onCreateView checks that the layout holds every required view
 * before it creates the binding, and onViewCreated adds one row per installment, computes the
 * total and wires the two buttons. Both outcomes go to the host through OnRiepilogoRateListener,
 * which onAttach requires the host Context to implement. The binding exists only between
 * onCreateView and onDestroyView, so all view work happens inside that window.
 */
package it.inps.mobile.app.servizi.pagamentorrr.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.pagamentorrr.model.RataPagamento
import it.inps.mobile.app.servizi.activity.R
import xe.BaseFragment
import it.inps.mobile.app.servizi.activity.databinding.PagamentiRiepilogoRateBinding

class RiepilogoCarrelloFragment : BaseFragment() {

    /**
     * Installments shown in the summary. It stays empty when the argument is missing, and the
     * clear button empties it in place.
     */
    private var listaRateSelezionate = ArrayList<RataPagamento>()
    /**
     * Sum of the shown amounts, rebuilt from zero each time the view is created.
     */
    private var totalAmount = 0.0
    private val logTag = RiepilogoCarrelloFragment::class.java.simpleName

    /**
     * Non-null only while the view exists; onViewCreated dereferences it with !!, so it relies on
     * onCreateView having bound it first.
     */
    private var binding: PagamentiRiepilogoRateBinding? = null
    private var listener: OnRiepilogoRateListener? = null

    /**
     * Callbacks to the host: a confirmation carries the installments as one JSON string each, and
     * a clear carries nothing.
     */
    interface OnRiepilogoRateListener {
        fun onRatesConfirmed(rates: Array<String>)
        fun onCartCleared()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host Context must implement the listener; otherwise attaching fails at once with
            // a message naming that Context, instead of failing later on a click.
            listener = context as OnRiepilogoRateListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnRiepilogoRateListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        initialize()
        arguments?.let { args ->
            val tempString = args.getString("KEY_LISTARATE")
            if (tempString != null) {
                // The TypeToken keeps the element type, so Gson builds RataPagamento objects
                // rather than generic maps; for a List target Gson creates an ArrayList, which the
                // cast relies on.
                val listType = object : TypeToken<List<RataPagamento>>() {}.type
                listaRateSelezionate = Gson().fromJson(tempString, listType) as ArrayList<RataPagamento>
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.pagamenti_riepilogo_rate, container, false)
        // The root must be a RelativeLayout, and the binding is later bound to this same root.
        val root = view as RelativeLayout
        // id of the first required view that is missing, reported by the exception below
        var missingId = R.id.RelativeLayout01
        // Each required view is looked up in turn, and missingId is advanced before each lookup,
        // so the exception names the first view whose lookup returns null. Several of these views
        // are only checked, not kept.
        val relativeLayout01 = ViewBindings.findChildViewById<View>(view, R.id.RelativeLayout01) as RelativeLayout?
        if (relativeLayout01 != null) {
            missingId = R.id.RelativeLayout02
            val relativeLayout02 = ViewBindings.findChildViewById<View>(view, R.id.RelativeLayout02) as RelativeLayout?
            if (relativeLayout02 != null) {
                missingId = R.id.button_pagamento
                val buttonPagamento = ViewBindings.findChildViewById<View>(view, R.id.button_pagamento) as Button?
                if (buttonPagamento != null) {
                    missingId = R.id.button_svuota
                    val buttonSvuota = ViewBindings.findChildViewById<View>(view, R.id.button_svuota) as Button?
                    if (buttonSvuota != null) {
                        missingId = R.id.container
                        val containerLayout = ViewBindings.findChildViewById<View>(view, R.id.container) as LinearLayout?
                        if (containerLayout != null) {
                            missingId = R.id.linearLayout1
                            val linearLayout1 = ViewBindings.findChildViewById<View>(view, R.id.linearLayout1) as LinearLayout?
                            if (linearLayout1 != null) {
                                missingId = R.id.relative_container
                                if (ViewBindings.findChildViewById<View>(view, R.id.relative_container) as RelativeLayout? != null) {
                                    missingId = R.id.relativeLayout1
                                    if (ViewBindings.findChildViewById<View>(view, R.id.relativeLayout1) as RelativeLayout? != null) {
                                        missingId = R.id.scrollView1
                                        val scrollView1 = ViewBindings.findChildViewById<View>(view, R.id.scrollView1) as ScrollView?
                                        if (scrollView1 != null) {
                                            missingId = R.id.separatore
                                            val separatore = ViewBindings.findChildViewById<View>(view, R.id.separatore) as View?
                                            if (separatore != null) {
                                                missingId = R.id.textView3
                                                if (ViewBindings.findChildViewById<View>(view, R.id.textView3) as AppCompatTextView? != null) {
                                                    missingId = R.id.tv_totale_importo
                                                    val tvTotaleImporto =
                                                        ViewBindings.findChildViewById<View>(view, R.id.tv_totale_importo) as AppCompatTextView?
                                                    if (tvTotaleImporto != null) {
                                                        missingId = R.id.tx_importo
                                                        if (ViewBindings.findChildViewById<View>(view, R.id.tx_importo) as AppCompatTextView? != null) {
                                                            missingId = R.id.tx_rata
                                                            if (ViewBindings.findChildViewById<View>(view, R.id.tx_rata) as AppCompatTextView? != null) {
                                                                missingId = R.id.tx_scadenza
                                                                val txScadenza =
                                                                    ViewBindings.findChildViewById<View>(view, R.id.tx_scadenza) as AppCompatTextView?
                                                                if (txScadenza != null) {
                                                                    // Reached only when every lookup above has
                                                                    // succeeded; any missing view falls through to the
                                                                    // exception after the chain.
                                                                    binding = PagamentiRiepilogoRateBinding.bind(
                                                                        root
                                                                        )
                                                                    return root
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
            }
        }
        // Resolves the id to its full resource name so the message identifies the absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy once the view is destroyed, while the fragment itself may
        // live on, for example on the back stack.
        binding = null
    }

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.buttonPagamento.setOnClickListener {
            // Each installment is serialized on its own, so the host receives one JSON object per
            // element, in list order; after a clear the array is empty.
            val rateJsonValues = listaRateSelezionate.map { Gson().toJson(it) }
            val rateArray = rateJsonValues.toTypedArray()
            listener?.onRatesConfirmed(rateArray)
        }
        binding!!.buttonSvuota.setOnClickListener {
            // Only the list is emptied before the host is notified; the rows and total already on
            // screen are not touched here.
            listaRateSelezionate.clear()
            listener?.onCartCleared()
        }
        // Reset first because onViewCreated runs again whenever the view is recreated and this
        // field outlives the view; without the reset the total would include earlier sums.
        totalAmount = 0.0
        listaRateSelezionate.forEach { rata ->
            totalAmount += rata.importo.toFloat()
            // Inflated with no parent, so the layout_ attributes on the row's root are not
            // applied; the row is appended to container afterwards.
            val rowView = LayoutInflater.from(requireContext()).inflate(R.layout.pagamenti_riepilogo_rate_row,null)
            val txRata = rowView.findViewById<AppCompatTextView>(R.id.tx_rata)!!
            txRata.text = rata.numeroRata
            val txScadenza = rowView.findViewById<AppCompatTextView>(R.id.tx_scadenza)!!
            // Day, month and year are joined with slashes exactly as stored, with no padding.
            txScadenza.text = "${rata.dataScadenza_giorno}/${rata.dataScadenza_mese}/${rata.dataScadenza_anno}"
            val txImporto = rowView.findViewById<AppCompatTextView>(R.id.tx_importo)!!
            // The row shows the amount as stored, without rounding; only the total is formatted to
            // two decimals.
            txImporto.text = "${rata.importo} ${getString(R.string.euro)}"
            binding!!.container.addView(rowView)
        }
        // String.format uses the default locale, which is why that lint check is suppressed, so
        // 30.75 becomes "30.75" or "30,75" depending on the device, followed by the euro string.
        val tot = String.format("%.2f", totalAmount) + " ${getString(
            R.string.euro
        )}"
        binding!!.tvTotaleImporto.text = tot
    }

    companion object {
        const val POSITION_NONE = 0
    }
}
