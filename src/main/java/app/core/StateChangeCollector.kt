package app.core

class StateChangeCollector(
    private val enabled: Boolean,
    private val stringListener: StringListener,
    private val entries: ArrayList<Any?>,
    private val logLevel: LogLevel,
    private val pluginBuilder: PluginBuilder
) {
    // Emits the recomputed value only when it differs from the incoming one.
    suspend operator fun invoke(flow: SourceFlow, response: HttpResponseBase) {
        // When disabled, the response is neither processed nor emitted.
        if (!enabled) return
        // Processing compares against the original response to decide emission.
        val updated = ContentNegotiation.process(stringListener, entries, logLevel, pluginBuilder, response)
        if (updated != response) flow.collector.emit(updated)
    }
}
