/*
 * Builds the DURC navigation graph hosted by DurcActivity, with a home page that leads to two
 * flows. The check flow takes a protocol number or a company tax code and passes both as encoded
 * route arguments to the outcome page, which offers the PDF after a confirming dialog. The request
 * flow picks a contracting authority, then asks for the company tax code and PEC. It serializes
 * the resulting summary to JSON with Gson inside the route of the summary page, which sends the
 * request on confirmation. Each page builds its view model from the activity's servizio, collects
 * its StateFlow and renders through the shared Page layout.
 */
package it.inps.servizi.durc.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.servizi.durc.activity.DurcActivity
import it.inps.servizi.durc.viewmodel.DatiPraticaDurcViewModel
import it.inps.servizi.durc.viewmodel.EsitoDurcViewModel
import it.inps.servizi.durc.viewmodel.RequestDatiDurc
import it.inps.servizi.durc.viewmodel.RichiestaDurcRiepilogoViewModel
import it.inps.servizi.durc.viewmodel.StazioneAppaltanteCfAziendaDurcViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.textfield.SirioTextField

/**
 * The DURC screens: check a certificate (protocol number or company tax code, then its outcome and
 * PDF) and request one for a contracting authority (authority, company and PEC, summary, confirm).
 */
object DurcContent {
    /**
     * Entry point as a plain composable lambda exposed as a static field; it wraps the graph in
     * the light Sirio theme.
     */
    @JvmField
    val content: @Composable () -> Unit = { SirioTheme(darkTheme = false) { Surface(Modifier.fillMaxSize()) { Graph() } } }

    @Composable
    private fun Graph() {
        // The cast means this graph must be composed inside DurcActivity, or it throws
        // ClassCastException; the servizio read here is handed to every view model.
        val activity = LocalContext.current as DurcActivity
        val servizio = activity.servizio
        val nav = rememberNavController()
        // home has no view model, and its two buttons are the only ways into the check and request
        // flows.
        NavHost(nav, startDestination = "home") {
            composable("home") {
                Page(stringResource(R.string.durc_titolo), false, null) {
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.durc_verifica)) { nav.navigate("datiPratica") }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.durc_richiesta)) { nav.navigate("stazione") }
                }
            }
            composable("datiPratica") {
                // The view model is scoped to this back-stack entry, so the typed fields survive
                // recomposition and a return from the outcome page.
                val vm = viewModel<DatiPraticaDurcViewModel>(factory = viewModelFactory { initializer { DatiPraticaDurcViewModel(servizio) } })
                val state by vm.state.collectAsState()
                Page(stringResource(R.string.durc_verifica), false, null) {
                    SirioTextField(state.numeroProtocollo, vm::setNumeroProtocollo, label = stringResource(R.string.durc_numero_protocollo))
                    SirioTextField(state.codiceFiscale, vm::setCodiceFiscale, label = stringResource(R.string.durc_codice_fiscale))
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.durc_prosegui)) {
                        // Navigation happens only when prosegui returns true; both values are
                        // trimmed and Uri-encoded, so spaces or & in them cannot break the query.
                        if (vm.prosegui()) nav.navigate("esito?protocollo=" + Uri.encode(state.numeroProtocollo.trim()) + "&cf=" + Uri.encode(state.codiceFiscale.trim()))
                    }
                }
                // The dialog shows while the state flag is set; both dismissing it and its button
                // call chiudiDialog.
                if (state.dialogInserireAlmenoUnCampo) {
                    AlertDialog(onDismissRequest = vm::chiudiDialog, text = { Text(stringResource(R.string.durc_inserire_almeno_un_campo)) },
                        confirmButton = { TextButton(vm::chiudiDialog) { Text(stringResource(R.string.durc_chiudi)) } })
                }
            }
            // An empty argument becomes null, so RequestDatiDurc gets null for a blank field; e.g.
            // typing only a tax code yields a null protocol and that code.
            composable("esito?protocollo={protocollo}&cf={cf}") { entry ->
                val request = RequestDatiDurc(entry.arguments?.getString("protocollo").orEmpty().ifEmpty { null }, entry.arguments?.getString("cf").orEmpty().ifEmpty { null })
                val vm = viewModel<EsitoDurcViewModel>(factory = viewModelFactory { initializer { EsitoDurcViewModel(activity.applicationContext, servizio, request) } })
                val state by vm.state.collectAsState()
                // The error line gives the session message precedence over the view model's error.
                Page(stringResource(R.string.durc_esito), state.loading, errore(state.error, state.isSessioneUtenteTerminata)) {
                    // Details and the download button appear only once datiDurc is set; each
                    // missing field shows as empty text, and richiedenti as a comma-separated
                    // list.
                    state.datiDurc?.let { d ->
                        Text(stringResource(R.string.durc_protocollo, d.protocollo.orEmpty()), style = MaterialTheme.typography.titleSmall)
                        Text(stringResource(R.string.durc_del, d.del.orEmpty()))
                        Text(stringResource(R.string.durc_denominazione, d.denominazione.orEmpty()))
                        Text(stringResource(R.string.durc_cf, d.codiceFiscale.orEmpty()))
                        Text(stringResource(R.string.durc_esito_inps, d.esitoInps.orEmpty()))
                        Text(stringResource(R.string.durc_esito_inail, d.esitoInail.orEmpty()))
                        Text(stringResource(R.string.durc_esito_ce, d.esitoCe.orEmpty()))
                        Text(stringResource(R.string.durc_richiedenti, d.richiedenti.orEmpty().joinToString(", ")))
                        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.durc_scarica)) { vm.mostraDialogPreDownload(true) }
                    }
                }
                // The download starts only from this dialog's confirm button; cancelling or
                // dismissing just hides the dialog.
                if (state.showDialogPreDownload) {
                    AlertDialog(onDismissRequest = { vm.mostraDialogPreDownload(false) }, text = { Text(stringResource(R.string.durc_pre_download)) },
                        confirmButton = { TextButton(vm::download) { Text(stringResource(R.string.durc_scarica)) } },
                        dismissButton = { TextButton({ vm.mostraDialogPreDownload(false) }) { Text(stringResource(R.string.durc_annulla)) } })
                }
            }
            composable("stazione") {
                val vm = viewModel<StazioneAppaltanteCfAziendaDurcViewModel>(factory = viewModelFactory { initializer { StazioneAppaltanteCfAziendaDurcViewModel(activity.applicationContext, servizio) } })
                val state by vm.state.collectAsState()
                Page(stringResource(R.string.durc_stazione_appaltante), state.loading, errore(state.error, state.isSessioneUtenteTerminata)) {
                    // Two phases driven by faseStazioneOCfAzienda: while it is true the page lists
                    // the authorities, otherwise it shows the tax code and PEC form for the chosen
                    // one.
                    if (state.faseStazioneOCfAzienda) {
                        if (state.emptyStateStazione) Text(stringResource(R.string.durc_nessuna_stazione))
                        // Labels come from getStazioneName by index, while the authority object
                        // itself goes to scegli.
                        state.stazioniAppaltanti.forEachIndexed { i, s ->
                            SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = state.getStazioneName(i)) { vm.scegli(s) }
                        }
                    } else {
                        val mancanti = stringResource(R.string.durc_dati_mancanti)
                        Text(stringResource(R.string.durc_stazione_scelta, state.currentStazioneName))
                        SirioTextField(state.cfAzienda, vm::setCfAzienda, label = stringResource(R.string.durc_codice_fiscale))
                        // The missing-data hint shows under the PEC field while either field is
                        // blank; the button stays enabled, and navigation depends only on
                        // riepilogo returning non-null.
                        SirioTextField(state.pec, vm::setPec, label = stringResource(R.string.durc_pec), helperText = mancanti.takeIf { state.cfAzienda.isBlank() || state.pec.isBlank() })
                        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.durc_prosegui)) {
                            // Navigation arguments here are strings, so the summary travels as
                            // Gson JSON, Uri-encoded along with the authority's complete name.
                            vm.riepilogo()?.let { nav.navigate("riepilogo?dati=" + Uri.encode(Gson().toJson(it)) + "&stazione=" + Uri.encode(state.currentStazioneCompleteName)) }
                        }
                    }
                }
            }
            composable("riepilogo?dati={dati}&stazione={stazione}") { entry ->
                val vm = viewModel<RichiestaDurcRiepilogoViewModel>(factory = viewModelFactory {
                    // setRiepilogo runs inside the initializer, so only when the view model is
                    // first created for this entry; a missing dati argument falls back to "{}".
                    initializer { RichiestaDurcRiepilogoViewModel(activity.applicationContext, servizio).apply { setRiepilogo(entry.arguments?.getString("dati") ?: "{}", entry.arguments?.getString("stazione").orEmpty()) } }
                })
                val state by vm.state.collectAsState()
                Page(stringResource(R.string.durc_riepilogo), state.loading, errore(state.error, state.isSessioneUtenteTerminata)) {
                    val r = state.riepilogo
                    Text(stringResource(R.string.durc_stazione_scelta, state.stazAppaltante))
                    Text(stringResource(R.string.durc_azienda, r.codicefiscaleAzienda.orEmpty()))
                    Text(stringResource(R.string.durc_richiedente, r.richiedente?.nome.orEmpty(), r.richiedente?.cognome.orEmpty(), r.richiedente?.email.orEmpty()))
                    // esitoSucces has three states: null shows the confirm button, disabled while
                    // loading; once it is true or false the button is gone and only the outcome
                    // text remains.
                    when (state.esitoSucces) {
                        true -> Text(stringResource(R.string.durc_richiesta_inviata))
                        false -> Text(stringResource(R.string.durc_richiesta_non_inviata))
                        null -> SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.durc_conferma), enabled = !state.loading) { vm.conferma() }
                    }
                }
            }
        }
    }

    /**
     * An ended session replaces any message with the fixed text; otherwise the view model's error
     * shows as it is.
     */
    @Composable
    private fun errore(errore: String?, sessione: Boolean): String? = if (sessione) stringResource(R.string.durc_sessione_scaduta) else errore

    /**
     * A scrolling, padded column with the title, a loading line, the error in the error color,
     * then the body, which is drawn even while loading.
     */
    @Composable
    private fun Page(title: String, loading: Boolean, error: String?, body: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            if (loading) Text(stringResource(R.string.durc_caricamento))
            if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
            body()
        }
    }
}
