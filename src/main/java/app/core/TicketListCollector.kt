/*
 * Wraps the callback and a new ChannelHolder in a collector, runs the repository's collect with
 * it, and throws if collect returns.
 */
package app.core

class TicketListCollector(
    val repository: ListaTicketRepository
) : SuspendFunction2 {

    override suspend fun invoke(callback: ValueProducer?): Any {
        val channel = ChannelHolder()
        val collector = FlowCollectorWrapper(6, channel, callback)
        repository.collect(collector)
        throw UnreachableException(0)
    }
}
