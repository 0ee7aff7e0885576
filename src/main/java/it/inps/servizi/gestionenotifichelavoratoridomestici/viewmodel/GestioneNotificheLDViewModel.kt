/*
 * Holds the state of four screens of the domestic-work notification service (description, menu,
 * relationship list, relationship detail), each in its own StateFlow that the UI observes. The
 * load methods and salva all go through the private call, which reads service and method names
 * from endpoint.properties, posts on the IO dispatcher and returns a Result carrying either the
 * JSON body, an error message or the session-expired flag. Each load first raises its screen's
 * loading flag, then writes parsed data or the error into that one flow. loadDettaglio must run
 * before salva, because it stores the relationship code that salva sends.
 */
package it.inps.servizi.gestionenotifichelavoratoridomestici.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import com.google.gson.Gson
import common.DettaglioRapporto
import common.Rapporti
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.servizi.gestionenotifichelavoratoridomestici.model.DescrizioneServizioGestioneNotificheLD
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Properties

/**
 * The domestic-work notification settings: the service description, the menu, the employer's
 * relationships and, for one relationship, the e-mail, PEC and mobile the deadline notices go to.
 * Every call goes to the JSON gateway (Servizio/Metodo from endpoint.properties) with the session
 * cookie.
 */
@SuppressLint("StaticFieldLeak")
class GestioneNotificheLDViewModel(private val context: Context, private val cookie: String, private val appVersion: String, servizio: Servizio?) : ViewModel() {
    /**
     * Every screen state starts with the service passed in, so the UI has it before any call
     * returns; the private MutableStateFlow is written only here, and screens read the read-only
     * view below it.
     */
    private val descrizione = MutableStateFlow(DescrizioneServizioGSState(servizio = servizio))
    val descrizioneState = descrizione.asStateFlow()
    private val menu = MutableStateFlow(MenuHomeGSState(servizio = servizio))
    val menuState = menu.asStateFlow()
    private val lista = MutableStateFlow(ListaRapportiGSState(servizio = servizio))
    val listaState = lista.asStateFlow()
    private val dettaglio = MutableStateFlow(DettaglioRapportoGSState(servizio = servizio))
    val dettaglioState = dettaglio.asStateFlow()

    /**
     * The properties come from the app's private files; if the file is missing or unreadable, the
     * set stays empty and every getProperty in call falls back to the empty default given there.
     */
    private val endpoints: Properties = try {
        context.openFileInput("endpoint.properties").use { Properties().apply { load(it) } }
    } catch (e: Exception) {
        Properties()
    }

    /**
     * No parameters are sent (the empty string leaves out Parametri); on failure body is null, so
     * descrizioneServizio is reset to null together with the error.
     */
    fun loadDescrizione() = viewModelScope.launch {
        descrizione.update { it.copy(loading = true) }
        val result = call("sgw_gestionenotificheld_descrizione", "")
        descrizione.update {
            it.copy(
                loading = false, error = result.error, isSessioneUtenteTerminata = result.expired,
                descrizioneServizio = result.body?.let { json -> Gson().fromJson(json, DescrizioneServizioGestioneNotificheLD::class.java) }
            )
        }
    }

    /**
     * Changes only the local checkbox flag; nothing is sent to the gateway.
     */
    fun setNonMostrare(checked: Boolean) = descrizione.update { it.copy(nonMostrareChecked = checked) }

    /**
     * The list is parsed only from a successful body; after a failure rapporti is null.
     */
    fun loadRapporti() = viewModelScope.launch {
        lista.update { it.copy(loading = true) }
        val result = call("sgw_gestionenotificheld_elenco_rapporti", "")
        val rapporti = result.body?.let { json -> Gson().fromJson(json, Rapporti::class.java) }
        lista.update {
            // emptyState is true only for a successful reply whose list is missing or empty; when
            // a call fails, error is set and emptyState stays false, so the screen shows the error
            // rather than the empty message.
            it.copy(loading = false, error = result.error, isSessioneUtenteTerminata = result.expired, rapporti = rapporti, emptyState = rapporti?.rapporti.isNullOrEmpty() && result.error == null)
        }
    }

    /**
     * The code is stored at once, before the reply, because salva reads it from the state to build
     * its parameters.
     */
    fun loadDettaglio(codiceRapporto: String) = viewModelScope.launch {
        dettaglio.update { it.copy(loading = true, codiceRapporto = codiceRapporto) }
        // The single parameter is sent as "name;value", e.g. code 42 gives "codiceRapporto;42".
        val result = call("sgw_gestionenotificheld_dettaglio_rapporto", "codiceRapporto;$codiceRapporto")
        val rapporto = result.body?.let { json -> Gson().fromJson(json, DettaglioRapporto::class.java) }
        dettaglio.update {
            // Without a parsed detail only loading, error and expired change, and earlier fields
            // stay as they were. With one, each channel's checkbox starts ticked only when its
            // stored value is non-empty, e.g. a stored e-mail with an empty mobile gives
            // emailChecked true and cellulareChecked false.
            if (rapporto == null) it.copy(loading = false, error = result.error, isSessioneUtenteTerminata = result.expired)
            else it.copy(
                loading = false, dettaglioRapporto = rapporto, nomeECognome = rapporto.nome + " " + rapporto.cognome,
                emailTesto = rapporto.email, emailPecTesto = rapporto.emailPec, cellulareTesto = rapporto.cellulare,
                emailChecked = rapporto.email.isNotEmpty(), emailPecChecked = rapporto.emailPec.isNotEmpty(), cellulareChecked = rapporto.cellulare.isNotEmpty()
            )
        }
    }

    /**
     * Lets the screen edit the text fields, checkboxes and dialog flags directly through a
     * transform on the detail state.
     */
    fun update(transform: (DettaglioRapportoGSState) -> DettaglioRapportoGSState) = dettaglio.update(transform)

    /** A chosen channel left empty opens the empty-fields dialog instead of sending. */
    fun salva() {
        // The state is read once, before the coroutine starts, so the parameters reflect the
        // values at the moment of the tap.
        val s = dettaglio.value
        // isBlank also counts a value of only spaces as empty; a channel that is not ticked is
        // never checked here.
        if ((s.emailChecked && s.emailTesto.isBlank()) || (s.emailPecChecked && s.emailPecTesto.isBlank()) || (s.cellulareChecked && s.cellulareTesto.isBlank())) {
            dettaglio.update { it.copy(showCampiVuotiDialog = true) }
            return
        }
        viewModelScope.launch {
            dettaglio.update { it.copy(loading = true) }
            // Pairs are "name;value" joined by '|', and an unticked channel is sent with an empty
            // value, e.g. code 42, e-mail "x" ticked, PEC unticked, mobile "3" ticked gives
            // "codiceRapporto;42|email;x|emailPec;|cellulare;3".
            val parametri = "codiceRapporto;${s.codiceRapporto}|email;${if (s.emailChecked) s.emailTesto else ""}" +
                "|emailPec;${if (s.emailPecChecked) s.emailPecTesto else ""}|cellulare;${if (s.cellulareChecked) s.cellulareTesto else ""}"
            val result = call("sgw_gestionenotificheld_aggiorna_rapporto", parametri)
            dettaglio.update {
                // A non-null body means the gateway replied without an XML error, which is the
                // only case that opens the success dialog; errorInfoOAlert follows whether an
                // error message is present.
                it.copy(loading = false, error = result.error, isSessioneUtenteTerminata = result.expired, showSuccessDialog = result.body != null, errorInfoOAlert = result.error != null)
            }
        }
    }

    /**
     * body is set only on success; on failure error holds the text to show, and expired is true
     * only when the session has ended.
     */
    private class Result(val body: String?, val error: String? = null, val expired: Boolean = false)

    /**
     * Runs on the IO dispatcher so the network post stays off the main thread; it never throws,
     * because every failure becomes a Result.
     */
    private suspend fun call(metodoKey: String, parametri: String): Result = withContext(Dispatchers.IO) {
        try {
            val params = hashMapOf(
                "Servizio" to endpoints.getProperty("sgw_servizio_gestionenotificheld", ""),
                "Metodo" to endpoints.getProperty(metodoKey, "")
            )
            // Parametri is added only when something is to be sent, so the calls without
            // parameters post just Servizio and Metodo.
            if (parametri.isNotEmpty()) params["Parametri"] = parametri
            val body = InpsHttpClient.postForm(endpoints.getProperty("endpoint_service_gateway", ""), params, cookie, appVersion, "")
            // A reply that begins with '<' after leading whitespace is read as an XML report:
            // SegnalazioneHandler parses it and its descrizione becomes the error. Any other reply
            // is passed on as JSON.
            if (body.trimStart().startsWith("<")) {
                Result(null, SegnalazioneHandler().also { InpsHttpClient.parseXml(body, it) }.segnalazione.descrizione)
            } else Result(body)
        } catch (e: SessionExpiredException) {
            Result(null, context.getString(R.string.sessione_utente_terminata), true)
        } catch (e: Exception) {
            // Any other failure, including a thrown parse or network error, is logged under the
            // method key and shown as the generic message.
            Log.e("GestioneNotificheLD", metodoKey, e)
            Result(null, context.getString(R.string.msg_errore_generico))
        }
    }
}
