/*
 * Sends a LOGOUT action to SessionEvents when the coroutine runs.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class LogoutCoroutine3 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SessionEvents.send(SessionAction.LOGOUT)
    }
}
