/*
 * Suspending wrapper that logs the session out through SessionManager with LoginAction.LOGOUT.
 */
package app.core

suspend fun LogoutCoroutine6() {
		SessionManager.logout(LoginAction.LOGOUT)
	}
