/*
 * Shows a list of rates with a flag array and a button, all reached through a view binding.
 * onCreate copies the request parameters from the arguments and starts ScreenLoadTask with this
 * fragment. onCreateView checks that every required child view exists before binding the layout.
 * onViewCreated wires the list only if rates is already set, and onDestroyView clears the binding.
 * The host must implement OnRateListListener, which onAttach stores in listener.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.PagamentiSceltaRateBinding

class InstallmentChoiceFragment : BaseFragment() {
    var binding: PagamentiSceltaRateBinding? = null
    var loadTask: AsyncTask<*, *, *>? = null
    var endpoint: String? = null
    var cookie: String? = null
    /**
     * One flag array handed to the adapter alongside rates.
     */
    var checked: BooleanArray? = null
    var rates: ArrayList<*>? = null
    /**
     * Replaced by a new empty list on each setupViews call.
     */
    var selectedRates: ArrayList<*>? = null
    var adapter: AppointmentGroup? = null
    var sourcePortal: String? = null
    var appVersion: String? = null
    var session: String? = null
    var pratica: String? = null
    var listener: OnRateListListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(this::class.java.simpleName, "onCreate")
        initialize()
        val bundle = arguments
        if (bundle != null) {
            // The first four keys are read with !!, so a missing key throws NullPointerException
            // here, while KEY_SESSIONE and KEY_PRATICA may stay null; when arguments itself is
            // null, all six fields stay null.
            this.endpoint = bundle.getString("KEY_ENDPOINT")!!
            this.cookie = bundle.getString("KEY_Cookie")!!
            this.sourcePortal = bundle.getString("KEY_SRC_PORTAL")!!
            this.appVersion = bundle.getString("KEY_VERSIONE_APP")!!
            this.session = bundle.getString("KEY_SESSIONE")
            this.pratica = bundle.getString("KEY_PRATICA")
        }
        // The task receives this fragment and starts after the fields above are assigned. Its
        // handle is kept in loadTask, and a new task is started on every onCreate.
        loadTask = ScreenLoadTask(this).execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated without attaching to container. The root must be a RelativeLayout, or the cast
        // on the next line throws ClassCastException.
        val inflate: View = inflater.inflate(R.layout.pagamenti_scelta_rate, container, false)
        val rootView: RelativeLayout = inflate as RelativeLayout
        // Each required view is looked up in turn, and the first one absent throws a
        // NullPointerException that names its resource. Only buttonCarrello and lvRate are
        // assigned to locals.
        inflate.findViewById<RelativeLayout?>(R.id.RelativeLayout01) ?: throw NullPointerException(
            "Missing required view with ID: " + inflate.context.resources.getResourceName(
                R.id.RelativeLayout01
            )
        )
        inflate.findViewById<RelativeLayout?>(R.id.RelativeLayout02) ?: throw NullPointerException(
            "Missing required view with ID: " + inflate.context.resources.getResourceName(
                R.id.RelativeLayout02
            )
        )
        inflate.findViewById<RelativeLayout?>(R.id.RelativeLayout03) ?: throw NullPointerException(
            "Missing required view with ID: " + inflate.context.resources.getResourceName(
                R.id.RelativeLayout03
            )
        )
        val buttonCarrello: Button =
            inflate.findViewById<Button?>(R.id.button_carrello) ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.context.resources.getResourceName(
                    R.id.button_carrello
                )
            )
        inflate.findViewById<LinearLayout?>(R.id.linearLayout1) ?: throw NullPointerException(
            "Missing required view with ID: " + inflate.context.resources.getResourceName(
                R.id.linearLayout1
            )
        )
        val lvRate: ListView =
            inflate.findViewById<ListView?>(R.id.lvRate) ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.context.resources.getResourceName(
                    R.id.lvRate
                )
            )
        inflate.findViewById<RelativeLayout?>(R.id.relative_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.context.resources.getResourceName(
                    R.id.relative_container
                )
            )
        inflate.findViewById<RelativeLayout?>(R.id.relativeLayout1) ?: throw NullPointerException(
            "Missing required view with ID: " + inflate.context.resources.getResourceName(
                R.id.relativeLayout1
            )
        )
        inflate.findViewById<View?>(R.id.separatore) ?: throw NullPointerException(
            "Missing required view with ID: " + inflate.context.resources.getResourceName(
                R.id.separatore
            )
        )
        inflate.findViewById<AppCompatTextView?>(R.id.textView3) ?: throw NullPointerException(
            "Missing required view with ID: " + inflate.context.resources.getResourceName(
                R.id.textView3
            )
        )
        inflate.findViewById<AppCompatTextView?>(R.id.tx_importo) ?: throw NullPointerException(
            "Missing required view with ID: " + inflate.context.resources.getResourceName(
                R.id.tx_importo
            )
        )
        inflate.findViewById<AppCompatTextView?>(R.id.tx_rata) ?: throw NullPointerException(
            "Missing required view with ID: " + inflate.context.resources.getResourceName(
                R.id.tx_rata
            )
        )
        inflate.findViewById<AppCompatTextView?>(R.id.tx_scadenza) ?: throw NullPointerException(
            "Missing required view with ID: " + inflate.context.resources.getResourceName(
                R.id.tx_scadenza
            )
        )
        // Binding happens only after every check has passed, so a non-null binding means all
        // required views are present.
        this.binding = PagamentiSceltaRateBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any call to setupViews throws, because it dereferences binding with !!.
        this.binding = null
    }

    override fun onViewCreated(view: View) {
        // While rates is null the list and button stay unwired until setupViews is called.
        if (this.rates != null) {
            setupViews()
        }
    }

    fun setupViews() {
        this.selectedRates = ArrayList<Any?>()
        val activity = requireActivity()
        // Both rates and checked must be non-null here, or !! throws NullPointerException.
        val listaRate: ArrayList<*> = this.rates!!
        val checkedRates = this.checked!!
        this.adapter = AppointmentGroup(activity, listaRate, checkedRates)
        this.binding!!.lvRate.adapter = this.adapter
        // Item clicks and button clicks are sent back to this fragment through router objects
        // built with the codes 10 and 12.
        this.binding!!.lvRate.onItemClickListener = ItemClickRouter(this, 10)
        this.binding!!.buttonCarrello.contentDescription =
            getString(R.string.pagamentirrr_aggiungi_carrello)
        this.binding!!.buttonCarrello.setOnClickListener(ClickListener(12, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface fails attachment with a
            // ClassCastException naming the context.
            this.listener = context as OnRateListListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnListaRateListener")
        }
    }
}
