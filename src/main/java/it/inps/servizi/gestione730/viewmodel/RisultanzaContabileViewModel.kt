/*
 * Runs the 730 tax-results service through the service gateway: it loads the service description
 * at creation, fetches the results of a chosen year and prints them. Every request goes through
 * call, which posts on Dispatchers.IO, parses the answer into records under the given item tag and
 * wraps any failure in a Result. cerca turns a success into an EsitoRicerca and a failure into an
 * error state, and writes either one to the Compose state field. stampa touches that state only
 * when it fails.
 */
package it.inps.servizi.gestione730.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.RecordsHandler
import app.core.ServiceCall
import app.core.SessionExpiredException
import files.FileUtils
import it.inps.servizi.gestione730.model.DatiContabili
import it.inps.servizi.gestione730.model.DescrizioneServizio
import it.inps.servizi.gestione730.model.DettaglioEsitoStampa
import it.inps.servizi.gestione730.model.EsitoRicerca
import it.inps.servizi.gestione730.model.Intermediario
import it.inps.servizi.gestione730.model.Rimborsare
import it.inps.servizi.gestione730.model.Trattenere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Properties

/**
 * The 730 service through the gateway (sgw_servizio_gestione730): the description, the tax results
 * of the chosen year (sgw_730_metodo_ricerca) and their PDF print (sgw_730_metodo_stampa).
 */
class RisultanzaContabileViewModel(private val context: Context, private val srcPortal: String) : ViewModel() {
    /**
     * Endpoints come from endpoint.properties in the app's private files. If the file cannot be
     * read, the error is printed and every lookup falls back to its default, an empty string.
     */
    private val endpoints = Properties().apply {
        try { context.openFileInput("endpoint.properties").use { load(it) } } catch (e: Exception) { e.printStackTrace() }
    }
    private val url = endpoints.getProperty("endpoint_service_gateway", "")
    private val servizio = endpoints.getProperty("sgw_servizio_gestione730", "")

    val descrizione = mutableStateOf<DescrizioneServizio?>(null)
    val state = mutableStateOf(RisultanzaContabileState(isLoading = false))

    init {
        viewModelScope.launch {
            // A failed call leaves descrizione null; otherwise the text is TestoDescrizione from
            // the first record.
            descrizione.value = call("sgw_730_metodo_get_descrizione_servizio", "", "descrizioneServizio")
                .getOrNull()?.first()?.let { DescrizioneServizio(it["TestoDescrizione"]) }
        }
    }

    /** The results of [anno]; an empty year is refused before any call. */
    fun cerca(anno: String) {
        // A blank year sets the error message and returns without calling the gateway.
        if (anno.isBlank()) {
            state.value = RisultanzaContabileState(isLoading = false, errore = "Selezionare l'anno d'imposta")
            return
        }
        state.value = RisultanzaContabileState(isLoading = true)
        viewModelScope.launch {
            // The year travels as "anno;" followed by the year, and each result row is read under
            // the voce tag.
            val result = call("sgw_730_metodo_ricerca", "anno;$anno", "voce")
            state.value = result.fold({ esito(anno, it) }, { errore(it) })
        }
    }

    /** Prints the results of [anno] to PDF and opens it. */
    fun stampa(anno: String) {
        viewModelScope.launch {
            // Printing sets no loading state: success opens the file, and failure replaces the
            // state with the error.
            val result = call("sgw_730_metodo_stampa", "anno;$anno", "documento")
            result.onSuccess {
                val doc = it.records.firstOrNull()
                // The first record carries the document in stream. Without a record the document
                // is empty, the extension is pdf and the file name is empty.
                val stampa = DettaglioEsitoStampa(doc?.get("stream") ?: "")
                FileUtils.openAttachment(context, stampa.documento, "Gestione730", doc?.get("estensione") ?: "pdf", doc?.get("nomeFile") ?: "")
            }.onFailure { state.value = errore(it) }
        }
    }

    private fun esito(anno: String, answer: RecordsHandler): RisultanzaContabileState {
        // Records are indexed by voce, and when two share a voce the later one wins. So each voce
        // keeps one record, whose tipo fills either the trattenere or the rimborsare amounts,
        // never both.
        val voci = answer.records.associateBy { it["voce"] }
        fun trattenere(v: String) = voci[v]?.takeIf { it["tipo"] == "trattenere" }?.let { Trattenere(dichiarante = it["dichiarante"], coniuge = it["coniuge"], totale = it["totale"]) }
        fun rimborsare(v: String) = voci[v]?.takeIf { it["tipo"] == "rimborsare" }?.let { Rimborsare(dichiarante = it["dichiarante"], coniuge = it["coniuge"], totale = it["totale"]) }
        // The intermediary and the conguaglio values come from the answer's fields, not from its
        // records.
        val f = answer.fields
        return RisultanzaContabileState(isLoading = false, risultanzaContabile = EsitoRicerca(anno,
            Intermediario(f["codiceFiscaleIntermediario"], f["partitaIvaIntermediario"], f["denominazioneIntermediario"]),
            DatiContabili(
                irpef = DatiContabili.Irpef(trattenere("irpef"), rimborsare("irpef")),
                addRegionale = DatiContabili.AddRegionale(trattenere("addRegionale"), rimborsare("addRegionale")),
                addComunaleSaldo = DatiContabili.AddComunaleSaldo(trattenere("addComunaleSaldo"), rimborsare("addComunaleSaldo")),
                conguaglio = DatiContabili.Conguaglio(f["conguaglioRimborsare"], f["conguaglioTrattenere"], f["numeroRate"]))))
    }

    /**
     * An IllegalStateException counts as a segnalazione and any other exception as a generic
     * error; the session flag is set apart from these two.
     */
    private fun errore(e: Throwable) = RisultanzaContabileState(isLoading = false, errore = e.message,
        isSessioneUtenteTerminata = e is SessionExpiredException, isErroreGenerico = e !is IllegalStateException,
        isSegnalazione = e is IllegalStateException)

    private suspend fun call(metodo: String, parametri: String, item: String): Result<RecordsHandler> = withContext(Dispatchers.IO) {
        runCatching {
            // runCatching turns any exception from the call or the parse into a failed Result; the
            // method name is looked up in the same properties.
            RecordsHandler.parse(ServiceCall.gateway(context, url, servizio, endpoints.getProperty(metodo, ""), parametri, "4.1.3", srcPortal), item)
        }
    }
}
