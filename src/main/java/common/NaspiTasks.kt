/*
 * Fetches NASpI outcome data through ServiceCall.gateway on background threads and writes it into
 * each screen view model's uiState. Each task sets loading before the call and parses the answer
 * with RecordsHandler for one record name. In onPostExecute it then turns the records into the
 * screen's model objects or stores an error text. The two list-screen tasks share the view model's
 * counter, so loading stays on until both have finished. DomandaNaspiTask chooses its request and
 * result mapping by the constructor used.
 */
package common

import android.content.Context
import android.os.AsyncTask
import app.core.RecordsHandler
import app.core.ServiceCall
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.esitidomandenaspi.model.DatiBeneficiarioVO
import it.inps.mobile.app.servizi.esitidomandenaspi.model.DatiGeneraliVO
import it.inps.mobile.app.servizi.esitidomandenaspi.model.DatiPagamentoVO
import it.inps.mobile.app.servizi.esitidomandenaspi.model.DettaglioDomandaVO
import it.inps.mobile.app.servizi.esitidomandenaspi.model.DomandaVO
import it.inps.mobile.app.servizi.esitidomandenaspi.model.PagamentoVO
import it.inps.mobile.app.servizi.esitidomandenaspi.model.ProspettoCalcoloVO
import it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel.DettaglioDomandaViewModel
import it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel.ElencoDomandeViewModel
import it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel.ListaPagamentiViewModel
import it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel.ProspettoCalcoloViewModel

// Background calls of the NASpI outcomes service (gateway sgw_servizio_naspi).

/** The service description above the list of applications. */
@Suppress("DEPRECATION")
class ElencoDomandeInfoTask(private val viewModel: ElencoDomandeViewModel, private val context: Context) : AsyncTask<Void, Void, Any>() {
    /**
     * counter holds how many tasks are running on this view model. It is raised here and lowered
     * in onPostExecute, both on the main thread.
     */
    override fun onPreExecute() { viewModel.counter++; viewModel.uiState.value = viewModel.state.value.copy(loading = true) }

    /**
     * Any failure, in the call or in reading the first record, becomes the error text returned
     * instead of the description.
     */
    override fun doInBackground(vararg params: Void?): Any = try {
        val f = RecordsHandler.parse(ServiceCall.gateway(context, viewModel.urlToService, viewModel.nomeServizio,
            viewModel.nomeMetodoDescrizioneServizio, "", viewModel.appVersion, ""), "descrizioneServizio").first()
        DescrizioneServizio(f["titolo"] ?: "", f["descrizione"] ?: "")
    } catch (e: Exception) { e.message ?: e.toString() }

    override fun onPostExecute(result: Any) {
        // Example: the description and list tasks start together and counter becomes 2. The first
        // to finish leaves 1, so loading stays true, and the second brings it to 0.
        viewModel.counter--
        val s = viewModel.state.value
        // The result type picks the branch, and anything other than a description is taken to be
        // the error string.
        viewModel.uiState.value = if (result is DescrizioneServizio) s.copy(loading = viewModel.counter > 0, descrizioneServizio = result)
        else s.copy(loading = viewModel.counter > 0, error = result as String)
    }
}

/** The citizen's NASpI applications. */
@Suppress("DEPRECATION")
class ElencoDomandeListTask(private val viewModel: ElencoDomandeViewModel, private val context: Context) : AsyncTask<Void, Void, Any>() {
    override fun onPreExecute() { viewModel.counter++; viewModel.uiState.value = viewModel.state.value.copy(loading = true) }

    /**
     * The device token is sent as one "deviceToken;<value>" parameter, and each domanda record
     * becomes one DomandaVO.
     */
    override fun doInBackground(vararg params: Void?): Any = try {
        RecordsHandler.parse(ServiceCall.gateway(context, viewModel.urlToService, viewModel.nomeServizio, viewModel.nomeMetodo,
            "deviceToken;" + viewModel.deviceToken, viewModel.appVersion, ""), "domanda").records
            .map { DomandaVO(it["protocollo"], it["dataPresentazione"], it["statoDomanda"], it["dataVariazioneStato"]) }
    } catch (e: Exception) { e.message ?: e.toString() }

    @Suppress("UNCHECKED_CAST")
    override fun onPostExecute(result: Any) {
        viewModel.counter--
        val s = viewModel.state.value
        // A String is the error. Any other result is the list built in doInBackground, hence the
        // unchecked cast.
        viewModel.uiState.value = if (result is String) s.copy(loading = viewModel.counter > 0, error = result)
        else s.copy(loading = viewModel.counter > 0, listaDomande = result as List<DomandaVO>)
    }
}

/**
 * One application by protocol, for the screen whose view model started it: the detail, the
 * payments or the calculation summary.
 */
@Suppress("DEPRECATION")
class DomandaNaspiTask private constructor(
    private val viewModel: Any,
    private val context: Context,
    private val protocollo: String,
    private val servizio: Triple<String, String, String>,
    private val appVersion: String,
    private val item: String
) : AsyncTask<Void, Void, Any>() {

    /**
     * Each public constructor takes the endpoint, service and method from its view model and fixes
     * the record name read from the answer: dettaglio, pagamento or prospetto.
     */
    constructor(viewModel: DettaglioDomandaViewModel, context: Context, protocollo: String) :
        this(viewModel, context, protocollo, Triple(viewModel.urlToService, viewModel.nomeServizio, viewModel.nomeMetodo), viewModel.appVersion, "dettaglio")

    constructor(viewModel: ListaPagamentiViewModel, context: Context, protocollo: String) :
        this(viewModel, context, protocollo, Triple(viewModel.urlToService, viewModel.nomeServizio, viewModel.nomeMetodo), viewModel.appVersion, "pagamento")

    constructor(viewModel: ProspettoCalcoloViewModel, context: Context, protocollo: String) :
        this(viewModel, context, protocollo, Triple(viewModel.urlToService, viewModel.nomeServizio, viewModel.nomeMetodo), viewModel.appVersion, "prospetto")

    override fun onPreExecute() {
        when (viewModel) {
            is DettaglioDomandaViewModel -> viewModel.uiState.value = viewModel.state.value.copy(loading = true)
            is ListaPagamentiViewModel -> viewModel.uiState.value = viewModel.state.value.copy(loading = true)
            is ProspettoCalcoloViewModel -> viewModel.uiState.value = viewModel.state.value.copy(loading = true)
        }
    }

    /**
     * A failure is returned as a new Exception carrying only the message, so onPostExecute can
     * tell it from the record list by type.
     */
    override fun doInBackground(vararg params: Void?): Any = try {
        RecordsHandler.parse(ServiceCall.gateway(context, servizio.first, servizio.second, servizio.third,
            "protocollo;$protocollo", appVersion, ""), item).records
    } catch (e: Exception) { Exception(e.message ?: e.toString()) }

    @Suppress("UNCHECKED_CAST")
    override fun onPostExecute(result: Any) {
        // error is set only for a failure. The list cast then gives an empty list and r an empty
        // map, so the mapping below never meets null.
        val error = (result as? Exception)?.message
        val records = result as? List<Map<String, String>> ?: emptyList()
        val r = records.firstOrNull() ?: emptyMap()
        // The detail and the summary use only the first record and are set to null on error.
        // Payments map every record, so an error leaves an empty list.
        when (viewModel) {
            is DettaglioDomandaViewModel -> viewModel.uiState.value = viewModel.state.value.copy(loading = false, error = error,
                dettaglioDomanda = if (error != null) null else DettaglioDomandaVO(
                    DatiGeneraliVO(r["dataPresentazione"] ?: "", r["protocollo"] ?: "", r["numeroDomus"] ?: "", r["statoDomanda"] ?: "", r["domicilioRichiedente"] ?: ""),
                    DatiBeneficiarioVO(r["beneficiario"] ?: "", r["prestazioneInPagamento"] ?: "", r["numeroDomus"] ?: ""),
                    DatiPagamentoVO(r["modalitaPagamento"], r["iban"])))
            is ListaPagamentiViewModel -> viewModel.uiState.value = viewModel.state.value.copy(loading = false, error = error,
                listaPagamenti = records.map { PagamentoVO(it["dataPagamento"], it["periodo"], it["importoLordo"], it["importoNetto"]) })
            is ProspettoCalcoloViewModel -> viewModel.uiState.value = viewModel.state.value.copy(loading = false, error = error,
                prospettoCalcoloVO = if (error != null) null else ProspettoCalcoloVO(r["retribuzioneMediaMensile"], r["importoMensileIniziale"],
                    r["settimaneIndennizzabili"], r["dataDecorrenza"], r["dataFine"]))
        }
    }
}
