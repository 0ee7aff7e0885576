/*
 * Shows the contribution statement as one Composable with three nested levels chosen by two
 * remembered values. These are the insurance positions, each with a PDF download, the contribution
 * periods of one position, and the detail of one period. Each level builds its view model with a
 * key taken from the selected identifier, passing it through a SavedStateHandle. The top level is
 * built from endpoint and cache settings read from `endpoint.properties`. Back buttons clear the
 * innermost selection to go up one level.
 */
package it.inps.mobile.app.servizi.estrattocontocontributivo.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel.DettaglioSpettacoloSportViewModel
import it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel.ListaContributiViewModel
import it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel.PosizioniAssicurativeViewModel
import o.EstrattoContoPdfTask
import java.util.Properties

/** The contribution statement screens: insurance positions (with the PDF), contributions of one, one period. */
object ContentDefinitions {
    /**
     * Exposed as a static field so Java callers can read the content directly.
     */
    @JvmField
    val defaultContent: @Composable () -> Unit = { MaterialTheme { EstrattoContoScreen() } }
}

@Composable
private fun EstrattoContoScreen() {
    val context = LocalContext.current.applicationContext
    // A missing or unreadable file only prints the exception, so each lookup below falls back to
    // its given default.
    val p = remember { Properties().apply { try { context.openFileInput("endpoint.properties").use { load(it) } } catch (e: Exception) { e.printStackTrace() } } }
    var posizione by remember { mutableStateOf<String?>(null) }
    var periodo by remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        val pos = posizione
        val per = periodo
        // The period is checked first, so it wins over the position. Clearing it returns to the
        // contributions of the same position, which is still set.
        when {
            per != null -> {
                // Keyed by period id, so each period gets its own view model.
                val vm = viewModel(key = "periodo_$per") { DettaglioSpettacoloSportViewModel(context, SavedStateHandle(mapOf("idItem" to per))) }
                val s = vm.getState()
                if (s.loading) CircularProgressIndicator()
                s.error?.let { Text(it) }
                s.dettaglio?.let {
                    Text("Periodo dal ${it.periodo?.dal ?: ""} al ${it.periodo?.al ?: ""}", style = MaterialTheme.typography.titleMedium)
                    Text("Tipo contribuzione: ${it.tipoContribuzione}")
                    Text("Contributi utili per il diritto: ${it.contributiUtiliDiritto}")
                    Text("Retribuzione: ${it.retribuzioneEuro} euro")
                    Text("Azienda: ${it.descrizioneAzienda} (${it.codiceAzienda})")
                }
                Button(onClick = { periodo = null }) { Text("Indietro") }
            }
            pos != null -> {
                // Keyed by position, so going back to a period of the same position reuses its
                // loaded list.
                val vm = viewModel(key = "contributi_$pos") { ListaContributiViewModel(context, SavedStateHandle(mapOf("keyPosizioneAssicurativa" to pos))) }
                val s = vm.getState()
                s.contributi?.let { Text(it.descrizionePosizione ?: "", style = MaterialTheme.typography.titleLarge) }
                if (s.loading) CircularProgressIndicator()
                s.error?.let { Text(it) }
                for (item in s.listaPeriodi) {
                    // A null `idItem` leaves `periodo` null, so the click stays on this list.
                    Text("Dal ${item.dal ?: ""} al ${item.al ?: ""}", Modifier.clickable { periodo = item.idItem }.padding(top = 12.dp))
                    Text("${item.tipoContribuzione ?: ""}: ${item.contributi ?: ""}")
                }
                // `periodo` is already null on this branch, so clearing the position returns
                // straight to the list of positions.
                Button(onClick = { posizione = null }) { Text("Indietro") }
            }
            else -> {
                // Created without a key, so the positions model and its loaded list survive moving
                // through the inner levels.
                val vm = viewModel { PosizioniAssicurativeViewModel(context, "4.1.3", "EstrattoConto", p.getProperty("endpoint_menu_posizioni_estrattoconto", ""),
                    p.getProperty("endpoint_getpdf_estrattoconto", ""), p.getProperty("cache_live_EstrattoConto", "")) }
                val s = vm.getState()
                Text("Estratto conto contributivo", style = MaterialTheme.typography.titleLarge)
                if (s.loading) CircularProgressIndicator()
                s.error?.let { Text(it) }
                for (item in s.listaPosEcc) {
                    // A null key leaves `posizione` null, so the click keeps the list shown.
                    Text(item.descrizione ?: "", Modifier.clickable { posizione = item.keyPosizioneAssicurativa }.padding(top = 12.dp))
                    Text("${item.gestione ?: ""} - aggiornato al ${item.dataAggiornamento ?: ""}")
                    // A new task is created on each click, with an empty string in place of a
                    // missing position key.
                    Button(onClick = { EstrattoContoPdfTask(vm, context, item.keyPosizioneAssicurativa ?: "").execute() }) { Text("Scarica PDF ${item.gestione ?: ""}") }
                }
            }
        }
    }
}
