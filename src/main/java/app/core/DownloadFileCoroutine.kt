/*
 * Hands two fixed strings to NavigationManager.sendPiwik2 when invoked; the scope goes unused.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class DownloadFileCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavigationManager.sendPiwik2("SportelloTelematico", "DownloadFileConsulenze")
    }
}
