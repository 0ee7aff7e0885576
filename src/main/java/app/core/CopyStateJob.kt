/*
 * Copies source, destination, options and listener from the snapshot onto the target, then calls
 * update only after all four fields hold the snapshot's values.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

public class CopyStateJob(
    private val target: StateUpdater,
    private val snapshot: SnapshotState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val sState = this.target
        val state = this.snapshot

        sState.source = state.source
        sState.destination = state.destination
        sState.options = state.options
        sState.listener = state.listener
        sState.update()
    }
}
