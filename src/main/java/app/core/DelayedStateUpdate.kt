package app.core

import kotlinx.coroutines.CoroutineScope

internal class DelayedStateUpdate(
    private val state: ValueHolder,
    private val delayMillis: Long,
    private val updater: ScopeHolder?,
) {


    /**
     * Any pending press is cancelled and cleared first, so at most one press stays stored.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        (state.value as PressEvent?)
            ?.let {
                updater?.emit((PressCancel(it)))
                state.value = null
            }
        val newJob = PressEvent(delayMillis)
        updater?.emit(newJob)
        state.value = newJob
    }
}
