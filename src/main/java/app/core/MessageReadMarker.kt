package app.core

import kotlinx.coroutines.CoroutineScope

private class MessageReadMarker {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Passes the fixed service and method names to ServiceClient.areEquivalent.
        ServiceClient.areEquivalent("WebCRM", "setMessageRead_BO")
    }
}
