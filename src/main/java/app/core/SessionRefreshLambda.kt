/*
 * Awaits a pointer change on the Main pass. If one arrives, it is consumed and SuccessHandler is
 * launched. Otherwise ErrorHandler is launched and block gets an AnimationCallback.
 */
package app.core

class SessionRefreshLambda(
    val scope: CoroutineScope,
    job: SessionJob?,
    val block: (AnimationCallback) -> Unit,
    val holder: RequestBuilder2<Any>,
    val dispatcher: DispatcherHolder
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(receiver: PointerScope) {
        val change = ContextHelper.await(receiver, PointerPass.Main)
        if (change != null) {
            change.consume()
            scope.launch(block = SuccessHandler(dispatcher, null))
            // This path ends here.
            return
        }
        scope.launch(block = ErrorHandler(dispatcher, null))
        // holder.element must hold a PointerChange here, or the cast throws.
        val position = (holder.element as PointerChange).position
        block(AnimationCallback(position))
    }
}
