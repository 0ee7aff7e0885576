/*
 * Drives the eligibility simulator as one composable screen. The step shown is chosen by which
 * state is set, and a later step takes precedence over an earlier one: detail, then result, then
 * form, then description. On entry, an effect fetches the service description. A valid press of
 * Simula bumps a counter that restarts a second effect, which posts the form and turns the first
 * esitoSimulazione record into the result. Both calls go through chiama, which reads
 * endpoint.properties and runs off the main thread.
 */
package common

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import it.inps.servizi.simulatorerdc.viewmodel.CompilazioneSimulazioneState
import it.inps.servizi.simulatorerdc.viewmodel.DescrizioneServizioState
import it.inps.servizi.simulatorerdc.viewmodel.DettaglioSimulazioneState
import it.inps.servizi.simulatorerdc.viewmodel.RisultatoSimulazioneState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shared.EsitoSimulazione

/** The eligibility simulator: description, household and income form, result and its detail. */
object SimulatoreRdcContent {
    /**
     * Exposed as a static field, so callers can compose the simulator without seeing the private
     * SimulatoreRdc.
     */
    @JvmField
    val root: @Composable () -> Unit = { SimulatoreRdc() }
}

/**
 * metodo is a key into endpoint.properties, not the gateway method itself. A missing key becomes
 * an empty string, and the file is reread on each call. The pair is (answer, error) from
 * SgwCall.answer. error is set when the session expired, when no answer arrived, or when the
 * answer carries a segnalazione.
 */
private suspend fun chiama(context: Context, metodo: String, parametri: Map<String, String?>): Pair<String?, String?> = withContext(Dispatchers.IO) {
    val p = SgwCall.properties(context)
    SgwCall.answer {
        SgwCall.post(context, p.getProperty("endpoint_service_gateway", ""), p.getProperty("sgw_servizio_simulatorerdcpdc", ""),
            p.getProperty(metodo, ""), parametri, "")
    }
}

@Composable
private fun SimulatoreRdc() {
    val context = LocalContext.current
    var descrizione by remember { mutableStateOf(DescrizioneServizioState()) }
    // compilazione and the three inputs use rememberSaveable, while description, result, detail,
    // error and the counter only use remember. After recreation, the form therefore comes back
    // with its values, any result or detail is dropped, and the description effect runs again.
    var compilazione by rememberSaveable { mutableStateOf<CompilazioneSimulazioneState?>(null) }
    var risultato by remember { mutableStateOf<RisultatoSimulazioneState?>(null) }
    var dettaglio by remember { mutableStateOf<DettaglioSimulazioneState?>(null) }
    var componenti by rememberSaveable { mutableStateOf("") }
    var isee by rememberSaveable { mutableStateOf("") }
    var reddito by rememberSaveable { mutableStateOf("") }
    var errore by remember { mutableStateOf<String?>(null) }
    // 0 means nothing has been submitted yet. Each valid press increments it, which restarts the
    // effect keyed on it and cancels a call still in flight.
    var invio by remember { mutableStateOf(0) }
    LaunchedEffect(Unit) {
        val (xml, error) = chiama(context, "sgw_simulatorerdcpdc_metodo_get_descrizione_servizio", emptyMap())
        // The session flag is derived from the error text starting with "Sessione". The
        // description is read only when there is no error: it is the descrizione child of the
        // first descrizioneServizio record, or null when that record or child is missing.
        descrizione = DescrizioneServizioState(false, error, error?.startsWith("Sessione") == true,
            xml?.takeIf { error == null }?.let { SgwCall.records(it, "descrizioneServizio").firstOrNull()?.get("descrizione") })
    }
    LaunchedEffect(invio) {
        // Skips the first composition, so the simulation runs only after a press of Simula.
        if (invio == 0) return@LaunchedEffect
        // tipo is "RDC" or "PDC" as chosen on the description step. The three inputs are sent
        // exactly as typed, since they passed the numeric check.
        val (xml, error) = chiama(context, "sgw_simulatorerdcpdc_metodo_simula",
            mapOf("tipo" to compilazione?.type, "componentiNucleo" to componenti, "isee" to isee, "redditoFamiliare" to reddito))
        // Only the first esitoSimulazione record is used. A missing esito, importoMensile or
        // motivazione child becomes an empty string in EsitoSimulazione.
        val r = xml?.takeIf { error == null }?.let { SgwCall.records(it, "esitoSimulazione").firstOrNull() }
        risultato = RisultatoSimulazioneState(false, error, error?.startsWith("Sessione") == true,
            r?.let { EsitoSimulazione(it["esito"] ?: "", it["importoMensile"] ?: "", it["motivazione"] ?: "") })
    }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text("Simulatore reddito e pensione di cittadinanza", style = MaterialTheme.typography.headlineSmall)
        // Local copies let the when branches use the delegated state as non-null.
        val ris = risultato
        val det = dettaglio
        when {
            det != null -> {
                Text("Dettaglio della simulazione", style = MaterialTheme.typography.titleMedium)
                Text("Esito: " + (det.esitoSimulazione?.esito ?: ""))
                Text(det.esitoSimulazione?.motivazione ?: "")
            }
            ris != null -> {
                // The spinner shows only while the result state reports loading. Its esito stays
                // null until the effect writes the answer.
                if (ris.isLoading) CircularProgressIndicator()
                ris.errore?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                ris.esito?.let { e ->
                    Text("Esito: " + e.esito, style = MaterialTheme.typography.titleMedium)
                    Text("Importo mensile stimato: € " + e.importoMensile)
                    // The detail reuses the result's EsitoSimulazione, so opening it needs no
                    // further call.
                    Button(onClick = { dettaglio = DettaglioSimulazioneState(e) }) { Text("Vedi il dettaglio") }
                }
            }
            compilazione != null -> {
                // Any type other than "PDC" is titled as the Reddito di cittadinanza.
                Text(if (compilazione?.type == "PDC") "Pensione di cittadinanza" else "Reddito di cittadinanza", style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(componenti, { componenti = it }, label = { Text("Componenti del nucleo") })
                OutlinedTextField(isee, { isee = it }, label = { Text("Valore ISEE (€)") })
                OutlinedTextField(reddito, { reddito = it }, label = { Text("Reddito familiare annuo (€)") })
                errore?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // componenti must parse as an integer, and ISEE and income as decimals in Kotlin's
                // format. "12000.50" passes, while "12.000,50" and " 3" (with a leading space)
                // fail and show the error.
                Button(onClick = {
                    if (componenti.toIntOrNull() == null || isee.toDoubleOrNull() == null || reddito.toDoubleOrNull() == null) {
                        errore = "Compila tutti i campi con valori numerici."
                    } else {
                        errore = null
                        // A fresh result state is set before the counter changes, so the screen
                        // leaves the form at once, even before the effect starts.
                        risultato = RisultatoSimulazioneState()
                        invio++
                    }
                }) { Text("Simula") }
            }
            else -> {
                if (descrizione.isLoading) CircularProgressIndicator()
                descrizione.errore?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                descrizione.descrizioneServizio?.let { Text(it) }
                // Setting compilazione moves the screen to the form. Its type decides the title
                // and the tipo parameter.
                Button(onClick = { compilazione = CompilazioneSimulazioneState("RDC") }) { Text("Simula il reddito di cittadinanza") }
                Button(onClick = { compilazione = CompilazioneSimulazioneState("PDC") }) { Text("Simula la pensione di cittadinanza") }
            }
        }
    }
}
