package app.core

import kotlinx.coroutines.CoroutineScope

private class MessageReadMarker {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Passes the fixed service and method names to the tracking call.
        NavigationManager.sendPiwik2("WebCRM", "setMessageRead_BO")
    }
}
