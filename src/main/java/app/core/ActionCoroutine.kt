/*
 * Performs one suspending step inside a coroutine scope: it reads the root node of the held
 * NodeOwner and dispatches the held NodeEvent to it, passing itself as the continuation. invoke
 * first calls create to get a fresh instance, then drives invokeSuspend. The label field records
 * whether the dispatch has started, so a resume only checks the incoming result and finishes with
 * Unit. When there is no root node, the step ends at once with Unit.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ActionCoroutine(canvasDrawScope: NodeOwner, nestedScrollDispatcher: NodeEvent, continuation: Continuation<Any?>?) :
    SuspendLambdaBase(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the dispatch and 1 once it has been issued; any other value throws.
     */
    private var label: Int = 0
    private val BaseDrawScope: NodeOwner = canvasDrawScope
    val Alignment4: NodeEvent = nestedScrollDispatcher

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(coroutineScope, continuation) as ActionCoroutine).invokeSuspend(
            Unit
        )
    }

    override fun create(`object`: Any?, continuation: Continuation<*>): Continuation<*> {
        return ActionCoroutine(
            BaseDrawScope,
            Alignment4,
            continuation as Continuation<Any?>?
        )
    }

    override fun invokeSuspend(`object`: Any?): Any? {
        val coroutine_suspended: Any = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            AppSupportUtils.throwIfError(`object`)
        } else {
            AppSupportUtils.throwIfError(`object`)
            val floatRef: RootNode? = BaseDrawScope.rootNode
            if ( floatRef != null )
            {
                // Set before dispatching so that a later resume enters the label-1 branch instead
                // of dispatching again.
                this.label = 1
                if (floatRef.dispatch(
                        Alignment4,
                        this
                    ) === coroutine_suspended
                ) {
                    return coroutine_suspended
                }
            }
        }
        return Unit
    }
}
