package app.core

/**
 * This only forwards the WebCRM and getLastRequest pair to KindedHelper.sendPiwik2.
 */
suspend fun lastRequestCoroutine() {
    KindedHelper.sendPiwik2("WebCRM", "getLastRequest")
}
