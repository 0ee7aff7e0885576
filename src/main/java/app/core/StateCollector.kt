package app.core

class StateCollector(
    private val callback: ActionCallback3
) {
    suspend operator fun invoke(flow: FlowScopeValue) {
        // Values from the flow reach callback through CallbackAdapter; this returns when
        // collectWith returns.
        flow.collectWith(null, CallbackAdapter(callback, 2))
    }
}
