package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import android.content.Intent
import it.inps.mobile.app.home.activity.InfoActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.inps.mobile.app.home.MainActivity
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import it.inps.mobile.app.home.viewmodel.ServiziHomeListType
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import it.inps.mobile.app.servizi.activity.R

/**
 * The home tab: a card for each service the home offers directly (they open through the same
 * login gate and router as the services list): the services the user placed on the home
 * ("servizi_home", written by the personalisation screen) or, until then, the default cards; then
 * the card that opens the personalisation, a notice when a web meeting is booked, the way to the
 * full services list and the information page.
 */
object ColorResources {
    /** Service codes of the home cards, in display order, with their titles. */
    val HOME_CARDS = listOf(
        "CassettaPostale" to R.string.home_card_cassetta_postale,
        "PagamentiECedolini" to R.string.home_card_pagamenti,
        "StatoDomanda" to R.string.home_card_stato_domanda,
        "EsitiDomandeNaspi" to R.string.home_card_naspi,
        "EventiConguagli" to R.string.home_card_cip,
    )

    fun HomeScreen(vm: HomeViewModel, onAllServices: () -> Unit, onPersonalize: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Home(vm, onAllServices, onPersonalize) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Home(vm: HomeViewModel, onAllServices: () -> Unit, onPersonalize: () -> Unit) {
        val context = LocalContext.current
        val hasWebMeeting by vm.hasWebMeetingState.collectAsState()
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.home_titolo), style = MaterialTheme.typography.headlineSmall)
            if (hasWebMeeting) {
                Text(stringResource(R.string.home_web_meeting), style = MaterialTheme.typography.bodyMedium)
            }
            val saved = remember {
                val json = PreferenceManager.getDefaultSharedPreferences(context).getString("servizi_home", "")
                Gson().fromJson<List<Servizio>?>(json, ServiziHomeListType().type) ?: emptyList()
            }
            if (saved.isEmpty()) {
                for ((codice, titolo) in HOME_CARDS) {
                    Card(Modifier.fillMaxWidth().clickable { vm.viewModelScope.launch(Dispatchers.IO) { sendHomeSectionPiwik(codice) }; (context as MainActivity).abrirServizio(codice) }) {
                        Text(stringResource(titolo), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
                    }
                }
            }
            for (servizio in saved) {
                Card(Modifier.fillMaxWidth().clickable { vm.viewModelScope.launch(Dispatchers.IO) { sendHomeSectionPiwik(servizio.codice) }; (context as MainActivity).abrirServizio(servizio.codice) }) {
                    Text(servizio.nome ?: "", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
                }
            }
            Card(Modifier.fillMaxWidth().clickable(onClick = onPersonalize)) {
                Text(stringResource(R.string.impostazioni), Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.personalizza_home_modifica_desc), Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
            }
            Button(onClick = onAllServices, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.home_tutti_i_servizi))
            }
            TextButton(onClick = { context.startActivity(Intent(context, InfoActivity::class.java)) }) {
                Text(stringResource(R.string.home_info))
            }
        }
    }
}
