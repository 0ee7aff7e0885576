/*
 * Shows the detail of one campaign, decoded from a JSON argument, with seven subject sections of
 * four income rows each. onCreate starts LoadDettaglioTask, which posts the campaign fields to the
 * endpoint and parses the XML reply into a FamigliaResult. The parsed family reaches the screen
 * through bindData, which runs from whichever comes second: onViewCreated if the data is already
 * loaded, or onPostExecute if the view already exists. bindData hides empty rows and empty
 * sections and tags each row with its position. A row click sends the subject and income type to
 * the host activity through the listener interface.
 */
package it.inps.mobile.app.servizi.redest.fragment

import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R

import xe.BaseFragment
import hl.CampaignItem
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import it.inps.mobile.app.servizi.activity.databinding.RedestDettagliocampagnaBinding
import dialog.DialogClickListener
import parser.CedolinoXmlHandler
import response.FamigliaResult
import app.core.PreferencesHelper
import dn.TextFormatter

import java.util.ArrayList
import java.util.HashMap

/**
 * The host activity must implement OnRedEstDettaglioCampagnaListener, or onAttach throws.
 */
class RedEstDettaglioCampagnaFragment : BaseFragment() {
    /**
     * Not null only between onCreateView and onDestroyView. The task checks it before binding, so
     * a late result never touches a destroyed view.
     */
    var binding: RedestDettagliocampagnaBinding? = null
    /**
     * The endpoint, cookie, app version and source portal come from the arguments and are passed
     * unchanged to the form post in doInBackground.
     */
    var endpoint: String? = null
    var cookie: String? = null
    var appVersion: String? = null
    /**
     * Decoded from campagnaJson in onCreate. When it is null, every form field in doInBackground
     * is sent as an empty string.
     */
    var campagna: CampaignItem? = null
    var campagnaJson: String? = null
    var srcPortal: String? = null
    var listener: OnRedEstDettaglioCampagnaListener? = null
    val TAG = RedEstDettaglioCampagnaFragment::class.java.simpleName
    /**
     * Holds the task started in onCreate.
     */
    var loadTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Bundle key for the campaign JSON. newInstance reads it from a throwaway fragment instance,
     * so writer and reader share one constant.
     */
    val LISTA = "LISTA"
    /**
     * Stays null until onPostExecute copies the parsed family. bindData dereferences it with !!,
     * so bindData must never run before this is set.
     */
    var famiglia: CedolinoXmlHandler? = null

    // Each row carries its position: four income types for each subject, in display order
    val rowClickListener = View.OnClickListener { view ->
        val position = view.tag as Int
        // Tags run 0..27 across seven subjects. For example, tag 9 gives 9 / 4 = 2, "PrimoFiglio",
        // and 9 % 4 = 1, showRedditiTipo2.
        val soggetto = SOGGETTI[position / 4]
        // The remainder keeps the label order of the string array, so the row label and the income
        // type called here must stay aligned.
        when (position % 4) {
            0 -> listener?.showRedditiTipo1(soggetto)
            1 -> listener?.showRedditiTipo2(soggetto)
            2 -> listener?.showRedditiTipo3(soggetto)
            else -> listener?.showRedditiTipo4(soggetto)
        }
    }

    /**
     * Precondition: binding and famiglia are both non-null. Each section is built the same way and
     * resets visibleCount to 4. index is never reset, so section k handles indices 4k to 4k+3, and
     * only those match its if checks. The checks and the counter both assume the string array has
     * exactly four entries.
     */
    fun bindData() {
        // Throws if called after onDestroyView.
        val currentBinding = binding!!
        currentBinding.tvAnno.text = TextFormatter.format(currentBinding.tvAnno.context, campagna?.annoCampagna)
        // Null when the fragment is not attached, in which case tvCF receives whatever the
        // formatter makes of null.
        val preferences = activity?.let { PreferencesHelper.getPreferences(it, "Impostazioni") }
        currentBinding.tvCF.text = TextFormatter.format(
            currentBinding.tvCF.context,
            preferences?.getString("textCFperservizi", "")
        )
        // One label per income type. The same list is reused for every subject.
        val stringArray = resources.getStringArray(R.array.redest_lista_redditi)
        val labels = ArrayList(listOf(*stringArray))
        val layoutInflater = LayoutInflater.from(activity)
        // Decremented once for each hidden row. Reaching 0 means the subject has no data at all,
        // and the whole section is hidden.
        var visibleCount = 4
        // Runs from 0 to 27 across all seven loops. It becomes both the row tag and the value that
        // rowClickListener decodes.
        var index = 0
        val clickListener = rowClickListener
        for (label in labels) {
            // The row is inflated without attaching, so layout params come from the parent, and it
            // is added explicitly at 107.
            val row = layoutInflater.inflate(R.layout.common_lista_row_conlinea, currentBinding.llTitolareItems, false)
            if (index == 0) {
                // An empty list for this subject and type hides the row but still adds it, so tag
                // positions stay continuous.
                if (famiglia!!.getRedditiTipo1("Titolare").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 1) {
                if (famiglia!!.getRedditiTipo2("Titolare").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 2) {
                if (famiglia!!.getRedditiTipo3("Titolare").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 3) {
                if (famiglia!!.getRedditiTipo4("Titolare").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            (row.findViewById<TextView>(R.id.tvRow) as TextView).text = label
            // rowClickListener reads this tag. Hidden rows keep their tag but cannot be clicked
            // while GONE.
            row.tag = index
            currentBinding.llTitolareItems.addView(row)
            row.setOnClickListener(clickListener)
            index++
        }
        // For example, if all four Titolare lists are empty, visibleCount goes from 4 to 0 and
        // llTitolare disappears.
        if (visibleCount == 0) {
            currentBinding.llTitolare.visibility = View.GONE
        }
        // Reset for the next subject. index carries on from 4.
        visibleCount = 4
        for (label in labels) {
            val row = layoutInflater.inflate(R.layout.common_lista_row_conlinea, currentBinding.llConiugeItems, false)
            // In this loop index runs 4 to 7, so these four checks cover the spouse's types 1 to
            // 4.
            if (index == 4) {
                if (famiglia!!.getRedditiTipo1("Coniuge").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 5) {
                if (famiglia!!.getRedditiTipo2("Coniuge").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 6) {
                if (famiglia!!.getRedditiTipo3("Coniuge").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 7) {
                if (famiglia!!.getRedditiTipo4("Coniuge").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            (row.findViewById<TextView>(R.id.tvRow) as TextView).text = label
            row.tag = index
            currentBinding.llConiugeItems.addView(row)
            row.setOnClickListener(clickListener)
            index++
        }
        // The spouse section is hidden only when all four of its rows were hidden.
        if (visibleCount == 0) {
            currentBinding.llConiuge.visibility = View.GONE
        }
        visibleCount = 4
        for (label in labels) {
            val row = layoutInflater.inflate(R.layout.common_lista_row_conlinea, currentBinding.llPrimoFiglioItems, false)
            // Indices 8 to 11 belong to the first child. SOGGETTI[2] matches these tags in the
            // click handler.
            if (index == 8) {
                if (famiglia!!.getRedditiTipo1("PrimoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 9) {
                if (famiglia!!.getRedditiTipo2("PrimoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 10) {
                if (famiglia!!.getRedditiTipo3("PrimoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 11) {
                if (famiglia!!.getRedditiTipo4("PrimoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            (row.findViewById<TextView>(R.id.tvRow) as TextView).text = label
            row.tag = index
            currentBinding.llPrimoFiglioItems.addView(row)
            row.setOnClickListener(clickListener)
            index++
        }
        if (visibleCount == 0) {
            currentBinding.llPrimoFiglio.visibility = View.GONE
        }
        visibleCount = 4
        for (label in labels) {
            val row = layoutInflater.inflate(R.layout.common_lista_row_conlinea, currentBinding.llSecondoFiglioItems, false)
            // Indices 12 to 15 belong to the second child, which is 12 / 4 = 3 in SOGGETTI.
            if (index == 12) {
                if (famiglia!!.getRedditiTipo1("SecondoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 13) {
                if (famiglia!!.getRedditiTipo2("SecondoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 14) {
                if (famiglia!!.getRedditiTipo3("SecondoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 15) {
                if (famiglia!!.getRedditiTipo4("SecondoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            (row.findViewById<TextView>(R.id.tvRow) as TextView).text = label
            row.tag = index
            currentBinding.llSecondoFiglioItems.addView(row)
            row.setOnClickListener(clickListener)
            index++
        }
        if (visibleCount == 0) {
            currentBinding.llSecondoFiglio.visibility = View.GONE
        }
        visibleCount = 4
        for (label in labels) {
            val row = layoutInflater.inflate(R.layout.common_lista_row_conlinea, currentBinding.llTerzoFiglioItems, false)
            // Indices 16 to 19 belong to the third child, SOGGETTI[4].
            if (index == 16) {
                if (famiglia!!.getRedditiTipo1("TerzoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 17) {
                if (famiglia!!.getRedditiTipo2("TerzoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 18) {
                if (famiglia!!.getRedditiTipo3("TerzoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 19) {
                if (famiglia!!.getRedditiTipo4("TerzoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            (row.findViewById<TextView>(R.id.tvRow) as TextView).text = label
            row.tag = index
            currentBinding.llTerzoFiglioItems.addView(row)
            row.setOnClickListener(clickListener)
            index++
        }
        if (visibleCount == 0) {
            currentBinding.llTerzoFiglio.visibility = View.GONE
        }
        visibleCount = 4
        for (label in labels) {
            val row = layoutInflater.inflate(R.layout.common_lista_row_conlinea, currentBinding.llQuartoFiglioItems, false)
            // Indices 20 to 23 belong to the fourth child, SOGGETTI[5].
            if (index == 20) {
                if (famiglia!!.getRedditiTipo1("QuartoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 21) {
                if (famiglia!!.getRedditiTipo2("QuartoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 22) {
                if (famiglia!!.getRedditiTipo3("QuartoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 23) {
                if (famiglia!!.getRedditiTipo4("QuartoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            (row.findViewById<TextView>(R.id.tvRow) as TextView).text = label
            row.tag = index
            currentBinding.llQuartoFiglioItems.addView(row)
            row.setOnClickListener(clickListener)
            index++
        }
        if (visibleCount == 0) {
            currentBinding.llQuartoFiglio.visibility = View.GONE
        }
        visibleCount = 4
        for (label in labels) {
            val row = layoutInflater.inflate(R.layout.common_lista_row_conlinea, currentBinding.llQuintoFiglioItems, false)
            // Indices 24 to 27 belong to the fifth child, SOGGETTI[6]. After this loop index is
            // 28.
            if (index == 24) {
                if (famiglia!!.getRedditiTipo1("QuintoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 25) {
                if (famiglia!!.getRedditiTipo2("QuintoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 26) {
                if (famiglia!!.getRedditiTipo3("QuintoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            if (index == 27) {
                if (famiglia!!.getRedditiTipo4("QuintoFiglio").size == 0) {
                    row.visibility = View.GONE
                    visibleCount--
                }
            }
            (row.findViewById<TextView>(R.id.tvRow) as TextView).text = label
            row.tag = index
            currentBinding.llQuintoFiglioItems.addView(row)
            row.setOnClickListener(clickListener)
            index++
        }
        if (visibleCount == 0) {
            currentBinding.llQuintoFiglio.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is rethrown with a message naming the context, so a host that lacks
            // the interface fails at attach time rather than on the first click.
            listener = context as OnRedEstDettaglioCampagnaListener
        } catch (cast: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnRedEstDettaglioCampagnaListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        // The fragment, the running task and famiglia survive a configuration change. Only the
        // view is rebuilt, and onViewCreated then rebinds it from the kept data.
        retainInstance = true
        val arguments = this.arguments
        if (arguments != null) {
            endpoint = arguments.getString("KEY_ENDPOINT")
            cookie = arguments.getString("KEY_Cookie")
            srcPortal = arguments.getString("KEY_SRC_PORTAL")
            appVersion = arguments.getString("KEY_VERSIONE_APP")
            campagnaJson = arguments.getString(LISTA)
            // The TypeToken gives Gson the target type. A missing or null JSON string yields a
            // null campaign.
            campagna = Gson().fromJson(
                campagnaJson,
                object : TypeToken<CampaignItem>() {}.type
            )
        }
        // Runs once per fragment instance. Because of retainInstance, onCreate is not repeated on
        // a configuration change, so the request is not sent twice.
        loadTask = LoadDettaglioTask().execute()
    }

    /**
     * Inflates the layout and checks every required view in a fixed order. missingId always holds
     * the id currently being checked, so the exception names the first missing view. The root must
     * be a ScrollView, or the cast throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.redest_dettagliocampagna, container, false)
        val scrollView = view as ScrollView
        var missingId = R.id.llConiuge
        val llConiuge = scrollView.findViewById(missingId) as LinearLayout?
        if (llConiuge != null) {
            missingId = R.id.llConiugeItems
            val llConiugeItems = scrollView.findViewById(missingId) as LinearLayout?
            if (llConiugeItems != null) {
                missingId = R.id.llPeriodoCampagna
                if (scrollView.findViewById(missingId) as LinearLayout? != null) {
                    missingId = R.id.llPrimoFiglio
                    val llPrimoFiglio = scrollView.findViewById(missingId) as LinearLayout?
                    if (llPrimoFiglio != null) {
                        missingId = R.id.llPrimoFiglioItems
                        val llPrimoFiglioItems = scrollView.findViewById(missingId) as LinearLayout?
                        if (llPrimoFiglioItems != null) {
                            missingId = R.id.llQuartoFiglio
                            val llQuartoFiglio = scrollView.findViewById(missingId) as LinearLayout?
                            if (llQuartoFiglio != null) {
                                missingId = R.id.llQuartoFiglioItems
                                val llQuartoFiglioItems = scrollView.findViewById(missingId) as LinearLayout?
                                if (llQuartoFiglioItems != null) {
                                    missingId = R.id.llQuintoFiglio
                                    val llQuintoFiglio = scrollView.findViewById(missingId) as LinearLayout?
                                    if (llQuintoFiglio != null) {
                                        missingId = R.id.llQuintoFiglioItems
                                        val llQuintoFiglioItems = scrollView.findViewById(missingId) as LinearLayout?
                                        if (llQuintoFiglioItems != null) {
                                            missingId = R.id.llSecondoFiglio
                                            val llSecondoFiglio = scrollView.findViewById(missingId) as LinearLayout?
                                            if (llSecondoFiglio != null) {
                                                missingId = R.id.llSecondoFiglioItems
                                                val llSecondoFiglioItems = scrollView.findViewById(missingId) as LinearLayout?
                                                if (llSecondoFiglioItems != null) {
                                                    missingId = R.id.llTerzoFiglio
                                                    val llTerzoFiglio = scrollView.findViewById(missingId) as LinearLayout?
                                                    if (llTerzoFiglio != null) {
                                                        missingId = R.id.llTerzoFiglioItems
                                                        val llTerzoFiglioItems = scrollView.findViewById(missingId) as LinearLayout?
                                                        if (llTerzoFiglioItems != null) {
                                                            missingId = R.id.llTitolare
                                                            val llTitolare = scrollView.findViewById(missingId) as LinearLayout?
                                                            if (llTitolare != null) {
                                                                missingId = R.id.llTitolareItems
                                                                val llTitolareItems = scrollView.findViewById(missingId) as LinearLayout?
                                                                if (llTitolareItems != null) {
                                                                    missingId = R.id.tvAnno
                                                                    val tvAnno = scrollView.findViewById(missingId) as AppCompatTextView?
                                                                    if (tvAnno != null) {
                                                                        missingId = R.id.tvCF
                                                                        val tvCF = scrollView.findViewById(missingId) as AppCompatTextView?
                                                                        if (tvCF != null) {
                                                                            missingId = R.id.tvTitolo
                                                                            if (scrollView.findViewById(missingId) as AppCompatTextView? != null) {
                                                                                // Binding is set only after every lookup succeeded,
                                                                                // so bindData can use each view without null checks.
                                                                                binding = RedestDettagliocampagnaBinding.bind(scrollView)
                                                                                return scrollView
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into a
        // readable resource name.
        throw NullPointerException("Missing required view with ID: " + scrollView.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the task's onPostExecute skips bindData while no view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Covers the case where the task finished before the view was created, for example after a
        // configuration change. Otherwise onPostExecute does the binding.
        if (famiglia != null) {
            bindData()
        }
    }

    companion object {
        /**
         * The order must match the section order in bindData, because the click handler picks the
         * subject as tag / 4.
         */
        private val SOGGETTI = arrayOf(
            "Titolare",
            "Coniuge",
            "PrimoFiglio",
            "SecondoFiglio",
            "TerzoFiglio",
            "QuartoFiglio",
            "QuintoFiglio"
        )

        /**
         * Stores all inputs as string arguments, which onCreate reads back under the same keys.
         */
        fun newInstance(
            lista: String?,
            endpoint: String?,
            cookie: String?,
            versioneApp: String?,
            srcPortal: String
        ): RedEstDettaglioCampagnaFragment {
            val fragment = RedEstDettaglioCampagnaFragment()
            val bundle = Bundle()
            bundle.putString(fragment.LISTA, lista)
            bundle.putString("KEY_ENDPOINT", endpoint)
            bundle.putString("KEY_Cookie", cookie)
            bundle.putString("KEY_SRC_PORTAL", srcPortal)
            bundle.putString("KEY_VERSIONE_APP", versioneApp)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Each method receives one of the SOGGETTI names. The method number is the income type, the
     * row's position within its section plus one.
     */
    interface OnRedEstDettaglioCampagnaListener {
        fun showRedditiTipo1(soggetto: String)

        fun showRedditiTipo2(soggetto: String)

        fun showRedditiTipo3(soggetto: String)

        fun showRedditiTipo4(soggetto: String)
    }

    /**
     * An inner class, so it reads the fragment's fields and writes famiglia. Its progress dialog
     * is shown and removed under the tag "progressDialogFragmentForTask".
     */
    inner class LoadDettaglioTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Replaced with a fresh instance in onPreExecute, then filled by parseXml on the
         * background thread and read in onPostExecute.
         */
        var result: FamigliaResult = FamigliaResult()

        init {
            Segnalazione()
        }

        /**
         * Sends the five campaign fields as a form. Any null field becomes an empty string.
         */
        public override fun doInBackground(vararg params: Unit?): Unit {
            Log.d(TAG, "doInBackground")
            if (!isCancelled) {
                val hashMap = HashMap<String, String>()
                hashMap.put("annoCampagna", campagna?.annoCampagna ?: "")
                hashMap.put("annoReddituale", campagna?.annoReddituale ?: "")
                hashMap.put("attiva", campagna?.attiva ?: "")
                hashMap.put("redEstRientrato", campagna?.redEstRientrato ?: "")
                hashMap.put("soggettoCoinvolto", campagna?.soggettoCoinvolto ?: "")
                // runCatching swallows failures from both the post and the parse. After a failure,
                // result may lack a family, and onPostExecute then shows the error dialog.
                runCatching { InpsHttpClient.parseXml(
                    InpsHttpClient.postForm(
                        endpoint,
                        hashMap,
                        cookie,
                        appVersion,
                        srcPortal
                    ),
                    result
                ) }
                // Called with the activity and a fixed tag whether or not the request succeeded,
                // as long as the task was not cancelled.
                InpsHttpClient.pingEndpoint(
                    activity,
                    "piwik_redest_dettaglio_campagna"
                )
            }
            return Unit
        }

        /**
         * Only logs. The progress dialog is not removed on this path.
         */
        public override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        /**
         * Runs on the main thread. It removes the progress dialog, publishes famiglia, and then
         * either shows an error dialog or binds the data.
         */
        public override fun onPostExecute(value: Unit?) {
            super.onPostExecute(value)
            Log.d(TAG, "onPostExecute")
            val activity = activity
            if (activity != null) {
                val supportFragmentManager = activity.supportFragmentManager
                val beginTransaction = supportFragmentManager.beginTransaction()
                val findFragmentByTag =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (findFragmentByTag != null) {
                    beginTransaction.remove(findFragmentByTag)
                    // commitAllowingStateLoss lets the removal go through even if the activity's
                    // state has already been saved.
                    beginTransaction.commitAllowingStateLoss()
                }
                famiglia = result.famiglia
                // A null family means the request or parse produced nothing usable. A
                // non-cancelable dialog with one Ok button is shown, handled by
                // DialogClickListener.
                if (famiglia == null) {
                    val title: String? = getString(R.string.attenzione)
                    val message: String? =
                        getString(R.string.consultazionedomandeanfld_listadomanderichiedente_msg_errore_generico)
                    val clickListener = DialogClickListener(activity, this@RedEstDettaglioCampagnaFragment)
                    val builder = MaterialAlertDialogBuilder(activity)
                    // A null title or message falls back to a string resource from the activity.
                    builder.setTitle(title ?: activity.getString(R.string.attenzione))
                    builder.setMessage(message ?: activity.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "Ok",
                        clickListener
                    )
                    val dialog: Dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else if (binding != null) {
                    bindData()
                }
            }
        }

        /**
         * Shows the progress dialog before the background work starts. Its tag must match the one
         * removed in onPostExecute.
         */
        public override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity = activity
            if (activity != null) {
                val task = this
                val string = getString(R.string.caricamento)
                val progressDialogFragment =
                    ProgressDialogHelper.ProgressDialogFactory.newInstance(activity, task, string, true)
                progressDialogFragment.show(
                    activity.supportFragmentManager,
                    "progressDialogFragmentForTask"
                )
            }
            // A fresh result per execution, so nothing left from an earlier run can reach
            // famiglia.
            result = FamigliaResult()
        }
    }
}
