/*
 * Renders the home's searchable list of services. ServiceListFrame runs the composable ServiceList
 * inside the composer and change flags it is handed. ServiceList reads the catalogue from the view
 * model and filters it again on every recomposition by the search field's text. Each entry shows
 * its name and a star when it is a favourite, and a tap passes the entry's code to the hosting
 * MainActivity.
 */
package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.inps.mobile.app.home.MainActivity
import it.inps.mobile.app.home.viewmodel.ServiziViewModel
import it.inps.mobile.app.servizi.activity.R

/**
 * The services list of the home: the catalogue from ServiziViewModel, narrowed by the search
 * text, favourites marked with a star. A tap opens the service through MainActivity.abrirServizio
 * (login gate and router).
 */
fun ServiceListFrame(vm: ServiziViewModel, onBack: () -> Unit, composer: Composer, changed: Int) {
    // The lambda is called as a plain function of the caller's composer and change bits, so
    // ServiceList is composed into the composition that called this function.
    val content: @Composable () -> Unit = { ServiceList(vm) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun ServiceList(vm: ServiziViewModel) {
    val context = LocalContext.current
    // The search text survives recomposition but is not saved, so it is lost when the activity is
    // recreated.
    var query by remember { mutableStateOf("") }
    // An empty or blank query matches every entry, because contains("") is true. A null name
    // counts as an empty string, so such an entry is hidden by any non-blank query. For example,
    // the query " pens " is trimmed to "pens" and matches "Pensione" regardless of case.
    val servizi = vm.state.value.listaServizi.filter { (it.nome ?: "").contains(query.trim(), ignoreCase = true) }
    Column(Modifier.fillMaxSize()) {
        Text(
            stringResource(R.string.servizi_home),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(16.dp),
        )
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            label = { Text(stringResource(R.string.cerca_servizio_home)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("cerca_servizio"),
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // Items have no key. A tap casts the context to MainActivity, so this list must be
            // hosted by MainActivity or the tap throws ClassCastException.
            items(servizi) { servizio ->
                ListItem(
                    headlineContent = { Text(servizio.nome ?: servizio.codice) },
                    trailingContent = if (servizio.preferito) {
                        { Text("★") }
                    } else {
                        null
                    },
                    modifier = Modifier.clickable { (context as MainActivity).abrirServizio(servizio.codice) },
                )
                // The divider follows every row, the last one included.
                HorizontalDivider()
            }
        }
    }
}
