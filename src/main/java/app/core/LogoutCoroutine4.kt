package app.core

/**
 * Requests the logout action.
 */
suspend fun logoutCoroutine4() {
    AppServices.performAction(AppAction.LOGOUT)
}
