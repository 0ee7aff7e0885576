/*
 * Suspending job that clears the given ReviewController when invoked inside a coroutine scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class ClearStateJob(private val source: ReviewController) {
    suspend operator fun CoroutineScope.invoke() {
        source.clear()
    }
}
