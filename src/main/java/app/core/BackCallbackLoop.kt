package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a never-ending block: waits on the node's handle, then, while a channel
 * is attached, waits for a frame and dispatches the channel.
 */
fun backCallbackLoop(target: PositionedNode): suspend CoroutineScope.() -> Nothing = {
    while (true) {
        // With no handle the loop does not wait here and goes straight to the channel check.
        target.handle?.awaitSignal()
        if (target.channel != null) {
            frameClockOf(kotlin.coroutines.coroutineContext)
                .awaitFrame(FrameCallbackAdapter(0, IdleFrameAction.INSTANCE))
            // The channel is read again after the frame, since it may have been detached
            // meanwhile.
            target.channel?.let { (it as NodeChannel).dispatch() }
        }
    }
}
