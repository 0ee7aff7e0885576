/*
 * An AsyncTask that branches on the runtime type of owner in each of its phases. onPreExecute
 * raises that owner's loading indicator, doInBackground makes its gateway calls, and onPostExecute
 * lowers the indicator and writes either the lists or the first error into the owner's state. For
 * DescrizioneServizioViewModel, arg is the Context and the result is a DescrizioneServizio or an
 * error string. For every other owner, arg is an optional Parametri or town-code string and the
 * result is a List<GatewayJson> with one entry per call, read back by index in the order the calls
 * were issued. An owner matching no branch gets no loading change, an empty list and no state
 * update.
 */
package o

import android.content.Context
import android.os.AsyncTask
import app.core.RecordsHandler
import app.core.ServiceCall
import com.google.gson.Gson
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel.DescrizioneServizioViewModel
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.lavoratoridomestici.model.AnagraficaDatore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia
import it.inps.mobile.app.servizi.lavoratoridomestici.model.TipologiaCapEComune
import it.inps.mobile.app.servizi.lavoratoridomestici.model.TipologiaCittadinanza
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.anagrafica.LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.anagrafica.LavoratoriDomesticiAnagraficaViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizioneAvvisiViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizionePermessoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiLuogoLavoroViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoIndirizzoLuogoLavoroViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoInvioCorrispondenzaViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoInvioCorrispondenzaViewModel.Companion.startLoading
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoInvioCorrispondenzaViewModel.Companion.stopLoading

/**
 * Loads the NASpI outcomes service description through the gateway (owner DescrizioneServizioViewModel,
 * with its Context).
 *
 * For Lavoro domestico: the gateway lists a domestic-work screen opens with, put in its state after a "Seleziona" entry:
 * the residence permit step (permits, reasons, police offices), the ID-document update (permits,
 * reasons, document kinds), the employer's personal data (data and citizenships) and, for a town
 * (Parametri "comune;<code>"), its postcodes in the changes of work place and of correspondence.
 * For the registration's work place and PagoPA notices address, arg is the Parametri: none for the
 * provinces, "provincia;<code>" for its towns, "comune;<code>" for its postcodes. The declarations
 * step loads the degrees of kinship.
 */
@Suppress("DEPRECATION")
class LoadServiceTask @JvmOverloads constructor(private val owner: Any, private val arg: Any? = null) : AsyncTask<Void, Void, Any>() {
    /**
     * arg doubles as the Parametri text; it reads as null when arg is absent or is not a String,
     * so for DescrizioneServizioViewModel, whose arg is a Context, comune is always null.
     */
    private val comune: String? get() = arg as? String

    /**
     * Each owner is driven through its own loading API; DescrizioneServizioViewModel counts open
     * tasks in pendingRequests, so several overlapping tasks keep loading true until the last one
     * finishes.
     */
    override fun onPreExecute() {
        when (owner) {
            is DescrizioneServizioViewModel -> { owner.pendingRequests++; owner.state.value = owner.uiState.value.copy(loading = true) }
            is LavoratoriDomesticiIscrizionePermessoViewModel -> owner.incrementLoading()
            is LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel -> LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel.startLoading(owner)
            is LavoratoriDomesticiAnagraficaViewModel -> owner.setUiState(owner.getUiState().copy(loading = true))
            is LDVarDatiRapportoIndirizzoLuogoLavoroViewModel -> owner.beginLoading()
            is LDVarDatiRapportoInvioCorrispondenzaViewModel -> owner.startLoading()
            is LavoratoriDomesticiLuogoLavoroViewModel -> LavoratoriDomesticiLuogoLavoroViewModel.startLoading(owner)
            is LavoratoriDomesticiIscrizioneAvvisiViewModel -> owner.beginLoading()
            is LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel -> LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel.increment(owner)
        }
    }

    /**
     * Runs off the main thread; the calls in each list run one after another in the listed order,
     * and onPostExecute depends on that order, e.g. for the permit step index 0 is permits, 1
     * reasons and 2 police offices.
     */
    override fun doInBackground(vararg params: Void?): Any = when (owner) {
        is DescrizioneServizioViewModel -> try {
            // arg must be a Context here; any other value throws ClassCastException, and first()
            // throws when no descrizioneServizio record comes back; the catch turns both into
            // their message as the result.
            val f = RecordsHandler.parse(ServiceCall.gateway(arg as Context, owner.urlToService, owner.nomeServizio, owner.nomeMetodo,
                "", owner.appVersion, ""), "descrizioneServizio").first()
            // A missing titolo or descrizione becomes an empty string, not null.
            DescrizioneServizio(f["titolo"] ?: "", f["descrizione"] ?: "")
        } catch (e: Exception) { e.message ?: e.toString() }
        is LavoratoriDomesticiIscrizionePermessoViewModel -> listOf(owner.metodoPermessi, owner.metodoMotivi, owner.metodoQuesture)
            .map { GatewayJson.post(owner.context, owner.urlSgw, owner.user, owner.appVersion, owner.service, it, "") }
        is LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel -> listOf(owner.metodoPermessi, owner.metodoMotivi, owner.metodoDocumenti)
            .map { GatewayJson.post(owner.context, owner.urlSgw, owner.identificativo, owner.appVersion, owner.service, it, "") }
        is LavoratoriDomesticiAnagraficaViewModel -> listOf(owner.method, owner.citizenshipMethod)
            .map { GatewayJson.post(owner.context, owner.sgwUrl, owner.entityId, owner.appVersion, owner.service, it, "") }
        is LDVarDatiRapportoIndirizzoLuogoLavoroViewModel -> listOf(
            GatewayJson.post(owner.context, owner.urlSgw, ServicesContentDefinitions.cookie(owner.context), owner.appVersion, owner.service, owner.metodoCap, "comune;$comune")
        )
        is LDVarDatiRapportoInvioCorrispondenzaViewModel -> listOf(
            GatewayJson.post(owner.context, owner.urlSgw, ServicesContentDefinitions.cookie(owner.context), owner.appVersion, owner.service, owner.metodoCap, "comune;$comune")
        )
        is LavoratoriDomesticiLuogoLavoroViewModel -> listOf(
            GatewayJson.post(owner.context, owner.urlSgw, owner.codice, owner.appVersion, owner.service, luogo(owner.metodoProvince, owner.metodoComuni, owner.metodoCap), comune.orEmpty())
        )
        is LavoratoriDomesticiIscrizioneAvvisiViewModel -> listOf(
            GatewayJson.post(owner.context, owner.urlSgw, owner.userToken, owner.appVersion, owner.service, luogo(owner.metodoProvince, owner.metodoComuni, owner.metodoCap), comune.orEmpty())
        )
        is LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel -> listOf(
            GatewayJson.post(owner.context, owner.urlSgw, owner.fiscalCode, owner.appVersion, owner.service, owner.metodoParentele, "")
        )
        else -> emptyList<GatewayJson>()
    }

    /** The list the Parametri ask for: the towns of a province, the postcodes of a town, else the provinces. */
    private fun luogo(province: String, comuni: String, cap: String) = when (comune?.substringBefore(';')) {
        "provincia" -> comuni
        "comune" -> cap
        else -> province
    }

    /**
     * Runs on the main thread with whatever doInBackground returned.
     */
    override fun onPostExecute(answer: Any) {
        if (owner is DescrizioneServizioViewModel) {
            // Decremented before state is read, so with two tasks started the first to finish
            // leaves 1 and loading stays true; the second leaves 0 and clears it.
            owner.pendingRequests--
            val s = owner.uiState.value
            // Any answer that is not a DescrizioneServizio is the error string produced by the
            // catch in doInBackground.
            owner.state.value = if (answer is DescrizioneServizio) s.copy(loading = owner.pendingRequests > 0, descrizioneServizio = answer)
            else s.copy(loading = owner.pendingRequests > 0, error = answer as String)
            // Returning here keeps this owner away from the list cast below.
            return
        }
        // Every remaining owner got a List<GatewayJson> from doInBackground, including the empty
        // list of the else branch.
        @Suppress("UNCHECKED_CAST")
        val result = answer as List<GatewayJson>
        // The first failed call decides; if only the reasons call fails, its error is shown and
        // none of the three lists is stored, even those that arrived.
        val error = result.firstNotNullOfOrNull { it.error }
        // Each branch lowers loading before or together with the state change, so the indicator
        // goes off on success and on error alike.
        when (owner) {
            is LavoratoriDomesticiIscrizionePermessoViewModel -> {
                owner.decrementLoading()
                // tipologie puts "Seleziona" first in each list, so index 0 of every list is the
                // placeholder, not a gateway entry.
                owner.setState(
                    if (error != null) owner.getState().copy(error = error)
                    else owner.getState().copy(listaPermessi = tipologie(result[0]), listaMotivi = tipologie(result[1]), listaQuesture = tipologie(result[2]))
                )
            }
            is LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel -> {
                LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel.stopLoading(owner)
                // This owner's state is written directly through its state property.
                owner.state.value =
                    if (error != null) owner.state.value.copy(error = error)
                    else owner.state.value.copy(listaPermessi = tipologie(result[0]), listaMotivi = tipologie(result[1]), listaDocumenti = tipologie(result[2]))
            }
            is LavoratoriDomesticiAnagraficaViewModel -> owner.setUiState(
                if (error != null) owner.getUiState().copy(loading = false, error = error)
                else owner.getUiState().copy(
                    loading = false,
                    anagrafica = Gson().fromJson(result[0].body, AnagraficaDatore::class.java),
                    listaCittadinanze = Gson().fromJson(result[1].body, object : TypeToken<List<TipologiaCittadinanza>>() {}.type) ?: emptyList(),
                    emptyStateAvaiable = false
                )
            )
            is LDVarDatiRapportoIndirizzoLuogoLavoroViewModel -> {
                owner.endLoading()
                // The state keeps the bare town code next to its postcodes; the request itself
                // sent it as "comune;<code>".
                owner.setState(
                    if (error != null) owner.getState().copy(error = error)
                    else owner.getState().copy(comune = comune.orEmpty(), listaCap = capList(result[0]))
                )
            }
            is LDVarDatiRapportoInvioCorrispondenzaViewModel -> {
                owner.stopLoading()
                // setState here takes a lambda run on the current state, so copy applies to that
                // state.
                owner.setState { if (error != null) copy(error = error) else copy(comune = comune.orEmpty(), listaCap = capList(result[0])) }
            }
            is LavoratoriDomesticiLuogoLavoroViewModel -> {
                LavoratoriDomesticiLuogoLavoroViewModel.stopLoading(owner)
                val s = owner.currentState
                // Branches on the same prefix as luogo, so the single result lands in the list it
                // asked for: "provincia;<code>" fills listaComuni, "comune;<code>" fills listaCap,
                // and a null arg fills listaProvince.
                owner.updateState(if (error != null) s.copy(error = error) else when (comune?.substringBefore(';')) {
                    "provincia" -> s.copy(listaComuni = tipologie(result[0]))
                    "comune" -> s.copy(listaCap = tipologie(result[0]))
                    else -> s.copy(listaProvince = tipologie(result[0]))
                })
            }
            is LavoratoriDomesticiIscrizioneAvvisiViewModel -> {
                owner.endLoading()
                val s = owner.getState()
                // Same routing by Parametri prefix as the work-place branch, for the PagoPA
                // notices address.
                owner.setState(if (error != null) s.copy(error = error) else when (comune?.substringBefore(';')) {
                    "provincia" -> s.copy(listaComuni = tipologie(result[0]))
                    "comune" -> s.copy(listaCap = tipologie(result[0]))
                    else -> s.copy(listaProvince = tipologie(result[0]))
                })
            }
            is LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel -> {
                LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel.decrement(owner)
                // Only the degrees-of-kinship list is loaded for this step, so any error replaces
                // it as a whole.
                owner.setState(if (error != null) owner.state.copy(error = error) else owner.state.copy(listaParentele = tipologie(result[0])))
            }
        }
    }

    /**
     * Helpers shared by every list owner; they read only the answer's body.
     */
    companion object {
        /**
         * The placeholder's code is the four-letter text "null", not a Kotlin null, so screens can
         * keep it as a selectable first row.
         */
        private val SELEZIONA = Tipologia("null", "Seleziona")

        /** A gateway list of codes and descriptions, after the "Seleziona" entry the screens start from. */
        @JvmStatic
        fun tipologie(result: GatewayJson): List<Tipologia> =
            listOf(SELEZIONA) + (result.body?.let { Gson().fromJson<List<Tipologia>>(it, object : TypeToken<List<Tipologia>>() {}.type) } ?: emptyList())

        /**
         * Like tipologie but for the postcode lists of the two change-of-data screens; a null body
         * leaves just the "Seleziona" row.
         */
        private fun capList(result: GatewayJson): List<TipologiaCapEComune> =
            listOf(TipologiaCapEComune("null", "Seleziona")) +
                (result.body?.let { Gson().fromJson<List<TipologiaCapEComune>>(it, object : TypeToken<List<TipologiaCapEComune>>() {}.type) } ?: emptyList())
    }
}
