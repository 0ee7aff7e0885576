/*
 * Collects the change stream built from a StateReader over the request into a ScopedCollector. The
 * manager is passed to DateFormatter.dispose whether collection finishes, is cancelled or throws.
 */
package app.core

import app.core.DN0
import app.core.Dx1

class SedeTransactionJob(
    private val manager: AnimatedState,
    private val request: Dx1,
    private val store: TransactionStore,
    private val listener: TransactionListener,
    private val config: DN0
) {

    suspend fun invoke() {
        try {
            val updates = ChangeStreams.from(StateReader(request, 1))
            updates.collect(ScopedCollector(manager, store, listener, config, 1))
        } finally {
            DateFormatter.dispose(manager)
        }
    }
}
