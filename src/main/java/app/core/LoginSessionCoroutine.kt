/*
 * Starts an app session with the LOGIN action.
 */
package app.core

suspend fun LoginSessionCoroutine() {
    AppServices.startSession(LoginAction.LOGIN)
}
