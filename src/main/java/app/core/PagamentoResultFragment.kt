/*
 * Shows the outcome of a completed payment. The fragment takes endpoints, cookie, portal, app
 * version and session id from its arguments, starts a ScreenLoadTask in onCreate, and inflates a
 * layout whose required children are checked and partly stored in a CassettoBinding. onViewCreated
 * wires the three buttons to ButtonClickListener2 and renders result if it is already set;
 * showResult fills the date, transaction code, beneficiary and amounts, plus one row per
 * instalment. The binding exists only between onCreateView and onDestroyView, and the hosting
 * context must implement PagamentoResultListener.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentorrr.model.PagamentiResult

class PagamentoResultFragment : BaseFragment() {

    var loadTask: AsyncTask<*, *, *>? = null

    /**
     * Assigned only in onCreate when arguments exist; reading one before that, or on a fragment
     * without arguments, throws UninitializedPropertyAccessException.
     */
    lateinit var endpoint: String
    lateinit var secondaryEndpoint: String
    lateinit var cookie: String
    lateinit var appVersion: String
    lateinit var srcPortal: String

    var sessionId: String? = null
    var listener: PagamentoResultListener? = null
    /**
     * Starts null; onViewCreated renders it only when it is non-null, and showResult reads it
     * through safe calls.
     */
    var result: PagamentiResult? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated and showResult dereference
     * it with !!, so they throw when there is no live view.
     */
    var binding: CassettoBinding? = null

    val logTag = PagamentoResultFragment::class.java.simpleName

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        initialize()

        val arguments = arguments
        if (arguments != null) {
            // These five keys must be present, because a missing one throws NullPointerException
            // from !!, whereas KEY_ID_SESSIONE may be absent and leaves sessionId null.
            endpoint = arguments.getString("KEY_ENDPOINT")!!
            secondaryEndpoint = arguments.getString("KEY_ENDPOINT_1")!!
            cookie = arguments.getString("KEY_Cookie")!!
            srcPortal = arguments.getString("KEY_SRC_PORTAL")!!
            appVersion = arguments.getString("KEY_VERSIONE_APP")!!
            sessionId = arguments.getString("KEY_ID_SESSIONE")
        }

        // Started after the arguments are read, so any field the task takes from this fragment is
        // already assigned when arguments exist.
        loadTask =
            ScreenLoadTask(
                this,
            )
                .execute()
    }

    @Override
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): View {
        val rootView =
            layoutInflater.inflate(R.layout.pagamenti_result_rrr, viewGroup, false) as RelativeLayout

        // Looks up a required child view; the first missing one aborts with its resource name
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById<View>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Collects only the children used later: the three buttons, the row container and the text
        // fields that showResult fills.
        val binding = CassettoBinding(0)

        // Every lookup, kept or not, fails fast with the resource name of the first missing view,
        // and each cast throws ClassCastException if the layout declares a different widget type.
        requireChild(R.id.LinearLayout01) as LinearLayout
        requireChild(R.id.RelativeLayout04) as RelativeLayout
        requireChild(R.id.TextView01) as AppCompatTextView
        requireChild(R.id.TextView02) as AppCompatTextView
        requireChild(R.id.TextView04) as AppCompatTextView
        requireChild(R.id.TextView05) as AppCompatTextView
        requireChild(R.id.TextView08) as AppCompatTextView
        requireChild(R.id.TextView10) as AppCompatTextView
        requireChild(R.id.TextView12) as AppCompatTextView
        requireChild(R.id.TextView14) as AppCompatTextView
        val buttonEsci = requireChild(R.id.button_esci) as Button
        binding.buttonEsci = buttonEsci
        val buttonNuovo = requireChild(R.id.button_nuovo) as Button
        binding.buttonNuovo = buttonNuovo
        val buttonScaricaRicevuta = requireChild(R.id.button_Scarica_ricevuta) as Button
        binding.buttonScaricaRicevuta = buttonScaricaRicevuta
        val container = requireChild(R.id.container) as LinearLayout
        binding.container = container
        requireChild(R.id.dettaglio_pagamenti) as RelativeLayout
        requireChild(R.id.dettaglio_transazione) as LinearLayout
        requireChild(R.id.frameLayout1) as RelativeLayout
        requireChild(R.id.linear1) as LinearLayout
        requireChild(R.id.ll1) as LinearLayout
        requireChild(R.id.relativeLayout11) as RelativeLayout
        requireChild(R.id.relativeLayout2) as RelativeLayout
        requireChild(R.id.row1) as RelativeLayout
        requireChild(R.id.row2) as RelativeLayout
        requireChild(R.id.row3) as RelativeLayout
        requireChild(R.id.row4) as RelativeLayout
        requireChild(R.id.row5) as RelativeLayout
        requireChild(R.id.row6) as RelativeLayout
        requireChild(R.id.row7) as RelativeLayout
        requireChild(R.id.scrollView1) as ScrollView
        requireChild(R.id.scrollView2) as ScrollView
        requireChild(R.id.textView3) as AppCompatTextView
        val txAfavoredi = requireChild(R.id.tx_afavoredi) as AppCompatTextView
        binding.txAfavoredi = txAfavoredi
        requireChild(R.id.tx_codice) as AppCompatTextView
        val txCodicetransazione = requireChild(R.id.tx_codicetransazione) as AppCompatTextView
        binding.txCodicetransazione = txCodicetransazione
        val txCommissioni = requireChild(R.id.tx_commissioni) as AppCompatTextView
        binding.txCommissioni = txCommissioni
        val txDatapagamento = requireChild(R.id.tx_datapagamento) as AppCompatTextView
        binding.txDatapagamento = txDatapagamento
        val txImportoversato = requireChild(R.id.tx_importoversato) as AppCompatTextView
        binding.txImportoversato = txImportoversato
        requireChild(R.id.tx_tipologiacontributi) as AppCompatTextView
        val txTitletable = requireChild(R.id.tx_titletable) as AppCompatTextView
        binding.txTitletable = txTitletable
        val txTotale = requireChild(R.id.tx_totale) as AppCompatTextView
        binding.txTotale = txTotale
        val txTotalecomplessivo = requireChild(R.id.tx_totalecomplessivo) as AppCompatTextView
        binding.txTotalecomplessivo = txTotalecomplessivo
        requireChild(R.id.view_11)

        // Assigned only after all lookups succeed, so a failed lookup leaves this.binding
        // unchanged.
        this.binding = binding
        return rootView
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Override
    override fun onViewCreated(view: View) {
        // Codes 0, 1 and 2 tell the shared ButtonClickListener2 which button was pressed:
        // button_nuovo, button_Scarica_ricevuta and button_esci, in that order.
        val binding = binding!!
        (binding.buttonNuovo as Button).setOnClickListener(
            ButtonClickListener2(
                this,
                0,
            ),
        )
        (binding.buttonScaricaRicevuta as Button).setOnClickListener(
            ButtonClickListener2(
                this,
                1,
            ),
        )
        (binding.buttonEsci as Button).setOnClickListener(
            ButtonClickListener2(
                this,
                2,
            ),
        )

        // Renders only when result was set before the view was created; otherwise the views keep
        // their inflated content until showResult is called.
        if (result != null) {
            showResult()
        }
    }

    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails attachment with a message naming the context if it does not implement
        // PagamentoResultListener, so listener is non-null from here on.
        listener =
            try {
                context as PagamentoResultListener
            } catch (e: ClassCastException) {
                throw ClassCastException(context.toString() + " must implement OnPagamentoResultListener")
            }
    }

    fun showResult() {
        val binding = binding!!
        (binding.txTitletable as AppCompatTextView).text =
            getString(R.string.pagamentirrr_transazione_avvenuta_con_successo)
        // Each part is a separate string, and StringBuilder appends a null result or part as the
        // text null.
        val dataIncassoGiorno: String? = result?.dataIncasso_giorno
        val dataIncassoMese: String? = result?.dataIncasso_mese
        val dataIncassoAnno: String? = result?.dataIncasso_anno
        val dataIncassoOre: String? = result?.dataIncasso_ore
        val dataIncassoMinuti: String? = result?.dataIncasso_minuti
        val dataIncassoSecondi: String? = result?.dataIncasso_secondi

        // Produces giorno-mese-anno ore:minuti:secondi, joining the parts as given without padding
        // or validation.
        val sb2 = StringBuilder()
        sb2.append(dataIncassoGiorno)
        sb2.append("-")
        sb2.append(dataIncassoMese)
        sb2.append("-")
        sb2.append(dataIncassoAnno)
        sb2.append(" ")
        sb2.append(dataIncassoOre)
        sb2.append(":")
        sb2.append(dataIncassoMinuti)
        sb2.append(":")
        sb2.append(dataIncassoSecondi)
        (binding.txDatapagamento as AppCompatTextView).text = sb2.toString()
        (binding.txCodicetransazione as AppCompatTextView).text = result?.idTransazioneConvenzionato
        (binding.txAfavoredi as AppCompatTextView).text = result?.beneficiarioPagamento
        (binding.txImportoversato as AppCompatTextView).text =
            result?.importoTransazione + " " + getString(R.string.euro)
        (binding.txCommissioni as AppCompatTextView).text =
            result?.importoCommissioni + " " + requireContext().getString(R.string.euro)
        // Both amounts are parsed from strings: a null value throws NullPointerException, and
        // non-numeric text such as a comma decimal throws NumberFormatException.
        val commissioni = java.lang.Float.valueOf(result?.importoCommissioni)
        val pagamento = java.lang.Float.valueOf(result?.importoTransazione)
        val totale: Float = commissioni + pagamento
        // Formatted with the device default locale, so 12.50 plus 1.00 gives 13.5, shown as 13.50
        // or 13,50 depending on that locale.
        val totaleStr = String.format("%.2f", totale)
        (binding.txTotalecomplessivo as AppCompatTextView).text =
            totaleStr + " " + requireContext().getString(R.string.euro)
        // The !! on the next line throws if result or its listaRate is null; an empty list adds no
        // rows.
        val iterator = result?.listaRate?.iterator()

        // Rows are appended without clearing container, so each call to showResult adds another
        // full set.
        while (iterator!!.hasNext()) {
            val pagamento2 = iterator.next()

            // Inflated without a parent, so the row root's XML layout attributes are not applied,
            // and addView gives the row the container's default layout params.
            val row =
                LayoutInflater.from(requireContext()).inflate(R.layout.pagamenti_result_row, null)
            (row.findViewById<View>(R.id.tx_scadenza) as TextView).text = pagamento2.codeLine
            (row.findViewById<View>(R.id.tx_importo) as TextView).text =
                pagamento2.importo + " " + requireContext().getString(R.string.euro)

            (binding.container as LinearLayout).addView(row)
        }

        (binding.txTotale as AppCompatTextView).text =
            result?.importoTransazione + " " + getString(R.string.euro)
    }
}
