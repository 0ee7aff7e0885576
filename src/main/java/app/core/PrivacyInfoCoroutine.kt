/*
 * Reports the WebCRM and getInfoPrivacy pair through NavigationManager.sendPiwik2.
 */
package app.core

internal suspend fun privacyInfoCoroutine() {
    NavigationManager.sendPiwik2("WebCRM", "getInfoPrivacy")
}
