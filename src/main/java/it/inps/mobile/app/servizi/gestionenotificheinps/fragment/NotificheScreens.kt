// Written again, in Kotlin, for the inbox screens whose first-commit bodies are decompiled Java
// Compose in app/core: the list (ComposeContentLambda2's inbox case, NotificheLambda,
// ScreenComposable variant 5, ScreenContent3 case 5, ComposeItemLambda, NotificaListItem) and the
// detail (DettaglioLambda, ScreenContentLambda5 case 3, DettaglioBody). Those call Kotlin functions
// whose JVM names javac can't write (Updater.set-impl, padding-3ABfNKs...), so they stay out; the
// detail's button runs the first commit's NotificationClickAction. Delete this file once they build.
package it.inps.mobile.app.servizi.gestionenotificheinps.fragment

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.core.NotificationClickAction
import app.core.ServiceCallTask2
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica
import java.util.Locale

/**
 * The notification inbox: the two source filters (the app, App IO) over the list of cards that
 * the load task fills. The first composition restores the filter saved under "filtro_notifiche".
 */
@Composable
fun notificheMainScreen(fragment: ListaNotificheInpsFragment, composeView: ComposeView) {
    val appChecked = remember { mutableStateOf(true) }
    val ioChecked = remember { mutableStateOf(true) }
    if (fragment.primoCaricamento) {
        val savedFilter = fragment.settings.getInt("filtro_notifiche", 2)
        appChecked.value = savedFilter != 1
        ioChecked.value = savedFilter != 0
        fragment.filtroSelezionato.intValue = savedFilter
        // The list already loaded is shown through the saved filter.
        val shown = when (savedFilter) {
            0 -> fragment.allNotifiche.filter { it.Provenienza?.lowercase(Locale.ROOT) == "mobile" }
            1 -> fragment.allNotifiche.filter { it.Provenienza?.lowercase(Locale.ROOT) == "appio" }
            else -> fragment.allNotifiche.toList()
        }
        fragment.filteredNotifiche.clear()
        fragment.filteredNotifiche.addAll(shown)
        fragment.primoCaricamento = false
    }
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each box toggles its own state and reapplies the filter with both values.
            filtroCheckbox("Example App", appChecked.value) {
                appChecked.value = !appChecked.value
                fragment.applyFilter(appChecked.value, ioChecked.value)
            }
            Spacer(Modifier.width(10.dp))
            Image(painterResource(R.drawable.inps_mobile_logo), "Example App", Modifier.size(24.dp).clip(CircleShape))
            Spacer(Modifier.width(50.dp))
            filtroCheckbox("IO", ioChecked.value) {
                ioChecked.value = !ioChecked.value
                fragment.applyFilter(appChecked.value, ioChecked.value)
            }
            Spacer(Modifier.width(10.dp))
            Image(painterResource(R.drawable.app_io_logo), "IO", Modifier.size(24.dp).clip(CircleShape))
        }
        if (fragment.filteredNotifiche.isEmpty()) {
            Text(
                stringResource(R.string.nessuna_notifica),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(fragment.filteredNotifiche) { notifica ->
                val source = if (notifica.Provenienza?.lowercase(Locale.ROOT) == "appio") "IO" else "Example App"
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                    shape = RoundedCornerShape(4.dp),
                    color = Color.White,
                    shadowElevation = 4.dp,
                ) {
                    notificaCard(notifica, source, fragment, composeView)
                }
                Spacer(Modifier.height(40.dp))
            }
        }
    }
}

/** A source filter: the box and its label toggle together. */
@Composable
fun filtroCheckbox(label: String, checked: Boolean, onToggle: () -> Unit) {
    Row(
        modifier = Modifier.toggleable(value = checked, role = Role.Checkbox, onValueChange = { onToggle() }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = null)
        Text(label)
    }
}

/** One card: the source badge and date, the service (when one is named), the title and "Apri". */
@Composable
fun notificaCard(notifica: Notifica, label: String, fragment: ListaNotificheInpsFragment, composeView: ComposeView) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                label,
                color = Color.White,
                modifier = Modifier.background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                    .padding(horizontal = 10.dp),
            )
            Spacer(Modifier.width(10.dp))
            Text(notifica.DataNotifica ?: stringResource(R.string.nd))
        }
        val codename = notifica.Codename
        if (!codename.isNullOrEmpty() && codename != "GestioneNotificheInps") {
            Spacer(Modifier.height(10.dp))
            Text(stringResource(R.string.servizio) + ":", fontWeight = FontWeight.Bold)
            // A notice whose link points into the portal names the inbox itself as its service.
            val link = notifica.Link
            Text(
                if (!link.isNullOrEmpty() && link.contains("portal.example")) stringResource(R.string.gestionenotificheinps)
                else notifica.serviceName ?: stringResource(R.string.nd),
            )
        }
        Spacer(Modifier.height(10.dp))
        Text(stringResource(R.string.titolo) + ":", fontWeight = FontWeight.Bold)
        Text(notifica.Titolo ?: stringResource(R.string.nd))
        Spacer(Modifier.height(20.dp))
        Button(onClick = {
            // Marks the notice read (ServiceCallTask2 kind 4, by its PNC and IO ids), then opens
            // the detail with the notification handed over as JSON.
            fragment.loadTask = ServiceCallTask2(fragment, notifica.IdPNC ?: "", notifica.IdVista ?: "").execute()
            val args = Bundle()
            args.putString("notificaJson", Gson().toJson(notifica))
            fragment.findNavController().navigate(R.id.action_lista_to_dettaglio, args)
        }) { Text("Apri") }
    }
}

/**
 * The notification detail: top bar with an info button that explains where the notice came from,
 * title, text and the button that opens the link (K-time) or the related service.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DettaglioMainScreen(fragment: DettaglioNotificaFragment, infoShown: MutableState<Boolean>, isKTime: Boolean) {
    val notifica = fragment.notifica
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(R.string.notifiche)) },
                actions = {
                    IconButton(onClick = { infoShown.value = true }) {
                        Icon(painterResource(R.drawable.ic_action_notifiche), stringResource(R.string.info))
                    }
                },
            )
        },
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding).padding(16.dp)) {
            Text(notifica?.Titolo ?: "", fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(20.dp))
            Text(notifica?.Testo ?: "")
            Spacer(Modifier.height(20.dp))
            if (isKTime || notifica?.datiPagamento?.codiceRdl != null || !notifica?.Codename.isNullOrEmpty()) {
                Button(onClick = { NotificationClickAction(fragment, isKTime).invoke() }) { Text("Apri") }
            }
        }
    }
    if (infoShown.value) {
        val fromAppIo = notifica?.Provenienza?.lowercase(Locale.ROOT) == "appio"
        AlertDialog(
            onDismissRequest = { infoShown.value = false },
            confirmButton = { TextButton(onClick = { infoShown.value = false }) { Text(stringResource(R.string.ok)) } },
            title = { Text(stringResource(R.string.info)) },
            text = {
                Text(
                    stringResource(
                        if (fromAppIo) R.string.gestionenotificheinps_provenienza_appio
                        else R.string.gestionenotificheinps_provenienza_mobile,
                    ),
                )
            },
        )
    }
}
