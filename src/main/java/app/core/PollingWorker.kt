/*
 * For each value the poller delivers, the loop clears the pending flag and advances the global
 * snapshot if that snapshot is pending. On failure it cancels the owner's consumption with the
 * error and rethrows. On normal end it cancels the owner.
 */
package app.core

class PollingWorker(
    private val owner: PollingScope
) {
    suspend fun work() {
        try {
            val poller = Poller(owner)
            while (poller.poll()) {
                poller.next()
                WorkerFlags.pending.set(false)
                var needsApply = false
                synchronized(SnapshotGlobals.lock) {
                    val g = SnapshotGlobals.threadState.get().globalSnapshot
                    if (g != null && g.isPending) {
                        needsApply = true
                    }
                }
                // The pending check runs under the lock, but advance runs after the lock is
                // released.
                if (needsApply) {
                    SnapshotGlobals.advance()
                }
            }
        } catch (e: Throwable) {
            ChannelCancel.cancelConsumed(owner, e)
            throw e
        }
        owner.cancel(null)
    }
}
