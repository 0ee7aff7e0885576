package app.core

import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.home.activity.login.LoginActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState
import java.io.IOException
import java.util.ArrayList
import org.xml.sax.SAXException

/*
 * AsyncTask that runs a screen's server calls in the background and applies the
 * outcome to the owning screen.
 */
@Suppress("DEPRECATION")
class ScreenLoadTask : AsyncTask<Any?, Any?, Any?> {

    /** Identifies which screen operation this task performs. */
    val taskKind: Int
    /** Screen or view model that started the task. */
    val owner: Any

    // Mutable state shared between worker and callbacks
    var callback: Any? = null
    /**
     * These are written by the worker thread and read by the post-execute helpers. At most one
     * outcome is meant to win, but xmlError and failed can both end up true.
     */
    var response: String? = null
    var failed = false
    var xmlError = false
    var sessionExpired = false
    var segnalazione: Segnalazione? = null

    /** Worker for requests that run under the user's session. */
    private fun fetchWithSession(os: Array<out Any?>): Any? {
        val h = owner as PagamentoResultFragment
        Log.d(h.logTag, "doInBackground")
        try {
            // Cancellation is checked before the request and again before parsing. A task
            // cancelled early leaves response null and all flags false.
            if (!isCancelled) {
                val params = HashMap<String, String>()
                // A null sessionId throws here, inside the try. The catch-all then reports it as
                // failed rather than crashing the worker.
                params["idSessione"] = h.sessionId!!
                response = InpsHttpClient.postForm(h.endpoint, params, h.cookie, h.appVersion, h.srcPortal)
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as ReportLoadAction)
                }
            }
        } catch (e: IOException) {
            // Only transport and unexpected failures blank response. The SAX branch keeps it for
            // the fallback parse.
            response = ""; failed = true; Log.e(h.logTag, "IOException", e)
        } catch (e: SAXException) {
            // The body that failed to parse is kept in response so it can be reparsed as an error
            // report. If this fallback parse also throws, failed is set as well.
            xmlError = true
            try {
                val sh = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, sh)
                segnalazione = sh.segnalazione
            } catch (e2: Exception) { failed = true; Log.e(h.logTag, "Exception1", e2) }
            Log.e(h.logTag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            // This catch must stay ahead of the catch-all below, or an expired session would be
            // reported as a generic failure.
            sessionExpired = true; Log.e(h.logTag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""; failed = true; Log.e(h.logTag, "Exception", e)
        }
        // The result carries no data. Outcomes are passed through the flags and the callback
        // instead.
        return Unit
    }

    // ── Post-execute helpers ───────────────────────────────────

    private fun deliverDatiUtente(result: Any?) {
        super.onPostExecute(result)
        val h = owner as DatiUtenteViewModel
        Log.d(h.tag, "onPostExecute")
        val ctx = h.context
        when {
            // failed is tested before xmlError on purpose. When the fallback parse of an error
            // response also throws, both flags are true and segnalazione stays null, so checking
            // failed first keeps segnalazione!! below from being reached.
            failed -> h.datiUtente = h.datiUtente.copy(isLoading = false, datiUtente = null, messaggioErrore = ctx.getString(R.string.msg_errore_generico), erroreXml = false, erroreGenerico = true)
            sessionExpired -> h.datiUtente = h.datiUtente.copy(isLoading = false, datiUtente = null, messaggioErrore = ctx.getString(R.string.sessione_utente_terminata), erroreXml = false, erroreGenerico = true, sessioneTerminata = true)
            // This relies on segnalazione being set whenever xmlError is true and failed is false.
            xmlError -> h.datiUtente = h.datiUtente.copy(isLoading = false, datiUtente = null, erroreXml = true, messaggioErrore = segnalazione!!.descrizione)
            else -> {
                val du = (callback as DatiUtenteLoadAction).datiUtente
                if (du != null) {
                    var p = h.datiUtente
                    // Email, mobile and phone from the server are always overwritten with the
                    // values stored under "Impostazioni". A missing key gives an empty string.
                    du.email = PreferencesHelper.openPreferences(ctx, "Impostazioni").getString("EMAIL", "") ?: ""
                    du.cellulare = PreferencesHelper.openPreferences(ctx, "Impostazioni").getString("CELLULARE", "") ?: ""
                    du.telefono = PreferencesHelper.openPreferences(ctx, "Impostazioni").getString("TELEFONO", "") ?: ""
                    h.datiUtente = p.copy(isLoading = false, datiUtente = du, messaggioErrore = null, erroreXml = false)
                } else {
                    // With no parse error and no data, this is shown as a generic error.
                    // datiUtente keeps its previous value here, unlike the failure branches.
                    h.datiUtente = h.datiUtente.copy(isLoading = false, messaggioErrore = ctx.getString(R.string.msg_errore_generico), erroreXml = false, erroreGenerico = true)
                }
            }
        }
    }

    private fun deliverDettaglioComunicazione(result: Any?) {
        super.onPostExecute(result)
        val h = owner as ComunicazioneEntrataViewModel
        Log.d(h.logTag, "onPostExecute")
        val ctx = h.appContext
        // Writes go through compareAndSet on the view model's state flow so that concurrent
        // updates are not lost.
        val flow = h._state
        when {
            // This compare-and-set loop rebuilds the copy from the latest value until no other
            // writer changed the state in between. Fields not named in copy keep whatever that
            // latest value holds.
            failed -> { var o: DettaglioComunicazioneEntrataState; do { o = flow.value; } while (!flow.compareAndSet(o, o.copy(erroreViaggioNonCreato = false, dettaglio = null, erroreXml = false, erroreGenerico = true, sessioneTerminata = false, messaggioErrore = ctx.getString(R.string.msg_errore_generico)))) }
            sessionExpired -> { var o: DettaglioComunicazioneEntrataState; do { o = flow.value; } while (!flow.compareAndSet(o, o.copy(erroreViaggioNonCreato = false, dettaglio = null, erroreXml = false, erroreGenerico = false, sessioneTerminata = true, messaggioErrore = ctx.getString(R.string.sessione_utente_terminata)))) }
            // The message comes from the error report parsed in the SAX fallback.
            xmlError -> { var o: DettaglioComunicazioneEntrataState; do { o = flow.value; } while (!flow.compareAndSet(o, o.copy(erroreViaggioNonCreato = false, dettaglio = null, erroreXml = true, erroreGenerico = false, sessioneTerminata = false, messaggioErrore = segnalazione!!.descrizione))) }
            else -> {
                val det = (callback as ComunicazioneEntrataHandler).dettaglio
                if (det != null) {
                    var o: DettaglioComunicazioneEntrataState; do { o = flow.value; } while (!flow.compareAndSet(o, o.copy(erroreViaggioNonCreato = false, dettaglio = det, idRigaSelezionata = h.idRigaSelezionata, messaggioErrore = null, erroreXml = false, erroreGenerico = false, sessioneTerminata = false)))
                    val dl = det.dataLettura
                    // When dataLettura is null or blank, this starts a second task of kind 12 on
                    // the same view model. It runs after the detail has been published, so the
                    // screen shows the detail before that call returns.
                    if (dl == null || dl.isBlank()) ScreenLoadTask(h, 12).execute()
                } else {
                    // Unlike the error branches above, this leaves sessioneTerminata and
                    // idRigaSelezionata at their current values.
                    var o: DettaglioComunicazioneEntrataState; do { o = flow.value; } while (!flow.compareAndSet(o, o.copy(erroreViaggioNonCreato = false, dettaglio = null, erroreXml = false, erroreGenerico = true, messaggioErrore = ctx.getString(R.string.msg_errore_generico)))) }
            }
        }
    }

    private fun deliverDettaglioReset(result: Any?) {
        super.onPostExecute(result)
        val h = owner as ComunicazioneEntrataViewModel
        Log.d(h.logTag, "onPostExecute")
        val ctx = h.appContext
        val flow = h._state
        when {
            failed -> { var o: DettaglioComunicazioneEntrataState; do { o = flow.value; } while (!flow.compareAndSet(o, o.copy(erroreViaggioNonCreato = false, dettaglio = null, erroreXml = false, erroreGenerico = true, sessioneTerminata = false, messaggioErrore = ctx.getString(R.string.msg_errore_generico)))) }
            sessionExpired -> { var o: DettaglioComunicazioneEntrataState; do { o = flow.value; } while (!flow.compareAndSet(o, o.copy(erroreViaggioNonCreato = false, dettaglio = null, erroreXml = false, erroreGenerico = false, sessioneTerminata = true, messaggioErrore = ctx.getString(R.string.sessione_utente_terminata)))) }
            xmlError -> { var o: DettaglioComunicazioneEntrataState; do { o = flow.value; } while (!flow.compareAndSet(o, o.copy(erroreViaggioNonCreato = false, dettaglio = null, erroreXml = true, erroreGenerico = false, sessioneTerminata = false, messaggioErrore = segnalazione!!.descrizione))) }
            else -> { var o: DettaglioComunicazioneEntrataState; do { o = flow.value; } while (!flow.compareAndSet(o, o.copy(erroreViaggioNonCreato = false))) }
        }
    }

    // ── Main dispatcher ───────────────────────────────────────

    override fun doInBackground(vararg params: Any?): Any? {
        // Each kind casts owner to the type its branch expects. The casts sit outside the try
        // blocks, so a mismatched owner escapes as a ClassCastException instead of setting failed.
        return when (taskKind) {
            0 -> {
                val h = owner as ServiceDescriptionFragment
                Log.d(ScreenLoadTask::class.java.simpleName, "doInBackground")
                try {
                    if (!isCancelled) {
                        val p = HashMap<String, String>()
                        // This request names the server method in the form. The other kinds send
                        // only their own fields.
                        p["nomeMetodo"] = "Homepage"
                        response = InpsHttpClient.postForm(h.endpoint, p, h.cookie, h.appVersion, h.srcPortal)
                        if (!isCancelled) InpsHttpClient.parseXml(response, callback as HomepageResponseHandler)
                    }
                } catch (e: IOException) { response = ""; failed = true; Log.e(h.logTag, "IOException", e) }
                catch (e: SAXException) {
                    xmlError = true
                    try { val sh = SegnalazioneHandler(); InpsHttpClient.parseXml(response, sh); segnalazione = sh.segnalazione }
                    catch (e2: Exception) { failed = true; Log.e(h.logTag, "Exception1", e2) }
                    Log.e(h.logTag, "SAXException", e)
                } catch (e: SessionExpiredException) { sessionExpired = true; Log.e(h.logTag, "SessioneUtenteTerminataException") }
                catch (e: Exception) { response = ""; failed = true; Log.e(h.logTag, "Exception", e) }
                Unit
            }
            1 -> {
                val h = owner as ContactDataFragment
                Log.d(h.logTag, "doInBackground")
                try {
                    if (!isCancelled) {
                        // No form fields are sent. The endpoint alone selects the data.
                        response = InpsHttpClient.postForm(h.endpoint, HashMap(), h.cookie, h.appVersion, h.srcPortal)
                        if (!isCancelled) InpsHttpClient.parseXml(response, callback as ContactDataHandler)
                    }
                } catch (e: IOException) { response = ""; failed = true; Log.e(h.logTag, "IOException", e) }
                catch (e: SAXException) {
                    xmlError = true
                    try { val sh = SegnalazioneHandler(); InpsHttpClient.parseXml(response, sh); segnalazione = sh.segnalazione }
                    catch (e2: Exception) { failed = true; Log.e(h.logTag, "Exception1", e2) }
                    Log.e(h.logTag, "SAXException", e)
                } catch (e: SessionExpiredException) { sessionExpired = true; Log.e(h.logTag, "SessioneUtenteTerminataException") }
                catch (e: Exception) { response = ""; failed = true; Log.e(h.logTag, "Exception", e) }
                Unit
            }
            2 -> {
                val h = owner as MenuTaskFragment
                Log.d(h.logTag, "doInBackground")
                try {
                    if (!isCancelled) {
                        val p = HashMap<String, String>()
                        // All four appointment fields are required. Any null throws and is
                        // reported as failed.
                        p["tipoPuntoIncontro"] = h.tipoPuntoIncontro!!
                        p["codiceSedeInps"] = h.codiceSedeInps!!
                        p["codicePuntoIncontro"] = h.codicePuntoIncontro!!
                        p["dataAppuntamento"] = h.dataAppuntamento!!
                        response = InpsHttpClient.postForm(h.endpoint, p, h.cookie, h.appVersion, h.sourcePortal)
                        if (!isCancelled) InpsHttpClient.parseXml(response, callback as XmlTagCollector)
                    }
                } catch (e: IOException) { response = ""; failed = true; Log.e(h.logTag, "IOException", e) }
                catch (e: SAXException) {
                    xmlError = true
                    try { val sh = SegnalazioneHandler(); InpsHttpClient.parseXml(response, sh); segnalazione = sh.segnalazione }
                    catch (e2: Exception) { failed = true; Log.e(h.logTag, "Exception1", e2) }
                    Log.e(h.logTag, "SAXException", e)
                } catch (e: SessionExpiredException) { sessionExpired = true; Log.e(h.logTag, "SessioneUtenteTerminataException") }
                catch (e: Exception) { response = ""; failed = true; Log.e(h.logTag, "Exception", e) }
                Unit
            }
            3 -> {
                val h = owner as NewRequestFragment
                Log.d(h.TAG, "doInBackground")
                try {
                    if (!isCancelled) {
                        val p = HashMap<String, String>()
                        // The callback must be a list whose first element is a Number. An empty
                        // list or another type throws inside the try, and the catch-all turns that
                        // into failed.
                        val codice = ((callback as ArrayList<*>)[0] as Number).toInt()
                        response = InpsHttpClient.postForm(h.contactValue, p, h.cookie, h.appVersion, h.sourcePortal)
                        // This kind parses with the fragment's own responseHandler, not with
                        // callback.
                        if (!isCancelled) InpsHttpClient.parseXml(response, h.responseHandler)
                    }
                } catch (e: IOException) { response = ""; failed = true; Log.e(h.TAG, "IOException", e) }
                catch (e: SAXException) {
                    xmlError = true
                    try { val sh = SegnalazioneHandler(); InpsHttpClient.parseXml(response, sh); segnalazione = sh.segnalazione }
                    catch (e2: Exception) { failed = true; Log.e(h.TAG, "Exception1", e2) }
                    Log.e(h.TAG, "SAXException", e)
                } catch (e: SessionExpiredException) { sessionExpired = true; Log.e(h.TAG, "SessioneUtenteTerminataException") }
                catch (e: Exception) { response = ""; failed = true; Log.e(h.TAG, "Exception", e) }
                Unit
            }
            4 -> fetchHtmlPage(params)
            5 -> fetchPage(params)
            6 -> {
                val h = owner as NuovoAppuntamentoFragment
                Log.d(h.logTag, "doInBackground")
                try {
                    if (!isCancelled) {
                        response = InpsHttpClient.postForm(h.oggetti, HashMap(), h.cookie, h.versioneApp, h.srcPortal)
                        if (!isCancelled) InpsHttpClient.parseXml(response, callback as ServiceXmlHandler)
                    }
                } catch (e: IOException) { response = ""; failed = true; Log.e(h.logTag, "IOException", e) }
                catch (e: SAXException) {
                    xmlError = true
                    try { val sh = SegnalazioneHandler(); InpsHttpClient.parseXml(response, sh); segnalazione = sh.segnalazione }
                    catch (e2: Exception) { failed = true; Log.e(h.logTag, "Exception1", e2) }
                    Log.e(h.logTag, "SAXException", e)
                } catch (e: SessionExpiredException) { sessionExpired = true; Log.e(h.logTag, "SessioneUtenteTerminataException") }
                catch (e: Exception) { response = ""; failed = true; Log.e(h.logTag, "Exception", e) }
                Unit
            }
            7 -> fetchRequestList(params)
            8 -> fetchRowDetails(params)
            9 -> fetchEntityDetails(params)
            10 -> fetchItemDetails(params)
            11 -> fetchRequestDetails(params)
            12 -> markMessageRead(params)
            13 -> fetchNotificationList(params)
            14 -> fetchPayload(params)
            15 -> fetchUserData(params)
            16 -> fetchUserDataV2(params)
            17 -> loadNotifications(params)
            18 -> fetchCapDetails(params)
            19 -> callServiceMethod(params)
            20 -> fetchQuarterlyPayment(params)
            21 -> fetchInformation(params)
            22 -> fetchEmploymentCode(params)
            23 -> fetchPaymentList(params)
            24 -> updatePaymentSlip(params)
            25 -> fetchEmploymentDetails(params)
            26 -> cancelCart(params)
            27 -> fetchWithSession(params)
            else -> {
                val h = owner as InstallmentChoiceFragment
                Log.d(h.logTag, "doInBackground")
                try {
                    if (!isCancelled) {
                        val p = HashMap<String, String>()
                        // Both session and case number are required. A null in either one ends the
                        // request before any network call, and it is reported as failed.
                        p["idSessione"] = h.session!!
                        p["numeroPratica"] = h.pratica!!
                        response = InpsHttpClient.postForm(h.endpoint, p, h.cookie, h.appVersion, h.sourcePortal)
                        if (!isCancelled) InpsHttpClient.parseXml(response, callback as PagamentiRateHandler)
                    }
                } catch (e: IOException) { response = ""; failed = true; Log.e(h.logTag, "IOException", e) }
                catch (e: SAXException) {
                    xmlError = true
                    try { val sh = SegnalazioneHandler(); InpsHttpClient.parseXml(response, sh); segnalazione = sh.segnalazione }
                    catch (e2: Exception) { failed = true; Log.e(h.logTag, "Exception1", e2) }
                    Log.e(h.logTag, "SAXException", e)
                } catch (e: SessionExpiredException) { sessionExpired = true; Log.e(h.logTag, "SessioneUtenteTerminataException") }
                catch (e: Exception) { response = ""; failed = true; Log.e(h.logTag, "Exception", e) }
                Unit
            }
        }
    }

    // ── Cancel dispatcher ─────────────────────────────────────

    override fun onCancelled() {
        // Each kind casts owner to the same type its worker uses. For example, 3 and 4 both use
        // NewRequestFragment, 27 uses PagamentoResultFragment, and every unlisted kind uses
        // InstallmentChoiceFragment.
        when (taskKind) {
            0 -> { super.onCancelled(); Log.d((owner as ServiceDescriptionFragment).logTag, "onCancelled") }
            1 -> { super.onCancelled(); Log.d((owner as ContactDataFragment).logTag, "onCancelled") }
            2 -> { super.onCancelled(); Log.d((owner as MenuTaskFragment).logTag, "onCancelled") }
            3 -> { super.onCancelled(); Log.d((owner as NewRequestFragment).TAG, "onCancelled") }
            4 -> { super.onCancelled(); Log.d((owner as NewRequestFragment).TAG, "onCancelled") }
            5 -> { super.onCancelled(); Log.d((owner as NuovoAppuntamentoFragment).logTag, "onCancelled") }
            6 -> { super.onCancelled(); Log.d((owner as NuovoAppuntamentoFragment).logTag, "onCancelled") }
            7 -> { super.onCancelled(); Log.d((owner as ComunicazioniEntrataViewModel).tag, "onCancelled") }
            8 -> { super.onCancelled(); Log.d((owner as CaseRepository).logTag, "onCancelled") }
            9 -> { super.onCancelled(); Log.d((owner as DatiUtenteViewModel).tag, "onCancelled") }
            10 -> { super.onCancelled(); Log.d((owner as AddressRepository).tag, "onCancelled") }
            11 -> { super.onCancelled(); Log.d((owner as ComunicazioneEntrataViewModel).logTag, "onCancelled") }
            12 -> { super.onCancelled(); Log.d((owner as ComunicazioneEntrataViewModel).logTag, "onCancelled") }
            13 -> { super.onCancelled(); Log.d((owner as ListaNotificheInpsFragment).logTag, "onCancelled") }
            14 -> { super.onCancelled(); Log.d((owner as PraticheListFragment).logTag, "onCancelled") }
            15 -> { super.onCancelled(); Log.d((owner as LoginActivity).TAG, "onCancelled") }
            16 -> { super.onCancelled(); Log.d((owner as LoginActivityV2).tag, "onCancelled") }
            17 -> { super.onCancelled(); Log.d((owner as MostraNotificheInpsActivity).logTag, "onCancelled") }
            18 -> { super.onCancelled(); Log.d((owner as NuovaRichiestaViewModel).logTag, "onCancelled") }
            19 -> { super.onCancelled(); Log.d((owner as NuovaRichiestaViewModel).logTag, "onCancelled") }
            20 -> { super.onCancelled(); Log.d((owner as PagamentiLDDettaglioPagamentoFragment).TAG, "onCancelled") }
            21 -> { super.onCancelled(); Log.d((owner as PagamentiLdHomeFragment).TAG, "onCancelled") }
            22 -> { super.onCancelled(); Log.d((owner as GenericTaskFragment).logTag, "onCancelled") }
            23 -> { super.onCancelled(); Log.d((owner as RapportiLavoroDomesticoFragment).logTag, "onCancelled") }
            24 -> { super.onCancelled(); Log.d((owner as HoursEditFragment).TAG, "onCancelled") }
            25 -> { super.onCancelled(); Log.d((owner as LavoroDomesticoRicercaFragment).logTag, "onCancelled") }
            26 -> { super.onCancelled(); Log.d((owner as PagamentiDettaglioFragment).logTag, "onCancelled") }
            27 -> { super.onCancelled(); Log.d((owner as PagamentoResultFragment).logTag, "onCancelled") }
            else -> { super.onCancelled(); Log.d((owner as InstallmentChoiceFragment).logTag, "onCancelled") }
        }
    }
}
