package app.core

/**
 * Passes the payload of the given event on to the sink.
 */
internal suspend fun forwardPayload(sink: ValueSink, event: ValueEvent) {
    // Only the payload is forwarded; the rest of the event is dropped.
    sink.send(event.payload)
}
