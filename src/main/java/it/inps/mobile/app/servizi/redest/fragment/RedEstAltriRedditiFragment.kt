/*
 * Lists the other-income entries received as a JSON string under the "LISTA" argument, with one
 * row per entry. onCreate only stores the raw string, and onCreateView checks for the row
 * container before binding. onViewCreated decodes the string with Gson and appends, for each
 * entry, a row with the type and the foreign and Italian amounts passed through TextFormatter.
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
import hl.RedditoAltro
import it.inps.mobile.app.servizi.activity.R
import com.google.gson.Gson
import xe.BaseFragment
import it.inps.mobile.app.servizi.activity.databinding.RedestAltriRedditiBinding

/**
 * Elenco degli altri redditi Red/Est.
 */
class RedEstAltriRedditiFragment : BaseFragment() {

    private var jsonList: String? = null
    private var altriRedditi: List<RedditoAltro>? = null
    private var binding: RedestAltriRedditiBinding? = null

    private val listKey = "LISTA"
    private val logTag = RedEstAltriRedditiFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")

        // The instance, and so jsonList, is kept across configuration changes, while the view and
        // binding are recreated and filled again.
        retainInstance = true
        arguments?.let {
            jsonList = it.getString(listKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.redest_altri_redditi, container, false)
        val root = view as ScrollView
        val llAltriRedditi = ViewBindings.findChildViewById<View>(view, R.id.llAltriRedditi) as LinearLayout?
        if (llAltriRedditi == null) {
            val resourceName = view.resources.getResourceName(R.id.llAltriRedditi)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = RedestAltriRedditiBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listType = object : TypeToken<List<RedditoAltro>>() {}.type
        // Decoded again on every view creation. A missing argument leaves jsonList null; Gson then
        // returns null and no rows are added.
        altriRedditi = Gson().fromJson(jsonList, listType)
        altriRedditi?.let {
            val layoutInflater = LayoutInflater.from(activity)
            for (altro in it) {
                val importoEstero = altro.importoEstero
                val importoItalia = altro.importoItalia
                val tipoReddito = altro.tipoReddito
                // Inflated against llAltriRedditi so the row's layout parameters come from that
                // parent, but not attached; addView below attaches it once its texts are set.
                val row = layoutInflater.inflate(
                    R.layout.redest_altri_redditi_row,
                    binding!!.llAltriRedditi,
                    false
                )
                with(row) {
                    // The row layout must contain these three ids, or the !! throws here.
                    val tvTitolo = findViewById<AppCompatTextView>(R.id.tvTitolo)!!
                    val tvEstero = findViewById<AppCompatTextView>(R.id.tvEstero)!!
                    val tvItalia = findViewById<AppCompatTextView>(R.id.tvItalia)!!

                    tvTitolo.text = TextFormatter.format(tvTitolo.context, tipoReddito)
                    tvEstero.text = TextFormatter.format(tvEstero.context, importoEstero)
                    tvItalia.text = TextFormatter.format(tvItalia.context, importoItalia)
                }
                binding!!.llAltriRedditi.addView(row)

            }


        }

    }
}
