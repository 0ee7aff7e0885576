/*
 * Background tasks of the contribution statement. Each one calls a service through
 * ServiceCall.direct and parses the XML with RecordsHandler. Every doInBackground returns either
 * the parsed model or, on any exception, the exception's message, and onPostExecute tells the two
 * apart by type before copying the result into the view model's state. The two tasks on
 * PosizioniAssicurativeViewModel bracket their work with its static loading counter. The two
 * detail tasks set and clear a loading flag in their own state and read their address from
 * endpoint.properties.
 */
package o

import android.content.Context
import android.os.AsyncTask
import app.core.RecordsHandler
import app.core.ServiceCall
import files.FileUtils
import it.inps.mobile.app.servizi.estrattocontocontributivo.model.DettaglioContributi
import it.inps.mobile.app.servizi.estrattocontocontributivo.model.ListaContributiResponseVO
import it.inps.mobile.app.servizi.estrattocontocontributivo.model.PeriodoContributo
import it.inps.mobile.app.servizi.estrattocontocontributivo.model.PosizioneAssicurativaVO
import it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel.DettaglioSpettacoloSportViewModel
import it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel.ListaContributiViewModel
import it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel.PosizioniAssicurativeViewModel
import java.util.Properties

// Background calls of the contribution statement (direct addresses).

private fun endpoint(context: Context, key: String): String = try {
    // Reads the file from the app's private storage on every call; a missing file, a read failure
    // or a missing key all give an empty address.
    Properties().apply { context.openFileInput("endpoint.properties").use { load(it) } }.getProperty(key, "")
} catch (e: Exception) { "" }

/**
 * Maps one parsed record to a PeriodoContributo, with absent fields left null; the list builds one
 * per periodo record, and the detail builds one from its single record.
 */
private fun periodo(r: Map<String, String>) = PeriodoContributo(r["idItem"], r["dal"], r["al"], r["tipoContribuzione"], r["contributi"], r["retribuzione"])

/** The citizen's insurance positions. */
@Suppress("DEPRECATION")
class PosizioniAssicurativeTask(private val viewModel: PosizioniAssicurativeViewModel, private val context: Context) : AsyncTask<Void, Void, Any>() {
    // Each increment here is matched by decrementLoading in onPostExecute.
    override fun onPreExecute() = PosizioniAssicurativeViewModel.incrementLoading(viewModel)

    override fun doInBackground(vararg params: Void?): Any = try {
        // A null serviceCode is sent as an empty value; each posizione record becomes one
        // PosizioneAssicurativaVO, and the ArrayList is empty when no record came.
        RecordsHandler.parse(ServiceCall.direct(context, viewModel.urlToService, hashMapOf("serviceCode" to (viewModel.serviceCode ?: "")), viewModel.appVersion, ""), "posizione")
            .records.mapTo(ArrayList()) { PosizioneAssicurativaVO(it["keyPosizioneAssicurativa"], it["descrizione"], it["gestione"], it["dataAggiornamento"]) }
    } catch (e: Exception) { e.message ?: e.toString() }

    @Suppress("UNCHECKED_CAST")
    override fun onPostExecute(result: Any) {
        viewModel.setState(if (result is String) viewModel.getState().copy(error = result) else viewModel.getState().copy(listaPosEcc = result as ArrayList<PosizioneAssicurativaVO>))
        PosizioniAssicurativeViewModel.decrementLoading(viewModel)
    }
}

/** The statement of one position as a PDF, opened with the viewer. */
@Suppress("DEPRECATION")
class EstrattoContoPdfTask(private val viewModel: PosizioniAssicurativeViewModel, private val context: Context, private val key: String) : AsyncTask<Void, Void, Any>() {
    override fun onPreExecute() = PosizioniAssicurativeViewModel.incrementLoading(viewModel)

    override fun doInBackground(vararg params: Void?): Any = try {
        // Only the first getpdf record is used; with no record, first() throws and its message
        // becomes the error.
        RecordsHandler.parse(ServiceCall.direct(context, viewModel.urlDownloadDoc, hashMapOf("keyPosizioneAssicurativa" to key), viewModel.appVersion, ""), "getpdf").records.first()
    } catch (e: Exception) { e.message ?: e.toString() }

    @Suppress("UNCHECKED_CAST")
    override fun onPostExecute(result: Any) {
        PosizioniAssicurativeViewModel.decrementLoading(viewModel)
        if (result is String) { viewModel.setState(viewModel.getState().copy(error = result)); return }
        // docstream goes to openAttachment as it came; a missing estensione is opened as pdf and a
        // missing nomeFile gives an empty name.
        val doc = result as Map<String, String>
        FileUtils.openAttachment(context, doc["docstream"], "EstrattoConto", doc["estensione"] ?: "pdf", doc["nomeFile"] ?: "")
    }
}

/** The contribution periods of one position. */
@Suppress("DEPRECATION")
class ListaContributiTask(private val viewModel: ListaContributiViewModel, private val context: Context, private val keyPosizioneAssicurativa: String) : AsyncTask<Void, Void, Any>() {
    override fun onPreExecute() = viewModel.setState(viewModel.getState().copy(loading = true))

    override fun doInBackground(vararg params: Void?): Any = try {
        // Besides the periodo records, the answer's top-level fields give the position's
        // description and update date.
        val answer = RecordsHandler.parse(ServiceCall.direct(context, endpoint(context, "endpoint_estrattoconto_lista_contributi"),
            hashMapOf("keyPosizioneAssicurativa" to keyPosizioneAssicurativa), "4.1.3", ""), "periodo")
        ListaContributiResponseVO(answer.fields["descrizionePosizione"], answer.fields["dataAggiornamento"], answer.records.mapTo(ArrayList()) { periodo(it) })
    } catch (e: Exception) { e.message ?: e.toString() }

    override fun onPostExecute(result: Any) {
        // A ListaContributiResponseVO fills both contributi and listaPeriodi; anything else can
        // only be the error String from doInBackground.
        viewModel.setState(if (result is ListaContributiResponseVO) viewModel.getState().copy(loading = false, contributi = result, listaPeriodi = result.periodi)
        else viewModel.getState().copy(loading = false, error = result as String))
    }
}

/** The detail of one contribution period. */
@Suppress("DEPRECATION")
class DettaglioSpettacoloSportTask(private val viewModel: DettaglioSpettacoloSportViewModel, private val context: Context, private val idItem: String?) : AsyncTask<Void, Void, Any>() {
    override fun onPreExecute() = viewModel.setState(viewModel.getState().copy(loading = true))

    override fun doInBackground(vararg params: Void?): Any = try {
        // idItem is the period picked in the list, and null is sent as empty; only the first
        // dettaglio record is read, so a reply with none ends in the error branch.
        val r = RecordsHandler.parse(ServiceCall.direct(context, endpoint(context, "endpoint_estrattoconto_dettaglio_contributo"),
            hashMapOf("idItem" to (idItem ?: "")), "4.1.3", ""), "dettaglio").records.first()
        // The same record fills the embedded period and the extra fields; a missing extra field
        // becomes an empty string instead of null.
        DettaglioContributi(periodo(r), dataAggiornamento = r["dataAggiornamento"] ?: "", tipoContribuzione = r["tipoContribuzione"] ?: "",
            contributiUtiliDiritto = r["contributiUtiliDiritto"] ?: "", retribuzioneEuro = r["retribuzioneEuro"] ?: "",
            codiceAzienda = r["codiceAzienda"] ?: "", descrizioneAzienda = r["descrizioneAzienda"] ?: "")
    } catch (e: Exception) { e.message ?: e.toString() }

    override fun onPostExecute(result: Any) {
        viewModel.setState(if (result is DettaglioContributi) viewModel.getState().copy(loading = false, dettaglio = result)
        else viewModel.getState().copy(loading = false, error = result as String))
    }
}
