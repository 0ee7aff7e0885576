package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun SyncFlowCollector(
    scope: CoroutineScope,
    pages: PageList,
    cache: AngleAnimatable,
    filter: StateHolder,
    transform: StateHolder
) {
    for (item in pages) {
        // Prefer the newest value already waiting, if there is one
        val latest: Any? = ActivityScopeProvider.valueOrNull(pages.key()) ?: item
        // Each item gets its own coroutine, so the loop never waits for one collection to finish.
        scope.launch { ItemCollector(latest, cache, filter, transform) }
    }
}
