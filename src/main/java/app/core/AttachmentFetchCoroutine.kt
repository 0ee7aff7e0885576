package app.core

/**
 * Sends the "WebCRM" / "getAttachment_BO" event and suspends until the call returns.
 */
suspend fun fetchAttachment() {
    // Both event arguments are fixed, so this call takes no input.
    NavigationManager.sendPiwik2("WebCRM", "getAttachment_BO")
}
