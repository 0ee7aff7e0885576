/*
 * Builds the Compose content of the login fragments on one shared page layout. The screens are:
 * choosing to sign in, SPID or CIE without a saved PIN, unlocking with the saved PIN, and the two
 * steps of setting a new PIN. Typed digits flow through a MutableState<PinEntryState> that PinPad
 * changes key by key. The three PIN screens watch that state in a LaunchedEffect keyed on it; they
 * act once the entry is complete and put back an empty PinEntryState, so the pad starts over. CIE
 * always passes through a notice dialog before CieActivity starts.
 */
package app.core

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import it.inps.mobile.app.home.activity.login.CieActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.activity.login.fragment.ChoosePinFragment
import it.inps.mobile.app.home.activity.login.fragment.LoginWithSavedPinFragment
import it.inps.mobile.app.home.activity.login.fragment.LoginWithoutSavedPinFragment
import it.inps.mobile.app.home.activity.login.fragment.SceltaTipoLoginFragment
import it.inps.mobile.app.home.activity.login.fragment.VerifyPinFragment
import it.inps.mobile.app.servizi.activity.R
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The login screens' layout: a title, a message and the content below. */
@Composable
private fun LoginPage(title: String, message: String?, content: @Composable () -> Unit) {
    // darkTheme = false keeps the light palette whatever the system setting is.
    SirioTheme(darkTheme = false) {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title, style = SirioTheme.typography.headline, color = SirioTheme.colors.text)
            // A null message drops both the text and its 8 dp spacer, so the content follows the
            // title's 24 dp gap directly.
            if (message != null) {
                Spacer(Modifier.height(8.dp))
                Text(message, style = SirioTheme.typography.paragraph, color = SirioTheme.colors.text)
            }
            Spacer(Modifier.height(24.dp))
            content()
        }
    }
}

/** Dots for the digits typed and a numeric keypad; each key is named by its digit. */
@Composable
fun PinPad(state: MutableState<PinEntryState>) {
    val entry = state.value
    // Draws one dot per position up to entry.length, filled for each digit typed. For example, a
    // length of 5 with 2 digits shows "● ● ○ ○ ○".
    Text(
        (1..entry.length).joinToString(" ") { if (it <= entry.digits.size) "●" else "○" },
        style = SirioTheme.typography.headline
    )
    Spacer(Modifier.height(16.dp))
    // Four rows of three keys. The empty key in the last row becomes a blank 72 dp spacer, which
    // keeps 0 in the middle column under 8; the ⌫ key removes the last digit.
    listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", "⌫")).forEach { row ->
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            row.forEach { key ->
                if (key.isEmpty()) {
                    Spacer(Modifier.size(72.dp))
                } else {
                    SirioButton(
                        SirioButtonSize.Large, SirioButtonStyle.Ghost,
                        modifier = Modifier.size(72.dp).semantics { contentDescription = "pin_$key" },
                        text = key
                    ) {
                        // Assigning the returned entry to state.value is what redraws the dots and
                        // restarts any LaunchedEffect keyed on the entry.
                        state.value = if (key == "⌫") state.value.removeLast() else state.value.add(key)
                    }
                }
            }
        }
    }
}

/** Choice of the login type: sign in (SPID or CIE), or leave without signing in. */
@Composable
fun SceltaTipoLoginContent(fragment: SceltaTipoLoginFragment) {
    LoginPage(stringResource(R.string.login_titolo), stringResource(R.string.login_scelta_messaggio)) {
        SirioButton(
            SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.login_accedi),
            onClick = { fragment.findNavController().navigate(R.id.loginWithoutSavedPinFragment) }
        )
        Spacer(Modifier.height(12.dp))
        // Finishing the host activity leaves the login entirely; no result is set here.
        SirioButton(
            SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.login_annulla),
            onClick = { fragment.requireActivity().finish() }
        )
    }
}

/**
 * The CIE entry: a notice first; going on from it (either way, as the first commit's dialog does) opens
 * CieActivity through the fragment's settingsLauncher (LambdaDispatcher 13/14, DeferredAction 11/12).
 */
@Composable
private fun CieEntry(size: SirioButtonSize, style: SirioButtonStyle, modifier: Modifier, view: View, settingsLauncher: ActivityResultLauncher<Intent>) {
    // remember keeps the dialog flag across recompositions, so the notice stays open until one of
    // its actions runs.
    val showDialog = remember { mutableStateOf(false) }
    SirioButton(size, style, modifier, text = stringResource(R.string.accedi_cie), onClick = { showDialog.value = true })
    if (showDialog.value) {
        // One lambda serves both dismissing and confirming, so leaving the notice in any way hides
        // it and starts CieActivity.
        val launch = {
            showDialog.value = false
            settingsLauncher.launch(Intent(view.context, CieActivity::class.java))
        }
        AlertDialog(
            onDismissRequest = launch,
            title = { Text(stringResource(R.string.attenzione)) },
            text = { Text(stringResource(R.string.cie_msg_pre_autenticazione)) },
            confirmButton = { TextButton(onClick = launch) { Text(stringResource(R.string.avanti)) } },
        )
    }
}

/** Sign-in without a saved PIN: SPID through the identity provider's pages, or CIE. */
@Composable
fun LoginWithoutPinContent(view: View, fragment: LoginWithoutSavedPinFragment) {
    LoginPage(stringResource(R.string.login_titolo), stringResource(R.string.login_senza_pin_messaggio)) {
        SirioButton(
            SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.login_entra_spid),
            onClick = {
                fragment.lifecycleScope.launch(Dispatchers.IO) { SpidTrackingContinuation(fragment, null).invoke(this, null) }
                fragment.activityLauncher.launch(SpidParamsProvider.createSpidParams(view.context))
            }
        )
        Spacer(Modifier.height(12.dp))
        CieEntry(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), view, fragment.settingsLauncher)
    }
}

/** Sign-in with the app PIN saved on this device, or SPID or CIE again. */
@Composable
fun LoginSavedPinContent(fragment: LoginWithSavedPinFragment, view: View, composeView: ComposeView) {
    val viewModel = fragment.viewModelLazy.value
    // The name goes into the greeting; when it is absent the title is built with an empty name.
    val name = fragment.arguments?.getSerializable("name") as String?
    LaunchedEffect(viewModel.pin.value) {
        PinCheckCoroutine(fragment, viewModel.pin, viewModel.wrongPin, viewModel.invalidPin, null).invoke(this, null)
        if (viewModel.pin.value.complete) viewModel.pin.value = PinEntryState()
    }
    // invalidPin takes priority over wrongPin when both are set.
    val message = when {
        viewModel.invalidPin.value -> stringResource(R.string.login_pin_annullato)
        viewModel.wrongPin.value -> stringResource(R.string.login_pin_errato)
        else -> stringResource(R.string.login_inserisci_pin)
    }
    LoginPage(stringResource(R.string.login_ciao, name ?: ""), message) {
        // Once the PIN is marked invalid, the pad and the other sign-in links are replaced by a
        // single button back to the login type choice.
        if (viewModel.invalidPin.value) {
            SirioButton(
                SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.login_accedi),
                onClick = { fragment.findNavController().navigate(R.id.sceltaTipoLoginFragment) }
            )
        } else {
            PinPad(viewModel.pin)
            Spacer(Modifier.height(12.dp))
            SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Ghost, text = stringResource(R.string.login_entra_spid)) {
                LoginSavedPinAction(fragment, 3).invoke()
            }
            // Here CIE uses the same medium ghost style as the SPID link, unlike the full-width
            // primary button on the no-PIN screen.
            CieEntry(SirioButtonSize.Medium, SirioButtonStyle.Ghost, Modifier, view, fragment.settingsLauncher)
        }
    }
}

/** First step of a new app PIN: type it. */
@Composable
fun ChoosePinContent(fragment: ChoosePinFragment) {
    // The entry lives only in this composable's remembered state; it is not kept in a view model
    // as on the other PIN screens.
    val state = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(PinEntryState()) }
    LaunchedEffect(state.value) {
        if (state.value.complete) {
            // The complete PIN travels to VerifyPinFragment under "pin", which VerifyPinContent
            // compares the second entry against.
            fragment.findNavController().navigate(R.id.verifyPinFragment, bundleOf("pin" to state.value.pin))
            state.value = PinEntryState()
        }
    }
    LoginPage(stringResource(R.string.login_scegli_pin), stringResource(R.string.login_scegli_pin_messaggio)) {
        PinPad(state)
    }
}

/** Second step of a new app PIN: type it again; alike, it is registered and the login returns. */
@Composable
fun VerifyPinContent(fragment: VerifyPinFragment) {
    val viewModel = fragment.viewModel
    val scope = rememberCoroutineScope()
    LaunchedEffect(viewModel.pin.value) {
        val entry = viewModel.pin.value
        // An incomplete entry does nothing. A complete one is cleared at once, before the
        // comparison, so a mismatch leaves an empty pad for another try.
        if (!entry.complete) return@LaunchedEffect
        viewModel.pin.value = PinEntryState()
        if (entry.pin != fragment.arguments?.getString("pin")) {
            viewModel.mismatch.value = true
            return@LaunchedEffect
        }
        // The registration runs in the composable's own scope, not the effect's. A later key press
        // that restarts the effect therefore does not cancel a registration already under way.
        scope.launch {
            // The cast requires the fragment's listener to be the login activity.
            val activity = fragment.listener as LoginActivityV2
            // On success, the fragment's biometric choice is saved before the login returns. On
            // failure, the view model's error is shown and the user stays on this step.
            if (viewModel.setPin(activity, entry.pin)) {
                PreferencesHelper.getPreferences(activity, "Impostazioni").edit()
                    .putBoolean("useBiometricLogin", fragment.biometricChecked).apply()
                activity.finishWithLoginResult()
            } else {
                activity.showErrorDialog(viewModel.error.value) {}
            }
        }
    }
    val message = if (viewModel.mismatch.value) stringResource(R.string.login_pin_diversi)
    else stringResource(R.string.login_conferma_pin_messaggio)
    LoginPage(stringResource(R.string.login_conferma_pin), message) {
        PinPad(viewModel.pin)
    }
}
