/*
 * Wraps the dimension state and the scope's coroutine context in an AuthorizedRequest, then
 * suspends while the action handles it.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class SuspendCollectRoutine(private val action: suspend (AuthorizedRequest) -> Any?, private val dimension: ValueState) {
    suspend fun collect(scope: CoroutineScope) {
        val scopeCoroutineContext = scope.coroutineContext
        val request = AuthorizedRequest(dimension, scopeCoroutineContext)
        action.invoke(request)
    }
}
