/*
 * Draws the home personalisation screen from three flows of ServiziHomeViewModel: the services on
 * the home, the other services, and a flag that opens the too-many-items dialog. Moving a row up
 * writes a reordered list straight back to stateFlow. Remove and add instead launch
 * RefreshSuspendLambda and ServizioSelectionTask in the view model's scope. Saving runs
 * SedeSyncJob in this composition's scope and goes back only after it returns. The flows are read
 * through their holders and written through stateFlow and loadingFlow.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home personalisation screen: the services shown on the home (at most three, in their
 * order, each can be moved up or removed), then the other services that may be placed there (a
 * tap adds one). Saving stores the home's list and goes back.
 */
object ReorderableList {
    /**
     * Silences the casts of the flows' values to List<Servizio> and Boolean below; a value of
     * another type fails only when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun PersonalizzaHomeContent(viewModel: ServiziHomeViewModel, onBack: () -> Unit) {
        // Each collectAsState recomposes the screen when its flow emits; inHome keeps the home's
        // order.
        val inHome by viewModel.stateFlowHolder.collectAsState()
        val others by viewModel.itemsFlowHolder.collectAsState()
        // Despite the holder's name, this value is the max-items error flag: true shows the
        // AlertDialog at the end.
        val maxItemsError by viewModel.loadingFlowHolder.collectAsState()
        // Bound to this composition, so the save coroutine is cancelled if the screen leaves
        // composition before it ends.
        val scope = rememberCoroutineScope()
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.personalizza_home), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.personalizza_home_desc), style = MaterialTheme.typography.bodyMedium)
            // weight(1f) gives the list only the height left over, so the save button below stays
            // on screen.
            LazyColumn(Modifier.weight(1f)) {
                item {
                    Text(stringResource(R.string.personalizza_home_servizi_in_home), Modifier.padding(vertical = 8.dp),
                        style = MaterialTheme.typography.titleMedium)
                }
                // itemsIndexed supplies the position that the move-up step needs.
                itemsIndexed(inHome as List<Servizio>) { index, servizio ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(servizio.nome ?: "", Modifier.weight(1f))
                        // The first row has nothing above it, so it gets no move-up button.
                        if (index > 0) {
                            // removeAt(index) returns the item and add(index - 1, ...) puts it one
                            // place higher: [A, B, C] with index 2 becomes [A, C, B]. A new list
                            // is assigned so the flow emits a change.
                            TextButton(onClick = {
                                viewModel.stateFlow.value = (inHome as List<Servizio>).toMutableList().apply { add(index - 1, removeAt(index)) }
                            }) { Text(stringResource(R.string.preferiti_su)) }
                        }
                        // Runs in viewModelScope, so the removal outlives this screen; the cast
                        // fits the lambda object to launch's block type.
                        TextButton(onClick = {
                            viewModel.viewModelScope.launch(block = RefreshSuspendLambda(viewModel, servizio, null) as suspend CoroutineScope.() -> Unit)
                        }) { Text(stringResource(R.string.personalizza_home_rimuovi)) }
                    }
                    HorizontalDivider()
                }
                item {
                    Text(stringResource(R.string.personalizza_home_altri_servizi), Modifier.padding(vertical = 8.dp),
                        style = MaterialTheme.typography.titleMedium)
                }
                // Sorted by lowercased name with Locale.ROOT, so the order ignores case and the
                // device language; a null name sorts first.
                items((others as List<Servizio>).sortedBy { it.nome?.lowercase(Locale.ROOT) }) { servizio ->
                    Text(servizio.nome ?: "", Modifier.fillMaxWidth().clickable {
                        // A tap launches ServizioSelectionTask for this service in the view
                        // model's scope, not in the composition's.
                        viewModel.viewModelScope.launch(block = ServizioSelectionTask(viewModel, servizio, null) as suspend CoroutineScope.() -> Unit)
                    }.padding(vertical = 12.dp))
                    HorizontalDivider()
                }
            }
            Button(onClick = {
                scope.launch {
                    // Awaited before onBack, so the screen leaves only once the job returns; if it
                    // throws, onBack is not reached.
                    SedeSyncJob(viewModel).invoke()
                    onBack()
                }
            }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.preferiti_salva)) }
        }
        // Both dismissing and Ok set loadingFlow back to false, which hides the dialog on the next
        // recomposition.
        if (maxItemsError as Boolean) {
            AlertDialog(
                onDismissRequest = { viewModel.loadingFlow.value = false },
                title = { Text(stringResource(R.string.attenzione)) },
                text = { Text(stringResource(R.string.personalizza_home_errore_max_items)) },
                confirmButton = { TextButton(onClick = { viewModel.loadingFlow.value = false }) { Text(stringResource(android.R.string.ok)) } },
            )
        }
    }
}
