/*
 * Suspending job that calls retryLoad with its image state, its loader and a fixed argument of 1.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class RetryRequestJob(
    private val repository: ImageState,
    private val request: ImageLoader,
) {
    suspend operator fun CoroutineScope.invoke() = retryLoad(repository, request, 1)
}
