/*
 * Collects state through one callback wrapper built from collector and sink.
 */
package app.core

suspend fun collectFlow(
    collector: Collector,
    stateCollector: StateCollectorCoroutine,
    sink: FlowSink
) {
    val wrapper = FlowCallbackWrapper(26, collector, sink)
    stateCollector.collect(wrapper)
}
