package app.core

/**
 * Traccia la richiesta della lista delle richieste WebCRM
 */
suspend fun requestList() {
    // Only sends the tracking event; the request list itself is not fetched here.
    NavigationManager.sendPiwik2("WebCRM", "getRequestList")
}
