/*
 * Runs one load of a practice detail for DettaglioPraticaGdpViewModel, invoked as a suspend
 * function with a scope. It marks the UI state as loading and posts identificativoPratica to the
 * detail endpoint. It turns the first dettaglioPratica record into a PraticaVacanzaStudioVO
 * through a Gson JSON tree, keeps that on the view model and writes the final state.
 */
package common

import app.core.InpsHttpClient
import app.core.SessionExpiredException
import com.google.gson.Gson
import com.google.gson.JsonObject
import it.inps.servizi.statopratichegdp.model.PraticaVacanzaStudioVO
import it.inps.servizi.statopratichegdp.viewmodel.DettaglioPraticaGdpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The file-detail load the view model starts: the detail call with the file's identificativoPratica,
 * then the state with the detail, or the error (session ended, segnalazione, network).
 */
class DettaglioPraticaGdpLoad(private val viewModel: DettaglioPraticaGdpViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel._uiState
        state.value = state.value.copy(loading = true, error = null)
        val context = viewModel.getApplication<android.app.Application>()
        // With no selected pratica, an empty identificativoPratica is posted.
        val params = hashMapOf("identificativoPratica" to (viewModel.pratica?.identificativoPratica ?: ""))
        val result = runCatching {
            // The post runs in the caller's coroutine context, with no switch of dispatcher here.
            InpsHttpClient.postForm(SgwCall.properties(context).getProperty("endpoint_exinpdap_pratiche_dettaglio", ""), params, SgwCall.cookie(context), "", "")
        }
        val xml = result.getOrNull()
        // The error is chosen in this order: an expired session first, then any other failure,
        // then a segnalazione found in the XML.
        val error = when {
            result.exceptionOrNull() is SessionExpiredException -> "Sessione scaduta: accedi di nuovo."
            xml == null -> "Si è verificato un errore. Riprovare."
            else -> SgwCall.error(xml)
        }
        // A record is read only when no error was found.
        val record = xml?.takeIf { error == null }?.let { SgwCall.records(it, "dettaglioPratica").firstOrNull() }
        val dettaglio = record?.let { Gson().fromJson(Gson().toJsonTree(it) as JsonObject, PraticaVacanzaStudioVO::class.java) }
        // The tracking ping is sent only when a detail was built.
        if (dettaglio != null) InpsHttpClient.pingEndpoint(context, "piwik_exinpdap_statopratiche_dettaglio")
        viewModel.praticaVacanzaStudio = dettaglio
        // With no error and no record, "Nessun dato trovato." is shown. loading is cleared in
        // every case, and isSessioneUtenteTerminata follows the exception's type.
        state.value = state.value.copy(isSessioneUtenteTerminata = result.exceptionOrNull() is SessionExpiredException, loading = false,
            error = error ?: if (dettaglio == null) "Nessun dato trovato." else null, dettaglioPraticaState = dettaglio)
    }
}
