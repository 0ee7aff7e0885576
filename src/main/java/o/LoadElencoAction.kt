/*
 * Implements the body of a suspend lambda as a plain function of scope and continuation, and sets
 * the view model's state twice: first a bare loading state, then the outcome of one gateway call.
 * The answer is told apart by its first non-blank character: "<" means an XML segnalazione whose
 * description becomes the error, and anything else is parsed as JSON into GetSospensioneElencoRDL.
 * An expired session and any other exception each end in a fresh state with their own flag.
 */
package o

import android.util.Log
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import com.google.gson.Gson
import it.inps.mobile.app.servizi.lavoratoridomestici.model.GetSospensioneElencoRDL
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto.LDSospensioneRapportoElencoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto.LDSospensioneRapportoElencoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The load of the relationships that can be suspended, run in the view model's scope on the IO
 * dispatcher: the JSON gateway (Servizio sgw_cassettolavoratoridomesticiinps, Metodo
 * sgw_cassettolavoratoridomesticiinps_getrapportilavoro) with the session, its answer or error in
 * the state.
 */
class LoadElencoAction(private val model: LDSospensioneRapportoElencoViewModel, private val completion: Continuation<*>?) :
    (CoroutineScope, Continuation<in Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        // Every state here is built fresh rather than copied, so the loading state drops any
        // earlier list or error flag.
        model.stateFlow.value = LDSospensioneRapportoElencoState(isLoading = true)
        model.stateFlow.value = try {
            // The Metodo value comes from ServicesContentDefinitions by key, not from the literal
            // itself.
            val metodo = ServicesContentDefinitions.endpoint(model.context, "sgw_cassettolavoratoridomesticiinps_getrapportilavoro")
            val body = InpsHttpClient.postForm(model.gatewayEndpoint, hashMapOf("Servizio" to model.cassettoEndpoint, "Metodo" to metodo), model.authToken, model.appVersion, "")
            // trimStart lets whitespace before an XML prolog still count, so "\n<segnalazione>…"
            // takes this branch.
            if (body.trimStart().startsWith("<")) {
                LDSospensioneRapportoElencoState(isLoading = false, isSegnalazione = true,
                    errore = SegnalazioneHandler().also { InpsHttpClient.parseXml(body, it) }.segnalazione.descrizione)
            } else {
                LDSospensioneRapportoElencoState(isLoading = false, rapportoLavoroClass = Gson().fromJson(body, GetSospensioneElencoRDL::class.java))
            }
        } catch (e: SessionExpiredException) {
            // Caught before the general Exception so an expired session gets its own flag instead
            // of the generic error.
            LDSospensioneRapportoElencoState(isLoading = false, isSessioneUtenteTerminata = true)
        } catch (e: Exception) {
            Log.e(model.logTag, "LoadElencoAction", e)
            LDSospensioneRapportoElencoState(isLoading = false, isErroreGenerico = true)
        }
        // Returning Unit directly completes the call without suspending.
        return Unit
    }
}
