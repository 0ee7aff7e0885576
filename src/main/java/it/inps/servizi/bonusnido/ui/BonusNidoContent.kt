/*
 * Shows the nursery bonus as a Compose navigation graph inside the Sirio light theme. It starts on
 * "descrizione" and moves to "domande" and then to "domanda/{idDomanda}". Each route builds its
 * view model through a factory that captures the current context, collects the view model's state
 * and renders it through Page. Page always draws the title, then the loading line and the error,
 * then the route's body, whatever the state holds. The chosen application reaches its screen only
 * as the idDomanda path argument.
 */
package it.inps.servizi.bonusnido.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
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
import it.inps.mobile.app.servizi.activity.R
import it.inps.servizi.bonusnido.viewmodel.DatiDomandaBonusNidoViewModel
import it.inps.servizi.bonusnido.viewmodel.DescrizioneServizioBonusNidoViewModel
import it.inps.servizi.bonusnido.viewmodel.ElencoDomandeBonusNidoViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle

/** The screens of the nursery bonus: description, the citizen's applications, one application's data. */
object BonusNidoContent {
    @JvmField
    val content: @Composable () -> Unit = { SirioTheme(darkTheme = false) { Surface(Modifier.fillMaxSize()) { Graph() } } }

    @Composable
    private fun Graph() {
        val context = LocalContext.current
        // One controller, remembered across recompositions, drives all three routes.
        val nav = rememberNavController()
        NavHost(nav, startDestination = "descrizione") {
            composable("descrizione") {
                // Inside a NavHost destination, viewModel is scoped to that back-stack entry. The
                // initializer runs only when the entry has no view model yet, so recompositions
                // reuse the same one.
                val vm = viewModel<DescrizioneServizioBonusNidoViewModel>(factory = viewModelFactory { initializer { DescrizioneServizioBonusNidoViewModel(context) } })
                val state by vm.state.collectAsState()
                Page(stringResource(R.string.bonusnido_titolo), state.loading, state.error) {
                    Text(state.descrizione)
                    // navigate pushes "domande" on top, so back returns to the description.
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.bonusnido_le_tue_domande)) { nav.navigate("domande") }
                }
            }
            composable("domande") {
                val vm = viewModel<ElencoDomandeBonusNidoViewModel>(factory = viewModelFactory { initializer { ElencoDomandeBonusNidoViewModel(context) } })
                val state by vm.state.collectAsState()
                // An expired session replaces any other error text with the session message.
                Page(stringResource(R.string.bonusnido_le_tue_domande), state.loading, if (state.isSessioneUtenteTerminata) stringResource(R.string.sessione_utente_terminata) else state.error) {
                    // The empty-list message shows only for an empty list. A null list, while
                    // loading or after a failure, shows nothing.
                    if (state.listaDomande?.isEmpty() == true) Text(stringResource(R.string.bonusnido_nessuna_domanda))
                    state.listaDomande?.forEach { d ->
                        SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(),
                            text = stringResource(R.string.bonusnido_domanda, d.annoRiferimento ?: "", d.nomeMinore ?: "", d.cognomeMinore ?: "", d.statoDomanda ?: "")) {
                            // The application's id travels only in the route path and is read back
                            // on the next route.
                            nav.navigate("domanda/" + d.idDomanda)
                        }
                    }
                }
            }
            composable("domanda/{idDomanda}") { entry ->
                val id = entry.arguments?.getString("idDomanda") ?: ""
                val vm = viewModel<DatiDomandaBonusNidoViewModel>(factory = viewModelFactory { initializer { DatiDomandaBonusNidoViewModel(context, id) } })
                val state by vm.state.collectAsState()
                Page(stringResource(R.string.bonusnido_dati_domanda), state.loading, state.error) {
                    // Nothing below the title shows until datiDomanda is set.
                    state.datiDomanda?.let { d ->
                        Text(stringResource(R.string.bonusnido_protocollo, d.numeroProtocollo ?: "", d.annoRiferimento ?: ""))
                        Text(stringResource(R.string.bonusnido_richiedente, (d.nomeRichiedente ?: "") + " " + (d.cognomeRichiedente ?: "")))
                        Text(stringResource(R.string.bonusnido_minore, (d.nomeMinore ?: "") + " " + (d.cognomeMinore ?: "")))
                        Text(stringResource(R.string.bonusnido_stato, d.statoDomanda ?: "", d.dataStato ?: ""))
                        // The nursery line appears only when the answer had an AsiloNido record.
                        d.asiloNido?.let { Text(stringResource(R.string.bonusnido_asilo, it.denominazione ?: "", it.partitaIva ?: "")) }
                        HorizontalDivider()
                        Text(stringResource(R.string.bonusnido_mesi_richiesti), style = MaterialTheme.typography.titleSmall)
                        // A null list of months shows the heading with no rows under it;
                        // numeroAllegati is not shown.
                        d.listaMesiRichiesti?.forEach { Text(stringResource(R.string.bonusnido_mese_richiesto, it.mese ?: "", it.importoRichiesto ?: "")) }
                        Text(stringResource(R.string.bonusnido_mesi_in_pagamento), style = MaterialTheme.typography.titleSmall)
                        // Each paid month shows amount, status and payment date, in the order
                        // bonusnido_mese_pagato expects.
                        d.listaMesiInPagamento?.forEach { Text(stringResource(R.string.bonusnido_mese_pagato, it.mese ?: "", it.importo ?: "", it.statoPagamento ?: "", it.dataPagamento ?: "")) }
                    }
                }
            }
        }
    }

    @Composable
    private fun Page(title: String, loading: Boolean, error: String?, body: @Composable () -> Unit) {
        // The whole page scrolls as one column, with 16 dp of padding and 12 dp between children.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            // The body still draws while loading, so loading and content can show together.
            if (loading) Text(stringResource(R.string.caricamento))
            // An error without the backend's own message shows the generic one.
            if (error != null) Text(error.ifEmpty { stringResource(R.string.MessageDialogError) }, color = MaterialTheme.colorScheme.error)
            // body runs after the error too, so a failure shows the error over whatever part of
            // the data exists.
            body()
        }
    }
}
