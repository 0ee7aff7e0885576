/*
 * Shows the detail of one quarterly payment for a domestic-work relationship and passes the user's
 * button actions to the host. onCreate reads the arguments bundle, parses the relationship and
 * employer JSON with Gson, derives the quarter and year numbers, and then starts ScreenLoadTask.
 * onCreateView checks that every required view exists before it creates the binding. onViewCreated
 * wires three buttons to the listener and calls updateViews once detail data is present. The
 * listener is taken from the host context in onAttach, and the load task is cancelled in
 * onDestroy.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.DettaglioPeriodo
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJsonModificaBollettino
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdDettaglioPagamentoBinding

/**
 * Holds the parsed arguments and the detail objects between callbacks, so the click handlers and
 * updateViews read shared fields rather than parameters.
 */
class PagamentiLDDettaglioPagamentoFragment: BaseFragment() {
    var token: String? = null
    var trimestre: String? = null
    var anno: String? = null
    var rapportoJson: String? = null
    var datoreJson: String? = null
    /**
     * Set from the first character of trimestre, so "2" or any string starting with "2" gives 2.
     * It stays 0 when there are no arguments.
     */
    var trimestreNumber: Int = 0
    var annoNumber: Int = 0
    var listener: OnPagamentiLDDettaglioPagamentoListener? = null

    var rapportoLavoro: RapportoLavoroDomestico? = null
    /**
     * Both detail objects start as null and are not assigned here. updateViews and the click
     * handlers dereference them with !!, so they throw if these are still null.
     */
    var dettaglioPagamentoPLD: PagamentiDettaglio? = null
    var datoreLavoro: DatiDatoreLavoroDomestico? = null
    var dettaglioPeriodo: DettaglioPeriodo? = null
    var pagamentoDettaglioJson: PagamentiDettaglioJson? = null
    var pagamentoDettaglioJsonModificaBollettino: PagamentiDettaglioJsonModificaBollettino? = null


    var endpoint: String? = null
    var cookie: String? = null
    var srcPortal: String? = null
    var versioneApp: String? = null
    private var _binding: PagamentiLdDettaglioPagamentoBinding? = null
    /**
     * Valid only between the bind call in onCreateView and onDestroyView. Reading it outside that
     * window throws NullPointerException.
     */
    private val binding get() = _binding!!
    var loadTask: AsyncTask<*, *, *>? = null

    val TAG = PagamentiLDDettaglioPagamentoFragment::class.java.simpleName

    /**
     * Bundle keys read in onCreate. The endpoint, cookie, portal and version keys are written
     * inline there instead.
     */
    val TOKEN = "TOKEN"
    val TRIMESTRE = "TRIMESTRE"
    val ANNO = "ANNO"
    val KEY_OBJECT = "RAPPORTO"
    val KEY_DATORE = "DATORE"

    private val eroDatore = ArrayList<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        initialize()
        val args = arguments
        if (args != null) {
            endpoint = args.getString("KEY_ENDPOINT")
            cookie = args.getString("KEY_Cookie")
            srcPortal = args.getString("KEY_SRC_PORTAL")
            versioneApp = args.getString("KEY_VERSIONE_APP")
            trimestre = args.getString(TRIMESTRE)
            anno = args.getString(ANNO)
            rapportoJson = args.getString(KEY_OBJECT)
            // An explicit TypeToken gives Gson the target type. A missing argument string makes
            // fromJson return null, leaving rapportoLavoro null.
            val type = object : TypeToken<RapportoLavoroDomestico>() {}.type
            rapportoLavoro = Gson().fromJson(rapportoJson, type)
            datoreJson = args.getString(KEY_DATORE)
            token = args.getString(TOKEN)
            val datoreType = object : TypeToken<DatiDatoreLavoroDomestico>() {}.type
            datoreLavoro = Gson().fromJson(datoreJson, datoreType)
            // the first character of the quarter string is its number
            trimestreNumber = trimestre!!.substring(0, 1).toInt()
            // Throws NumberFormatException if ANNO is missing or not numeric. The line above
            // likewise throws if TRIMESTRE is missing or empty.
            annoNumber = Integer.parseInt(anno)
        }
        // Runs after the argument fields are filled, so the task is started with them already set.
        // The handle is kept so onDestroy can cancel it.
        loadTask = ScreenLoadTask(this).execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.pagamenti_ld_dettaglio_pagamento, container, false)
        // id always holds the view being looked up, so a missing one can be named in the error
        var id = R.id.button_paga
        // Each lookup leaves the labelled block as soon as a view is missing, so control reaches
        // the throw below with id naming the first absent view.
        run bind@{
            val buttonPaga = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@bind
            id = R.id.codiceAssLayout
            val codiceAssLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.dettagliotrimestre
            val dettagliotrimestre = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@bind
            id = R.id.linearButton
            // The result is discarded here because only the view's presence is required, not a
            // reference to it.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.llDataCessazione
            val llDataCessazione = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.llImportoSanzione
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.modificabolletino
            val modificabolletino = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@bind
            id = R.id.scrollView1
            ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@bind
            id = R.id.textView2
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvCf
            val tvCf = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvCfLavoratore
            val tvCfLavoratore = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvCodiceAssocizione
            val tvCodiceAssocizione = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvCodiceRapporto
            val tvCodiceRapporto = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvContributiAssistenza
            val tvContributiAssistenza = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvDataCessazione
            val tvDataCessazione = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvDatore
            val tvDatore = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvImporto
            val tvImporto = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvImportoSanzione
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvImportoTotale
            val tvImportoTotale = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvOreRetribuite
            val tvOreRetribuite = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvRetribuzione
            val tvRetribuzione = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvTrimestre
            val tvTrimestre = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            // Assumes the layout root is a LinearLayout. Any other root type throws
            // ClassCastException.
            val root = view as LinearLayout
            _binding = PagamentiLdDettaglioPagamentoBinding.bind(
                root
                )
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onDestroy() {
        // Passing true allows the running task to be interrupted instead of only being flagged.
        loadTask?.cancel(true)
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        binding.run {
            buttonPaga.setOnClickListener {
                // Each handler reads the detail objects at click time with !!, so a click before
                // they are set throws.
                listener!!.invokePaga(dettaglioPagamentoPLD!!.importoTotale, dettaglioPagamentoPLD!!.quotaAssociativa, dettaglioPagamentoPLD!!.importoContributi)
            }

            dettagliotrimestre.setOnClickListener {
                listener!!.invokeDetail(datoreJson, rapportoJson, trimestreNumber.toString(), annoNumber.toString(), pagamentoDettaglioJson!!.codiceRapporto, pagamentoDettaglioJson!!.trimestre.numeroTrimestre)
            }

            modificabolletino.setOnClickListener {
                listener!!.invokeChangeBulletinInformation(pagamentoDettaglioJson, rapportoLavoro, trimestreNumber, annoNumber, datoreLavoro)
            }
        }
        // updateViews runs only when at least one detail object has been set.
        if(dettaglioPagamentoPLD != null || pagamentoDettaglioJson != null)
            updateViews()
    }

    fun updateViews() {
        // The relationship code and worker tax code are copied from rapportoLavoro into the detail
        // object before it is displayed, so the two rows below reflect the relationship.
        dettaglioPagamentoPLD!!.codicerapporto = rapportoLavoro!!.codiceRapporto
        dettaglioPagamentoPLD!!.cfLavoratore = rapportoLavoro!!.codiceFiscale

        // The name shows the nd string when both parts are null or both are empty. Otherwise it is
        // surname, a space, then first name, with a null part as empty text: surname "X" and a
        // null first name give "X ".
        if(datoreLavoro?.nome == null && datoreLavoro?.cognome == null) {
            binding.tvDatore.setText(R.string.nd)
        }
        else {
            if (datoreLavoro?.nome.isNullOrEmpty() && datoreLavoro?.cognome.isNullOrEmpty())
                binding.tvDatore.setText(R.string.nd)
            else {
                val datore = (datoreLavoro?.cognome ?: "") + " " + (datoreLavoro?.nome ?: "")
                binding.tvDatore.setText(datore)
            }
        }

        // The employer tax code is shown only when it is non-null and non-empty; every other case
        // shows the nd string.
        if (datoreLavoro?.codiceFiscale != null) {
            if (datoreLavoro?.codiceFiscale!!.length != 0)
                binding.tvCf.setText(datoreLavoro?.codiceFiscale)
            else binding.tvCf.setText(R.string.nd)
        } else binding.tvCf.setText(R.string.nd)



        binding.tvCodiceRapporto.setText(
            getStringOrNd(
                binding.tvCodiceRapporto.context,
                dettaglioPagamentoPLD?.codicerapporto
            )
        )
        binding.tvCfLavoratore.setText(
            getStringOrNd(
                binding.tvCfLavoratore.context,
                dettaglioPagamentoPLD?.cfLavoratore
            )
        )



        if (rapportoLavoro?.dataFineRapporto != null) {
            // The trim removes every character up to and including a space. A dataCessazione of "
            // " becomes "" and hides the row, while a null one compares unequal to "" and leaves
            // it shown. The date displayed always comes from rapportoLavoro, not from
            // dataCessazione.
            if (dettaglioPagamentoPLD?.dataCessazione?.trim { it <= ' ' } != "")
                binding.tvDataCessazione.setText(
                    getStringOrNd(
                        binding.tvDataCessazione.context,
                        rapportoLavoro?.dataFineRapporto
                    )
                )
            else binding.llDataCessazione.visibility = View.GONE
        } else binding.llDataCessazione.visibility = View.GONE

        // Shown as quarter number, a slash, then year, taken as strings straight from the JSON
        // detail.
        binding.tvTrimestre.setText(
            pagamentoDettaglioJson!!.trimestre.numeroTrimestre + "/" + pagamentoDettaglioJson!!.trimestre.anno
        )
        binding.tvOreRetribuite.setText(pagamentoDettaglioJson!!.oreRetribuzione)
        binding.tvRetribuzione.setText(
            pagamentoDettaglioJson!!.retribuzioneOrariaEffettiva + " " + requireContext().getString(R.string.euro)
        )
        binding.tvImporto.setText(
            pagamentoDettaglioJson!!.importoContributi + " " + requireContext().getString(R.string.euro)
        )
        binding.tvContributiAssistenza.setText(
            pagamentoDettaglioJson!!.importoQuotaAssociativa + " " + requireContext().getString(R.string.euro)
        )
        binding.tvImportoTotale.setText(
            pagamentoDettaglioJson!!.importoTotale + " " + requireContext().getString(R.string.euro)
        )


        // The association row is made visible only when the list has entries, and it shows the
        // first entry's name. With an empty or null list the row keeps its layout default.
        if (!pagamentoDettaglioJson!!.associazione.isNullOrEmpty()) {
            binding.tvCodiceAssocizione.setText(getStringOrNd(null, pagamentoDettaglioJson?.associazione?.get(0)?.denominazione))
            binding.codiceAssLayout.visibility = View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement the listener. The rethrown ClassCastException names the
        // context in its message.
        listener = try {
            context as OnPagamentiLDDettaglioPagamentoListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnPagamentiLDDettaglioPagamentoListener")
        }
    }
}
