package it.inps.mobile.app.servizi.greenpass.fragment

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.Fragment
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.greenpass.model.Azienda

class ElencoDipendentiFragment : Fragment() {

    // Supplies the fragment arguments, failing when none were passed
    private val argumentsProducer: () -> Bundle = {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Type used to read an Azienda from JSON
    private val aziendaType = object : TypeToken<Azienda>() {}.type

    @Composable
    fun OnBottomReached(listState: LazyListState, loadMore: () -> Unit) {
        // True when no item is laid out or the last item is visible
        val shouldLoadMore = remember {
            // derivedStateOf recomposes only when this Boolean flips, not on every scroll offset
            // change.
            derivedStateOf {
                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                    ?: return@derivedStateOf true
                // With 20 items, true only once index 19 is visible.
                lastVisibleItem.index == listState.layoutInfo.totalItemsCount - 1
            }
        }
        // Calls loadMore each time the end of the list becomes visible
        LaunchedEffect(shouldLoadMore) {
            // snapshotFlow drops repeated equal values, so loadMore runs once per transition to
            // true.
            snapshotFlow { shouldLoadMore.value }
                .collect { lastItemVisible ->
                    if (lastItemVisible) {
                        loadMore()
                    }
                }
        }
    }
}
