package app.core

/**
 * Builds the coroutine block that moves the navigator one step forward.
 */
internal fun dispatchRoute(navigator: ListState2): suspend () -> Unit = {
    navigator.navigate(NavDirection.FORWARD)
}
