/*
 * Runs service gateway calls for the transparent-administration screens and writes each answer
 * into the state of the view model the task was built for. A subclass overrides run to build the
 * parameters, get the records from call and turn them into state, and overrides failed to show any
 * exception as an error on that same state. The parameters are written as "name;value" pairs
 * joined by "|". Records that carry "Oggetto" are read as measures through provvedimentoOf, and
 * those that carry "IdAllegato" are read as attachments through allegatoOf.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import app.core.PreferencesHelper
import app.core.XmlRecords
import app.core.XmlRecords.Record
import app.core.SessionExpiredException
import files.FileUtils
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.amministrazionetrasparente.model.Allegato
import it.inps.mobile.app.servizi.amministrazionetrasparente.model.AllegatoScaricato
import it.inps.mobile.app.servizi.amministrazionetrasparente.model.Provvedimento
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A call of the service to the service gateway (Servizio, Metodo, Parametri), made for one view
 * model: the post runs off the main thread, the answer is put in the model's state on it.
 */
open class AmmTrasparenteTask(val model: CommonViewModel, context: Context?) {
    /**
     * Only the application context is kept, because the task lives in the model's viewModelScope
     * and can outlive the screen that created it; a null context stays null, and every use below
     * handles that case with ?.let or ?:.
     */
    protected val context: Context? = context?.applicationContext

    fun execute() {
        // The coroutine is bound to the model's viewModelScope, so it is cancelled when the model
        // is cleared. run starts on Main and only call moves to IO, so every state update in run
        // and failed happens on the main thread.
        model.viewModelScope.launch(Dispatchers.Main) {
            try {
                run()
            } catch (e: SessionExpiredException) {
                // The session case is caught before the general one so that it shows the localized
                // text; with no context it falls back to the exception's own message.
                failed(context?.getString(R.string.amministrazione_trasparente_sessione_scaduta) ?: e.message)
            } catch (e: Exception) {
                // Any other exception passes its message to failed unchanged, and that message can
                // be null.
                failed(e.message)
            }
        }
    }

    /**
     * The base run does nothing, so a plain AmmTrasparenteTask makes no call.
     */
    protected open suspend fun run() {}

    protected open fun failed(message: String?) {}

    /** The answer's records; a `<segnalazione>` answer is thrown as its description. */
    protected suspend fun call(urlSgw: String, appVersion: String, servizio: String, metodo: String, parametri: String): List<Record> =
        withContext(Dispatchers.IO) {
            // The cookie is read from the "Impostazioni" preferences on the IO thread; with no
            // context or no stored value, an empty cookie is sent.
            val cookie = context?.let { PreferencesHelper.getPreferences(it, "Impostazioni").getString("KEY_COOKIE", "") } ?: ""
            // The response body of the form post is parsed into the list of records that call
            // returns.
            XmlRecords.parse(InpsHttpClient.postForm(urlSgw, hashMapOf("Servizio" to servizio, "Metodo" to metodo, "Parametri" to parametri), cookie, appVersion, ""))
        }
}

/**
 * The id comes from "IdProvvedimento", or from "IdProvv" when the first is absent; every field can
 * be null.
 */
fun provvedimentoOf(r: XmlRecords.Record) =
    Provvedimento(r["Data"], r["IdProvvedimento"] ?: r["IdProvv"], r["NumeroProv"], r["Oggetto"], r["Tipologia"])

/**
 * "IsProvvedimento" goes through String.toBoolean, which is true only for "true" in any case, so a
 * value such as "S" gives false and a missing value stays null.
 */
fun allegatoOf(r: XmlRecords.Record) =
    Allegato(r["Dimensione"], r["Estensione"], r["IdAllegato"], r["IsProvvedimento"]?.toBoolean(), r["NomeAllegato"], r["UrlDownloadFE"])

/** Loads what the model's screen shows first: the description, or the measure with its attachments. */
class LoadServiceTask(model: CommonViewModel, context: Context?) : AmmTrasparenteTask(model, context) {
    // The branch is chosen by the model's runtime type; a model of any other type gets no call and
    // no state change.
    override suspend fun run() {
        when (val m = model) {
            is AmmTrasparenteDescrizioneViewModel -> {
                // The loading flag is set here and cleared on success; if call throws, failed
                // clears it for this type.
                m.setState(m.getState().copy(loading = true))
                // The first record holding "descrizione" wins: for records [{}, {descrizione=A},
                // {descrizione=B}] the result is A, and with none it is the empty string.
                val descrizione = call(m.urlSgw, m.appVersion, m.servizio, m.metodo, "").firstNotNullOfOrNull { it["descrizione"] }
                m.setState(m.getState().copy(loading = false, descrizione = descrizione ?: ""))
            }
            is AmmTrasparenteRicercaViewModel -> {
                // The search model counts its pending loads, and the finally block keeps increment
                // and decrement paired even when call throws.
                AmmTrasparenteRicercaViewModel.incrementLoading(m)
                try {
                    val descrizione = call(m.urlSgw, m.appVersion, m.servizio, m.metodoDesc, "").firstNotNullOfOrNull { it["descrizione"] }
                    m.state = m.state.copy(descrizione = descrizione ?: "")
                } finally {
                    AmmTrasparenteRicercaViewModel.decrementLoading(m)
                }
            }
            is AmmTrasparenteProvvedimentoServizioViewModel -> {
                m.setState(m.getState().copy(loading = true))
                val records = call(m.urlSgw, m.appVersion, m.servizio, m.metodoGetProvvedimento,
                    "IdProvv;${m.idProvvedimento}|TipologiaProvvedimento;${m.tipologiaProvvedimento ?: ""}")
                // The measure is the first record with "Oggetto", or null when none has it.
                m.setState(m.getState().copy(loading = false, provvedimento = records.firstOrNull { it["Oggetto"] != null }?.let(::provvedimentoOf)))
            }
            is AmmTrasparenteProvvedimentoDownloadViewModel -> {
                // requestStarted is paired with requestCompleted in the finally block, so failed
                // only has to set the error.
                AmmTrasparenteProvvedimentoDownloadViewModel.requestStarted(m)
                try {
                    val records = call(m.urlSgw, m.appVersion, m.servizio, m.metodoGetProvvedimento,
                        "IdProvv;${m.provvedimentoId}|TipologiaProvvedimento;${m.tipologiaProvvedimento ?: ""}")
                    val allegati = records.filter { it["IdAllegato"] != null }.map(::allegatoOf)
                    // Attachments with isProvvedimento true go to the measure list; false or null
                    // go to the additional documents.
                    m.setState(m.state.copy(provvedimento = records.firstOrNull { it["Oggetto"] != null }?.let(::provvedimentoOf),
                        listaAllegatiProvvedimento = allegati.filter { it.isProvvedimento == true },
                        listaAllegatiDocAggiuntiva = allegati.filter { it.isProvvedimento != true }))
                } finally {
                    AmmTrasparenteProvvedimentoDownloadViewModel.requestCompleted(m)
                }
            }
        }
    }

    // This mirrors the branches of run. The description and service models also clear loading here
    // because they set it directly, while the search and download models rely on the calls made in
    // finally.
    override fun failed(message: String?) {
        when (val m = model) {
            is AmmTrasparenteDescrizioneViewModel -> m.setState(m.getState().copy(loading = false, error = message))
            is AmmTrasparenteRicercaViewModel -> m.state = m.state.copy(error = message)
            is AmmTrasparenteProvvedimentoServizioViewModel -> m.setState(m.getState().copy(loading = false, error = message))
            is AmmTrasparenteProvvedimentoDownloadViewModel -> m.setState(m.state.copy(error = message))
        }
    }
}

/** The list of measures: all of them, or those matching the search text and type kept in the model. */
class InitialLoadTask(private val ricerca: AmmTrasparenteRicercaViewModel, context: Context?) : AmmTrasparenteTask(ricerca, context) {
    override suspend fun run() {
        AmmTrasparenteRicercaViewModel.incrementLoading(ricerca)
        try {
            // requestCount goes up once per load, whether it is a search or the full list.
            ricerca.requestCount++
            ricerca.searching = ricerca.searchText.isNotEmpty() || ricerca.tipologia.isNotEmpty()
            val records = if (ricerca.searching) {
                call(ricerca.urlSgw, ricerca.appVersion, ricerca.servizio, ricerca.metodoSearchProvvedimenti,
                    "TestoRicerca;${ricerca.searchText.replace('|', ' ')}|Tipologia;${ricerca.tipologia}")
            } else {
                call(ricerca.urlSgw, ricerca.appVersion, ricerca.servizio, ricerca.metodoGetProvvedimenti, "")
            }
            val lista = records.filter { it["Oggetto"] != null }.map(::provvedimentoOf)
            // Only the unfiltered list is kept as provvedimenti and provvedimentiOriginali, so
            // search results never replace it.
            if (!ricerca.searching) {
                ricerca.provvedimenti = lista
                ricerca.provvedimentiOriginali = lista
            }
            ricerca.state = ricerca.state.copy(lista = lista, firstLoading = false,
                titoloServizio = if (ricerca.searching) R.string.amministrazione_trasparente_risultati_ricerca else R.string.amministrazione_trasparente_elenco_provvedimenti,
                emptyMessage = if (lista.isEmpty()) context?.getString(R.string.amministrazione_trasparente_nessun_provvedimento) else null)
        } finally {
            AmmTrasparenteRicercaViewModel.decrementLoading(ricerca)
        }
    }

    override fun failed(message: String?) {
        // firstLoading is cleared on failure too, so the first-load state ends either way.
        ricerca.state = ricerca.state.copy(error = message, firstLoading = false)
    }
}

/** Downloads one attachment of the measure and opens it in a viewer. */
class DownloadAllegatoTask(private val download: AmmTrasparenteProvvedimentoDownloadViewModel, context: Context?, private val allegato: Allegato) :
    AmmTrasparenteTask(download, context) {
    override suspend fun run() {
        AmmTrasparenteProvvedimentoDownloadViewModel.requestStarted(download)
        try {
            // If no record has "Blob", first throws, and execute passes that message to failed.
            val r = call(download.urlSgw, download.appVersion, download.servizio, download.metodoDownloadAllegato, "IdAllegato;${allegato.idAllegato}").first { it["Blob"] != null }
            // The response's extension and name take precedence; the name falls back from
            // "NomeAllegato" to "nomeFile" and then to the attachment's own name.
            val scaricato = AllegatoScaricato(r["Blob"], r["Estensione"] ?: allegato.estensione, null, r["NomeAllegato"] ?: r["nomeFile"] ?: allegato.nomeAllegato, true)
            // Without a context the download still completes but nothing is opened.
            context?.let { FileUtils.openAttachment(it, scaricato.blob, download.logTag, scaricato.estensione, scaricato.nomeAllegato ?: "", false) }
        } finally {
            AmmTrasparenteProvvedimentoDownloadViewModel.requestCompleted(download)
        }
    }

    override fun failed(message: String?) {
        // Only the error is set, because requestCompleted has already run in finally.
        download.setState(download.state.copy(error = message))
    }
}
