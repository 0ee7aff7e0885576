/*
 * Reports the event pair "WebCRM" and "sendResponse_BO" through NavigationManager.sendPiwik2 when
 * invoked.
 */
package app.core

class SendResponseCoroutine {
    suspend operator fun invoke() {
        val manager = NavigationManager
        manager.sendPiwik2("WebCRM", "sendResponse_BO")
    }
}
