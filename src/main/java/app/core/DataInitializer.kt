/*
 * Applies a transform to the held data under a lock, and persists and stores the result only when
 * it differs from the current value. Updates are rejected once the initialized flag is set, and
 * the lock is released whether the call returns or throws.
 */
package app.core

class DataInitializer(
    val initializerMutex: CoroutineHolder,
    val initializerState: ChannelHolder,
    val initializerScope: HolderState,
    val storage: PrenotazioneRepository
) {
    suspend fun updateData(transform: ListIterationCoroutine): Any? {
        val lock = initializerMutex
        lock.lock()
        try {
            if (initializerState.value)
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")

            val initial = initializerScope.value
            val updated = transform(initial)
            // Storage is written before the in-memory value changes, so a failing write leaves the
            // held value as it was.
            if (updated != initializerScope.value) {
                storage.writeData(updated, false)
                initializerScope.value = updated
            }
            return initializerScope.value
        } finally {
            lock.unlock(null)
        }
    }
}
