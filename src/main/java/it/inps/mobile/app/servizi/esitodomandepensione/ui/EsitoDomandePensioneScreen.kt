/*
 * Hosts the pension-outcome flow in a Navigation graph with three routes: description, list and
 * detail. The list and loading/error state come from the caller as `state`, while the description
 * and detail each get their own view model. A list item passes the whole application to the detail
 * route as URI-encoded JSON in the `domandaJson` argument. Confirming the download dialog posts
 * the letter request off the main thread. The outcome is reported through the caller's loading and
 * error callbacks, and the letter is opened as a PDF.
 */
package it.inps.mobile.app.servizi.esitodomandepensione.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import app.core.XmlRecords
import com.google.gson.Gson
import files.FileUtils
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.esitodomandepensione.model.DomandaVO
import it.inps.mobile.app.servizi.esitodomandepensione.viewmodel.DescrizioneServizioEsitoDomandeDiPensioneViewModel
import it.inps.mobile.app.servizi.esitodomandepensione.viewmodel.DettaglioDomandaEsitoDomandeDiPensioneViewModel
import it.inps.mobile.app.servizi.esitodomandepensione.viewmodel.ListaDomandeEsitoDomandeDiPensioneState
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Preference flag set by the "do not show" button. When true, the graph starts at the list instead
 * of the description.
 */
private const val NON_VISUALIZZARE_DESCRIZIONE = "servizio_esito_domande_pensione_non_visualizzare_descrizione_settings"

/**
 * The pension-outcome screens: the service's description (until the user hides it), the list of
 * applications and one application's detail with the acceptance or rejection letter.
 */
@Composable
fun EsitoDomandePensioneScreen(
    externalNavigation: Boolean,
    onNavigationIconClick: () -> Unit,
    navController: NavHostController,
    state: ListaDomandeEsitoDomandeDiPensioneState,
    setCallStatoCallback: (Boolean) -> Unit,
    setErrorCallback: (String?) -> Unit,
    mobileBack: () -> Boolean,
    mainServizio: Servizio?,
    sottoServizio: Servizio?
) {
    val context = LocalContext.current
    // The factory captures the context of the first composition. Later compositions get the
    // already-created instance from the same owner.
    val descrizioneVm = viewModel<DescrizioneServizioEsitoDomandeDiPensioneViewModel>(factory = viewModelFactory { initializer { DescrizioneServizioEsitoDomandeDiPensioneViewModel(context) } })
    // read once: hiding the description later does not change this graph's start
    val start = remember { if (descrizioneVm.preferences.getBoolean(NON_VISUALIZZARE_DESCRIZIONE, false)) "lista" else "descrizione" }
    // Uses the sub-service name first, then the main service name, then the bundled string.
    val titolo = (sottoServizio ?: mainServizio)?.nome ?: stringResource(R.string.esitodomandepensione_titolo)
    NavHost(navController, startDestination = start) {
        composable("descrizione") {
            // The back press is intercepted only for external navigation. `mobileBack`'s Boolean
            // result is ignored.
            BackHandler(externalNavigation) { mobileBack() }
            Page(titolo, false, null, onNavigationIconClick) {
                Text((sottoServizio ?: mainServizio)?.descrizione ?: stringResource(R.string.esitodomandepensione_descrizione))
                // Plain navigation keeps the description on the back stack, so back from the list
                // returns here.
                SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.esitodomandepensione_prosegui)) { navController.navigate("lista") }
                SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Ghost, Modifier.fillMaxWidth(), text = stringResource(R.string.esitodomandepensione_non_visualizzare)) {
                    // Saved with apply(), asynchronously. It affects only the start route of later
                    // graphs, because `start` is remembered.
                    descrizioneVm.preferences.edit().putBoolean(NON_VISUALIZZARE_DESCRIZIONE, true).apply()
                    navController.navigate("lista")
                }
            }
        }
        // The list and the detail both show the loading and error from the caller's state. The
        // session-expired flag replaces any error text.
        composable("lista") {
            // Intercepted only when the list is the start destination. Otherwise back pops to the
            // description as usual.
            BackHandler(externalNavigation && start == "lista") { mobileBack() }
            Page(titolo, state.loading, errore(state.error, state.isSessioneUtenteTerminata), onNavigationIconClick) {
                if (state.listaVuota) Text(stringResource(R.string.esitodomandepensione_nessuna_domanda))
                // Each application is serialised with Gson and URI-encoded into the route. The
                // detail's view model receives the `domandaJson` argument through the back-stack
                // entry's SavedStateHandle.
                state.listaDomande.orEmpty().forEach { d ->
                    Column(Modifier.fillMaxWidth().clickable { navController.navigate("dettaglio?domandaJson=" + Uri.encode(Gson().toJson(d))) }) {
                        Text(stringResource(R.string.esitodomandepensione_domanda_pensione, d.numDomanda.orEmpty()), style = MaterialTheme.typography.titleSmall)
                        Text(d.descIstanza.orEmpty())
                        Text(d.descSituazione.orEmpty())
                    }
                    HorizontalDivider()
                }
            }
        }
        composable("dettaglio?domandaJson={domandaJson}") {
            // A null version name becomes an empty string before it reaches the view model and the
            // download request.
            val versione = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            // Scoped to this back-stack entry, so each opened detail gets its own view model,
            // built from that entry's arguments.
            val vm = viewModel<DettaglioDomandaEsitoDomandeDiPensioneViewModel>(factory = viewModelFactory {
                initializer { DettaglioDomandaEsitoDomandeDiPensioneViewModel(context.applicationContext, versione, mainServizio?.nome, createSavedStateHandle()) }
            })
            val dettaglio = vm.state
            val scope = rememberCoroutineScope()
            Page(titolo, state.loading, errore(state.error, state.isSessioneUtenteTerminata), onNavigationIconClick) {
                dettaglio.domanda?.let { d ->
                    Text(stringResource(R.string.esitodomandepensione_domanda_pensione, d.numDomanda.orEmpty()), style = MaterialTheme.typography.titleSmall)
                    Riga(R.string.esitodomandepensione_prodotto, d.descIstanza)
                    Riga(R.string.esitodomandepensione_sede, d.sedeDomanda)
                    Riga(R.string.esitodomandepensione_data_presentazione, d.dataPresentazioneIstanza)
                    Riga(R.string.esitodomandepensione_relazione, d.descRelazioneProdotto)
                    Riga(R.string.esitodomandepensione_fase, d.descFase)
                    Riga(R.string.esitodomandepensione_data_fase, d.dataPresentazioneFase)
                    Riga(R.string.esitodomandepensione_tipo_delega, d.descTipoDelega)
                    // Compares the lowercased flag. For example, "TRUE" becomes "Si" and "false"
                    // becomes "No". Any other value, or null, gives null, which Riga shows as "-".
                    Riga(R.string.esitodomandepensione_convenzione, when (d.indConvInt?.lowercase(Locale.ITALY)) { "true" -> "Si"; "false" -> "No"; else -> null })
                    Riga(R.string.esitodomandepensione_stato, d.descSituazione)
                    // The download button appears only when the view model has an endpoint.
                    if (vm.endpointUrl != null) {
                        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.esitodomandepensione_scarica)) {
                            vm.setState(dettaglio.copy(showDialogBeforeDownload = true))
                        }
                    }
                }
            }
            if (dettaglio.showDialogBeforeDownload) {
                // Copies the view model's current state rather than the `dettaglio` captured at
                // composition, so other fields changed since then are kept.
                val chiudi = { vm.setState(vm.state.copy(showDialogBeforeDownload = false)) }
                AlertDialog(onDismissRequest = chiudi, text = { Text(stringResource(R.string.esitodomandepensione_pre_download)) },
                    confirmButton = {
                        TextButton({
                            chiudi()
                            // Taken before launching, so the request uses the application shown
                            // when the dialog was confirmed.
                            val domanda = dettaglio.domanda!!
                            // Runs in the composition's scope, so the job is cancelled if the
                            // detail leaves composition.
                            scope.launch {
                                // Clears the previous error and turns loading on before the
                                // request. Both are turned off or set after it.
                                setErrorCallback(null)
                                setCallStatoCallback(true)
                                try {
                                    // The network request and the file opening run on the IO
                                    // dispatcher.
                                    withContext(Dispatchers.IO) { scaricaLettera(context, vm.endpointUrl!!, domanda, versione) }
                                } catch (e: SessionExpiredException) {
                                    // This narrower catch comes first, so an expired session shows
                                    // its own message instead of the exception text.
                                    setErrorCallback(context.getString(R.string.esitodomandepensione_sessione_scaduta))
                                } catch (e: Exception) {
                                    setErrorCallback(e.message ?: context.getString(R.string.MessageDialogError))
                                }
                                // Reached after success and after either caught failure, so
                                // loading is always turned off.
                                setCallStatoCallback(false)
                            }
                        }) { Text(stringResource(R.string.esitodomandepensione_scarica)) }
                    },
                    dismissButton = { TextButton(chiudi) { Text(stringResource(R.string.esitodomandepensione_annulla)) } })
            }
        }
    }
}

/**
 * Downloads the letter of an accepted ("02": number and calculation date) or rejected ("03":
 * number, instance and phase) application and opens it.
 */
private fun scaricaLettera(context: Context, endpoint: String, domanda: DomandaVO, versione: String) {
    // Only a state starting with "02" uses number and calculation date. Any other state, including
    // null, sends number, instance and phase. For example, "03" sends `numDomus`, `istanza` and
    // `fase`. The calculation date is taken from the phase date.
    val parametri = if (domanda.codSituazione.orEmpty().startsWith("02"))
        mapOf("numDomus" to domanda.numDomanda.orEmpty(), "dataCalcolo" to domanda.dataPresentazioneFase.orEmpty())
    else
        mapOf("numDomus" to domanda.numDomanda.orEmpty(), "istanza" to domanda.progIstanza.orEmpty(), "fase" to domanda.codFase.orEmpty())
    // The name match ignores case. If no record is called "documento", the IllegalStateException
    // carries the generic error message, which the caller then shows.
    val documento = XmlRecords.post(context, endpoint, parametri, versione).firstOrNull { it.name.equals("documento", true) }
        ?: throw IllegalStateException(context.getString(R.string.MessageDialogError))
    // The tracking ping is sent only after a document was found, and before opening it.
    InpsHttpClient.pingEndpoint(context, "piwik_esitodomandepensione_download_lettera")
    // Named with today's date as eight digits without separators, so letters downloaded on the
    // same day share one name.
    val nome = "EsitoDomandePensione_" + SimpleDateFormat("ddMMyyyy", Locale.ITALY).format(Date()) + ".pdf"
    FileUtils.openAttachment(context, documento["contenuto"], "EsitoDomandePensione", "pdf", nome)
}

/**
 * Prints a label and its value, showing "-" when the value is null or empty.
 */
@Composable
private fun Riga(label: Int, value: String?) {
    Text(stringResource(label) + ": " + (value?.takeIf { it.isNotEmpty() } ?: "-"))
}

/**
 * When the session has ended, its fixed message replaces any other error.
 */
@Composable
private fun errore(errore: String?, sessione: Boolean): String? =
    if (sessione) stringResource(R.string.esitodomandepensione_sessione_scaduta) else errore

/**
 * Common page layout: a scrollable column with a clickable title that calls `onBack`, an optional
 * loading text and an optional error in the error colour, followed by the page body.
 */
@Composable
private fun Page(title: String, loading: Boolean, error: String?, onBack: () -> Unit, body: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.clickable(onClick = onBack))
        if (loading) Text(stringResource(R.string.esitodomandepensione_caricamento))
        if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
        body()
    }
}
