/*
 * Runs the domestic-work ANF application calls in AsyncTasks, using the shared informazioniANF,
 * dettaglioDomandaANF and documentoANF helpers. Each task raises progress or loading before the
 * call and, in onPostExecute, copies its outcome into the view-model state, releasing progress on
 * both branches. Most tasks return the data or an Exception holding the failure message; the
 * information task returns null on failure and then leaves the state unchanged. The detail is read
 * into the same DettaglioDomandaRichiedenteVO type as the separate-management service, and the
 * progress counters are reached through imported companion functions called on the view model.
 */
package o

import android.os.AsyncTask
import app.core.RecordsHandler
import app.core.ServiceCall
import files.FileUtils
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.model.DettaglioDomandaRichiedenteVO
import it.inps.mobile.app.servizi.consultazionedomandeanfld.model.DomandaRichiedenteVO
import it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel.DescrizioneServizioANFLDViewModel
import it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel.DettaglioDomandeRichiedenteANFLDViewModel
import it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel.DettaglioDomandeRichiedenteANFLDViewModel.Companion.decrementProgress
import it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel.DettaglioDomandeRichiedenteANFLDViewModel.Companion.incrementProgress
import it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel.ListaDomandeRichiedenteANFLDViewModel
import it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel.ListaDomandeRichiedenteANFLDViewModel.Companion.decrementProgress
import it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel.ListaDomandeRichiedenteANFLDViewModel.Companion.incrementProgress

// Background calls of the domestic-work ANF applications service (direct addresses).

/** The service information text for the description screen. */
@Suppress("DEPRECATION")
class DescrizioneServizioANFLDTask(private val viewModel: DescrizioneServizioANFLDViewModel) : AsyncTask<Void, Void, Any>() {
    /**
     * This description task marks loading through the state rather than the progress counter, and
     * both branches of onPostExecute clear it.
     */
    override fun onPreExecute() { viewModel.setState(viewModel.state.copy(loading = true)) }

    override fun doInBackground(vararg params: Void?): Any = try {
        // An absent description becomes an empty string, so the String cast after the is-check
        // holds. The origin is always empty for this service.
        informazioniANF(viewModel.context, viewModel.informazioniEndpoint, viewModel.versioneApp, "") ?: ""
    } catch (e: Exception) { Exception(e.message ?: e.toString()) }

    override fun onPostExecute(result: Any) {
        // infoText becomes null when the result is an Exception, because the as? cast fails.
        viewModel.infoText = result as? String
        viewModel.setState(if (result is Exception) viewModel.state.copy(loading = false, error = result.message)
        else viewModel.state.copy(loading = false, descrizione = result as String))
    }
}

/** The employer's applications. */
@Suppress("DEPRECATION")
class LoadDomandeTask(private val viewModel: ListaDomandeRichiedenteANFLDViewModel) : AsyncTask<Void, Void, Any>() {
    /**
     * Paired with the decrement at the end of onPostExecute, which runs on both branches.
     */
    override fun onPreExecute() { viewModel.incrementProgress() }

    override fun doInBackground(vararg params: Void?): Any = try {
        // Unlike the separate-management list, the origin is empty and each record yields only six
        // fields. mapTo collects them into an ArrayList, so the ArrayList cast in onPostExecute
        // matches the runtime type.
        RecordsHandler.parse(ServiceCall.direct(viewModel.context, viewModel.domandeEndpoint, HashMap(), viewModel.versioneApp, ""), "domanda")
            .records.mapTo(ArrayList()) { DomandaRichiedenteVO(it["numProtocollo"], it["cfRichiedente"], it["titoloRichiedente"], it["annoRiferimento"],
                it["statoDomanda"], it["id"]) }
    } catch (e: Exception) { Exception(e.message ?: e.toString()) }

    @Suppress("UNCHECKED_CAST")
    override fun onPostExecute(result: Any) {
        // On error the previous list stays in the state and only the error message is set.
        viewModel.state = if (result is Exception) viewModel.state.copy(error = result.message)
        else viewModel.state.copy(listaDomande = result as ArrayList<DomandaRichiedenteVO>)
        viewModel.decrementProgress()
    }
}

/** The information text shown above the list. */
@Suppress("DEPRECATION")
class LoadInformazioniTask(private val viewModel: ListaDomandeRichiedenteANFLDViewModel) : AsyncTask<Void, Void, String?>() {
    override fun onPreExecute() { viewModel.incrementProgress() }

    override fun doInBackground(vararg params: Void?): String? = try {
        // Any failure becomes null, and onPostExecute then leaves the description as it was.
        informazioniANF(viewModel.context, viewModel.informazioniEndpoint, viewModel.versioneApp, "")
    } catch (e: Exception) { null }

    override fun onPostExecute(result: String?) {
        // The description is replaced only when text arrived, but progress is released either way.
        if (result != null) viewModel.state = viewModel.state.copy(descrizione = result)
        viewModel.decrementProgress()
    }
}

/** The detail of the application whose protocol the view model holds. */
@Suppress("DEPRECATION")
class LoadDettaglioDomandaTask(private val viewModel: DettaglioDomandeRichiedenteANFLDViewModel) : AsyncTask<Void, Void, Any>() {
    override fun onPreExecute() { viewModel.incrementProgress() }

    override fun doInBackground(vararg params: Void?): Any = try {
        // requestId is sent as the numProtocollo form field. Unlike the separate-management
        // loader, the view model's own app version is sent.
        dettaglioDomandaANF(viewModel.context, viewModel.dettaglioDomandaEndpoint, viewModel.requestId, viewModel.versioneApp)
    } catch (e: Exception) { Exception(e.message ?: e.toString()) }

    override fun onPostExecute(result: Any) {
        if (result is DettaglioDomandaRichiedenteVO) {
            viewModel.dettaglioDomanda = result
            // Each document flag is true only for the exact string "S". The contributions-holder
            // and other-parent sections are visible only when their names are non-empty.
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
            // Failure sets onBackOnError along with the message. No separate errorMessage field is
            // written here, unlike the separate-management loader.
            viewModel.state = viewModel.state.copy(error = (result as Exception).message, onBackOnError = true)
        }
        // Runs after either branch, so each detail load releases progress exactly once.
        viewModel.decrementProgress()
    }
}

/** Downloads one of the application's documents (receipt, summary, acceptance, rejection) and opens it. */
@Suppress("DEPRECATION")
class DocumentoANFLDTask(private val viewModel: DettaglioDomandeRichiedenteANFLDViewModel, private val endpoint: String) : AsyncTask<Void, Void, Any>() {
    override fun onPreExecute() { viewModel.incrementProgress() }

    override fun doInBackground(vararg params: Void?): Any = try {
        // endpoint decides which document is downloaded, and requestId is sent as its protocol
        // number.
        documentoANF(viewModel.context, endpoint, viewModel.requestId, viewModel.versioneApp)
    } catch (e: Exception) { Exception(e.message ?: e.toString()) }

    @Suppress("UNCHECKED_CAST")
    override fun onPostExecute(result: Any) {
        // Progress is released before the early return on error, so it drops once on either path.
        viewModel.decrementProgress()
        if (result is Exception) { viewModel.state = viewModel.state.copy(error = result.message); return }
        val doc = result as Map<String, String>
        // The result is the first "documento" record. A missing extension falls back to pdf and a
        // missing file name to an empty string.
        FileUtils.openAttachment(viewModel.context, doc["stream"], "ConsultazioneDomandeAnfLd", doc["estensione"] ?: "pdf", doc["nomeFile"] ?: "")
    }
}
