/*
 * Shows a search form. onCreateView inflates the layout, checks that five required child views
 * exist, and keeps the root, the code field and the search button in binding. onAttach must
 * succeed first, because the host context has to implement the listener interface. onCreate then
 * reads an optional token from the arguments. onViewCreated depends on binding set by
 * onCreateView, and onDestroyView clears it.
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
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings
import it.inps.mobile.app.servizi.activity.R

class PaymentSearchFragment : BaseFragment() {
    private val tag: String = PaymentSearchFragment::class.java.simpleName
    var binding: WebViewHolder? = null
    var listener: OnPagamentiLDRapportoCessatoListener? = null

    private val tokenKey = "TOKEN"
    var token: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener fails the attach with a
            // ClassCastException naming the context.
            this.listener = context as OnPagamentiLDRapportoCessatoListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnPagamentiLDRapportoCessatoListener")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Log.d(this.tag, "onCreate")
        initialize()

        val b = arguments
        if (b != null) {
            // token stays null when there are no arguments or no TOKEN entry.
            token = b.getString(tokenKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val res = inflater.inflate(R.layout.pagamenti_ld_ricercarapporto, container, false)
        val root = res as RelativeLayout

        // bind the required child views; a missing one is reported by its resource name
        var id = R.id.codice_rapporto
        val codiceRapporto = ViewBindings.findChildViewById<EditText>(res, R.id.codice_rapporto)
        if (codiceRapporto != null) {
            id = R.id.relative_container
            if ((ViewBindings.findChildViewById<LinearLayout>(res, R.id.relative_container)) != null) {
                id = R.id.scrollView1
                if ((ViewBindings.findChildViewById<ScrollView>(res, R.id.scrollView1)) != null) {
                    id = R.id.search
                    val searchButton = ViewBindings.findChildViewById<MaterialButton>(res, R.id.search)
                    if (searchButton != null) {
                        id = R.id.textView3
                        if ((ViewBindings.findChildViewById<AppCompatTextView>(res, R.id.textView3)) != null) {
                            // The layout and text views are only checked for presence; the holder
                            // keeps just the root, code field and button.
                            binding = WebViewHolder(root, codiceRapporto, searchButton)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = res.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping binding releases the views; any binding access before onCreateView runs again
        // throws.
        binding = null
    }

    /**
     * Wires the search button's click to a ClickListener built with code 9 and this fragment.
     */
    override fun onViewCreated(view: View) {
        (binding!!.searchButton as MaterialButton).setOnClickListener(ClickListener(9, this))
    }
}
