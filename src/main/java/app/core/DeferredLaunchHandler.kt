/*
 * For each produced value, cancels the job kept in holder and waits for it to finish, then stores
 * a new job that runs the delegate with that value. A new value therefore replaces the work
 * started for the previous one. mode 0 cancels with CancelHandler and runs DeferredBlock; any
 * other mode uses ErrorHandlerStub and DeferredBlock2.
 */
package app.core

class DeferredLaunchHandler(
    val holder: RequestBuilder2<Any>,
    val coroutineScope: CoroutineScope,
    val delegate: SuspendLambdaBase,
    val mode: Int
) : ValueProducer {

    override suspend fun produce(value: Any?) {
        val previous = holder.element as JobHandle?

        if (mode == 0) {
            if (previous != null) {
                previous.cancel(CancelHandler())
                previous.join()
            }
            // UNDISPATCHED runs the block on the current thread up to its first suspension before
            // launch returns.
            holder.element = coroutineScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = DeferredBlock(delegate, value, coroutineScope, null)
            )
        } else {
            if (previous != null) {
                previous.cancel(ErrorHandlerStub())
                previous.join()
            }
            holder.element = coroutineScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = DeferredBlock2(delegate, value, coroutineScope, null)
            )
        }
    }
}
