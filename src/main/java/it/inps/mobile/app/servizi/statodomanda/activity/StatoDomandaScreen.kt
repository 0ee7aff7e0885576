package it.inps.mobile.app.servizi.statodomanda.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import core.AppUtils
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.statodomanda.viewmodel.DettaglioDomandaViewModel
import it.inps.mobile.app.servizi.statodomanda.viewmodel.ElencoDomandeViewModel
import it.inps.sirio.theme.SirioTheme

private const val APP_VERSION = "4.1.3"

/** My applications: the list, and one application's detail. */
@Composable
fun StatoDomandaScreen() {
    val context = LocalContext.current
    val nav = rememberNavController()
    SirioTheme {
        NavHost(nav, startDestination = "ElencoDomande") {
            composable("ElencoDomande") {
                val model = viewModel { ElencoDomandeViewModel(context, AppUtils.currentUserId(context).orEmpty(), APP_VERSION) }
                val state = model.getState()
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    Text(stringResource(R.string.statodomanda_title))
                    state.error?.let { Text(it) }
                    state.listaDomandeRichiedente.forEach { domanda ->
                        Column(Modifier.padding(vertical = 8.dp).clickable { nav.navigate("DettaglioDomanda/" + domanda.numeroDomanda) }) {
                            Text(domanda.descrizione)
                            Text(stringResource(R.string.statodomanda_data_presentazione) + " " + domanda.dataPresentazione)
                            Text(stringResource(R.string.statodomanda_stato) + " " + domanda.statoDomanda)
                        }
                    }
                }
            }
            composable("DettaglioDomanda/{domandaId}") { entry ->
                val domandaId = entry.arguments?.getString("domandaId").orEmpty()
                val model = viewModel { DettaglioDomandaViewModel(context, domandaId, APP_VERSION, createSavedStateHandle()) }
                val state = model.getState()
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    state.error?.let { Text(it) }
                    state.domandaDettaglio?.let { d ->
                        Text(d.denominazioneRichiedente)
                        Text(stringResource(R.string.statodomanda_protocollo) + " " + d.protocollo)
                        Text(stringResource(R.string.statodomanda_numero_domanda) + " " + d.domusKey)
                        Text(stringResource(R.string.statodomanda_data_presentazione) + " " + d.dataPresentazione)
                        Text(stringResource(R.string.statodomanda_ultima_variazione) + " " + d.ultimaVariazione)
                        Text(stringResource(R.string.statodomanda_stato) + " " + d.statoInterno)
                        Text(stringResource(R.string.statodomanda_sede) + " " + d.sedeInps)
                        Text(stringResource(R.string.statodomanda_modalita) + " " + d.motivoPresentazione)
                        if (d.siglaPatronatoRichiedente.isNotEmpty()) Text(stringResource(R.string.statodomanda_patronato) + " " + d.siglaPatronatoRichiedente)
                        if (d.annullabile) Text(stringResource(R.string.statodomanda_annullabile))
                    }
                }
            }
        }
    }
}
