/*
 * Runs ListState2.transfer with the owner and the source and target items, suspending until it
 * returns.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

public class PairTransferCoroutine(
    private val source: ListItem,
    private val target: ListItem,
    private val owner: ListState2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ListState2.transfer(owner, source, target)
    }
}
