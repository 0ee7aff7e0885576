/*
 * Builds one row per foreign pension from a JSON list passed as an argument. onCreate stores the
 * JSON string. onCreateView inflates a ScrollView layout and makes sure the llPensioniEstere
 * container exists before binding. onViewCreated parses the JSON into PensionItem objects. For
 * each item it inflates a row layout, fills five text views through TextFormatter and appends the
 * row to the container, so rows appear in list order.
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
import it.inps.mobile.app.servizi.activity.databinding.RedestRedditiPensioniEstereBinding

class RedEstPensioniEstereFragment : BaseFragment() {
    private var binding: RedestRedditiPensioniEstereBinding? = null

    private var listJson: String? = null
    /**
     * Parsed list, stored as a field; it is null when the argument held no JSON.
     */
    private var items: List<PensionItem>? = null
    private val bundleKey = "LISTA"

    private val tag: String = RedEstPensioniEstereFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(tag, "onCreate")

        // A retained instance keeps listJson and items across configuration changes; the rows
        // themselves are rebuilt with each new view.
        retainInstance = true

        arguments?.let {
            listJson = it.getString(bundleKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.redest_redditi_pensioni_estere, container, false)
        // The layout root must be a ScrollView; the cast throws otherwise.
        val scrollView = view as ScrollView
        val llPensioniEstere = ViewBindings.findChildViewById<View>(view, R.id.llPensioniEstere) as LinearLayout?
        if (llPensioniEstere == null) {
            val resourceName = view.resources.getResourceName(R.id.llPensioniEstere)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = RedestRedditiPensioniEstereBinding.bind(scrollView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val type = object : TypeToken<List<PensionItem?>?>() {}.type
        // Gson returns null for a null string, which leaves items null, so the let block below
        // adds no rows.
        items = Gson().fromJson(listJson, type)

        items?.let {
            val inflater = LayoutInflater.from(activity)
            for (item in it) {
                val mat = item.matricola
                val ente = item.enteEstero
                val imp = item.importoAnnuo
                val mesi = item.mesi
                val stato = item.stato

                // The container is passed so the row gets the right layout params, but
                // attachToRoot is false, so the addView below attaches the row only once.
                val table = inflater.inflate(R.layout.redest_redditi_pensioni_estere_row, binding!!.llPensioniEstere, false)

                table.findViewById<AppCompatTextView>(R.id.tvTitolo)!!.run {
                    // The title wraps the formatted stato value in the redest_stato string
                    // resource; the other four fields are shown as TextFormatter returns them.
                    text = getString(R.string.redest_stato, TextFormatter.format(context, stato))
                }

                table.findViewById<AppCompatTextView>(R.id.tvEnteEstero)!!.run {
                    text = TextFormatter.format(context, ente)
                }
                table.findViewById<AppCompatTextView>(R.id.tvMatricola)!!.run {
                    text = TextFormatter.format(context, mat)
                }
                table.findViewById<AppCompatTextView>(R.id.tvImpAnnuo)!!.run {
                    text = TextFormatter.format(context, imp)
                }
                table.findViewById<AppCompatTextView>(R.id.tvMesi)!!.run {
                    text = TextFormatter.format(context, mesi)
                }

                // Each row is added at the end, so after a list of three items the container holds
                // three rows in JSON order.
                binding!!.llPensioniEstere.addView(table)
            }
        }
    }
}
