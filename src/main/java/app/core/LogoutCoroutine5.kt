/*
 * Asks the app services to carry out the logout login action.
 */
package app.core

suspend fun logoutCoroutine5() {
    AppServices.sendAction(LoginAction.LOGOUT)
}
