/*
 * Shows the feedback form: a 1–5 rating, a free comment and a send button, wired to
 * FeedbackViewModel. FeedbackScreen creates the view model and binds the service attribute into
 * the submit callback, so FeedbackContent only deals with rating and comment. The view model's
 * state drives two dialogs: OutcomeCheck sets the local send flag for the thank-you dialog, and a
 * non-null errore opens the error dialog. Rating and comment live only in remembered local state
 * until the button hands them to onSubmit.
 */
package it.inps.servizi.instantfeedback.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import app.core.OutcomeCheck
import it.inps.mobile.app.servizi.activity.R
import it.inps.servizi.instantfeedback.viewmodel.FeedbackState
import it.inps.servizi.instantfeedback.viewmodel.FeedbackViewModel
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.dialog.SirioAlertDialog
import it.inps.sirio.ui.textfield.SirioTextArea
import kotlinx.coroutines.CoroutineScope

/** The feedback destination: the view model of the screen and the send of rating and comment for [attributo]. */
@Composable
fun FeedbackScreen(attributo: String?, onBack: () -> Unit) {
    val context = LocalContext.current
    // The initializer runs only when no view model exists yet for this owner, so recompositions
    // reuse the same instance and its state.
    val viewModel = viewModel { FeedbackViewModel(context) }
    val state by viewModel.state.collectAsState()
    // attributo is captured here, so every submit carries it without FeedbackContent knowing about
    // it.
    FeedbackContent(state, onBack) { giudizio, commento -> viewModel.inserisciFeedback(giudizio, commento, attributo) }
}

/**
 * Rating and comment with the send button; a "thank you" dialog when [OutcomeCheck] finds the
 * reply's outcome code "OK" (its close leaves the screen), the error dialog when the call failed.
 */
@Composable
fun FeedbackContent(state: FeedbackState, onBack: () -> Unit, onSubmit: (String, String) -> Unit) {
    // The holder itself is kept, not just its value, because it is handed to OutcomeCheck, which
    // sets it; isSend below only reads it.
    val isSendState = remember { mutableStateOf(false) }
    val isSend by isSendState
    var showError by remember { mutableStateOf(false) }
    var giudizio by remember { mutableStateOf("") }
    var commento by remember { mutableStateOf("") }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state, block = OutcomeCheck(state, isSendState, null) as suspend CoroutineScope.() -> Unit)
    // The dialog opens whenever errore changes to a non-null value; the view model clears errore
    // on each send, so the same message after a retry still reopens it.
    LaunchedEffect(state.errore) { showError = state.errore != null }
    // Both buttons of the thank-you dialog call onBack, so closing it leaves the screen.
    if (isSend) {
        SirioAlertDialog(stringResource(R.string.grazie), stringResource(R.string.inserimentofeedback_invio_ok),
            firstButtonText = stringResource(R.string.ok), onFirstButton = onBack, onDismiss = onBack)
    }
    if (showError) {
        SirioAlertDialog(stringResource(R.string.attenzione), state.errore,
            firstButtonText = stringResource(R.string.ok), onFirstButton = { showError = false }, onDismiss = { showError = false })
    }
    // The column scrolls so the text area and send button stay reachable on small screens.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.inserimentofeedback_lascia_opinione))
        Text(stringResource(R.string.inserimentofeedback_giudizio))
        // Five buttons from 1 to 5; the chosen one, stored as its text (e.g. "3"), is drawn
        // Primary and the others Secondary.
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            (1..5).forEach { n ->
                SirioButton(SirioButtonSize.Small, if (giudizio == "$n") SirioButtonStyle.Primary else SirioButtonStyle.Secondary, text = "$n") { giudizio = "$n" }
            }
        }
        SirioTextArea(commento, { commento = it }, label = stringResource(R.string.inserimentofeedback_commento))
        // Sending is possible only once a rating is chosen and while no send is in flight, which
        // prevents a second request during the first.
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.inserimentofeedback_invia),
            enabled = giudizio.isNotEmpty() && !state.isLoadingInserimento) {
            onSubmit(giudizio, commento)
        }
    }
}
