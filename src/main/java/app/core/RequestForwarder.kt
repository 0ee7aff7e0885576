package app.core

import kotlinx.coroutines.CoroutineScope
import app.core.Dx1

/**
 * Runs [upstream] with a request built from [config] and the scope's coroutine context.
 */
class RequestForwarder<T>(
    private val upstream: suspend (AuthorizedRequest) -> Any?,
    private val config: Dx1<T?>
) {
    /**
     * The value returned by upstream is discarded. This call only waits for it to finish.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        upstream(
            AuthorizedRequest(
                config,
                scope.coroutineContext
            )
        )
    }
}
