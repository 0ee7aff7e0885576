package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine block that asks the client for its updates once.
 */
internal fun pollingBlock(apiClient: ApiClient): suspend CoroutineScope.() -> Unit = {
    apiClient.getUpdates()
}
