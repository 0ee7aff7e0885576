/*
 * Drives three screens from two remembered values. A non-null protocollo shows the detail;
 * otherwise a true lista shows the list; otherwise the service description shows. The
 * description's button sets lista, and a list row sets protocollo. The detail's back button clears
 * protocollo, which returns to the list because lista stays true. Each detail model is keyed by
 * its protocol and seeded through a SavedStateHandle holding numProtocollo. Document buttons start
 * a DocumentoANFGSTask with that model and one of its endpoints.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfgs.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.viewmodel.DescrizioneServizioANFGSViewModel
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.viewmodel.DettaglioDomandeRichiedenteANFGSViewModel
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.viewmodel.ListaDomandeRichiedenteANFGSViewModel
import o.DocumentoANFGSTask

/** The separate-management ANF applications screens: information, own applications, one application with its documents. */
@Composable
fun ANFGSView(activity: ANFGSActivity) {
    var protocollo by remember { mutableStateOf<String?>(null) }
    var lista by remember { mutableStateOf(false) }
    MaterialTheme {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            // Copying the delegated state into a local value lets the when smart-cast p to
            // non-null, and lets the factory lambda capture that exact value.
            val p = protocollo
            when {
                p != null -> {
                    // The key is "dettaglio_" plus the protocol. Without it, viewModel() would
                    // hand back the first detail model for every later protocol in this owner.
                    // Reopening a protocol already seen reuses its model and whatever that model
                    // has already loaded.
                    val vm = viewModel(key = "dettaglio_$p") {
                        DettaglioDomandeRichiedenteANFGSViewModel(activity.applicationContext, "4.1.3", "android", SavedStateHandle(mapOf("numProtocollo" to p)))
                    }
                    val s = vm.state
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        // Falls back to the protocol chosen in the list while the model's
                        // numeroProtocollo is still null.
                        Text("Domanda ${s.numeroProtocollo ?: p}", style = MaterialTheme.typography.titleLarge)
                        if (s.loading) CircularProgressIndicator()
                        s.error?.let { Text(it) }
                        s.richiedenteTitolareNominativo?.let { Text("Richiedente: $it") }
                        // The visibility flags are nullable: only an explicit true shows the row,
                        // and both null and false hide it.
                        if (s.isTitolareContributiVisible == true) Text("Titolare dei contributi: ${s.titolareDeiContributiNominativo} (${s.titolareDeiContributiTipologiaRichiedente ?: ""})")
                        if (s.isAltroGenitoreBenefVisible == true) Text("Altro genitore: ${s.altroGenitoreBenefNominativo} ${s.altroGenitoreBenefCfRichiedente ?: ""}")
                        s.datiDomandaSedeInpsCompetenza?.let { Text("Sede INPS: $it") }
                        s.datiDomandaSedeInpsPeriodoRichiesto?.let { Text("Periodo richiesto: $it") }
                        s.datiDomandaSedeInpsDataInvio?.let { Text("Data invio: $it") }
                        s.comunicazioneEmail?.let { Text("Email: $it") }
                        s.modalitaPagamentoDomiciliato?.let { Text("Pagamento (${s.isModalitaPagamentoVisibleTitle ?: ""}): $it") }
                        // Each document button appears only when its flag is exactly true. Every
                        // click builds a new task for that button's endpoint.
                        if (s.boolRicevuta == true) Button(onClick = { DocumentoANFGSTask(vm, vm.endpointRicevuta).execute() }) { Text("Ricevuta") }
                        if (s.boolRiepilogo == true) Button(onClick = { DocumentoANFGSTask(vm, vm.endpointRiepilogo).execute() }) { Text("Riepilogo") }
                        if (s.boolAccoglimento == true) Button(onClick = { DocumentoANFGSTask(vm, vm.endpointAccoglimento).execute() }) { Text("Lettera di accoglimento") }
                        if (s.boolReiezione == true) Button(onClick = { DocumentoANFGSTask(vm, vm.endpointReiezione).execute() }) { Text("Lettera di reiezione") }
                        Button(onClick = { protocollo = null }) { Text("Indietro") }
                    }
                }
                lista -> {
                    val vm = viewModel { ListaDomandeRichiedenteANFGSViewModel(activity.applicationContext, "4.1.3", "") }
                    val s = vm.getState()
                    Text("Le mie domande", style = MaterialTheme.typography.titleLarge)
                    if (s.loading) CircularProgressIndicator()
                    s.error?.let { Text(it) }
                    if (s.descrizione.isNotEmpty()) Text(s.descrizione)
                    // While listaDomande is null, neither the empty message nor any rows show.
                    // Only a loaded list that is empty shows "Nessuna domanda presente".
                    if (!s.loading && s.listaDomande?.isEmpty() == true) Text("Nessuna domanda presente")
                    LazyColumn {
                        items(s.listaDomande ?: emptyList()) { d ->
                            Column(Modifier.padding(vertical = 8.dp)) {
                                // A row whose numProtocollo is null sets protocollo to null, so
                                // the click leaves the list on screen.
                                Text(d.numProtocollo ?: "", Modifier.clickable { protocollo = d.numProtocollo })
                                Text("Anno ${d.annoRiferimento ?: ""}: ${d.inizioPeriodo ?: ""} - ${d.finePeriodo ?: ""}")
                                Text(d.statoDomanda ?: "")
                            }
                            HorizontalDivider()
                        }
                    }
                }
                else -> {
                    val vm = viewModel { DescrizioneServizioANFGSViewModel(activity.applicationContext, "4.1.3", "android") }
                    val s = vm.getState()
                    if (s.loading) CircularProgressIndicator()
                    s.error?.let { Text(it) }
                    Text(s.descrizione)
                    // Only lista changes; protocollo is still null, so the next composition takes
                    // the list branch.
                    Button(onClick = { lista = true }) { Text("Prosegui") }
                }
            }
        }
    }
}
