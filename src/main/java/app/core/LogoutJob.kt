package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Sends the logout action, then cancels this scope.
 */
private suspend fun CoroutineScope.LogoutJob() {
    SessionManager.actionFlow
    SessionManager.dispatch(LoginAction.LOGOUT)
    cancel(null)
}
