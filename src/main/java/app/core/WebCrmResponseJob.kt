/*
 * Records a navigation event with category WebCRM and action sendResponse through
 * NavigationManager.sendPiwik2.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class WebCrmResponseJob {
    suspend operator fun CoroutineScope.invoke() {
        NavigationManager.sendPiwik2(
            category = "WebCRM",
            action = "sendResponse"
        )
    }
}
