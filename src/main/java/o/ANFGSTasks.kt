/*
 * Runs the separate-management ANF application calls off the main thread and writes their outcomes
 * into the screens' view models. Each AsyncTask marks loading in onPreExecute, calls one of the
 * shared helpers at the bottom of the file in doInBackground, and in onPostExecute copies the
 * outcome into the view-model state. Most tasks return either the data or an Exception carrying
 * the failure message, and onPostExecute tells them apart with an is-check; the information-text
 * task returns null instead. The helpers informazioniANF, dettaglioDomandaANF and documentoANF are
 * also called by the domestic-work tasks.
 */
package o

import android.content.Context
import android.os.AsyncTask
import app.core.RecordsHandler
import app.core.ServiceCall
import files.FileUtils
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.model.DettaglioDomandaRichiedenteVO
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.model.DomandaRichiedenteVO
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.viewmodel.DescrizioneServizioANFGSViewModel
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.viewmodel.DettaglioDomandeRichiedenteANFGSViewModel
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.viewmodel.ListaDomandeRichiedenteANFGSViewModel

// Background calls of the separate-management ANF applications service (direct addresses).

/** The service information text for the description screen. */
@Suppress("DEPRECATION")
class DescrizioneServizioANFGSTask(private val viewModel: DescrizioneServizioANFGSViewModel) : AsyncTask<Void, Void, Any>() {
    /**
     * Loading is set before the call, and both branches of onPostExecute clear it.
     */
    override fun onPreExecute() { viewModel.setState(viewModel.state.copy(loading = true)) }

    /**
     * An absent description becomes an empty string, so every non-Exception result is a String and
     * the cast in onPostExecute holds. A failure becomes an Exception whose message falls back to
     * e.toString() when the original has none.
     */
    override fun doInBackground(vararg params: Void?): Any = try {
        informazioniANF(viewModel.context, viewModel.informazioniEndpoint, viewModel.versioneApp, "") ?: ""
    } catch (e: Exception) { Exception(e.message ?: e.toString()) }

    override fun onPostExecute(result: Any) {
        // The as? cast fails for an Exception, so infoText becomes null when the call failed.
        viewModel.infoText = result as? String
        viewModel.setState(if (result is Exception) viewModel.state.copy(loading = false, error = result.message)
        else viewModel.state.copy(loading = false, descrizione = result as String))
    }
}

/** The citizen's own applications. */
@Suppress("DEPRECATION")
class ListaDomandeANFGSTask(private val viewModel: ListaDomandeRichiedenteANFGSViewModel) : AsyncTask<Void, Void, Any>() {
    /**
     * This is paired with the decrement at the end of onPostExecute, which runs on success and on
     * failure alike, so the progress count stays balanced.
     */
    override fun onPreExecute() { viewModel.incrementProgress() }

    override fun doInBackground(vararg params: Void?): Any = try {
        // Posts an empty form to the list address with the view model's origin, or an empty origin
        // when that is null. Each "domanda" record is mapped into a DomandaRichiedenteVO by
        // position, so a key missing from a record gives null for that field.
        RecordsHandler.parse(ServiceCall.direct(viewModel.context, viewModel.listaDomandeEndpoint, HashMap(), viewModel.versioneApp, viewModel.origine ?: ""), "domanda")
            .records.map { DomandaRichiedenteVO(it["numProtocollo"], it["cfRichiedente"], it["titoloRichiedente"], it["annoRiferimento"],
                it["inizioPeriodo"], it["finePeriodo"], it["statoDomanda"], it["id"], it["azione"]) }
    } catch (e: Exception) { Exception(e.message ?: e.toString()) }

    @Suppress("UNCHECKED_CAST")
    override fun onPostExecute(result: Any) {
        // Only the branch taken is copied into the state. An error keeps the previous list and
        // sets the message, while a new list replaces the old one.
        viewModel.setState(if (result is Exception) viewModel.getState().copy(error = result.message)
        else viewModel.getState().copy(listaDomande = result as List<DomandaRichiedenteVO>))
        viewModel.decrementProgress()
    }
}

/** The information text shown above the list. */
@Suppress("DEPRECATION")
class InformazioniANFGSTask(private val viewModel: ListaDomandeRichiedenteANFGSViewModel) : AsyncTask<Void, Void, String?>() {
    override fun onPreExecute() { viewModel.incrementProgress() }

    /**
     * Unlike the other tasks here, any failure is swallowed to null, so the screen gets no error
     * for the information text.
     */
    override fun doInBackground(vararg params: Void?): String? = try {
        informazioniANF(viewModel.context, viewModel.informazioniEndpoint, viewModel.versioneApp, viewModel.origine ?: "")
    } catch (e: Exception) { null }

    override fun onPostExecute(result: String?) {
        // contenuto is overwritten even with null, but the state keeps its previous description
        // when the call failed or returned no description.
        viewModel.contenuto = result
        if (result != null) viewModel.setState(viewModel.getState().copy(descrizione = result))
        viewModel.decrementProgress()
    }
}

/** The detail of the application whose protocol the view model holds. */
@Suppress("DEPRECATION")
class DettaglioLoader(private val viewModel: DettaglioDomandeRichiedenteANFGSViewModel) : AsyncTask<Void, Void, Any>() {
    /**
     * The detail view model's progress is changed through companion functions that take the
     * instance.
     */
    override fun onPreExecute() { DettaglioDomandeRichiedenteANFGSViewModel.incrementProgress(viewModel) }

    override fun doInBackground(vararg params: Void?): Any = try {
        // Sends the view model's protocol number with the fixed anfVersion rather than a version
        // read from the view model. anfContext throws when the view model has no context, and here
        // that also ends as an error result.
        dettaglioDomandaANF(anfContext(viewModel), viewModel.endpointDettaglio, viewModel.protocolNumber, anfVersion)
    } catch (e: Exception) { Exception(e.message ?: e.toString()) }

    override fun onPostExecute(result: Any) {
        if (result is DettaglioDomandaRichiedenteVO) {
            viewModel.dettaglio = result
            // The detail is copied field by field. The contributions-holder and other-parent
            // sections are visible only for non-empty names. Each document flag is true only for
            // the exact string "S", so null or any other value hides that document.
            viewModel.state = viewModel.state.copy(
                numeroProtocollo = result.numProtocollo,
                richiedenteTitolareNominativo = result.nominativoRichiedente,
                titolareDeiContributiNominativo = result.nominativoTitolareContributi,
                titolareDeiContributiTipologiaRichiedente = result.tipologiaRichiedente,
                altroGenitoreBenefNominativo = result.nominativoAltroGenitore,
                altroGenitoreBenefCfRichiedente = result.cfAltroGenitore,
                datiDomandaSedeInpsCompetenza = result.sedeInpsCompetenza,
                datiDomandaSedeInpsPeriodoRichiesto = result.periodoRichiesto,
                datiDomandaSedeInpsDataInvio = result.dataInvio,
                comunicazioneEmail = result.email,
                modalitaPagamentoDomiciliato = result.modalitaPagamento,
                isTitolareContributiVisible = !result.nominativoTitolareContributi.isNullOrEmpty(),
                isAltroGenitoreBenefVisible = !result.nominativoAltroGenitore.isNullOrEmpty(),
                isModalitaPagamentoVisibleTitle = result.tipoIndirizzo,
                boolRicevuta = result.ricevuta == "S", boolRiepilogo = result.riepilogo == "S",
                boolAccoglimento = result.accoglimento == "S", boolReiezione = result.reiezione == "S")
        } else {
            // A failed detail load writes both errorMessage and the state error. It also sets
            // onBackOnError, which the document task's error path does not set.
            viewModel.errorMessage = (result as Exception).message
            viewModel.state = viewModel.state.copy(error = result.message, onBackOnError = true)
        }
        // Runs after either branch, so progress is released once per load.
        DettaglioDomandeRichiedenteANFGSViewModel.decrementProgress(viewModel)
    }
}

/** Downloads one of the application's documents (receipt, summary, acceptance, rejection) and opens it. */
@Suppress("DEPRECATION")
class DocumentoANFGSTask(private val viewModel: DettaglioDomandeRichiedenteANFGSViewModel, private val endpoint: String) : AsyncTask<Void, Void, Any>() {
    override fun onPreExecute() { DettaglioDomandeRichiedenteANFGSViewModel.incrementProgress(viewModel) }

    override fun doInBackground(vararg params: Void?): Any = try {
        // endpoint chooses which document is fetched, and the protocol number is the only form
        // field sent.
        documentoANF(anfContext(viewModel), endpoint, viewModel.protocolNumber, anfVersion)
    } catch (e: Exception) { Exception(e.message ?: e.toString()) }

    @Suppress("UNCHECKED_CAST")
    override fun onPostExecute(result: Any) {
        // Progress is released before the early return on error, so both paths decrement exactly
        // once.
        DettaglioDomandeRichiedenteANFGSViewModel.decrementProgress(viewModel)
        if (result is Exception) { viewModel.state = viewModel.state.copy(error = result.message); return }
        // On success the result is the first "documento" record, as returned by documentoANF.
        val doc = result as Map<String, String>
        // A missing extension defaults to pdf and a missing file name to an empty string. The
        // stream value is passed on as it was found.
        FileUtils.openAttachment(anfContext(viewModel), doc["stream"], "ConsultazioneDomandeAnfGs", doc["estensione"] ?: "pdf", doc["nomeFile"] ?: "")
    }
}

/**
 * The version string sent by this file's detail and document calls, in place of the view model's
 * app version.
 */
private const val anfVersion = "4.1.3"

// The calls both ANF application services (separate management, domestic work) make the same way.

/** The service information text (the description of the first record "informazioni"). */
fun informazioniANF(context: Context, endpoint: String, versioneApp: String, origine: String): String? =
    RecordsHandler.parse(ServiceCall.direct(context, endpoint, HashMap(), versioneApp, origine), "informazioni").first()["descrizione"]

/** The detail of the application with protocol number [numProtocollo]. */
fun dettaglioDomandaANF(context: Context, endpoint: String, numProtocollo: String, versioneApp: String): DettaglioDomandaRichiedenteVO {
    // Sends only numProtocollo as a form field, with an empty origin. first() throws on an empty
    // record list, which the calling task's catch turns into an error result.
    val r = RecordsHandler.parse(ServiceCall.direct(context, endpoint,
        hashMapOf("numProtocollo" to numProtocollo), versioneApp, ""), "dettaglio").records.first()
    // The fields are passed by position, so this order must match the
    // DettaglioDomandaRichiedenteVO constructor; an absent key gives null for that field.
    return DettaglioDomandaRichiedenteVO(r["numProtocollo"], r["nominativoRichiedente"], r["nominativoTitolareContributi"], r["tipologiaRichiedente"],
        r["nominativoAltroGenitore"], r["cfAltroGenitore"], r["sedeInpsCompetenza"], r["periodoRichiesto"], r["dataInvio"], r["email"],
        r["tipoIndirizzo"], r["modalitaPagamento"], r["ricevuta"], r["riepilogo"], r["accoglimento"], r["reiezione"])
}

/** One document of the application (record "documento": stream, estensione, nomeFile). */
fun documentoANF(context: Context, endpoint: String, numProtocollo: String, versioneApp: String): Map<String, String> =
    RecordsHandler.parse(ServiceCall.direct(context, endpoint, hashMapOf("numProtocollo" to numProtocollo), versioneApp, ""), "documento").records.first()
/**
 * Throws NullPointerException when the view model has no context; inside doInBackground this
 * becomes an error result.
 */
private fun anfContext(viewModel: DettaglioDomandeRichiedenteANFGSViewModel) = viewModel.context!!
