/*
 * Fetches the pension application list for `ListaDomandeEsitoDomandeDiPensioneViewModel` and
 * writes the outcome back into that view model's state. The request runs on the IO dispatcher
 * inside the view model's scope. Each reply record named "domanda" becomes one `DomandaVO`. Every
 * exit path, whether success, expired session or any other failure, sets loading back to false.
 */
package common

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.core.SessionExpiredException
import app.core.XmlRecords
import it.inps.mobile.app.servizi.esitodomandepensione.model.DomandaVO
import it.inps.mobile.app.servizi.esitodomandepensione.viewmodel.ListaDomandeEsitoDomandeDiPensioneViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the user's pension applications from endpoint_esitodomandepensione_elenco_domande. */
class ListaDomandeTask(private val viewModel: ListaDomandeEsitoDomandeDiPensioneViewModel) {
    fun execute() {
        val vm = viewModel
        // Loading is set before the launch, so the screen shows progress at once.
        vm.setState(vm.state.copy(loading = true))
        vm.viewModelScope.launch {
            try {
                // A POST with no parameters, run off the main thread. It needs the endpoint and
                // the app version the view model provides.
                val records = withContext(Dispatchers.IO) { XmlRecords.post(vm.context, vm.endpointElenco, emptyMap(), vm.versioneApp) }
                // The name check ignores case, and any other record in the reply is dropped.
                // Values are taken by attribute name and passed to `DomandaVO` by position, so the
                // argument order must match its constructor.
                val domande = records.filter { it.name.equals("domanda", true) }.map {
                    DomandaVO(it["numDomanda"], it["progIstanza"], it["descIstanza"], it["sedeDomanda"], it["dataPresentazioneIstanza"],
                        it["codFase"], it["descFase"], it["dataPresentazioneFase"], it["codRelazioneProdotto"], it["descRelazioneProdotto"],
                        it["descTipoDelega"], it["indConvInt"], it["codSituazione"], it["descSituazione"])
                }
                // No matching records gives an empty list with `listaVuota` set to true, not an
                // error.
                vm.setState(vm.state.copy(loading = false, listaDomande = domande, listaVuota = domande.isEmpty()))
            } catch (e: SessionExpiredException) {
                vm.setState(vm.state.copy(loading = false, isSessioneUtenteTerminata = true))
            } catch (e: Exception) {
                Log.e(vm.logTag, "ListaDomandeTask " + vm.endpointElenco, e)
                // A failure without a message stores an empty error string. Each state update
                // copies the current state, so fields not named here keep their values.
                vm.setState(vm.state.copy(loading = false, error = e.message ?: ""))
            }
        }
    }
}
