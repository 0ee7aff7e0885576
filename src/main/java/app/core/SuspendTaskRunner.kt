package app.core

/**
 * Runs a [PressInteractionBlock] for [input] at [offset], but only while [host]
 * is attached and has a root node.
 */
suspend fun runSuspendTask(
    input: InputScope,
    offset: OffsetValue,
    host: AbstractInputNode
) {
    // The session id is read from offset before the attach check, so it is taken even when nothing
    // runs.
    val sessionId = offset.value

    // Skipped when the host is not attached or has no root node
    if (host.attached) {
        // Reading rootNode once into a local lets the null check and the call see the same value.
        val rootNode = host.rootNode
        if (rootNode != null) {
            runScoped(
                PressInteractionBlock(input, sessionId, rootNode, host, null)
            )
        }
    }
}
