package it.inps.mobile.app.home.activity.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import it.inps.mobile.app.servizi.activity.R
import it.inps.sirio.ui.titlebar.SirioTitleBar

/** The header of the old login page: its title band. */
@Composable
fun LoginScreen(modifier: Modifier) {
    SirioTitleBar(title = stringResource(R.string.login_titolo), modifier = modifier)
}
