/*
 * Shows the payments list header with two tabs and passes the tapped tab to the host activity, 0
 * for tvAttivi and 1 for tvCessati. onAttach takes the host as listener, onCreate reads the token,
 * onCreateView inflates and checks the layout and keeps the binding, onViewCreated wires the
 * clicks, and onDestroyView drops the binding.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdListaPraticheBinding

class PaymentsListFragment : BaseFragment() {
    val logTag = PaymentsListFragment::class.java.simpleName

    var token: String? = null
    var listener: OnPagamentiLDSceltaTipoRapportoListener? = null
    var binding: PagamentiLdListaPraticheBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        this.binding = null
    }

    override fun onViewCreated(view: View) {
        // The non-null assertions rely on onCreateView having set binding and onAttach having set
        // listener before this runs.
        binding!!.tvAttivi.setOnClickListener {
            listener!!.onSceltaTipoRapporto(0)
        }
        binding!!.tvCessati.setOnClickListener {
            listener!!.onSceltaTipoRapporto(1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view =
            inflater.inflate(R.layout.pagamenti_ld_lista_pratiche, container, false)
        // missingId always names the view being checked next, so if tvCessati is absent the
        // exception reports tvCessati's resource name.
        var missingId = R.id.tvAttivi
        val textTabAttivi = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvAttivi)
        if (textTabAttivi != null) {
            missingId = R.id.tvCessati
            val textTabCessati = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCessati)
            if (textTabCessati != null) {
                missingId = R.id.tvTitolo
                val textTitolo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitolo)
                if (textTitolo != null) {
                    val layout = view as LinearLayout
                    binding = PagamentiLdListaPraticheBinding.bind(layout)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener gets a ClassCastException whose message
            // names the context.
            listener = context as OnPagamentiLDSceltaTipoRapportoListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement OnPagamentiLDSceltaTipoRapportoListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        initialize()
        // token stays null when the fragment has no arguments or no KEY_TOKEN entry.
        arguments?.let { token = it.getString("KEY_TOKEN") }
    }
}
