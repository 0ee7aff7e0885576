/*
 * Reads the nursery bonus data from the service gateway and holds it for the screens.
 * BonusNidoGateway posts one form per call and parses the XML answer into records. Each of the
 * three view models makes a single call in init on viewModelScope, switching to Dispatchers.IO for
 * the network. It then maps the records by name into VO objects and replaces its state once. Any
 * exception becomes an error string, which is the backend's message or "", and the list view model
 * also flags an expired session.
 */
package it.inps.servizi.bonusnido.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import app.core.PreferencesHelper
import app.core.SessionExpiredException
import app.core.XmlRecords
import it.inps.servizi.bonusnido.model.AsiloNidoVO
import it.inps.servizi.bonusnido.model.DatiDomandaVO
import it.inps.servizi.bonusnido.model.DomandaVO
import it.inps.servizi.bonusnido.model.MeseInPagamentoVO
import it.inps.servizi.bonusnido.model.MeseRichiestoVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The service gateway of the nursery bonus (service sgw_servizio_bonusnido): the method names
 * come from endpoint.properties; the answers are XML.
 */
class BonusNidoGateway(private val context: Context) {
    /**
     * The gateway URL and service name are looked up once, when the gateway is built.
     */
    private val url = XmlRecords.endpoint(context, "endpoint_service_gateway")
    private val servizio = XmlRecords.endpoint(context, "sgw_servizio_bonusnido")
    /**
     * A null versionName is sent as "".
     */
    private val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * The cookie is read again on each call, so a cookie saved after the gateway was built is
     * still used. metodoKey is resolved to the method name before posting, and the call blocks,
     * which is why callers wrap it in Dispatchers.IO.
     */
    fun records(metodoKey: String, parametri: String): List<XmlRecords.Record> {
        val cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        return XmlRecords.parse(InpsHttpClient.postForm(url, hashMapOf("Servizio" to servizio, "Metodo" to XmlRecords.endpoint(context, metodoKey), "Parametri" to parametri), cookie, appVersion, ""))
    }
}

/** The message a failed call shows: the backend's own one, or null for the generic error. */
internal fun messaggioOf(e: Exception): String? = (e as? XmlRecords.SegnalazioneException)?.message

class DescrizioneServizioBonusNidoViewModel(context: Context) : ViewModel() {
    private val gateway = BonusNidoGateway(context)
    val state = MutableStateFlow(DescrizioneServizioBonusNidoState(loading = true))

    init {
        viewModelScope.launch {
            try {
                val testo = withContext(Dispatchers.IO) { gateway.records("sgw_bonusnido_descrizioneservizio", "") }
                    .firstNotNullOfOrNull { it["descrizione"] } ?: ""
                state.update { it.copy(loading = false, descrizione = testo) }
            } catch (e: Exception) {
                // "" rather than null is stored, so Page treats it as an error and shows the
                // generic message; null would show no error at all.
                state.update { it.copy(loading = false, error = messaggioOf(e) ?: "") }
            }
        }
    }
}

class ElencoDomandeBonusNidoViewModel(context: Context) : ViewModel() {
    private val gateway = BonusNidoGateway(context)
    val state = MutableStateFlow(ElencoDomandeBonusNidoState(loading = true))

    init {
        viewModelScope.launch {
            try {
                // Only records named Domanda become list entries; other records in the answer are
                // skipped.
                val domande = withContext(Dispatchers.IO) { gateway.records("sgw_bonusnido_elencodomande", "") }
                    .filter { it.name == "Domanda" }
                    .map { DomandaVO(it["idDomanda"], it["numeroProtocollo"], it["annoRiferimento"], it["cognomeMinore"], it["nomeMinore"], it["statoDomanda"], it["dataPresentazione"]) }
                state.update { it.copy(loading = false, listaDomande = domande) }
            } catch (e: Exception) {
                // On SessionExpiredException the flag makes the screen show the session message in
                // place of the error text.
                state.update { it.copy(loading = false, error = messaggioOf(e) ?: "", isSessioneUtenteTerminata = e is SessionExpiredException) }
            }
        }
    }
}

class DatiDomandaBonusNidoViewModel(context: Context, idDomanda: String) : ViewModel() {
    private val gateway = BonusNidoGateway(context)
    val state = MutableStateFlow(DatiDomandaBonusNidoState(loading = true, idDomanda = idDomanda))

    init {
        viewModelScope.launch {
            try {
                val records = withContext(Dispatchers.IO) { gateway.records("sgw_bonusnido_datidomanda", "idDomanda;$idDomanda") }
                // first throws when no DatiDomanda record came back; the catch below turns that
                // into the generic error.
                val d = records.first { it.name == "DatiDomanda" }
                val asilo = records.firstOrNull { it.name == "AsiloNido" }
                // The months keep the order of the records in the answer.
                val richiesti = records.filter { it.name == "MeseRichiesto" }.map { MeseRichiestoVO(it["mese"], it["importoRichiesto"], it["numeroAllegati"]) }
                val inPagamento = records.filter { it.name == "MeseInPagamento" }.map { MeseInPagamentoVO(it["mese"], it["importo"], it["dataPagamento"], it["statoPagamento"]) }
                // The fields are matched by position to DatiDomandaVO's constructor, so their
                // order must follow it.
                val dati = DatiDomandaVO(d["idDomanda"], d["numeroProtocollo"], d["annoRiferimento"], d["cognomeRichiedente"], d["nomeRichiedente"],
                    d["cognomeMinore"], d["nomeMinore"], d["statoDomanda"], d["dataStato"], d["beneficio"],
                    asilo?.let { AsiloNidoVO(it["denominazione"], it["partitaIva"], it["isPubblico"], it["isPrivato"]) }, richiesti, inPagamento)
                state.update { it.copy(loading = false, datiDomanda = dati) }
            } catch (e: Exception) {
                state.update { it.copy(loading = false, error = messaggioOf(e) ?: "") }
            }
        }
    }
}
