/*
 * Draws the single-allowance home page: a title, the "TestoDomanda" label text when the view
 * model's map has one, and a full-width button. The button goes straight to the description screen
 * when the stored cookie marks a session, and otherwise opens the sign-in through the fragment's
 * result launcher.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.activity.R
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle

/**
 * The home of the single allowance: the service's text from its labels and "Accedi al servizio",
 * which goes on to the description with a session, or first to the sign-in.
 */
@Composable
fun HomeScreen(fragment: HomeFragment) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.assegnounico_titolo), style = MaterialTheme.typography.titleLarge)
        // The text appears only when the label map holds "TestoDomanda".
        fragment.viewModel.mappaCodiciEtichette["TestoDomanda"]?.let { Text(it) }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_accedi)) {
            // A session is recognised only by "newSCCS" appearing in the cookie string; without
            // it, the sign-in activity is launched through resultLauncher so its result returns to
            // the fragment.
            if (HomeFragment.readCookie(fragment).contains("newSCCS")) fragment.findNavController().navigate(R.id.action_homeFragment_to_descrizioneServizioFragment)
            else fragment.resultLauncher.launch(Intent(fragment.requireContext(), LoginActivityV2::class.java))
        }
    }
}
