/*
 * Lists self-employment income periods received as a JSON string under the "LISTA" argument, and
 * titles the final and forecast columns from the first entry's year. onCreate keeps the raw
 * string, and onCreateView checks that the container and the three title views exist before
 * binding. onViewCreated decodes the list, sets both titles and appends one row per period. Each
 * row shows the start, the end, and the foreign and Italian income, with the second column of each
 * income pair fixed to "-".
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
import hl.RedditoLavoroAutonomo
import it.inps.mobile.app.servizi.activity.R
import com.google.gson.Gson
import xe.BaseFragment
import it.inps.mobile.app.servizi.activity.databinding.RedestRedditiLavoroAutonomoBinding

/**
 * Elenco dei redditi da lavoro autonomo Red/Est, con i titoli di consuntivo e preventivo.
 */
class RedEstLavoroAutonomoFragment : BaseFragment() {

    private var jsonList: String? = null
    private var lavoroAutonomo: List<RedditoLavoroAutonomo>? = null
    private var binding: RedestRedditiLavoroAutonomoBinding? = null

    private val listKey = "LISTA"
    private val logTag = RedEstLavoroAutonomoFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")

        // Keeps the instance, and with it jsonList, across configuration changes; the view is
        // rebuilt and filled from the string each time.
        retainInstance = true

        arguments?.let {
            jsonList = it.getString(listKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.redest_redditi_lavoro_autonomo, container, false)
        val root = view as ScrollView
        // id of the first required view that is missing, reported by the exception below
        var missingId = R.id.llReddLavAutonomo
        // The container is looked up first, then the three titles; missingId moves ahead before
        // each lookup, so the exception names the first absent view.
        val llReddLavAutonomo = ViewBindings.findChildViewById<View>(view, R.id.llReddLavAutonomo) as LinearLayout?
        if (llReddLavAutonomo != null) {
            missingId = R.id.tvTitolo0
            val tvTitolo0 = ViewBindings.findChildViewById<View>(view, R.id.tvTitolo0) as AppCompatTextView?
            if (tvTitolo0 != null) {
                missingId = R.id.tvTitoloConsuntivo
                val tvTitolo1 = ViewBindings.findChildViewById<View>(view, R.id.tvTitoloConsuntivo) as AppCompatTextView?
                if (tvTitolo1 != null) {
                    missingId = R.id.tvTitoloPreventivo
                    val tvTitolo2 = ViewBindings.findChildViewById<View>(view, R.id.tvTitoloPreventivo) as AppCompatTextView?
                    if (tvTitolo2 != null) {
                        binding = RedestRedditiLavoroAutonomoBinding.bind(root)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listType = object : TypeToken<List<RedditoLavoroAutonomo>>() {}.type
        // A missing argument leaves jsonList null; Gson then returns null, and the check below
        // skips all view work.
        lavoroAutonomo = Gson().fromJson(jsonList, listType)
        // If the list is null or empty, both titles keep their layout text and no rows are added.
        if (!lavoroAutonomo.isNullOrEmpty()) {
            val layoutInflater = LayoutInflater.from(activity)
            binding!!.let {
                // Both titles are derived from the first entry's anno, so the list must hold at
                // least one entry, as the check above ensures.
                val annoConsuntivo = lavoroAutonomo?.get(0)?.anno
                val stringatitolo = getString(R.string.redest_consuntivo, TextFormatter.format(it.tvTitoloConsuntivo.context, annoConsuntivo) )
                it.tvTitoloConsuntivo.text = stringatitolo

                // The forecast title uses the year after the first entry's anno: an anno that
                // parses to N gives N + 1. A null or non-numeric anno makes parseInt throw
                // NumberFormatException, which is logged; the title is left empty and the rows are
                // still built.
                val titoloPreventivo = try {
                    getString(R.string.redest_preventivo, Integer.parseInt(lavoroAutonomo!![0].anno) + 1)
                } catch (e: NumberFormatException) {
                    Log.e("Redditi lavoro auto.", "errore", e)
                    ""
                }
                (it.tvTitoloPreventivo as AppCompatTextView).text = titoloPreventivo

                for (lavAuto in lavoroAutonomo!!) {

                    val reddItalia = lavAuto.redditoItalia
                    val dal = lavAuto.dal
                    val al = lavAuto.al
                    val reddEstero = lavAuto.redditoEstero
                    // Inflated against llReddLavAutonomo for its layout parameters but not
                    // attached, then added after its texts are set.
                    val row = layoutInflater.inflate(
                        R.layout.redest_redditi_lav_autonomo_row,
                        it.llReddLavAutonomo,
                        false
                    )
                    with(row) {
                        // The row layout must contain all six ids, or the matching !! throws here.
                        val tvDal = findViewById<AppCompatTextView>(R.id.tvDal1)!!
                        val tvAl = findViewById<AppCompatTextView>(R.id.tvAl1)!!
                        val tvImpEstero1 = findViewById<AppCompatTextView>(R.id.tvImpEstero1)!!
                        val tvImpEstero2 = findViewById<AppCompatTextView>(R.id.tvImpEstero2)!!
                        val tvImpItalia1 = findViewById<AppCompatTextView>(R.id.tvImpItalia1)!!
                        val tvImpItalia2 = findViewById<AppCompatTextView>(R.id.tvImpItalia2)!!

                        tvDal.text = TextFormatter.format(tvDal.context, dal)
                        tvAl.text = TextFormatter.format(tvAl.context, al)
                        tvImpEstero1.text = TextFormatter.format(tvImpEstero1.context, reddEstero)
                        // Only the first column of each foreign and Italian pair gets a value; the
                        // second always shows "-".
                        tvImpEstero2.text = "-"
                        tvImpItalia1.text = TextFormatter.format(tvImpItalia1.context, reddItalia)
                        tvImpItalia2.text = "-"
                    }
                    it.llReddLavAutonomo.addView(row)
                }
            }
        }
    }
}
