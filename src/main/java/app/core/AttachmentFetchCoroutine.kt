package app.core

/**
 * Sends the "WebCRM" / "getAttachment_BO" event and suspends until the call returns.
 */
suspend fun fetchAttachment() {
    // Both event arguments are fixed, so this call takes no input.
    NavigationManager.kind19.sendPiwik("WebCRM", "getAttachment_BO")
}
