/*
 * Forwards item unchanged to handler.collectImpl and suspends until it returns.
 */
package app.core

internal suspend fun valueHandlerCoroutine(handler: NamedChannelFlow, item: ValueProducer) {
    handler.collectImpl(item)
}
