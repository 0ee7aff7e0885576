/*
 * A flow operator whose collect path is chosen by kind at construction: kind 0 runs a setup call
 * on a scoped continuation and then collects the owner's StateFlowHolder, kind 1 collects source
 * through a SyncFlowCollector built from a fresh ChannelHolder, the collector and the owner
 * function, and any other kind collects another SuspendingOperator through a FlowCollectorWrapper
 * that can end collection early.
 */
package app.core

import kotlin.coroutines.coroutineContext

class SuspendingOperator : ActionHolder {

    val kind: Int
    val source: Any
    val owner: Any

    constructor(kind: Int, source: Any, owner: Any) {
        this.kind = kind
        this.source = source
        this.owner = owner
    }

    /**
     * This form always selects kind 1.
     */
    constructor(source: ActionHolder, owner: SuspendFunction2) {
        this.kind = 1
        this.source = source
        this.owner = owner
    }

    override suspend fun collect(collector: ValueProducer) {
        when (kind) {
            0 -> {
                val scopedContinuation = ScopedContinuation(collector, coroutineContext)
                try {
                    (source as CollectorHolder).invoke(scopedContinuation)
                } finally {
                    // release runs even when the setup call throws; the owner is collected only
                    // after a normal return.
                    scopedContinuation.release()
                }
                (owner as StateFlowHolder).collect(collector)
            }
            1 -> {
                val mutex = ChannelHolder()
                return (source as ActionHolder).collect(
                    SyncFlowCollector(
                        mutex,
                        collector,
                        owner as SuspendFunction2
                    )
                )
            }
            else -> {
                val flowCollectorWrapper =
                    FlowCollectorWrapper(1, owner as ArrayWrapper, collector)
                try {
                    (source as SuspendingOperator).collect(flowCollectorWrapper)
                } catch (e: FlowAbortedException) {
                    // only swallow the abort raised by our own collector
                    if (e.owner !== flowCollectorWrapper) {
                        throw e
                    }
                    // A caught abort ends collection normally, but only after checking the
                    // coroutine is still active, so a cancellation in the meantime still throws.
                    CoroutineUtils.ensureActive(coroutineContext)
                }
            }
        }
    }
}
