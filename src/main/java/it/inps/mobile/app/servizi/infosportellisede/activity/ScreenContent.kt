package it.inps.mobile.app.servizi.infosportellisede.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.DescrizionePrenotazioneViewModel
import com.google.gson.Gson
import it.inps.mobile.app.servizi.infosportellisede.ParametriInfo
import it.inps.mobile.app.servizi.infosportellisede.ParametriPrenotazione
import it.inps.mobile.app.servizi.infosportellisede.model.ContattoVO
import it.inps.mobile.app.servizi.infosportellisede.model.GiornoAperturaVO
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizioneServizioInfoViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.LeMiePrenotazioniViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.MapsInfoViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.NewsSedeViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PuntiInpsOrariViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaInfoViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.SediInteresseViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.titlebar.SirioTitleBar
import o.BaseActivity
import unnamed.Sede

/**
 * The offices service's screens (the graph of app/core NavHostBuilder, whose route contents are not
 * built): the service description, the search of the offices near the device, the detail of the
 * office chosen there or on the home map (active or not), its opening hours and counters, and its
 * news, the user's competent office and the offices of interest. [keyMap] is the first route. The
 * search by region or name is not built (its view model is of another version).
 */
@Composable
fun ScreenContent(inputParams: ParametriInfo, keyMap: String) {
    val activity = LocalContext.current as BaseActivity
    val navController = rememberNavController()
    // The office of the detail screens: the home map's, or the one chosen in the search.
    val sedeScelta = remember { mutableStateOf(inputParams.sedeSceltaSullaMappa) }
    SirioTheme(darkTheme = false) {
        NavHost(navController, startDestination = keyMap) {
            composable("DescrizioneServizio") {
                val model = viewModel {
                    DescrizioneServizioInfoViewModel(activity.applicationContext, "InfoSportelliSede", activity.getVersionApp())
                }
                DescrizioneServizioInfoScreen(model, navController)
            }
            composable("RicercaInfo") {
                val model = viewModel { RicercaInfoViewModel(activity, "", activity.getVersionApp()) }
                RicercaInfoScreen(model, navController)
            }
            composable("SediInteresse") {
                val model = viewModel { SediInteresseViewModel(activity, "", activity.getVersionApp()) }
                SediInteresseScreen(model, sedeScelta, navController, activity)
            }
            composable("MapsInfo/{latitudine}/{longitudine}/{vicinoA}") {
                val model = viewModel {
                    MapsInfoViewModel(activity.applicationContext, "", activity.getVersionApp(), createSavedStateHandle())
                }
                MapsInfoScreen(model, sedeScelta, navController)
            }
            composable("DettaglioSedeAttiva") { DettaglioSedeScreen(sedeScelta.value, true, navController, activity) }
            composable("DettaglioSedeNonAttiva") { DettaglioSedeScreen(sedeScelta.value, false, navController, activity) }
            composable("PuntiInpsOrari/{santoPatrono}/{contattiFax}/{contattiTelefono}/{indirizzoPuntoInps}/{codiceSede}/{sportelliPrenotabili}/{idPuntoINPS}") {
                val model = viewModel {
                    PuntiInpsOrariViewModel(activity.applicationContext, "", activity.getVersionApp(), createSavedStateHandle())
                }
                PuntiInpsOrariScreen(model, sedeScelta.value?.denominazione, activity)
            }
            composable("NewsSede/{codiceSede}") {
                val model = viewModel {
                    NewsSedeViewModel(activity.applicationContext, "", activity.getVersionApp(), createSavedStateHandle())
                }
                NewsSedeScreen(model)
            }
        }
    }
}

/**
 * The booking screens: the booking service's description, the bookings kept on the device merged
 * with those the backend holds for the user's fiscal code, and
 * the counters of an office that take bookings, as the office's hours screen handed them over.
 */
@Composable
fun ScreenContent(inputParams: ParametriPrenotazione, keyMap: String) {
    val activity = LocalContext.current as BaseActivity
    val navController = rememberNavController()
    SirioTheme(darkTheme = false) {
        NavHost(navController, startDestination = keyMap) {
            composable("DescrizionePrenotazione") {
                val model = viewModel { DescrizionePrenotazioneViewModel(activity.applicationContext, null, null, null, activity.getVersionApp()) }
                val state = model.getUiState()
                Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    SirioTitleBar(title = state.descrizioneServizio?.titolo ?: "")
                    if (state.loading) CircularProgressIndicator()
                    state.error?.let { Text(it) }
                    state.descrizioneServizio?.let { Text(it.descrizione) }
                }
            }
            composable("LeMiePrenotazioni") {
                // A cancelled booking bumps the count: the list is loaded again without it.
                val aggiornate = (activity as? PrenotazioneSportelliSedeActivity)?.prenotazioniAggiornate?.intValue ?: 0
                val model = viewModel(key = "LeMiePrenotazioni$aggiornate") { LeMiePrenotazioniViewModel(activity.applicationContext, "", activity.getVersionApp(), createSavedStateHandle()) }
                // The kept bookings merged with the backend's bookings with PIN; when the backend fails, the kept ones (older than 30 days dropped).
                val state = model.getState()
                val tickets = if (state.error != null) remember(state.error) { model.getListaTicketFiltrata() } else state.listTicket
                Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    SirioTitleBar(title = "Le mie prenotazioni")
                    if (state.loading) CircularProgressIndicator()
                    state.error?.let { Text(it) }
                    if (tickets.isEmpty() && !state.loading) Text("Nessuna prenotazione")
                    for (ticket in tickets) {
                        // A booking opens its detail.
                        val apri = Modifier.clickable { (activity as? PrenotazioneSportelliSedeActivity)?.mostraDettaglioPrenotazione(ticket) }
                        Text(listOfNotNull(ticket.nomeSede, ticket.nomeSportello.ifEmpty { null }).joinToString(" - "), apri)
                        Text(listOfNotNull(ticket.dataPrenotazioneSlot.ifEmpty { ticket.dataPrenotazione }, ticket.oraPrenotazioneSlot.ifEmpty { null }).joinToString(" "))
                    }
                }
            }
            composable("ListaSportelliPrenotabili") { ListaSportelliPrenotabiliScreen(inputParams.listaSportelliPuntiInps.orEmpty(), activity as? PrenotazioneSportelliSedeActivity) }
        }
    }
}

@Composable
private fun DescrizioneServizioInfoScreen(model: DescrizioneServizioInfoViewModel, navController: NavController) {
    val state = model.getState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = state.descrizioneServizio?.titolo ?: "")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        state.descrizioneServizio?.let { Text(it.descrizione) }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Prosegui") { navController.navigate("RicercaInfo") }
    }
}

/** The user's competent office and the ways to find an office; the offices near the device are searched by the map's route with vicinoA "false". */
@Composable
private fun RicercaInfoScreen(model: RicercaInfoViewModel, navController: NavController) {
    val state = model.uiState
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Cerca una sede")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        state.sedeDiCompetenzaVO?.denominazione?.let { Text("La tua sede di competenza: $it") }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Sedi vicino a te") {
            model.navigateToSearch(navController)
        }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = "Sedi di interesse") {
            navController.navigate("SediInteresse")
        }
    }
}

/**
 * The preferred office, the competent one and the last one searched, as kept on the device; one
 * chosen opens its detail (the competent one is first looked up by its code).
 */
@Composable
private fun SediInteresseScreen(model: SediInteresseViewModel, sedeScelta: MutableState<SedeVO?>, navController: NavController, activity: Activity) {
    // The detail screens show the office the view model chose, also when its lookup ends later.
    DisposableEffect(navController) {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.route?.startsWith("DettaglioSede") == true) model.selectedSede?.let { sedeScelta.value = it }
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    val state = model.uiState
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Sedi di interesse")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        if (state.stSedePreferitaVisibility) {
            Text("Sede preferita")
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = state.stSedePreferita) {
                model.openSedeDetail(state.sedePreferita, navController, activity)
            }
        }
        if (state.stSedeCompetenzaVisibility) {
            Text("Sede di competenza")
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = state.stSedeCompetenza) {
                model.openSedeDetail(null, navController, activity)
            }
        }
        if (state.stUltimaSedeRicercataVisibility) {
            Text("Ultima sede ricercata")
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = state.stUltimaSedeRicercata) {
                model.openSedeDetail(state.ultimaCercata, navController, activity)
            }
        }
    }
}

/** The offices around the point; one chosen opens its detail, active when it manages counters ("S"), as the home map does. */
@Composable
private fun MapsInfoScreen(model: MapsInfoViewModel, sedeScelta: MutableState<SedeVO?>, navController: NavController) {
    val state = model.uiState
    Column(Modifier.fillMaxSize()) {
        SirioTitleBar(title = "Sedi vicino a te")
        if (state.loading) CircularProgressIndicator(Modifier.padding(16.dp))
        if (state.erroreLocalizzazione) Text("Posizione non disponibile: attiva la localizzazione.", Modifier.padding(16.dp))
        state.error?.let { Text(it, Modifier.padding(16.dp)) }
        LazyColumn(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(state.listaSediSportelliSede) { sede ->
                SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = sede.denominazione ?: "") {
                    sedeScelta.value = sedeVO(sede)
                    navController.navigate(if (sede.gestioneSportelli == "S") "DettaglioSedeAttiva" else "DettaglioSedeNonAttiva")
                }
            }
        }
    }
}

/** The office as the detail screens read it (the fields the home map's marker hands over). */
private fun sedeVO(sede: Sede) = SedeVO().apply {
    denominazione = sede.denominazione
    codiceSede = sede.codiceSede
    latitudine = sede.latitudineSede
    longitudine = sede.longitudineSede
    gestioneSportelli = sede.gestioneSportelli
    giorniAperturaJson = Gson().toJson(sede.giorniApertura.giorniApertura)
    contatti = ContattoVO(indirizzo = sede.contatti?.indirizzo, telefono = sede.contatti?.telefono, fax = sede.contatti?.fax)
}

/** Name, address, contacts and opening days of the office; an active office leads on to its counters and news. */
@Composable
private fun DettaglioSedeScreen(sede: SedeVO?, attiva: Boolean, navController: NavController, activity: Activity) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = sede?.denominazione ?: "")
        Text(listOfNotNull(sede?.contatti?.indirizzo ?: sede?.indirizzo, sede?.comune).joinToString(", "))
        (sede?.contatti?.telefono ?: sede?.telefono)?.let { Text("Tel. $it") }
        (sede?.contatti?.fax ?: sede?.fax)?.let { Text("Fax $it") }
        // The map hands the opening days over as JSON only.
        val giorni = sede?.getGiorniApertura() ?: sede?.giorniAperturaJson?.let { Gson().fromJson(it, Array<GiornoAperturaVO>::class.java)?.toList() }
        for (giorno in giorni.orEmpty()) {
            giorno.mattina?.let { Text(listOfNotNull(it, giorno.orarioMattinaApertura?.let { o -> o + "-" + giorno.orarioMattinaChiusura }).joinToString(" ")) }
            giorno.pomeriggio?.let { Text(listOfNotNull(it, giorno.orarioPomeriggioApertura?.let { o -> o + "-" + giorno.orarioPomeriggioChiusura }).joinToString(" ")) }
        }
        if (attiva && sede != null) {
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Orari e sportelli") {
                val args = listOf(sede.santoPatrono, sede.fax, sede.telefono, sede.indirizzo, sede.codiceSede, sede.sportelliPrenotabili, sede.idPuntoINPS)
                navController.navigate("PuntiInpsOrari/" + args.joinToString("/") { if (it.isNullOrEmpty()) "placeholder" else Uri.encode(it) })
            }
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = "News della sede") {
                navController.navigate("NewsSede/" + sede.codiceSede)
            }
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = "Le mie prenotazioni") {
                val intent = Intent(activity, PrenotazioneSportelliSedeActivity::class.java)
                intent.putExtra("KEY_EXTRA_VAL", 1)
                intent.putExtra("KEY_SERVIZIO_SELEZIONATO", activity.intent.getSerializableExtra("KEY_SERVIZIO_SELEZIONATO"))
                activity.startActivityForResult(intent, 39)
            }
        } else if (sede != null) {
            // An office that is not active gives only the way to reach it, in the maps app.
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Calcola percorso") {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + sede.latitudine + "," + sede.longitudine)))
            }
        }
    }
}

/** The office's counters; where they take bookings, the booking activity opens with them (KEY_EXTRA_VAL 2). */
@Composable
private fun PuntiInpsOrariScreen(model: PuntiInpsOrariViewModel, nomeSede: String?, activity: Activity) {
    val state = model.uiState
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = "Orari e sportelli")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        state.indirizzoPuntoInps?.takeIf { it.isNotEmpty() }?.let { Text(it) }
        for (sportello in state.listaSportelli) {
            Text(sportello.denominazione)
            Text(sportello.descrizione)
        }
        if (state.sportelliPrenotabili == "1" && state.listaSportelli.isNotEmpty()) {
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Prenota") {
                val helper = activity as? InfoSportelliSedeActivity
                val intent = Intent(activity, PrenotazioneSportelliSedeActivity::class.java)
                intent.putExtra("KEY_EXTRA_VAL", 2)
                intent.putExtra("KEY_SERVIZIO_SELEZIONATO", activity.intent.getSerializableExtra("KEY_SERVIZIO_SELEZIONATO"))
                intent.putExtra(helper?.keyCodiceSede, state.codiceSede)
                intent.putExtra(helper?.keyNomeSede, nomeSede ?: "")
                intent.putExtra(helper?.keyIdPuntoInps, state.idPuntoINPS)
                intent.putExtra(helper?.keyListaSportelliPuntiInps, Gson().toJson(state.listaSportelli))
                activity.startActivityForResult(intent, 39)
            }
        }
    }
}

@Composable
private fun NewsSedeScreen(model: NewsSedeViewModel) {
    val state = model.uiState
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = "News della sede")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        for (news in state.listaNews) Text(news)
    }
}

@Composable
private fun ListaSportelliPrenotabiliScreen(sportelli: List<SportelloSedeVO>, activity: PrenotazioneSportelliSedeActivity?) {
    Column(Modifier.fillMaxSize()) {
        SirioTitleBar(title = "Sportelli prenotabili")
        LazyColumn(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(sportelli) { sportello ->
                // A counter that takes bookings only on slots opens its slot calendar.
                Text(sportello.denominazione, if (sportello.soloSuSlot && activity != null) Modifier.clickable { activity.mostraCalendarioSlot(sportello) } else Modifier)
                Text(sportello.descrizione)
            }
        }
    }
}
