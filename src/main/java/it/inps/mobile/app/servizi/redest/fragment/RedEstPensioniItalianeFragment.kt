/*
 * Builds one row per Italian pension from a JSON list passed as an argument. onCreate stores the
 * JSON string. onCreateView inflates a ScrollView layout and checks that the llPensioni container
 * exists before binding. onViewCreated parses the JSON into PensionItem objects, inflates one row
 * table for each, fills its four text views through TextFormatter and appends it to the container.
 * The binding is cleared in onDestroyView.
 */
package it.inps.mobile.app.servizi.redest.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken
import dn.TextFormatter
import hl.PensionItem
import it.inps.mobile.app.servizi.activity.R
import com.google.gson.Gson
import xe.BaseFragment
import it.inps.mobile.app.servizi.activity.databinding.RedestPensioniItalianeBinding

class RedEstPensioniItalianeFragment : BaseFragment() {
    private var binding: RedestPensioniItalianeBinding? = null

    private var listJson: String? = null
    /**
     * Parsed list, kept as a field; it stays null when no JSON argument was given.
     */
    private var items: List<PensionItem>? = null
    private val bundleKey = "LISTA"

    private val tag: String = RedEstPensioniItalianeFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(tag, "onCreate")

        // Retaining the instance keeps the JSON string across configuration changes, and each new
        // view rebuilds the rows from it.
        retainInstance = true

        arguments?.let {
            listJson = it.getString(bundleKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.redest_pensioni_italiane, container, false)
        // The layout root must be a ScrollView; the cast throws otherwise.
        val scrollView = view as ScrollView
        val llPensioni = ViewBindings.findChildViewById<View>(view, R.id.llPensioni) as LinearLayout?
        if (llPensioni == null) {
            val resourceName = view.resources.getResourceName(R.id.llPensioni)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = RedestPensioniItalianeBinding.bind(scrollView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val type = object : TypeToken<List<PensionItem?>?>() {}.type
        // Gson returns null for a null string, so with no argument items is null and no rows are
        // added.
        items = Gson().fromJson(listJson, type)

        items?.let {
            val inflater = LayoutInflater.from(activity)
            for (item in it) {
                val cat = item.categoria
                val cert = item.certificato
                val ente = item.ente
                val sede = item.sede

                // Inflated against the container for its layout params but not attached, so
                // addView below attaches it exactly once.
                val table = inflater.inflate(R.layout.redest_pensioni_italiane_row_table, binding!!.llPensioni, false)
                // The four fields are independent, so the order in which the views are filled
                // doesn't matter; findViewById throws here if the row layout lacks an id.
                table.findViewById<AppCompatTextView>(R.id.idSede)!!.run {
                    text = TextFormatter.format(context, sede)
                }
                table.findViewById<AppCompatTextView>(R.id.idCat)!!.run {
                    text = TextFormatter.format(context, cat)
                }
                table.findViewById<AppCompatTextView>(R.id.idCert)!!.run {
                    text = TextFormatter.format(context, cert)
                }
                table.findViewById<AppCompatTextView>(R.id.idEnte)!!.run {
                    text = TextFormatter.format(context, ente)
                }

                // Rows are appended in list order, so two items give two tables, the first on top.
                binding!!.llPensioni.addView(table)
            }
        }
    }
}
