/*
 * Calls NavigationManager.sendPiwik2 with the fixed strings "WebCRM" and "getCustomerData".
 */
package app.core

internal suspend fun customerDataCoroutine() {
    NavigationManager.sendPiwik2("WebCRM", "getCustomerData")
}
