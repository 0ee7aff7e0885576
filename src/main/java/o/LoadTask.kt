/*
 * One AsyncTask serving two families of owners, chosen once through home. The three
 * relationship-list view models share a Request captured at construction and a single update that
 * maps loading, data, error and segnalazione into each owner's own state class. The contact and
 * personal-area view models take the home* methods instead. Outcomes travel in fields
 * (segnalazione, error, expired, consiglia and the two SAX handlers) written in doInBackground and
 * read in onPostExecute, so each instance serves a single execution. JSON for the relationship
 * list is parsed in onPostExecute, on the main thread.
 */
package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.core.InpsHttpClient
import app.core.MultiTagSaxHandler
import app.core.PreferencesHelper
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import com.google.gson.Gson
import it.inps.mobile.app.home.model.InpsTiConsiglia
import it.inps.mobile.app.home.viewmodel.AreaPersonaleViewModel
import it.inps.mobile.app.home.viewmodel.ContattaciViewModel
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoroData
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneElencoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneElencoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneElencoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneElencoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoElencoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoElencoViewModel
import it.inps.mobile.app.servizi.webcrm.model.inpsrisponde.InformativaPrivacyVO
import java.util.Properties

/**
 * Loads a domestic-work relationship list at the gateway (Servizio/Metodo of the owner view model)
 * and puts it in the owner's state: the relationships (JSON `{"data": [...]}`), an empty state, the
 * gateway's `<segnalazione>` or the generic error.
 *
 * It is also the background load of two home pages. For the contact page (ContattaciViewModel): the service
 * description, then the privacy notice (both InpsRisponde documents); the model hands itself over
 * before its endpoints and cookie are assigned, so they are read here again. For the personal area
 * (AreaPersonaleViewModel): the services INPS recommends to the user (gateway InpsConsiglia), which
 * order the area's services.
 */
class LoadTask(private val owner: Any, private val ownerContext: Context? = null) : AsyncTask<Void, Void, String?>() {
    /**
     * Fixed at construction; every phase checks it first and hands home owners to the home*
     * methods.
     */
    private val home = owner is ContattaciViewModel || owner is AreaPersonaleViewModel

    /**
     * The three outcome fields are written in the background and read only after AsyncTask
     * delivers to onPostExecute.
     */
    private var segnalazione: String? = null
    private var error: String? = null
    private var expired = false

    private class Request(val url: String, val token: String?, val version: String, val service: String, val method: String)

    /**
     * The owner's URL, token and names are read when the task is built, so later changes on the
     * owner do not reach this run; an owner outside these three gets null.
     */
    private val request: Request? = when (owner) {
        is LavoratoriDomesticiCessazioneElencoViewModel -> Request(owner.sgwUrl, owner.authToken, owner.appVersion, owner.service, owner.methodName)
        is LavoratoriDomesticiAnnullaCessazioneElencoViewModel -> Request(owner.sgwUrl, owner.identifier, owner.appVersion, owner.service, owner.method)
        is LDVarDatiRapportoElencoViewModel -> Request(owner.sgwUrl, owner.authToken, owner.appVersion, owner.service, owner.method)
        else -> null
    }

    /**
     * The list owners first see loading with no data; update ignores any other owner.
     */
    override fun onPreExecute() = if (home) homePreExecute() else update(loading = true, data = null)

    override fun doInBackground(vararg params: Void?): String? {
        if (home) return homeInBackground()
        // Without a Request the task does nothing and returns null.
        val r = request ?: return null
        return try {
            val body = InpsHttpClient.postForm(r.url, hashMapOf("Servizio" to r.service, "Metodo" to r.method), r.token, r.version, "")
            // A body starting with "<" is the gateway's XML segnalazione rather than the JSON
            // list.
            if (body.trimStart().startsWith("<")) {
                segnalazione = SegnalazioneHandler().also { InpsHttpClient.parseXml(body, it) }.segnalazione.descrizione
                // A null result with segnalazione set makes onPostExecute skip the JSON parse.
                null
            } else body
        } catch (e: SessionExpiredException) {
            // expired reaches only LDVarDatiRapportoElencoViewModel's state; the other two owners
            // see just the message.
            expired = true
            // Without ownerContext the message is an empty string, which still counts as an error
            // in update.
            error = ownerContext?.getString(R.string.sessione_utente_terminata) ?: ""
            null
        } catch (e: Exception) {
            Log.e("LoadTask", "load", e)
            error = ownerContext?.getString(R.string.msg_errore_generico) ?: ""
            null
        }
    }

    override fun onPostExecute(result: String?) {
        if (home) return homePostExecute(result)
        // A malformed JSON body is turned into the generic error here rather than failing on the
        // main thread.
        val data = result?.let {
            try {
                Gson().fromJson(it, RapportoLavoroData::class.java)
            } catch (e: Exception) {
                Log.e("LoadTask", "parse", e)
                error = ownerContext?.getString(R.string.msg_errore_generico) ?: ""
                null
            }
        }
        update(loading = false, data = data)
    }

    private fun update(loading: Boolean, data: RapportoLavoroData?) {
        // The empty state needs a clean finish with no rows: a body of {"data": []} gives true,
        // while a segnalazione or error gives false, so empty and error never show together.
        val empty = !loading && segnalazione == null && error == null && data?.data.isNullOrEmpty()
        // LDVarDatiRapportoElencoViewModel gets a single message field, with the segnalazione
        // preferred over the error.
        when (owner) {
            is LavoratoriDomesticiCessazioneElencoViewModel -> owner.stateFlow.value =
                LavoratoriDomesticiCessazioneElencoState(error, segnalazione, loading, data, empty)
            is LavoratoriDomesticiAnnullaCessazioneElencoViewModel -> owner.uiState.value =
                LavoratoriDomesticiAnnullaCessazioneElencoState(error, segnalazione, loading, data, empty)
            is LDVarDatiRapportoElencoViewModel -> owner.setState(LDVarDatiRapportoElencoState(segnalazione ?: error, loading, data, empty, expired))
        }
    }

    /**
     * The cast is repeated on each read and holds only for ContattaciViewModel owners; the
     * personal-area branches return before using it.
     */
    private val model get() = owner as ContattaciViewModel
    /**
     * The context passed in wins; otherwise the contact model's own context is used.
     */
    private val context get() = this.ownerContext ?: model.context
    private var consiglia: InpsTiConsiglia? = null
    private val descrizione = MultiTagSaxHandler(1)
    private val privacy = MultiTagSaxHandler(1)

    private fun homePreExecute() {
        if (owner is AreaPersonaleViewModel) return
        // error is cleared so a previous failure is not shown while the reload runs; the personal
        // area shows no loading here.
        model.setState(model.getState().copy(loading = true, loadingDescrizioneServizio = true, loadingInformativa = true, error = null))
    }

    private fun homeInBackground(): String? {
        // The stored cookie is used only for the two InpsRisponde calls; the personal-area call
        // sends owner.cookie instead.
        val cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        return try {
            if (owner is AreaPersonaleViewModel) {
                // Missing keys in endpoint.properties fall back to fixed names, e.g. an absent
                // sgw_inpsconsiglia sends "InpsConsiglia".
                val body = hashMapOf(
                    "Servizio" to endpoint("sgw_inpsconsiglia").ifEmpty { "InpsConsiglia" },
                    "Metodo" to endpoint("sgw_inpsconsiglia_getinpsconsiglia").ifEmpty { "GetInpsConsiglia" },
                )
                val json = InpsHttpClient.postForm(endpoint("endpoint_service_gateway_json"), body, owner.cookie, owner.appVersion, "")
                // Here a segnalazione is found anywhere in the answer, in any letter case, unlike
                // the startsWith check of the list path.
                if (json.contains("<segnalazione>", ignoreCase = true)) {
                    val segnalazione = SegnalazioneHandler()
                    InpsHttpClient.parseXml(json, segnalazione)
                    return segnalazione.segnalazione.descrizione
                }
                // consiglia stays null when the answer parses to nothing, which homePostExecute
                // shows as unavailable.
                consiglia = Gson().fromJson(json, InpsTiConsiglia::class.java)
                return null
            }
            // The privacy call runs only when the description call returned null, its success; a
            // segnalazione from the first call skips the second.
            call(endpoint("endpoint_inpsrisponde_descrizione_servizio"), cookie, descrizione)
                ?: call(endpoint("endpoint_inpsrisponde_informazioni_privacy"), cookie, privacy)
        } catch (e: SessionExpiredException) {
            // The message returned here becomes the error set in the state.
            context.getString(R.string.sessione_utente_terminata)
        } catch (e: Exception) {
            android.util.Log.e("ContattaciViewModel", "load failed", e)
            context.getString(R.string.msg_errore_generico)
        }
    }

    /**
     * error is the background result: null on success, otherwise a message.
     */
    private fun homePostExecute(error: String?) {
        if (owner is AreaPersonaleViewModel) {
            val list = consiglia
            // No error but no list still shows the "not available" message instead of an empty
            // area.
            if (error != null || list == null) owner.showError(error ?: context.getString(R.string.area_personale_non_disponibile))
            else AreaPersonaleViewModel.applyConsiglia(owner, list)
            return
        }
        // All loading flags are cleared together; each document is null when its handler holds
        // nothing.
        model.setState(
            model.getState().copy(
                loading = false,
                loadingDescrizioneServizio = false,
                loadingInformativa = false,
                descrizioneServizio = descrizione.current as DescrizioneServizio?,
                informativaPrivacy = privacy.collection as InformativaPrivacyVO?,
                error = error,
            )
        )
    }

    /**
     * The file is opened and parsed again on every call; a missing key gives "", and a missing
     * file throws into homeInBackground's generic handler.
     */
    private fun endpoint(key: String): String =
        context.openFileInput("endpoint.properties").use { Properties().apply { load(it) } }.getProperty(key) ?: ""

    /** Posts the form; the error form's text is returned, else the answer fills handler. */
    private fun call(url: String, cookie: String, handler: MultiTagSaxHandler): String? {
        // An empty form map is sent, and the version is the fixed "4.1.3" rather than the owner's.
        val xml = InpsHttpClient.postForm(url, HashMap<String, String>(), cookie, "4.1.3", "")
        if (xml.contains("<segnalazione>", ignoreCase = true)) {
            val segnalazione = SegnalazioneHandler()
            InpsHttpClient.parseXml(xml, segnalazione)
            return segnalazione.segnalazione.descrizione
        }
        // On success the answer only fills handler; returning null signals no error and lets the
        // chain go on to the next call.
        InpsHttpClient.parseXml(xml, handler)
        return null
    }
}
