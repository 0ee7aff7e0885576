package it.inps.mobile.app.servizi.smarttv.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.ConfirmAssociationEvent
import app.core.ConnectDeviceEvent
import app.core.ContactEvent
import app.core.ResetAssociationEvent
import app.core.ToggleSamsungCastEvent
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity
import it.inps.mobile.app.servizi.smarttv.viewmodel.SmartTvLoginScreenUiState

/** Android TV: the TV is picked with the cast button; then the code it shows is confirmed here. */
@Composable
fun AndroidTvLoginScreen(state: SmartTvLoginScreenUiState, onAction: (ContactEvent) -> Unit, activity: SmartTvActivity) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Description()
        LoginState(state, onAction)
    }
}

/** Samsung (Tizen) TV: the TV is picked from the list of those found on the network. */
@Composable
fun SmartTvLoginScreen(state: SmartTvLoginScreenUiState, onAction: (ContactEvent) -> Unit, activity: SmartTvActivity) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Description()
        if (state.samsungDeviceConnected) {
            Text(stringResource(R.string.smarttv_collegata))
        } else {
            OutlinedButton(onClick = { onAction(ToggleSamsungCastEvent) }) {
                Text(stringResource(R.string.smarttv_cerca_tv))
            }
            if (state.samsungCastListIsOpen) {
                if (state.mDeviceList.isEmpty()) {
                    Text(stringResource(R.string.smarttv_nessuna_tv))
                }
                state.mDeviceList.forEach { device ->
                    Text(
                        device.name,
                        Modifier.fillMaxWidth().clickable { onAction(ConnectDeviceEvent(device)) }.padding(vertical = 12.dp)
                    )
                }
            }
        }
        LoginState(state, onAction)
    }
}

@Composable
private fun Description() {
    Text(stringResource(R.string.smarttv_servizio_title), fontWeight = FontWeight.Bold, fontSize = 20.sp)
    Text(stringResource(R.string.smarttv_descrizionedelservizio_1))
    Text(stringResource(R.string.smarttv_descrizionedelservizio_2))
}

@Composable
private fun LoginState(state: SmartTvLoginScreenUiState, onAction: (ContactEvent) -> Unit) {
    if (state.loading) {
        Text(stringResource(R.string.smarttv_attendere))
    }
    if (state.associationCode.isNotEmpty()) {
        Text(stringResource(R.string.smarttv_codice_associazione))
        Text(state.associationCode, fontWeight = FontWeight.Bold, fontSize = 28.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { onAction(ConfirmAssociationEvent) }) { Text(stringResource(R.string.smarttv_conferma)) }
            OutlinedButton(onClick = { onAction(ResetAssociationEvent) }) { Text(stringResource(R.string.smarttv_annulla)) }
        }
    }
    if (state.success) {
        Text(stringResource(R.string.smarttv_accesso_eseguito), fontWeight = FontWeight.Bold)
    }
    val errorRes = state.errorRes
    if (errorRes != null) {
        Text(stringResource(errorRes))
    } else if (state.error.isNotEmpty()) {
        Text(state.error)
    }
}
