/*
 * Reports "WebCRM" and "sendRequest" through NavigationManager.sendPiwik2.
 */
package app.core

suspend fun WebCrmRequestTask() {
    NavigationManager.sendPiwik2("WebCRM", "sendRequest")
}
