/*
 * Builds the Compose navigation graph of the service. A description page leads to a period form.
 * The form checks two typed dates and opens either the information events list or the wage
 * supplements list, passing the dates as route query arguments. A feedback page lets the user send
 * a 1 to 5 rating with a comment. Each destination makes its own view model through a factory that
 * captures the composition's Context, collects that model's StateFlow and renders through the
 * shared Page layout. Error flags from every state pass through errore, so an ended session or a
 * generic failure shows a fixed text in place of the backend message.
 */
package it.inps.servizi.cip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import it.inps.servizi.cip.CipScreen
import it.inps.servizi.cip.viewmodel.DescrizioneServizioViewModel
import it.inps.servizi.cip.viewmodel.FeedbackViewModel
import it.inps.servizi.cip.viewmodel.ListaInfoPrevidenzialiViewModel
import it.inps.servizi.cip.viewmodel.ListaIntegrazioniSalarialiViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.textfield.SirioTextArea
import it.inps.sirio.ui.textfield.SirioTextField
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The screens of "Consultazioni Info Previdenziali": description, choice of the period, the
 * information events and the wage supplements of that period, feedback on the service.
 */
object CipContent {
    @JvmField
    val content: @Composable () -> Unit = { SirioTheme(darkTheme = false) { Surface(Modifier.fillMaxSize()) { Graph() } } }

    /** The graph's destinations. */
    object Descrizione : CipScreen("descrizione", null)
    object Periodo : CipScreen("periodo", null)
    /**
     * The routes of InfoPrevidenziali and IntegrazioniSalariali are only prefixes: their
     * destinations are registered with ?da={da}&a={a} appended, and vai on the period page builds
     * exactly that form.
     */
    object InfoPrevidenziali : CipScreen("info", null)
    object IntegrazioniSalariali : CipScreen("integrazioni", null)
    object Feedback : CipScreen("feedback", null)

    /**
     * Shared by the period check and by the feedback date; with lenient parsing off, an impossible
     * day such as 31/02/2024 fails instead of rolling over into March.
     */
    private val formato = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).apply { isLenient = false }

    /** A date the user typed, or null when it is not a dd/MM/yyyy date. */
    private fun data(testo: String): Date? = try { formato.parse(testo.trim()) } catch (e: Exception) { null }

    @Composable
    private fun Graph() {
        // Captured by every view model factory below; each view model is constructed with it and
        // hands it to its gateway.
        val context = LocalContext.current
        val nav = rememberNavController()
        NavHost(nav, startDestination = Descrizione.route) {
            composable(Descrizione.route) {
                // viewModel is scoped to the destination's back-stack entry, so the initializer
                // runs once per entry and the load started in the model's init is not repeated on
                // recomposition.
                val vm = viewModel<DescrizioneServizioViewModel>(factory = viewModelFactory { initializer { DescrizioneServizioViewModel(context) } })
                val state by vm.state.collectAsState()
                // The body is drawn even while loading, so the description text appears only once
                // descrizioneServizio has been set.
                Page(stringResource(R.string.cip_titolo), state.isLoading, errore(state.errore, state.isSessioneUtenteTerminata, state.isErroreGenerico)) {
                    state.descrizioneServizio?.let { Text(it.descrizione) }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.cip_prosegui)) { nav.navigate(Periodo.route) }
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Ghost, text = stringResource(R.string.cip_feedback)) { nav.navigate(Feedback.route) }
                }
            }
            composable(Periodo.route) {
                var dataDa by remember { mutableStateOf("") }
                var dataA by remember { mutableStateOf("") }
                var errore by remember { mutableStateOf<String?>(null) }
                val messaggio = stringResource(R.string.cip_periodo_non_valido)
                // Checks both fields before navigating: either one not a dd/MM/yyyy date, or a
                // start after the end, sets the message and stays here; e.g. 10/05/2023 to
                // 01/05/2023 fails, while equal dates pass because after is strict.
                fun vai(lista: String) {
                    val da = data(dataDa)
                    val a = data(dataA)
                    // The trimmed texts, not the parsed dates, go into the route, so the list view
                    // models receive what the user typed minus outer spaces.
                    if (da == null || a == null || da.after(a)) errore = messaggio
                    else { errore = null; nav.navigate("$lista?da=${dataDa.trim()}&a=${dataA.trim()}") }
                }
                // Loading is always false here; the only error shown is the period validation
                // message.
                Page(stringResource(R.string.cip_periodo), false, errore) {
                    SirioTextField(dataDa, { dataDa = it }, label = stringResource(R.string.cip_data_da), placeholder = "gg/mm/aaaa")
                    SirioTextField(dataA, { dataA = it }, label = stringResource(R.string.cip_data_a), placeholder = "gg/mm/aaaa")
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.cip_info_previdenziali)) { vai(InfoPrevidenziali.route) }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.cip_integrazioni)) { vai(IntegrazioniSalariali.route) }
                }
            }
            // The da and a arguments come from the query that vai built; a missing argument
            // becomes an empty string before reaching the view model.
            composable(InfoPrevidenziali.route + "?da={da}&a={a}") { entry ->
                val vm = viewModel<ListaInfoPrevidenzialiViewModel>(factory = viewModelFactory {
                    initializer { ListaInfoPrevidenzialiViewModel(context, entry.arguments?.getString("da") ?: "", entry.arguments?.getString("a") ?: "") }
                })
                val state by vm.state.collectAsState()
                // The title repeats the period kept in the view model's state, with empty text
                // where those fields are null.
                Page(stringResource(R.string.cip_info_previdenziali_periodo, state.dataDa ?: "", state.dataA ?: ""), state.isLoading,
                    errore(state.errore, state.isSessioneUtenteTerminata, state.isErroreGenerico)) {
                    // All three conditions are needed so the no-data notice does not appear while
                    // loading or after a failed call, when the list may also be empty.
                    if (!state.isLoading && state.errore == null && state.dettagli.isEmpty()) Text(stringResource(R.string.cip_nessun_dato))
                    state.dettagli.forEach { d ->
                        Text(d.competenza + " - " + d.denominazioneAzienda, style = MaterialTheme.typography.titleSmall)
                        Text(stringResource(R.string.cip_inquadramento, d.inquadramento))
                        Text(stringResource(R.string.cip_imponibile, d.imponibileComplessivo))
                        Text(stringResource(R.string.cip_eventi, d.eventiConguagli))
                        HorizontalDivider()
                    }
                }
            }
            // Same argument handling as the information events page.
            composable(IntegrazioniSalariali.route + "?da={da}&a={a}") { entry ->
                val vm = viewModel<ListaIntegrazioniSalarialiViewModel>(factory = viewModelFactory {
                    initializer { ListaIntegrazioniSalarialiViewModel(context, entry.arguments?.getString("da") ?: "", entry.arguments?.getString("a") ?: "") }
                })
                val state by vm.state.collectAsState()
                Page(stringResource(R.string.cip_integrazioni_periodo, state.dataDa ?: "", state.dataA ?: ""), state.isLoading,
                    errore(state.errore, state.isSessioneUtenteTerminata, state.isErroreGenerico)) {
                    if (!state.isLoading && state.errore == null && state.listaIntegrazioniSalariali.isEmpty()) Text(stringResource(R.string.cip_nessun_dato))
                    state.listaIntegrazioniSalariali.forEach { i ->
                        Text((i.prestazione?.prestaz ?: "") + " - " + i.statoDomanda, style = MaterialTheme.typography.titleSmall)
                        i.prestazione?.let { Text(stringResource(R.string.cip_periodo_prestazione, it.periodoPrestRichiestoDal, it.periodoPrestRichiestoAl, it.sedeINPSCompetente)) }
                        i.pagamenti.forEach { p -> Text(stringResource(R.string.cip_pagamento, p.dataPagamento, p.periodoPagamentoDal, p.periodoPagamentoAl, p.statoPagamento)) }
                        HorizontalDivider()
                    }
                }
            }
            composable(Feedback.route) {
                val vm = viewModel<FeedbackViewModel>(factory = viewModelFactory { initializer { FeedbackViewModel(context) } })
                val state by vm.state.collectAsState()
                // The last feedback comes from a separate flow and is shown only when Presente is
                // "S"; the view model sets "N" when no earlier record carried a Giudizio.
                val ultimo by vm.ultimoFeedback.collectAsState()
                // The rating is kept as the text "1" to "5" and stays empty until a button is
                // pressed, which keeps the send button disabled.
                var giudizio by remember { mutableStateOf("") }
                var commento by remember { mutableStateOf("") }
                // Either the initial load or a send in progress shows the loading line.
                Page(stringResource(R.string.cip_feedback), state.isLoading || state.isLoadingInserimento, errore(state.errore, state.isSessioneUtenteTerminata, state.isErroreGenerico)) {
                    ultimo?.takeIf { it.Presente == "S" }?.let { Text(stringResource(R.string.cip_ultimo_feedback, it.Giudizio ?: "", it.Commento ?: "")) }
                    val inserito = state.inserimentoFeedback
                    // After a successful send inserimentoFeedback is set and the form gives way to
                    // the confirmation; a failed send leaves it null, so the form stays with the
                    // error above it.
                    if (inserito != null) {
                        Text(stringResource(R.string.cip_feedback_inviato))
                    } else {
                        Text(stringResource(R.string.cip_giudizio))
                        // The pressed value is drawn Primary and the other four Secondary.
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            (1..5).forEach { n ->
                                SirioButton(SirioButtonSize.Small, if (giudizio == "$n") SirioButtonStyle.Primary else SirioButtonStyle.Secondary, text = "$n") { giudizio = "$n" }
                            }
                        }
                        SirioTextArea(commento, { commento = it }, label = stringResource(R.string.cip_commento))
                        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.cip_invia), enabled = giudizio.isNotEmpty()) {
                            // The date sent is today's, in the same dd/MM/yyyy format used for the
                            // period.
                            vm.inserisci(giudizio, commento, formato.format(Date()))
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the error text for Page: an ended session wins over the generic flag, and only when
     * neither is set does the backend message, possibly null, show as it is, so a segnalazione
     * reaches the user in the backend's own words.
     */
    @Composable
    private fun errore(errore: String?, sessione: Boolean, generico: Boolean): String? = when {
        sessione -> stringResource(R.string.cip_sessione_scaduta)
        generico -> stringResource(R.string.cip_errore)
        else -> errore
    }

    /**
     * Layout shared by every page: a scrolling column with 16 dp padding and 12 dp gaps holding
     * the title, a loading line, the error in the theme's error color, then the body, which is
     * drawn even while loading.
     */
    @Composable
    private fun Page(title: String, loading: Boolean, error: String?, body: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            if (loading) Text(stringResource(R.string.cip_caricamento))
            if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
            body()
        }
    }
}
