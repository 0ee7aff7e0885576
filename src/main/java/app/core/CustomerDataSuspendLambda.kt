/*
 * Reports a getCustomerData action under category WebCRMNoAuth through
 * NavigationManager.sendPiwik2.
 */
package app.core

internal suspend fun getCustomerData() {
    NavigationManager.sendPiwik2(
        category = "WebCRMNoAuth",
        action = "getCustomerData",
    )
}
