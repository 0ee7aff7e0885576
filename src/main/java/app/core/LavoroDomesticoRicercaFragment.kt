/*
 * Builds a period-search screen showing the rapporto's worker surname, name and codiceFiscale,
 * with a quarter spinner, a year spinner and a search button. onAttach stores the host as the
 * listener, and the Fragment lifecycle runs it before onCreate. onCreate reads the endpoint,
 * session values and two JSON arguments, and may start a background load or skip straight to the
 * host's showCalcoloContributi. onCreateView inflates and binds the layout, onViewCreated fills
 * the views through that binding, and onDestroyView clears it, so binding is only non-null between
 * those two calls.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.button.MaterialButton

import it.inps.mobile.app.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity
import it.inps.mobile.app.servizi.pagamentold.fragment.DatoreTypeToken
import it.inps.mobile.app.servizi.pagamentold.fragment.RapportoTypeToken
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico

import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdRicercaperiodoBinding
import java.util.Calendar
import java.util.LinkedList

class LavoroDomesticoRicercaFragment : BaseFragment() {

    @JvmField
    val tag: String = LavoroDomesticoRicercaFragment::class.java.simpleName
    /**
     * The three keys below name the arguments read in onCreate and must match those set by whoever
     * builds the fragment's arguments.
     */
    val rapportoKey = "RAPPORTO_LAVORO"
    val datoreKey = "DATORE"
    val tokenKey = "TOKEN"

    /**
     * All of the following state stays null, or 0, until onCreate copies it from the arguments or
     * onViewCreated computes it.
     */
    var endpoint: String? = null
    var cookie: String? = null
    var appVersion: String? = null
    var srcPortal: String? = null
    var currentYear = 0
    var trimestreLabels: Array<String?>? = null
    var rapportoJson: String? = null
    var datoreJson: String? = null
    var rapporto: RapportoLavoroDomestico? = null
    var datore: DatiDatoreLavoroDomestico? = null
    var trimestre: String? = null
    var anno: String? = null
    var token: String? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! in onViewCreated depends
     * on that order.
     */
    var binding: PagamentiLdRicercaperiodoBinding? = null
    var listener: RicercaPeriodoListener? = null
    /**
     * Holds the ScreenLoadTask started in onCreate, and stays null when the employer has no name.
     */
    var datoreTask: AsyncTask<*, *, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate")

        initialize()
        val createFragmentArgs = arguments
        if (createFragmentArgs != null) {
            endpoint = createFragmentArgs.getString("KEY_ENDPOINT")
            cookie = createFragmentArgs.getString("KEY_Cookie")
            srcPortal = createFragmentArgs.getString("KEY_SRC_PORTAL")
            appVersion = createFragmentArgs.getString("KEY_VERSIONE_APP")
            rapportoJson = createFragmentArgs.getString(rapportoKey)
            // The raw JSON is kept in rapportoJson as well as being parsed, because the direct
            // jump below passes the JSON strings on rather than the parsed objects.
            rapporto = Gson().fromJson(rapportoJson, RapportoTypeToken().type) as RapportoLavoroDomestico?
            datoreJson = createFragmentArgs.getString(datoreKey)
            datore = Gson().fromJson(datoreJson, DatoreTypeToken().type) as DatiDatoreLavoroDomestico?
            token = createFragmentArgs.getString(tokenKey)
            trimestre = createFragmentArgs.getString("trimestre")
            anno = createFragmentArgs.getString("anno")
        }

        val nome = datore?.nome
        // The background task starts only for a non-null, non-empty datore name; a null datore
        // also skips it through the safe call.
        if (nome != null && nome.length > 0)
            datoreTask = ScreenLoadTask(this).execute()
        val currentTrimestre = trimestre
        val currentAnno = anno
        // Both quarter and anno must be non-empty to take this shortcut; if either is missing the
        // screen simply waits for a search.
        if (!currentTrimestre.isNullOrEmpty() && !currentAnno.isNullOrEmpty()) {
            val currentListener = listener
            // The listener is cast to PagamentiLDActivity here, so this shortcut needs the host to
            // be that exact activity and not only a RicercaPeriodoListener.
            if (currentListener != null) {
                (currentListener as PagamentiLDActivity).showCalcoloContributi(
                    currentTrimestre,
                    currentAnno,
                    rapportoJson,
                    datoreJson,
                    token
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement RicercaPeriodoListener fails at attach time with a
        // ClassCastException whose message names the context.
        listener = try {
            context as RicercaPeriodoListener
        } catch (exception: ClassCastException) {
            throw ClassCastException(
                context.toString() +
                    " must implement OnPagamentiLDRicercaPeriodoListener"
                
            )
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): View {
        val view = layoutInflater.inflate(
            R.layout.pagamenti_ld_ricercaperiodo,
            viewGroup,
            false
        )
        // every required child must be present, otherwise the missing id is reported
        var id = R.id.TextView01
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
            id = R.id.annoSpinner
            val annoSpinner = ViewBindings.findChildViewById<Spinner>(view, id)
            if (annoSpinner != null) {
                id = R.id.scrollView1
                if (ViewBindings.findChildViewById<ScrollView>(view, id) != null) {
                    id = R.id.search
                    val search = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (search != null) {
                        id = R.id.textView
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                            id = R.id.textView2
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                id = R.id.textView3
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                    id = R.id.textView4
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                        id = R.id.textView5
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = R.id.trimestreSpinner
                                            val trimestreSpinner = ViewBindings.findChildViewById<Spinner>(view, id)
                                            if (trimestreSpinner != null) {
                                                id = R.id.tx_cf
                                                val txCf = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                if (txCf != null) {
                                                    id = R.id.tx_nomeutente
                                                    val txNomeutente =
                                                        ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                    if (txNomeutente != null) {
                                                        // The layout's root must be a LinearLayout,
                                                        // otherwise this cast throws before the binding is
                                                        // made.
                                                        val root = view as LinearLayout
                                                        binding = PagamentiLdRicercaperiodoBinding.bind(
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
        // Only reached when some lookup returned null; the exception names the resource of that
        // missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed; any
        // later binding!! would throw.
        binding = null
    }

    override fun onViewCreated(view: View) {
        binding!!.txNomeutente.text =
            rapporto?.cognomeLavoratore + " " + rapporto?.nomeLavoratore
        binding!!.txCf.text = rapporto?.codiceFiscale
        // Spinner position 0 to 3 maps to the first through fourth quarter labels, in this order.
        trimestreLabels = arrayOf(
            requireContext().getString(R.string.primotrim),
            requireContext().getString(R.string.secondotrim),
            requireContext().getString(R.string.terzotrim),
            requireContext().getString(R.string.quartotrim)
        )
        binding!!.trimestreSpinner.setAdapter(
            ArrayAdapter(
                requireActivity(),
                R.layout.multiline_spinner_dropdown_item, trimestreLabels!!
            )
        )
        // The two spinners get the same listener type and differ only in the second argument: 0
        // for this quarter spinner, 1 for the year spinner.
        binding!!.trimestreSpinner.setOnItemSelectedListener(SpinnerSelectionListener2(this, 0))
        currentYear = Calendar.getInstance()[Calendar.YEAR]
        val linkedList = LinkedList<String?>()
        // addFirst while counting down yields ascending order; with current year Y the list runs
        // from Y-100 at index 0 to Y at index 100, 101 entries in all.
        for (i in currentYear downTo currentYear - 100) {
            linkedList.addFirst("" + i)
        }
        for (i2 in currentYear + 1 until currentYear) {
            linkedList.add("" + i2)
        }
        binding!!.annoSpinner.setAdapter(
            ArrayAdapter(
                requireActivity(),
                R.layout.multiline_spinner_dropdown_item, linkedList as List<String?>
            )
        )
        // Index 100 is the current year given the list built above, so the year spinner opens on
        // it.
        binding!!.annoSpinner.setSelection(100)
        binding!!.annoSpinner.setOnItemSelectedListener(SpinnerSelectionListener2(this, 1))
        // The search button is the only action wired here; what it does depends on ClickListener
        // with code 10 and this fragment.
        binding!!.search.setOnClickListener(ClickListener(10, this))
    }
}
