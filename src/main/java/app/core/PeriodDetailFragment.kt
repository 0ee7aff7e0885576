/*
 * Shows the detail of one quarter in a fragment. onCreate reads three JSON strings from the
 * arguments and parses them with Gson into the period and quarter objects. onCreateView inflates
 * the layout, checks that every expected view is present and builds the binding. onViewCreated
 * writes a year and quarter header and sets fifteen check images from the three month strings of
 * the period. The binding exists only between onCreateView and onDestroyView, and onAttach
 * requires the host context to implement PeriodDetailListener.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.model.DettaglioPeriodo
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson

public class PeriodDetailFragment : BaseFragment() {
    /**
     * Holds the binding only while the view exists: it is set at the end of a successful
     * onCreateView and cleared in onDestroyView.
     */
    private var _binding: PeriodDetailBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has finished or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val TAG: String = PeriodDetailFragment::class.java.getSimpleName()
    /**
     * Argument keys; each names a JSON string that onCreate reads and parses.
     */
    private val DETTAGLIO = "DETTAGLIO"

    private val DETTAGLIO_PERIODO = "DETTAGLIO_PERIODO"

    private val PAGAMENTI_DETTAGLIO_JSON = "PAGAMENTI_DETTAGLIO_JSON"

    /**
     * Raw JSON text as read from the arguments, kept after parsing.
     */
    private var stringDetail: String? = null
    private var stringPeriod: String? = null
    private var stringQuarter: String? = null


    /**
     * Parsed in onCreate. These stay null when the fragment has no arguments, and a null period
     * then makes onViewCreated throw at its first month access.
     */
    private var period: DettaglioPeriodo? = null
    private var quarter: PagamentiDettaglioJson? = null

    /**
     * Character that marks a week as active in each month string; any other character shows the
     * plain check image.
     */
    private val INAIL = '1'

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")

        initialize()

        val bundle = getArguments()
        if (bundle != null) {
            // The !! makes a missing key throw NullPointerException before any parsing; the same
            // holds for the two keys below.
            stringDetail = bundle.getString(DETTAGLIO)!!
            val gsonDetail = Gson()
            // Each string gets its own Gson instance, and the anonymous TypeToken supplies the
            // target type; malformed JSON makes fromJson throw.
            val detail = gsonDetail.fromJson<PagamentiDettaglio?>(stringDetail, object : TypeToken<PagamentiDettaglio?>() {
            }.getType())

            stringPeriod = bundle.getString(DETTAGLIO_PERIODO)!!
            val gsonPeriod = Gson()
            period = gsonPeriod.fromJson<DettaglioPeriodo?>(stringPeriod, object : TypeToken<DettaglioPeriodo?>() {
            }.getType())

            stringQuarter = bundle.getString(PAGAMENTI_DETTAGLIO_JSON)!!
            val gsonQuarter = Gson()
            quarter = gsonQuarter.fromJson<PagamentiDettaglioJson?>(stringQuarter, object : TypeToken<PagamentiDettaglioJson?>() {
            }.getType())
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching to the container. The cast throws ClassCastException if the
        // layout root is not a RelativeLayout.
        val view = inflater.inflate(R.layout.pagamenti_ld_dettaglio_periodo_lavoro, container, false)
        val layout = view as RelativeLayout
        // Every view of the layout is required; the first missing one is reported by its resource name.
        var id = R.id.LinearLayout01
        // run is inline, so return layout inside the block returns from onCreateView, while
        // return@lookup only leaves the block and falls through to the throw. Example: if
        // TextView05 is absent, id becomes TextView05, the loop leaves the block, and the
        // exception names that resource.
        run lookup@{
            for (linearLayoutId in intArrayOf(
                R.id.LinearLayout01, R.id.LinearLayout02, R.id.LinearLayout03, R.id.LinearLayout04,
                R.id.LinearLayout05, R.id.LinearLayout06, R.id.LinearLayout07, R.id.LinearLayout08,
                R.id.LinearLayout09, R.id.LinearLayout10, R.id.LinearLayout11, R.id.LinearLayout12,
                R.id.LinearLayout13, R.id.LinearLayout14
            )) {
                id = linearLayoutId
                if ((ViewBindings.findChildViewById<LinearLayout>(view, id)) == null) return@lookup
            }
            for (textViewId in intArrayOf(
                R.id.TextView01, R.id.TextView02, R.id.TextView03, R.id.TextView05, R.id.TextView06,
                R.id.TextView07, R.id.TextView08, R.id.TextView09, R.id.TextView10, R.id.TextView11,
                R.id.TextView12, R.id.TextView13, R.id.TextView14, R.id.TextView15, R.id.TextView16,
                R.id.TextView17
            )) {
                id = textViewId
                if ((ViewBindings.findChildViewById<AppCompatTextView>(view, id)) == null) return@lookup
            }
            id = R.id.chiudi
            // Views kept as values are passed to the binding; the others are only checked for
            // presence.
            val closeButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
            id = R.id.img_settimana1mese1
            val week1Month1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana1mese2
            val week1Month2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana1mese3
            val week1Month3 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana2mese1
            val week2Month1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana2mese2
            val week2Month2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana2mese3
            val week2Month3 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana3mese1
            val week3Month1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana3mese2
            val week3Month2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana3mese3
            val week3Month3 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana4mese1
            val week4Month1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana4mese2
            val week4Month2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana4mese3
            val week4Month3 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana5mese1
            val week5Month1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana5mese2
            val week5Month2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.img_settimana5mese3
            val week5Month3 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.linearLayout1
            if ((ViewBindings.findChildViewById<LinearLayout>(view, id)) == null) return@lookup
            for (relativeLayoutId in intArrayOf(
                R.id.relative_container, R.id.row1, R.id.row2, R.id.row3, R.id.row4, R.id.row5, R.id.row6
            )) {
                id = relativeLayoutId
                if ((ViewBindings.findChildViewById<RelativeLayout>(view, id)) == null) return@lookup
            }
            id = R.id.scrollView1
            if ((ViewBindings.findChildViewById<ScrollView>(view, id)) == null) return@lookup
            id = R.id.textView3
            val periodText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
            id = R.id.tx_settimana2mese1
            if ((ViewBindings.findChildViewById<AppCompatTextView>(view, id)) == null) return@lookup
            id = R.id.tx_settimana3mese1
            if ((ViewBindings.findChildViewById<AppCompatTextView>(view, id)) == null) return@lookup
            // The arguments are positional, so their order must match the PeriodDetailBinding
            // constructor.
            _binding = PeriodDetailBinding(
                layout, closeButton, week1Month1, week1Month2, week1Month3,
                week2Month1, week2Month2, week2Month3, week3Month1, week3Month2,
                week3Month3, week4Month1, week4Month2, week4Month3, week5Month1,
                week5Month2, week5Month3, periodText
            )
            return layout
        }
        // Reached only when one of the lookups above failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment keeps none of the destroyed layout.
        _binding = null
    }

    public override fun onViewCreated(view: View) {
        // The label strings come from resources; getString needs the fragment attached, which
        // holds during onViewCreated.
        val anno = getString(R.string.pagamentild_anno)
        // Year and quarter number come through a null-safe chain and are null when quarter or its
        // trimestre is missing. getStringOrNd receives them as they are.
        val year_patriodo =  getStringOrNd(this.binding.periodText.getContext(),quarter?.trimestre?.anno)
        val trimestre = getString(R.string.pagamentild_meno_trimestre)
        val trimestre_int = getStringOrNd(this.binding.periodText.getContext(),quarter?.trimestre?.numeroTrimestre)
        // Joins four parts with single spaces: the year label, the year, the quarter label and the
        // quarter number.
        val text_header = StringBuilder().append(anno).append(" ").append(year_patriodo).append(" ").append(trimestre)
            .append(" ").append(trimestre_int).toString()

        binding.periodText.text =text_header

        // Nullable values are appended as text, so a missing period logs null for each month here
        // instead of throwing.
        Log.i(TAG,
            StringBuilder("ARRAY TRIMESTRE: ").append(period?.primomese).append(" ").append(period?.secondomese).append(" ").append(
                period?.terzomese
            ).toString()
        )

        binding.closeButton.setOnClickListener(View.OnClickListener {
            // With no activity attached, the click does nothing.
            activity?.onBackPressed()
        })

        // Throws NullPointerException if period or its first-month string is null. Characters 0 to
        // 4 drive images 1 to 5. Characters past the fifth are ignored, and a shorter string
        // leaves the remaining images as the layout set them. Example: "101" gives active, plain,
        // active for images 1 to 3 and leaves 4 and 5 unchanged.
        val primomese = period?.primomese!!
        val length = primomese.length
        // length > 0 is the same test as length >= 1; an empty string changes no image.
        if (length > 0) {
            if (primomese.get(0) == INAIL) {
                binding.primoMese1.setImageResource(R.drawable.check_active)
            } else {
                binding.primoMese1.setImageResource(R.drawable.check)
            }
        }
        if (primomese.length >= 2) {
            if (primomese.get(1) == INAIL) {
                binding.primoMese2.setImageResource(R.drawable.check_active)
            } else {
                binding.primoMese2.setImageResource(R.drawable.check)
            }
        }
        if (primomese.length >= 3) {
            if (primomese.get(2) == INAIL) {
                binding.primoMese3.setImageResource(R.drawable.check_active)
            } else {
                binding.primoMese3.setImageResource(R.drawable.check)
            }
        }
        if (primomese.length >= 4) {
            if (primomese.get(3) == INAIL) {
                binding.primoMese4.setImageResource(R.drawable.check_active)
            } else {
                binding.primoMese4.setImageResource(R.drawable.check)
            }
        }
        if (primomese.length >= 5) {
            if (primomese.get(4) == INAIL) {
                binding.primoMese5.setImageResource(R.drawable.check_active)
            } else {
                binding.primoMese5.setImageResource(R.drawable.check)
            }
        }


        // Same rule as the first month, applied to the second-month images; a null secondomese
        // throws here.
        val secondomese = period?.secondomese!!
        val length1 = secondomese.length
        if (length1 > 0) {
            if (secondomese.get(0) == INAIL) {
                binding.secondoMese1.setImageResource(R.drawable.check_active)
            } else {
                binding.secondoMese1.setImageResource(R.drawable.check)
            }
        }

        if (secondomese.length >= 2) {
            if (secondomese.get(1) == INAIL) {
                binding.secondoMese2.setImageResource(R.drawable.check_active)
            } else {
                binding.secondoMese2.setImageResource(R.drawable.check)
            }
        }
        if (secondomese.length >= 3) {
            if (secondomese.get(2) == INAIL) {
                binding.secondoMese3.setImageResource(R.drawable.check_active)
            } else {
                binding.secondoMese3.setImageResource(R.drawable.check)
            }
        }
        if (secondomese.length >= 4) {
            if (secondomese.get(3) == INAIL) {
                binding.secondoMese4.setImageResource(R.drawable.check_active)
            } else {
                binding.secondoMese4.setImageResource(R.drawable.check)
            }
        }
        if (secondomese.length >= 5) {
            if (secondomese.get(4) == INAIL) {
                binding.secondoMese5.setImageResource(R.drawable.check_active)
            } else {
                binding.secondoMese5.setImageResource(R.drawable.check)
            }
        }

        // Same rule again for the third-month images; a null terzomese throws here.
        val terzomese = period?.terzomese!!
        val length2 = terzomese.length
        if (length2 > 0) {
            if (terzomese.get(0) == INAIL) {
                binding.terzoMese1.setImageResource(R.drawable.check_active)
            } else {
                binding.terzoMese1.setImageResource(R.drawable.check)
            }
        }

        if (terzomese.length >= 2) {
            if (terzomese.get(1) == INAIL) {
                binding.terzoMese2.setImageResource(R.drawable.check_active)
            } else {
                binding.terzoMese2.setImageResource(R.drawable.check)
            }
        }
        if (terzomese.length >= 3) {
            if (terzomese.get(2) == INAIL) {
                binding.terzoMese3.setImageResource(R.drawable.check_active)
            } else {
                binding.terzoMese3.setImageResource(R.drawable.check)
            }
        }
        if (terzomese.length >= 4) {
            if (terzomese.get(3) == INAIL) {
                binding.terzoMese4.setImageResource(R.drawable.check_active)
            } else {
                binding.terzoMese4.setImageResource(R.drawable.check)
            }
        }
        if (terzomese.length >= 5) {
            if (terzomese.get(4) == INAIL) {
                binding.terzoMese5.setImageResource(R.drawable.check_active)
            } else {
                binding.terzoMese5.setImageResource(R.drawable.check)
            }
        }
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Only checks the type. The cast result is not kept, and a failing cast is rethrown
            // with a message that names the context.
            context as PeriodDetailListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnPagamentiLDDettaglioPeriodoListener")
        }
    }
}
