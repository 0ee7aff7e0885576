package app.core

import kotlinx.coroutines.CoroutineScope

class ExecuteCoroutine(
    private val processor: ScopeHolder,
    private val input: HoverExit
) {
    suspend operator fun invoke(opts: CoroutineScope) {
        // Each call emits input exactly once.
        processor.emit(input)
    }
}
