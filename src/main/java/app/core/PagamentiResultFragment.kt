/*
 * Shows the outcome of an online payment and hands the user's next step back to the hosting
 * activity. onCreate reads endpoint, session and result values from the fragment arguments and
 * parses the ESITO argument as JSON into a PagamentiResult. onCreateView inflates the layout,
 * checks that each expected child view exists and builds the view binding. onViewCreated fills the
 * text fields from the parsed result, may show a blocking alert, and wires the buttons. Clicks go
 * to the PagamentiLDResultListener captured in onAttach, and the binding is cleared in
 * onDestroyView, so view work belongs between onCreateView and onDestroyView.
 */
package app.core

import android.app.AlertDialog
import android.app.Dialog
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

import androidx.appcompat.widget.AppCompatTextView

import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdResultBinding
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiResult

class PagamentiResultFragment : BaseFragment() {
    /**
     * Argument keys read in onCreate: ESITO holds the payment result as JSON and TOKEN fills
     * caption.
     */
    val ORDER = "ORDER"
    val ESITO = "ESITO"
    val TOKEN = "TOKEN"
    val ADOBE_READER_MARKET = "market://details?id=com.adobe.reader"
    val TAG = PagamentiResultFragment::class.java.simpleName
    var loadMessageTask: AsyncTask<*, *, *>? = null
    var baseUrl: String? = null
    var appVersion: String? = null
    var referrerPortal: String? = null
    var cookieSession: String? = null
    /**
     * Raw JSON text from the ESITO argument; resultJsonMap is parsed from it.
     */
    var status: String? = null
    var caption: String? = null
    /**
     * Parsed payment result; stays null when there were no arguments or ESITO was missing or
     * empty, and then onViewCreated fills no result fields and leaves the receipt button as the
     * layout defines it.
     */
    var resultJsonMap: PagamentiResult? = null
    /**
     * Host activity callbacks, set in onAttach; the click helpers do nothing while it is null.
     */
    var mListener: PagamentiLDResultListener? = null
    /**
     * Non-null only from a successful onCreateView until onDestroyView; onViewCreated dereferences
     * it with !!, so it must run inside that window.
     */
    var binding: PagamentiLdResultBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")

        initialize()

        // Without arguments every field stays null and no result is parsed.
        val extreferrerPortal = arguments
        if (extreferrerPortal != null) {
            baseUrl = extreferrerPortal.getString("KEY_ENDPOINT")
            cookieSession = extreferrerPortal.getString("KEY_Cookie")
            referrerPortal = extreferrerPortal.getString("KEY_SRC_PORTAL")
            appVersion = extreferrerPortal.getString("KEY_VERSIONE_APP")
            extreferrerPortal.getString(ORDER)
            status = extreferrerPortal.getString(ESITO)
            caption = extreferrerPortal.getString(TOKEN)

            // The anonymous TypeToken subclass captures the PagamentiResult type for Gson. Gson
            // returns null for a null or empty string and throws on malformed JSON, so a bad ESITO
            // value fails here in onCreate.
            val ref = object : TypeToken<PagamentiResult>() {}.type
            resultJsonMap = Gson().fromJson<PagamentiResult?>(status, ref) as PagamentiResult?

        }
    }

    /**
     * Fails at inflation when the layout lacks any child the binding needs, instead of failing
     * later on first access.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.pagamenti_ld_result, container, false)
        val root = view as RelativeLayout
        // Every required child is looked up in turn; id holds the one that was missing
        var id = R.id.LinearLayout01
        // The labelled do/while(false) runs once and acts as a block that break can leave early:
        // reaching the return means every lookup succeeded, while breaking out falls through to
        // the exception below.
        bind@ do {
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break@bind
            id = R.id.RelativeLayout01
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.RelativeLayout04
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.TextView01
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            id = R.id.TextView02
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            id = R.id.TextView04
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            id = R.id.TextView05
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            id = R.id.TextView08
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            id = R.id.TextView10
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            id = R.id.TextView12
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            id = R.id.TextView14
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            id = R.id.button_esci
            val buttonEsci = ViewBindings.findChildViewById<Button>(view, id) ?: break@bind
            id = R.id.button_nuovo
            val buttonNuovo = ViewBindings.findChildViewById<Button>(view, id) ?: break@bind
            id = R.id.button_Scarica_ricevuta
            val buttonScaricaRicevuta = ViewBindings.findChildViewById<Button>(view, id) ?: break@bind
            id = R.id.container
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break@bind
            id = R.id.dettaglio_pagamenti
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.dettaglio_transazione
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.linear1
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break@bind
            id = R.id.linearLayout1
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break@bind
            id = R.id.relativeLayout1
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.relativeLayout2
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.row1
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.row2
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.row3
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.row4
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.row5
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.row6
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.row7
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) break@bind
            id = R.id.scrollView1
            if (ViewBindings.findChildViewById<ScrollView>(view, id) == null) break@bind
            id = R.id.scrollView2
            if (ViewBindings.findChildViewById<ScrollView>(view, id) == null) break@bind
            id = R.id.textView3
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            id = R.id.textView5
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            id = R.id.textView6
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            id = R.id.tx_codice_pagamento
            val txCodicePagamento = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@bind
            id = R.id.tx_codicePratica
            val txCodicePratica = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@bind
            id = R.id.tx_denominazione
            val txDenominazione = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@bind
            id = R.id.tx_esitoPagamento
            val txEsitoPagamento = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@bind
            id = R.id.tx_importoTotale
            val txImportoTotale = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@bind
            id = R.id.tx_messaggioStampaRicevuta
            val txMessaggioStampaRicevuta = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@bind
            id = R.id.tx_titletable
            val txTitletable = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@bind
            id = R.id.tx_totale
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            id = R.id.tx_totalecomplessivo
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break@bind
            // Binding happens only after all checks pass; the inflated RelativeLayout is both
            // bound and returned.
            binding = PagamentiLdResultBinding.bind(
                root
            )
            return root
        } while (false)
        // Example: if R.id.row3 is absent, id still equals R.id.row3 when the block is left, so
        // the message names that row's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding keeps the destroyed view tree from being held by the fragment; any
        // later view access needs a new onCreateView first.
        binding = null
    }

    override fun onViewCreated(view: View) {
        val result = resultJsonMap
        // The table title always comes from this string resource, not from the caption field, and
        // is shown even when no result was parsed.
        val caption = getString(R.string.pagamentidomestici_risultato_pagamento_online)

        binding!!.txTitletable.setText(caption)

        if (result != null) {
            // The alert appears only when both the description and the detail are non-null and
            // non-empty; for description "A" and detail "B" the message is "A\nB".
            if (result.descrizioneEsitoPagamento != null && result.descrizioneEsitoPagamento!!.isNotEmpty() && result.dettaglioEsitoPagamento != null && result.dettaglioEsitoPagamento!!.isNotEmpty()) {
                val context = requireContext()
                val title = getString(R.string.attenzione)
                val msg = "${result.descrizioneEsitoPagamento}\n${result.dettaglioEsitoPagamento}"
                val listener = DialogButtonListener(2)
                val dialogTitle = title ?: context.getString(R.string.attenzione)
                val dialogMessage = msg ?: context.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(context)
                val params = builder
                params.setTitle(dialogTitle)
                params.setMessage(dialogMessage)
                // Cancelable is turned off on both the builder and the created dialog, so back
                // presses and outside taps cannot dismiss it; the OK button is the way out.
                params.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, listener)
                val dialog: Dialog = builder.create()
                dialog.setCancelable(false)
                dialog.show()
            }

            // Each displayed field goes through getStringOrNd together with the context rather
            // than being set on the view directly.
            val codicePagamento = getStringOrNd(
                requireContext(),
                result.codicePagamento
            )
            binding!!.txCodicePagamento.setText(codicePagamento)

            val denominazione = getStringOrNd(
                requireContext(),
                result.denominazione
            )
            binding!!.txDenominazione.setText(denominazione)
            val importoTotale = getStringOrNd(
                requireContext(),
                result.importoTotaleEsitoPagamento
            )
            binding!!.txImportoTotale.setText(importoTotale)
            // The outcome shown in the table is the detail field, the same text used as the second
            // line of the alert.
            val esito = getStringOrNd(
                requireContext(),
                result.dettaglioEsitoPagamento
            )
            binding!!.txEsitoPagamento.setText(esito)
            // Trimmed before display; a null code stays null through the safe call, so
            // getStringOrNd receives null.
            val formedCodicePratica = result.codicePratica?.trim()

            val pratica = getStringOrNd(
                requireContext(),
                formedCodicePratica
            )


            binding!!.txCodicePratica.setText(pratica)
            val messaggioStampaRicevuta = getStringOrNd(
                requireContext(),
                result.messaggioStampaRicevuta
            )
            binding!!.txMessaggioStampaRicevuta.setText(messaggioStampaRicevuta)

            // The receipt button is enabled only for an exact, case-sensitive "OK"; any other
            // value, including null, disables it and dims it to half opacity without attaching a
            // click listener.
            if (result.esitoTransazione != null && result.esitoTransazione == "OK") {
                binding!!.buttonScaricaRicevuta.setEnabled(true)
                binding!!.buttonScaricaRicevuta.setAlpha(1f)
                binding!!.buttonScaricaRicevuta.setOnClickListener { ricevuta() }
            } else {
                binding!!.buttonScaricaRicevuta.setEnabled(false)
                binding!!.buttonScaricaRicevuta.setAlpha(0.5f)
            }

        }
        // These two buttons are wired even when no result was parsed, so the user can always leave
        // or start a new payment.
        binding!!.buttonNuovo.setOnClickListener { nuovo() }
        binding!!.buttonEsci.setOnClickListener { esci() }
    }

    /**
     * The hosting context must implement PagamentiLDResultListener; otherwise attaching fails at
     * once with a ClassCastException naming that context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = try {
            context as PagamentiLDResultListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnPagamentiLDResultListener")
        }
    }

    /**
     * Each click helper forwards to the matching host callback and does nothing if mListener is
     * null.
     */
    private fun esci() {
        if (mListener != null) mListener!!.onEsci()
    }

    private fun nuovo() {
        if (mListener != null) mListener!!.onNuovo()
    }

    private fun ricevuta() {
        if (mListener != null) mListener!!.onRicevuta()
    }

}
