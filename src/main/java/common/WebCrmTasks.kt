/*
 * Runs the contact-request gateway calls on AsyncTask threads and writes each outcome into the
 * calling view model's state. In each task, call runs webCrmCall in the background, and apply
 * receives the WebCrmResult on the main thread. apply maps records onto model classes with toModel
 * and copies the error, segnalazione and session-expired flags into the state. RequestTask and
 * LoadTask take the view model as Any and choose the method, the parameters and the record element
 * by its type. A type they do not list makes call throw IllegalArgumentException.
 */
package common

import android.os.AsyncTask
import app.core.PreferencesHelper
import it.inps.mobile.app.servizi.webcrm.model.CronologiaComunicazione
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente
import it.inps.mobile.app.servizi.webcrm.model.DettaglioRichiestaComunicazioneEntrata
import it.inps.mobile.app.servizi.webcrm.model.InfoPrivacy
import it.inps.mobile.app.servizi.webcrm.model.Motivazione
import it.inps.mobile.app.servizi.webcrm.model.Richiesta
import it.inps.mobile.app.servizi.webcrm.model.RichiestaComunicazioneEntrata
import it.inps.mobile.app.servizi.webcrm.model.Sede
import it.inps.mobile.app.servizi.webcrm.model.Topic
import it.inps.mobile.app.servizi.webcrm.model.UltimaRichiesta
import it.inps.mobile.app.servizi.webcrm.model.WaitingRequestsNumber
import it.inps.mobile.app.servizi.webcrm.viewmodel.ComunicazioniEntrataViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.CronologiaComunicazioniViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.DatiUtenteViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.DescrizioneServizioViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.HomeConCredenzialiViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaArgomentoViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaMotivazioneViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaSedeContattiViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.StoricoRichiesteViewModel

/** A call made off the main thread whose result is applied on it. */
abstract class WebCrmTask : AsyncTask<Unit, Unit, WebCrmResult>() {
    /**
     * Runs on the background thread, so it only reads the model's fields and must leave UI state
     * alone.
     */
    abstract fun call(): WebCrmResult
    /**
     * Runs on the main thread with whatever call returned.
     */
    abstract fun apply(result: WebCrmResult)
    override fun doInBackground(vararg params: Unit): WebCrmResult = call()
    override fun onPostExecute(result: WebCrmResult) = apply(result)
}

/** Home of the signed-in citizen: kind 2 the last request, kind 3 the number of requests waiting for them. */
class WaitingCountTask(private val model: HomeConCredenzialiViewModel, private val kind: Int) : WebCrmTask() {
    /**
     * Only this task and StoricoTask raise isLoading before the call. The other tasks just write
     * their results when done.
     */
    override fun onPreExecute() {
        model.uiState.value = model.uiState.value.copy(isLoading = true)
    }

    /**
     * kind 2 asks for the last request. Any other value asks for the waiting count with two
     * parameters, for example "codiceUtente;U1|codiceFiscale;X".
     */
    override fun call(): WebCrmResult = if (kind == 2) {
        webCrmCall(model.urlSgw, model.servizio, model.metodo, "codiceUtente;" + model.getCodiceUtente(), model.cookies, "UltimaRichiesta")
    } else {
        webCrmCall(model.urlSgw, model.servizio, model.metodoGetWaitingRequestsNumber,
            "codiceUtente;" + model.getCodiceUtente() + "|codiceFiscale;" + model.getCodiceFiscale(), model.cookies, "WaitingRequestsNumber")
    }

    /**
     * The previous state is copied, so only the flags are replaced. With no records, the earlier
     * ultimaRichiesta or waitingRequestsNumber stays as it was.
     */
    override fun apply(result: WebCrmResult) {
        val s = model.uiState.value.copy(isLoading = false, error = result.error, isSegnalazione = result.segnalazione,
            isSessioneUtenteTerminata = result.sessionExpired)
        val r = result.records.firstOrNull()
        model.uiState.value = when {
            r == null -> s
            kind == 2 -> s.copy(ultimaRichiesta = r.toModel(UltimaRichiesta::class.java))
            else -> s.copy(waitingRequestsNumber = r.toModel(WaitingRequestsNumber::class.java))
        }
    }
}

/** All the citizen's requests. */
class StoricoTask(private val model: StoricoRichiesteViewModel) : WebCrmTask() {
    override fun onPreExecute() = model.setState(model.getState().copy(isLoading = true))

    /**
     * No parameters are sent, and each Richiesta element becomes one request.
     */
    override fun call() = webCrmCall(model.urlSgw, model.servizio, model.metodo, "", model.cookies, "Richiesta")

    override fun apply(result: WebCrmResult) {
        // On error the records are empty, so both the model's list and the state's list are
        // replaced with an empty list.
        val list = result.records.map { it.toModel(Richiesta::class.java) }
        model.storicoRichieste = list
        model.setState(model.getState().copy(isLoading = false, listaRichieste = list, error = result.error,
            isSegnalazione = result.segnalazione, isSessioneUtenteTerminata = result.sessionExpired))
    }
}

/**
 * Calls about a new request: its topics (NuovaRichiestaArgomentoViewModel) and its reasons
 * (NuovaRichiestaMotivazioneViewModel, kind 2). [conCredenziali] picks the signed-in service, else the anonymous one.
 */
class RequestTask(private val model: Any, private val conCredenziali: Boolean, private val kind: Int = 1) : WebCrmTask() {
    /**
     * conCredenziali picks the signed-in service name; otherwise servizioNoAuth is used. Neither
     * call sends parameters.
     */
    override fun call(): WebCrmResult = when (model) {
        is NuovaRichiestaArgomentoViewModel -> webCrmCall(model.urlSgw, if (conCredenziali) model.servizio else model.servizioNoAuth, model.metodo,
            "", model.cookies, "Topic")
        is NuovaRichiestaMotivazioneViewModel -> webCrmCall(model.urlSgw, if (conCredenziali) model.servizio else model.servizioNoAuth, model.metodo,
            "", model.cookies, "Motivazione")
        else -> throw IllegalArgumentException(model.javaClass.name)
    }

    /**
     * The topics' error goes into the state's message field, while the reasons' error goes into
     * error through NuovaRichiestaMotivazioneViewModel.updateState.
     */
    override fun apply(result: WebCrmResult) {
        when (model) {
            is NuovaRichiestaArgomentoViewModel -> model.uiState.value = model.getState().copy(isLoading = false,
                listaTopic = result.records.map { it.toModel(Topic::class.java) }, message = result.error,
                isSegnalazione = result.segnalazione, isSessioneUtenteTerminata = result.sessionExpired)
            is NuovaRichiestaMotivazioneViewModel -> NuovaRichiestaMotivazioneViewModel.updateState(model, model.getState().copy(isLoading = false,
                listaMotivazioni = result.records.map { it.toModel(Motivazione::class.java) }, error = result.error,
                isSegnalazione = result.segnalazione, isSessioneUtenteTerminata = result.sessionExpired))
        }
    }
}

/**
 * The other loads: incoming communications, the citizen's data, the privacy notice, the offices
 * (kind 18), a conversation's history, an incoming communication's detail (kind 11).
 */
class LoadTask(private val model: Any, private val kind: Int = 0) : WebCrmTask() {
    /**
     * Each view model type reads a different record element. For example, Comunicazione elements
     * become incoming communications and Sede elements become offices.
     */
    override fun call(): WebCrmResult = when (model) {
        is ComunicazioniEntrataViewModel -> webCrmCall(model.urlSgw, model.servizio, model.metodo, "", model.cookies, "Comunicazione")
        is DatiUtenteViewModel -> webCrmCall(model.urlSgw, model.servizio, model.metodo, "", model.cookies, "DatiUtente")
        is DescrizioneServizioViewModel -> webCrmCall(model.urlSgw, model.servizio, model.getInfoPrivacy, "", model.cookies, "getInfoPrivacy")
        is NuovaRichiestaSedeContattiViewModel -> webCrmCall(model.urlSgw, if (model.flag) model.servizio else model.servizioNoAuth,
            model.metodoPositionList, "", model.cookies, "Sede")
        is CronologiaComunicazioniViewModel -> webCrmCall(model.urlSgw, model.servizio, model.metodo,
            "rowId;" + model.rowId + "|requestType;" + model.requestType, model.cookies, "Interazione")
        is DettaglioComunicazioneEntrataViewModel -> webCrmCall(model.urlSgw, model.servizio, model.metodo,
            "rowId;" + model.rowId + "|requestType;" + model.requestType, model.cookies, "DettaglioComunicazione")
        else -> throw IllegalArgumentException(model.javaClass.name)
    }

    override fun apply(result: WebCrmResult) {
        // Single-object states take only the first record, and null when none came back.
        val first = result.records.firstOrNull()
        when (model) {
            is ComunicazioniEntrataViewModel -> {
                val list = result.records.map { it.toModel(RichiestaComunicazioneEntrata::class.java) }
                // The list is kept on the model and also in its UI state.
                model.comunicazioni = list
                model.uiState.value = model.uiState.value.copy(listaRichieste = list, error = result.error,
                    isSegnalazione = result.segnalazione, isSessioneUtenteTerminata = result.sessionExpired)
            }
            // e-mail, mobile and phone are the sign-in's, kept under "Impostazioni" (a missing one: empty)
            is DatiUtenteViewModel -> model.setState(model.getState().copy(datiUtente = first?.toModel(DatiUtente::class.java)?.apply {
                // model.context must be set by this point, or the !! throws.
                val p = PreferencesHelper.getPreferences(model.context!!, "Impostazioni")
                email = p.getString("EMAIL", "") ?: ""; cellulare = p.getString("CELLULARE", "") ?: ""; telefono = p.getString("TELEFONO", "") ?: ""
            },
                error = result.error, isSegnalazione = result.segnalazione, isSessioneUtenteTerminata = result.sessionExpired))
            is DescrizioneServizioViewModel -> {
                // true only when at least one record came back.
                model.isInfoPrivacy = first != null
                // A missing TestoInformativa or TestoTrattamentoDati child is passed as null to
                // InfoPrivacy.
                model.uiState.value = model.getState().copy(descrizioneServizio = first?.let { InfoPrivacy(it["TestoInformativa"], it["TestoTrattamentoDati"]) },
                    error = result.error, isSegnalazione = result.segnalazione, isSessioneUtenteTerminata = result.sessionExpired)
            }
            is NuovaRichiestaSedeContattiViewModel -> {
                // The offices are kept on the model only. The state receives just the error flags.
                model.sedi = result.records.map { it.toModel(Sede::class.java) }
                model.setState(model.getState().copy(error = result.error, isSegnalazione = result.segnalazione,
                    isSessioneUtenteTerminata = result.sessionExpired))
            }
            is CronologiaComunicazioniViewModel -> model.uiState.value = model.uiState.value.copy(
                cronologiaComunicazione = CronologiaComunicazione(result.records.map { it.toModel(CronologiaComunicazione.Interazione::class.java) }),
                error = result.error, isSegnalazione = result.segnalazione, isSessioneUtenteTerminata = result.sessionExpired)
            is DettaglioComunicazioneEntrataViewModel -> model.uiState.value = model.uiState.value.copy(
                dettaglioRichiesta = first?.toModel(DettaglioRichiestaComunicazioneEntrata::class.java), rowId = model.rowId,
                error = result.error, isSegnalazione = result.segnalazione, isSessioneUtenteTerminata = result.sessionExpired)
        }
    }
}
