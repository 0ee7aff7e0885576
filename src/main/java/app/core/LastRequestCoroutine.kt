package app.core

/**
 * This only forwards the WebCRM and getLastRequest pair to NavigationManager.sendPiwik2.
 */
suspend fun lastRequestCoroutine() {
    NavigationManager.sendPiwik2("WebCRM", "getLastRequest")
}
