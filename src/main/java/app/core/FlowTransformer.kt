/*
 * Emits values to a collector in one of several ways, chosen by the integer kind. Kind 0 wraps a
 * SuspendingOperator's output in a KindCollector, and kind 1 emits a list. Kind 2 collects another
 * FlowTransformer through an AbortingCollector. Any other kind runs a suspend block against a
 * ScopeBridge.
 */
package app.core

import kotlin.coroutines.coroutineContext

class FlowTransformer(
    private val upstream: Any,
    private val kind: Int // 0 and 2 wrap another flow, 1 emits a list, else runs a block
) : ActionHolder {

    /**
     * Elements are emitted in list order, and an empty list emits nothing.
     */
    constructor(list: List<*>) : this(list, 1)

    /**
     * Kind 3 is used here, and any kind other than 0, 1 or 2 takes the block path.
     */
    constructor(block: suspend (ScopeBridge) -> Any?) : this(block, 3)
    
    override suspend fun collect(collector: ValueProducer) {
        when (kind) {
            0 -> {
                (upstream as SuspendingOperator).collect(
                    KindCollector(collector, 2)
                )
            }
            1 -> {
                val list = upstream as List<*>
                for (element in list) {
                    collector.produce(element)
                }
            }
            2 -> {
                // Collection stops early; only the signal raised with this token is swallowed
                val token = Object()
                val o3 = Cursor2()
                try {
                    (upstream as FlowTransformer).collect(
                        AbortingCollector(o3, collector, token, 4)
                    )
                } catch (e: ResumeSignal) {
                    // Tokens are compared by identity, so a ResumeSignal carrying any other token
                    // is rethrown unchanged.
                    if (e.token !== token) {
                        throw e
                    }
                }
            }
            else -> {
                val block = upstream as suspend (ScopeBridge) -> Any?
                val producer = ScopeBridge(collector, coroutineContext)
                try {
                    block(producer)
                } finally {
                    producer.close()
                }
            }
        }
    }
}
