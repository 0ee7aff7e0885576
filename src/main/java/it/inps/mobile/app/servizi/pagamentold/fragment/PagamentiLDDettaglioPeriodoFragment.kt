/*
 * Shows the detail of one quarter's payment period. onCreate reads three JSON strings from the
 * fragment arguments and parses them with Gson into a payments-detail object, a period object and
 * a payments-detail JSON object. onViewCreated then builds the "year / quarter" heading and sets
 * up to five check icons for each of the quarter's three months, based on the period's per-month
 * strings. onAttach requires the host context to implement the listener interface. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package it.inps.mobile.app.servizi.pagamentold.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import xe.BaseFragment
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.databinding.FragmentPagamentiLdDettaglioPeriodoBinding
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.model.DettaglioPeriodo
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import com.google.gson.Gson
import dn.TextFormatter

class PagamentiLDDettaglioPeriodoFragment : BaseFragment() {

    /**
     * Log tag for the onCreate trace and for the per-month string dump in onViewCreated.
     */
    @JvmField
    val TAG: String = PagamentiLDDettaglioPeriodoFragment::class.java.simpleName

    /**
     * The raw JSON strings are kept next to their parsed objects. These lateinit fields are
     * assigned only when arguments are present, so reading one without arguments throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dettaglioJson: String
    private lateinit var periodoJson: String
    private var periodo: DettaglioPeriodo? = null
    private lateinit var pagamentiDettaglioJsonString: String
    private var pagamentiDettaglioJson: PagamentiDettaglioJson? = null

    private var listener: OnPagamentiLDDettaglioPeriodoListener? = null


    @JvmField
    var binding: FragmentPagamentiLdDettaglioPeriodoBinding? = null
    /**
     * Only the character '1' at a position in a month string marks that slot active. Any other
     * character, such as '0' or ' ', shows the inactive icon.
     */
    private val activeMarker = '1'
    /**
     * Argument keys: callers must store the JSON strings under exactly these names. A missing key
     * makes the !! in onCreate throw NullPointerException.
     */
    private val dettaglioKey = "DETTAGLIO"
    private val periodoKey = "DETTAGLIO_PERIODO"
    private val pagamentiJsonKey = "PAGAMENTI_DETTAGLIO_JSON"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails at attach time rather than later, and the rethrown exception names the
        // offending context.
        listener = try {
            context as OnPagamentiLDDettaglioPeriodoListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnPagamentiLDDettaglioPeriodoListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")

        initialize()

        // If arguments are null nothing is parsed, periodo stays null, and the !! on each month
        // string in onViewCreated will throw.
        arguments?.let { bundle ->
            dettaglioJson = bundle.getString(dettaglioKey)!!
            // An anonymous TypeToken subclass gives Gson the runtime Type to deserialize into.
            val dettaglioType = object : TypeToken<PagamentiDettaglio>() {}.type
            val dettaglio = Gson().fromJson<PagamentiDettaglio>(dettaglioJson, dettaglioType)

            periodoJson = bundle.getString(periodoKey)!!
            val periodoType = object : TypeToken<DettaglioPeriodo>() {}.type
            this.periodo = Gson().fromJson<DettaglioPeriodo>(periodoJson, periodoType)

            pagamentiDettaglioJsonString = bundle.getString(pagamentiJsonKey)!!
            val pagamentiType = object : TypeToken<PagamentiDettaglioJson>() {}.type
            this.pagamentiDettaglioJson = Gson().fromJson<PagamentiDettaglioJson>(pagamentiDettaglioJsonString, pagamentiType)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentPagamentiLdDettaglioPeriodoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view. Any use of binding after
        // this point, including the !! in onViewCreated, would fail.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        // Heading order is: year label, year value, quarter label, quarter number, joined by
        // single spaces. A null trimestre passes null into TextFormatter.format for both values.
        val trimestreString = getString(R.string.pagamentild_anno) +
                " " + TextFormatter.format(b.trimestreText.context, pagamentiDettaglioJson?.trimestre?.anno) +
                " " + getString(R.string.pagamentild_meno_trimestre) +
                " " + TextFormatter.format(b.trimestreText.context, pagamentiDettaglioJson?.trimestre?.numeroTrimestre)

        b.trimestreText.text = trimestreString

        // String concatenation renders null parts as "null", so a missing period or month still
        // logs.
        val arrayString = "ARRAY TRIMESTRE: " +
                periodo?.primomese +
                " " +
                periodo?.secondomese +
                " " +
                periodo?.terzomese
        Log.i(TAG, arrayString)


        // The button does not move forward; it delegates to the activity's back handling.
        b.avantiButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // Handle visual state for each month
        // PRIMO MESE
        val primoMeseArray = periodo?.primomese!!
        // Each month string is read by position: character i controls icon i, and the length check
        // decides which of the five icons are touched. For "101", icons 1 and 3 become active,
        // icon 2 inactive, and icons 4 and 5 keep their layout default. Characters after the fifth
        // are ignored.
        if (primoMeseArray.isNotEmpty()) {
            if (primoMeseArray[0] == activeMarker) {
                b.checkPrimoMese1.setImageResource(R.drawable.check_active)
            } else {
                b.checkPrimoMese1.setImageResource(R.drawable.check)
            }
        }
        if (primoMeseArray.length >= 2) {
            if (primoMeseArray[1] == activeMarker) {
                b.checkPrimoMese2.setImageResource(R.drawable.check_active)
            } else {
                b.checkPrimoMese2.setImageResource(R.drawable.check)
            }
        }
        if (primoMeseArray.length >= 3) {
            if (primoMeseArray[2] == activeMarker) {
                b.checkPrimoMese3.setImageResource(R.drawable.check_active)
            } else {
                b.checkPrimoMese3.setImageResource(R.drawable.check)
            }
        }

        if (primoMeseArray.length >= 4) {
            if (primoMeseArray[3] == activeMarker) {
                b.checkPrimoMese4.setImageResource(R.drawable.check_active)
            } else {
                b.checkPrimoMese4.setImageResource(R.drawable.check)
            }
        }
        if (primoMeseArray.length >= 5) {
            if (primoMeseArray[4] == activeMarker) {
                b.checkPrimoMese5.setImageResource(R.drawable.check_active)
            } else {
                b.checkPrimoMese5.setImageResource(R.drawable.check)
            }
        }

        // SECONDO MESE
        val secondoMeseArray = periodo?.secondomese!!
        // Same positional rule as the first month, applied to the second month's string and icons.
        if (secondoMeseArray.isNotEmpty()) {
            if (secondoMeseArray[0] == activeMarker) {
                b.checkSecondoMese1.setImageResource(R.drawable.check_active)
            } else {
                b.checkSecondoMese1.setImageResource(R.drawable.check)
            }
        }
        if (secondoMeseArray.length >= 2) {
            if (secondoMeseArray[1] == activeMarker) {
                b.checkSecondoMese2.setImageResource(R.drawable.check_active)
            } else {
                b.checkSecondoMese2.setImageResource(R.drawable.check)
            }
        }

        if (secondoMeseArray.length >= 3) {
            if (secondoMeseArray[2] == activeMarker) {
                b.checkSecondoMese3.setImageResource(R.drawable.check_active)
            } else {
                b.checkSecondoMese3.setImageResource(R.drawable.check)
            }
        }

        if (secondoMeseArray.length >= 4) {
            if (secondoMeseArray[3] == activeMarker) {
                b.checkSecondoMese4.setImageResource(R.drawable.check_active)
            } else {
                b.checkSecondoMese4.setImageResource(R.drawable.check)
            }
        }

        if (secondoMeseArray.length >= 5) {
            if (secondoMeseArray[4] == activeMarker) {
                b.checkSecondoMese5.setImageResource(R.drawable.check_active)
            } else {
                b.checkSecondoMese5.setImageResource(R.drawable.check)
            }
        }

        // TERZO MESE
        val terzoMeseArray = periodo?.terzomese!!
        // Same positional rule applied to the third month. An empty string leaves all five of its
        // icons unchanged.
        if (terzoMeseArray.isNotEmpty()) {
            if (terzoMeseArray[0] == activeMarker) {
                b.checkTerzoMese1.setImageResource(R.drawable.check_active)
            } else {
                b.checkTerzoMese1.setImageResource(R.drawable.check)
            }
        }
        if (terzoMeseArray.length >= 2) {
            if (terzoMeseArray[1] == activeMarker) {
                b.checkTerzoMese2.setImageResource(R.drawable.check_active)
            } else {
                b.checkTerzoMese2.setImageResource(R.drawable.check)
            }
        }

        if (terzoMeseArray.length >= 3) {
            if (terzoMeseArray[2] == activeMarker) {
                b.checkTerzoMese3.setImageResource(R.drawable.check_active)
            } else {
                b.checkTerzoMese3.setImageResource(R.drawable.check)
            }
        }

        if (terzoMeseArray.length >= 4) {
            if (terzoMeseArray[3] == activeMarker) {
                b.checkTerzoMese4.setImageResource(R.drawable.check_active)
            } else {
                b.checkTerzoMese4.setImageResource(R.drawable.check)
            }
        }

        if (terzoMeseArray.length >= 5) {
            if (terzoMeseArray[4] == activeMarker) {
                b.checkTerzoMese5.setImageResource(R.drawable.check_active)
            } else {
                b.checkTerzoMese5.setImageResource(R.drawable.check)
            }
        }
    }

    /**
     * Has no members. It is used only by the type check in onAttach.
     */
    interface OnPagamentiLDDettaglioPeriodoListener {
    }
}
