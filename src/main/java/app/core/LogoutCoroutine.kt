/*
 * Runs SessionManager2.logout with LoginAction.LOGOUT each time this suspend body is invoked.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class LogoutCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SessionManager2.dispatcher
        SessionManager2.logout(LoginAction.LOGOUT)
    }
}
