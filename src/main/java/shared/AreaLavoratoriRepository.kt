/*
 * Loads the workers-area data as a flow of state reducers: each emitted function maps the old
 * AreaLavoratoriState to a new one, and the collector applies them. The reducers first turn on
 * both loading flags. Then the positions are loaded, then the applications, each in its own try,
 * so a failure of the first does not stop the second. flowOn runs both calls on the IO dispatcher.
 */
package shared

import android.content.Context
import app.core.RecordsHandler
import app.core.ServiceCall
import it.inps.mobile.app.home.model.DomandaVO
import it.inps.mobile.app.home.model.PosizioneAssicurativaVO
import it.inps.mobile.app.home.viewmodel.AreaLavoratoriState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The workers area's data: the insurance positions of the contribution statement and the pension
 * applications, each load handed on as a change of the area's state.
 */
class AreaLavoratoriRepository(private val context: Context) {
    fun getDataFlowArea(codiceFiscale: String?, versioneApp: String): Flow<(AreaLavoratoriState) -> AreaLavoratoriState> = flow {
        // A collector that applies this first sees both sections loading before either call
        // starts.
        emit { s: AreaLavoratoriState -> s.copy(loadingPosEcc = true, loadingDomande = true) }
        val posizioni = try {
            val xml = ServiceCall.direct(context, areaEndpoint(context, "endpoint_menu_posizioni_estrattoconto"), hashMapOf("codiceFiscale" to (codiceFiscale ?: "")), versioneApp, "")
            RecordsHandler.parse(xml, "posizione").records.map { PosizioneAssicurativaVO(it["keyPosizioneAssicurativa"], it["descrizione"]) }
        } catch (e: Exception) {
            // The failure clears only its own loading flag. A later failure of the applications
            // overwrites this error text.
            emit { s: AreaLavoratoriState -> s.copy(loadingPosEcc = false, error = e.message) }
            null
        }
        if (posizioni != null) emit { s: AreaLavoratoriState -> s.copy(loadingPosEcc = false, listaPosEcc = ArrayList(posizioni)) }
        val domande = try {
            val xml = ServiceCall.direct(context, areaEndpoint(context, "endpoint_esitodomandepensione_elenco_domande"), hashMapOf("codiceFiscale" to (codiceFiscale ?: "")), versioneApp, "")
            RecordsHandler.parse(xml, "domanda").records.map {
                // Missing fields of a record become empty strings.
                DomandaVO(codicePratica = it["numDomanda"] ?: "", istanza = it["descIstanza"] ?: "", statoDomanda = it["descSituazione"] ?: "")
            }
        } catch (e: Exception) {
            emit { s: AreaLavoratoriState -> s.copy(loadingDomande = false, error = e.message) }
            null
        }
        if (domande != null) emit { s: AreaLavoratoriState -> s.copy(loadingDomande = false, listaDomande = ArrayList(domande)) }
    }.flowOn(Dispatchers.IO)
}
