/*
 * Builds the Compose screens of the personal, family, workers, unemployed and pensioner areas.
 * Each screen gets or creates its view model in the activity's ViewModelStore under a fixed key,
 * reads the semicolon-separated user data from the Impostazioni preferences where it needs it, and
 * renders the state inside AreaPage: a title, a loading line, an error line, then the area's cards
 * and its service list. Tapping a service goes through ServiceLauncher in the personal area and
 * through the activity's openServizio in the others. PersonaleContent and the four *Content
 * classes expose each screen as a (Composer, Int) -> Unit value.
 */
package o

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.core.PreferencesHelper
import app.core.ServiceLauncher
import it.inps.mobile.app.home.activity.temp.AreaDisoccupatiActivity
import it.inps.mobile.app.home.activity.temp.AreaFamigliaActivity
import it.inps.mobile.app.home.activity.temp.AreaLavoratoriActivity
import it.inps.mobile.app.home.activity.temp.AreaPensionatoActivity
import it.inps.mobile.app.home.viewmodel.AreaDisoccupatiViewModel
import it.inps.mobile.app.home.viewmodel.AreaFamigliaViewModel
import it.inps.mobile.app.home.viewmodel.AreaLavoratoriViewModel
import it.inps.mobile.app.home.viewmodel.AreaPensionatoViewModel
import it.inps.mobile.app.home.viewmodel.AreaPersonaleViewModel
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.model.DettaglioDomandaRichiedenteVO
import it.inps.sirio.ui.dialog.SirioAlertDialog
import common.SgwCall
import kotlin.reflect.KClass

// Compose content of the area screens (home/activity/temp): each shows the area's latest data
// from its view model and the area's services, which open through the router.

/** The view model of [activity] under [key], made by [create] the first time. */
private inline fun <reified T : ViewModel> areaViewModel(activity: ComponentActivity, key: String, type: KClass<T>, crossinline create: () -> T): T =
    ViewModelProvider.create(activity.viewModelStore, viewModelFactory { initializer { create() } })[key, type]

/**
 * Looks key up in SgwCall's properties. A missing key or any exception while loading them yields
 * an empty string, so a view model can receive an empty endpoint.
 */
private fun endpoint(activity: Activity, key: String): String = try {
    SgwCall.properties(activity).getProperty(key) ?: ""
} catch (e: Exception) {
    ""
}

/**
 * Returns the installed app's versionName, or an empty string when there is none; the area view
 * models receive it as their version.
 */
private fun versione(activity: Activity): String =
    activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""

/**
 * Casts a composable lambda to the two-argument (Composer, Int) -> Unit form that PersonaleContent
 * and the *Content classes invoke directly.
 */
@Suppress("UNCHECKED_CAST")
private fun content(body: @Composable () -> Unit): (Composer, Int) -> Unit = body as (Composer, Int) -> Unit

@Composable
private fun AreaPage(titolo: Int, loading: Boolean, error: String?, body: @Composable () -> Unit) {
    // The whole page scrolls vertically, and the padding sits inside the scroll so it moves with
    // the content. Children are spaced 12 dp apart.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(titolo), style = MaterialTheme.typography.headlineSmall)
        // The loading and error lines are independent, so both can show at once. The body always
        // renders below them, even while loading.
        if (loading) Text(stringResource(R.string.area_caricamento))
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        body()
    }
}

@Composable
private fun ServiziArea(servizi: List<Servizio>, onServizio: (Servizio) -> Unit) {
    Text(stringResource(R.string.area_servizi), style = MaterialTheme.typography.titleMedium)
    // Each service is a full-width clickable row followed by a divider. The label is nome, or
    // codice when nome is null.
    servizi.forEach { servizio ->
        Text(
            servizio.nome ?: servizio.codice,
            Modifier.fillMaxWidth().clickable { onServizio(servizio) }.padding(vertical = 12.dp),
        )
        HorizontalDivider()
    }
}

@Composable
private fun DomandaCard(titolo: Int, domanda: DettaglioDomandaRichiedenteVO?) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(titolo), style = MaterialTheme.typography.titleSmall)
            // With a null domanda only the card title shows. Otherwise the card shows the protocol
            // number (empty when null), then the applicant name and send date, skipping whichever
            // is null.
            domanda?.let {
                Text(it.numProtocollo.orEmpty())
                listOfNotNull(it.nominativoRichiedente, it.dataInvio).forEach { riga -> Text(riga) }
            }
        }
    }
}

/** The personal area: the signed-in user and the services recommended to them. */
object PersonaleContent {
    /**
     * JvmField exposes content as a plain static field of the object, with no getter.
     */
    @JvmField
    val content: (Composer, Int) -> Unit = content { Personale() }
}

@Composable
private fun Personale() {
    // Assumes the composition runs inside a ComponentActivity; the cast throws otherwise.
    val activity = LocalContext.current as ComponentActivity
    // remember keeps the lookup per activity. The keyed provider returns the view model already
    // stored under this key, so create runs only when none is stored yet.
    val vm = remember(activity) {
        areaViewModel(activity, "area_personale_viewmodel", AreaPersonaleViewModel::class) { AreaPersonaleViewModel(activity.applicationContext) }
    }
    val state by vm.uiState.collectAsState()
    val utente = remember(activity) {
        // Shows the semicolon-separated user data as one line: "A;B;C" becomes "A B C". An unset
        // key gives an empty string, which hides the name text below.
        PreferencesHelper.getPreferences(activity, "Impostazioni").getString("KEY_DATI_UTENTE", "").orEmpty().replace(";", " ").trim()
    }
    AreaPage(R.string.area_personale_titolo, state.loading, state.error) {
        if (utente.isNotEmpty()) Text(utente, style = MaterialTheme.typography.titleMedium)
        // Services here go through ServiceLauncher with the activity and an empty last argument,
        // while the other areas call the activity's openServizio with the service code.
        ServiziArea(state.listaPerAdapter) { ServiceLauncher(22).routeService(it, activity, "") }
    }
}

/** The family area: the latest family-allowance applications and the family services. */
class FamigliaContent(private val activity: AreaFamigliaActivity, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Built once per instance; invoke only forwards the composer and the change flags to it.
     */
    private val body = content { Famiglia(activity) }

    override fun invoke(composer: Composer, changed: Int) = body(composer, changed)
}

@Composable
private fun Famiglia(activity: AreaFamigliaActivity) {
    val vm = remember(activity) {
        areaViewModel(activity, "area_famiglia_viewmodel", AreaFamigliaViewModel::class) {
            // The endpoint comes from the endpoint_service_gateway property and is empty when that
            // lookup fails.
            AreaFamigliaViewModel(activity.applicationContext, endpoint(activity, "endpoint_service_gateway"), versione(activity))
        }
    }
    // vm.state is remembered per view model and collected, so each new state recomposes this
    // screen.
    val flow = remember(vm) { vm.state }
    val state by flow.collectAsState()
    // The collected value is cast to AreaFamigliaState to read its loading flags and its latest
    // applications.
    val s = state as it.inps.mobile.app.home.viewmodel.AreaFamigliaState
    @Suppress("UNCHECKED_CAST")
    val servizi = remember(activity) { activity.servizi.value as List<Servizio> }
    // Either of the two ANF loading flags keeps the loading line shown.
    AreaPage(R.string.area_famiglia_titolo, s.loadingAnfGs || s.loadingAnfLd, s.error) {
        DomandaCard(R.string.area_ultima_domanda_anf_gs, s.ultimaDomAnfGs)
        DomandaCard(R.string.area_ultima_domanda_anf_ld, s.ultimaDomAnfLd)
        ServiziArea(servizi) { activity.openServizio(it.codice) }
    }
}

/** The workers area: insurance positions, pension applications and the workers' services. */
class LavoratoriContent(private val activity: AreaLavoratoriActivity, private val kind: Int) : (Composer, Int) -> Unit {
    private val body = content { Lavoratori(activity) }

    override fun invoke(composer: Composer, changed: Int) = body(composer, changed)
}

@Composable
private fun Lavoratori(activity: AreaLavoratoriActivity) {
    val vm = remember(activity) {
        areaViewModel(activity, "area_lavoratori_viewmodel", AreaLavoratoriViewModel::class) {
            // Splits the user data on semicolons and passes the third field. With fewer than three
            // fields this is null: "A;B" gives null and "A;B;C" gives "C".
            val dati = PreferencesHelper.getPreferences(activity, "Impostazioni").getString("KEY_DATI_UTENTE", "").orEmpty().split(";")
            AreaLavoratoriViewModel(activity.applicationContext, dati.getOrNull(2), versione(activity))
        }
    }
    // Reads the current uiState value directly instead of collecting it.
    val state = vm.uiState.value
    @Suppress("UNCHECKED_CAST")
    val servizi = remember(activity) { activity.servizi.value as List<Servizio> }
    // Three loading flags share the single loading line.
    AreaPage(R.string.area_lavoratori_titolo, state.loadingPosEcc || state.loadingDomande || state.loadingDownload, state.error) {
        // Tapping anywhere on the positions card opens the statement with fixed arguments,
        // whatever positions are listed.
        Card(Modifier.fillMaxWidth().clickable { activity.openEstrattoConto(0, "EstrattoConto") }) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.area_posizioni_assicurative), style = MaterialTheme.typography.titleSmall)
                // Each position shows its description, else its code, else an empty line. A null
                // list leaves only the heading.
                state.listaPosEcc?.forEach { Text(it.descrizione ?: it.codice.orEmpty()) }
            }
        }
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.area_domande_pensione), style = MaterialTheme.typography.titleSmall)
                // Each pension application takes one line: the instance and its status, separated
                // by a space.
                state.listaDomande?.forEach { Text(it.istanza + " " + it.statoDomanda) }
            }
        }
        ServiziArea(servizi) { activity.openServizio(it.codice) }
        // The alert shows only while the state holds a dialog, with a single button wired to its
        // onPositive action.
        state.sirioDialog?.let { dialog ->
            SirioAlertDialog(dialog.title, dialog.text, type = dialog.semantic, firstButtonText = dialog.positiveButtonText,
                onFirstButton = dialog.onPositive, onDismiss = dialog.onDismiss)
        }
    }
}

/** The unemployed area: the latest application status, this year's payments, the latest farm-worker application. */
class DisoccupatiContent(private val activity: AreaDisoccupatiActivity, private val kind: Int) : (Composer, Int) -> Unit {
    private val body = content { Disoccupati(activity) }

    override fun invoke(composer: Composer, changed: Int) = body(composer, changed)
}

@Composable
private fun Disoccupati(activity: AreaDisoccupatiActivity) {
    val vm = remember(activity) {
        areaViewModel(activity, "area_disoccupati_viewmodel", AreaDisoccupatiViewModel::class) {
            // The unemployed view model receives the whole semicolon-separated user data string,
            // not a single field of it.
            val dati = PreferencesHelper.getPreferences(activity, "Impostazioni").getString("KEY_DATI_UTENTE", "").orEmpty()
            AreaDisoccupatiViewModel(activity.applicationContext, dati, versione(activity))
        }
    }
    val state = vm.state.value
    @Suppress("UNCHECKED_CAST")
    val servizi = remember(activity) { activity.servizi.value as List<Servizio> }
    // The loading line shows while either the field-filling flag or the farm-worker flag is set.
    AreaPage(R.string.area_disoccupati_titolo, state.loadingPopolaCampiTask || state.loadingDisagrTask, state.error) {
        // Each card below renders only when its part of the state is non-null, so missing data
        // removes the card.
        state.ultimaDomandaStato?.let { domanda ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.area_ultima_domanda), style = MaterialTheme.typography.titleSmall)
                    Text(domanda.descrizione)
                    Text(domanda.statoDomanda)
                }
            }
        }
        state.listaPagamenti?.listaPagamentoMovimentazione?.let { pagamenti ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.area_pagamenti), style = MaterialTheme.typography.titleSmall)
                    // Each payment line joins the value date, reason and amount with spaces,
                    // leaving out any that are null.
                    pagamenti.forEach { Text(listOfNotNull(it.dataValuta, it.descrizioneCausale, it.importoEsteso).joinToString(" ")) }
                }
            }
        }
        state.ultimaDomandaDisAgr?.let { domanda ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.area_ultima_domanda_disagr), style = MaterialTheme.typography.titleSmall)
                    // The farm-worker line joins the case code and status with a space, skipping
                    // whichever is null.
                    Text(listOfNotNull(domanda.codicePratica, domanda.stato).joinToString(" "))
                }
            }
        }
        ServiziArea(servizi) { activity.openServizio(it.codice) }
        state.sirioDialog?.let { dialog ->
            SirioAlertDialog(dialog.title, dialog.text, type = dialog.semantic, firstButtonText = dialog.positiveButtonText,
                onFirstButton = dialog.onPositive, onDismiss = dialog.onDismiss)
        }
    }
}

/** The pensioner area: this year's payments, the pension applications' outcomes, the latest payslip. */
class PensionatoContent(private val activity: AreaPensionatoActivity, private val kind: Int) : (Composer, Int) -> Unit {
    private val body = content { Pensionato(activity) }

    override fun invoke(composer: Composer, changed: Int) = body(composer, changed)
}

@Composable
private fun Pensionato(activity: AreaPensionatoActivity) {
    val vm = remember(activity) {
        areaViewModel(activity, "area_pensionato_viewmodel", AreaPensionatoViewModel::class) {
            // As in the unemployed area, the whole user data string is passed to the view model.
            val dati = PreferencesHelper.getPreferences(activity, "Impostazioni").getString("KEY_DATI_UTENTE", "").orEmpty()
            AreaPensionatoViewModel(activity.applicationContext, dati, versione(activity))
        }
    }
    // Reads the view model's _state value directly.
    val state = vm._state.value
    @Suppress("UNCHECKED_CAST")
    val servizi = remember(activity) { activity.servizi.value as List<Servizio> }
    // Three task flags share the loading line.
    AreaPage(R.string.area_pensionato_titolo, state.loadingPopolaCampiStatoPagTask || state.loadingEsitoDomandeTask || state.loadingPdfTask, state.error) {
        // listaStatoPag is read without a null check. Its movement list may be null, and then the
        // payments card is hidden.
        state.listaStatoPag.listaPagamentoMovimentazione?.let { pagamenti ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.area_pagamenti), style = MaterialTheme.typography.titleSmall)
                    pagamenti.forEach { Text(listOfNotNull(it.dataValuta, it.descrizioneCausale, it.importoEsteso).joinToString(" ")) }
                }
            }
        }
        // The payslip card appears only once a payment is present in the state, and tapping it
        // calls startDownload with the activity.
        if (state.pagamento != null) {
            Card(Modifier.fillMaxWidth().clickable { vm.startDownload(activity) }) {
                Text(stringResource(R.string.area_ultimo_cedolino), Modifier.padding(16.dp), style = MaterialTheme.typography.titleSmall)
            }
        }
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.area_domande_pensione), style = MaterialTheme.typography.titleSmall)
                // listaEsitoDomande is iterated without a null check, so this card always shows
                // its heading.
                state.listaEsitoDomande.forEach { Text(it.istanza + " " + it.statoDomanda) }
            }
        }
        ServiziArea(servizi) { activity.openServizio(it.codice) }
        // This dialog also wires a neutral second button, unlike the dialogs of the workers and
        // unemployed areas.
        state.sirioDialog?.let { dialog ->
            SirioAlertDialog(dialog.title, dialog.text, type = dialog.semantic, firstButtonText = dialog.positiveButtonText,
                secondButtonText = dialog.neutralButtonText, onFirstButton = dialog.onPositive, onSecondButton = dialog.onNeutral, onDismiss = dialog.onDismiss)
        }
    }
}
