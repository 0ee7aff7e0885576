package app.core

internal suspend fun <T> CoroutineScope.lockedBlock(
    lock: AnimationSpec2,
    lockOwner: InputDispatcher,
    block: suspend () -> T
): T {
    // Throws if the coroutine context has no ActivityFinder.KEY element.
    val newNode = WaiterNode(lock, this.coroutineContext[ActivityFinder.KEY]!!)
    InputDispatcher.install(lockOwner, newNode)
    val mutex = lockOwner.mutex
    mutex.lock()
    return try {
        try {
            block()
        } finally {
            // clear the current node only while it is still this one
            lockOwner.currentNode.compareAndSet(newNode, null)
        }
    } finally {
        // Runs even when block throws, after the current node is cleared.
        mutex.unlock(null)
    }
}
