/*
 * Sends LoginAction.LOGOUT to SessionManager2 and does nothing else.
 */
package app.core

suspend fun LogoutCoroutine2() {
    SessionManager2.sendAction(LoginAction.LOGOUT)
}
