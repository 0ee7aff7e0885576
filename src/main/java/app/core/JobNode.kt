/*
 * Removes a job completion node from its job's state without locks. dispose reads the job's state
 * through atomic updaters. If that state is this node alone, it swaps in an empty active state. If
 * the state holds a list, it marks the successor with a removal marker and swings this node's next
 * pointer to it. Subclasses supply the cancellation hooks, and job must be set before dispose or
 * toString run.
 */
package app.core

abstract class JobNode : LinkedListNode(), Disposable, IncompleteState {
    override fun getListHolder(): TrueResultValue? = null
    override fun isActive(): Boolean = true

    override fun dispose() {
        val jobCore = job
        while (true) {
            val stateUpdater = JobCore.STATE
            val state = stateUpdater.get(jobCore)
            // A different state that has no list holder means there is nothing to unlink, so
            // dispose returns.
            if (state !is JobNode) {
                // Node is held in a list: unlink it from the list
                if (state is IncompleteState && state.getListHolder() != null) {
                    while (true) {
                        val nextUpdater = LinkedListNode.NEXT
                        val next = nextUpdater.get(this)
                        if (next is RemovedMarker) {
                            next.node
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as LinkedListNode
                        val removedUpdater = LinkedListNode.REMOVED_REF
                        var removed = removedUpdater.get(nextNode) as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(nextNode)
                            removedUpdater.set(nextNode, removed)
                        }
                        // The compare-and-set is retried only while next is unchanged; if another
                        // thread changed it, the outer loop rereads next.
                        do {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.helpRemove()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) return
            val empty = JobStates.emptyActive
            // If another thread replaced the state in between, the outer loop runs again with the
            // new state.
            do {
                if (stateUpdater.compareAndSet(jobCore, state, empty)) return
            } while (stateUpdater.get(jobCore) === state)
        }
    }

    open fun getParent(): JobHandle? = job

    abstract fun isCancelled(): Boolean
    abstract fun onCancelled(p0: Throwable?)
    lateinit var job: JobCore


    override fun toString(): String =
        "${javaClass.simpleName}@${Coroutines.hexAddress(this)}[job@${Coroutines.hexAddress(job)}]"
}
