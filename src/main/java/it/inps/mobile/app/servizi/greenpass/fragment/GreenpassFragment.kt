/*
 * Lists the employer's companies and, for the one chosen, opens a verification before moving to
 * one of two screens. The list is loaded once from the gateway when the view is created and kept
 * on the fragment, so a recreated view draws it again without a call. Every call goes through
 * chiama, which posts a form, reads the XML answer with AziendeHandler and turns any failure into
 * a dialog. The gateway settings below are lateinit and must be set before the view is created,
 * since the first load reads them at once.
 */
package it.inps.mobile.app.servizi.greenpass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.greenpass.model.Azienda
import it.inps.mobile.app.servizi.greenpass.model.FiltroAzienda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler
import xe.BaseFragment

/**
 * The employer's companies. Choosing one opens a verification for it (its IDVerifica), then leads
 * either to the employees to select or to the verified employees with their outcomes.
 */
class GreenpassFragment : BaseFragment() {

    /**
     * Endpoint, session cookies, app version and service name go into every call; reading any
     * before it is set throws.
     */
    lateinit var urlSgw: String
    lateinit var cookies: String
    lateinit var appVersion: String
    lateinit var serviceName: String
    /**
     * The gateway method names of the company list and of the verification opening.
     */
    lateinit var nomeMetodoAziende: String
    lateinit var nomeMetodoVerifica: String

    /**
     * Its four values are written into the list call's parameter string, one "Name;value" pair
     * each.
     */
    val filtroAzienda = FiltroAzienda()
    /**
     * Held by the fragment, not the view, so it outlives onDestroyView and a non-empty list skips
     * the load.
     */
    val aziende = mutableListOf<Azienda>()

    /**
     * The column the rows go into; null between onDestroyView and the next onCreateView, and then
     * mostraAziende does nothing.
     */
    private var elenco: LinearLayout? = null
    /**
     * The verification in progress; a second tap while it is active is ignored.
     */
    private var verifica: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        elenco = layout
        // A ScrollView takes a single child, so every row goes into the inner LinearLayout.
        return ScrollView(requireContext()).apply { addView(layout) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        elenco = null
    }

    /** One row a company: its name and tax code, and the two ways on. */
    private fun mostraAziende() {
        val layout = elenco ?: return
        // Cleared first, so a second call redraws the list instead of appending to it.
        layout.removeAllViews()
        aziende.forEach { azienda ->
            layout.addView(MaterialTextView(layout.context).apply {
                // A null name or tax code shows as an empty line rather than "null".
                text = "${azienda.Denominazione.orEmpty()}\n${azienda.CodiceFiscale.orEmpty()}"
                setPadding(32, 32, 32, 8)
            })
            layout.addView(MaterialButton(layout.context).apply {
                setText(R.string.greenpass_seleziona_dipendenti)
                setOnClickListener { apriVerifica(azienda, R.id.action_greenpassFragment_to_elencoDipendentiFragment) }
            })
            layout.addView(MaterialButton(layout.context).apply {
                setText(R.string.greenpass_esiti)
                setOnClickListener { apriVerifica(azienda, R.id.action_greenpassFragment_to_elencoDipendentiVerificatiFragment) }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty list is the only case that calls the gateway; a list already loaded is just
        // drawn.
        if (aziende.isNotEmpty()) mostraAziende() else {
            viewLifecycleOwner.lifecycleScope.launch {
                // Pairs are joined with "|", e.g. "FiltroCF;X|FiltroDenominazione;Y|...". A null
                // answer means a dialog was already shown, so the coroutine stops and the list
                // stays empty.
                val risposta = chiama(
                    nomeMetodoAziende,
                    "FiltroCF;${filtroAzienda.cf}|FiltroDenominazione;${filtroAzienda.denominazione}|FiltroIDAzienda;${filtroAzienda.idAzienda}|FiltroTipo;${filtroAzienda.tipo}"
                ) ?: return@launch
                // Appended only after a successful parse, so a failed load leaves the list empty
                // and the next view retries.
                aziende.addAll(risposta.aziende)
                mostraAziende()
            }
        }
    }

    /** Opens a verification of the company and goes to [action] with its id. */
    private fun apriVerifica(azienda: Azienda, action: Int) {
        // Blocks double taps until the running verification finishes.
        if (verifica?.isActive == true) return
        // Runs in the fragment's scope, not the view's.
        verifica = lifecycleScope.launch {
            val risposta = chiama(nomeMetodoVerifica, "IDAzienda;${azienda.IDAzienda}") ?: return@launch
            // An answer without IDVerifica shows the generic error and navigates nowhere.
            val idVerifica = risposta.idVerifica ?: return@launch mostraErrore(getString(R.string.msg_errore_generico))
            // Both actions get the same bundle: the company as JSON under "azienda" and the id
            // under "idVerifica".
            findNavController().navigate(action, bundleOf("azienda" to Gson().toJson(azienda), "idVerifica" to idVerifica))
        }
    }

    /** One gateway call; a failure shows its dialog and gives null. */
    private suspend fun chiama(metodo: String, parametri: String): AziendeHandler? {
        // The three form fields the gateway expects for every method.
        val params = hashMapOf("Servizio" to serviceName, "Metodo" to metodo, "Parametri" to parametri)
        // Network and parsing run on the IO dispatcher; the block yields a handler, a
        // segnalazione, the session exception or null, and the when below maps each to its
        // outcome.
        val esito = withContext(Dispatchers.IO) {
            try {
                val response = InpsHttpClient.postForm(urlSgw, params, cookies, appVersion, "")
                val handler = AziendeHandler()
                InpsHttpClient.parseXml(response, handler)
                // Without an Aziende or Verifica element the same response is parsed again for a
                // segnalazione; if none is found the result is null.
                if (handler.trovato) handler else SegnalazioneHandler().also { InpsHttpClient.parseXml(response, it) }.segnalazione
            } catch (e: SessionExpiredException) {
                // Returned as a value instead of rethrown, so its dialog is shown after switching
                // back from the IO dispatcher.
                e
            } catch (e: Exception) {
                // Any other failure becomes null and gets the generic error dialog.
                null
            }
        }
        // An expired session's dialog closes the whole activity on OK; a segnalazione shows its
        // own text.
        when (esito) {
            is AziendeHandler -> return esito
            is SessionExpiredException -> MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.attenzione)
                .setMessage(R.string.sessione_utente_terminata)
                .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                .show()
            is it.inps.mobile.app.model.Segnalazione -> mostraErrore(esito.descrizione)
            else -> mostraErrore(getString(R.string.MessageDialogError))
        }
        // Every outcome other than a parsed handler reaches this line.
        return null
    }

    private fun mostraErrore(message: String) {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.attenzione)
            .setMessage(message)
            .setPositiveButton("Ok", null)
            .show()
    }

    /** Reads `<Aziende><Azienda>..</Azienda></Aziende>` and `<Verifica><IDVerifica>..</IDVerifica></Verifica>`. */
    private class AziendeHandler : DefaultHandler() {
        /**
         * Filled in document order, one entry per closed Azienda element.
         */
        val aziende = mutableListOf<Azienda>()
        /**
         * Stays null unless an IDVerifica element is met.
         */
        var idVerifica: String? = null
        /**
         * Set by an Aziende or Verifica element even when it is empty, so an empty list still
         * counts as a valid answer.
         */
        var trovato = false
        /**
         * Non-null only between the start and end of an Azienda element.
         */
        private var corrente: Azienda? = null
        /**
         * Collects the text of the current element; characters may arrive in several pieces.
         */
        private val testo = StringBuilder()

        override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
            // localName is empty when the parser is not namespace-aware, so the qualified name is
            // used then.
            val name = if (localName.isNullOrEmpty()) qName else localName
            // Reset at every opening tag, so text is never carried from a parent into a child
            // element.
            testo.setLength(0)
            when (name) {
                "Aziende", "Verifica" -> trovato = true
                "Azienda" -> corrente = Azienda()
            }
        }

        override fun characters(ch: CharArray, start: Int, length: Int) {
            // Appended, not assigned, because one element's text can come in several calls.
            testo.append(ch, start, length)
        }

        override fun endElement(uri: String?, localName: String?, qName: String?) {
            val name = if (localName.isNullOrEmpty()) qName else localName
            // Trimmed so indentation and line breaks around the value are dropped.
            val valore = testo.toString().trim()
            // Company fields are read only inside an Azienda element; e.g. an IDAzienda outside
            // one is ignored.
            corrente?.let { a ->
                when (name) {
                    "Azienda" -> { aziende.add(a); corrente = null }
                    "CodiceFiscale" -> a.CodiceFiscale = valore
                    "IDAzienda" -> a.IDAzienda = valore
                    "Codice" -> a.Codice = valore
                    "Denominazione" -> a.Denominazione = valore
                    "Tipo" -> a.Tipo = valore
                }
            }
            // Read anywhere in the document, inside a company or not.
            if (name == "IDVerifica") idVerifica = valore
            // Reset at every closing tag, so text between sibling tags is not added to the next
            // value.
            testo.setLength(0)
        }
    }
}
