/*
 * Runs one step of a suspending block as a small state machine. On the first call it builds a
 * SuspendBlock over holder and a FlowCollectCoroutine2 over observer and holder. It hands both to
 * ScopeHelper.observe, with itself as the continuation. It returns Unit once observe finishes, or
 * COROUTINE_SUSPENDED to be resumed later.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CombinedFlowLambda(val observer: StateObserver, val holder: FlowHolder, completion: Any?) :
    SuspendLambdaBase(1, completion),
    Function1<Any?, Any?> {

    var state = 0

    override fun invoke(p1: Any?): Any? {
        // Each invoke builds a fresh copy around the given continuation, so every run starts from
        // state 0.
        return (create(p1 as Any) as CombinedFlowLambda).invokeSuspend(Unit)
    }

    override fun create(completion: Any): Any {
        return CombinedFlowLambda(observer, holder, completion)
    }

    override fun invokeSuspend(value: Any?): Any {
        when (state) {
            0 -> {
                ResultHelper.throwOnFailure(value)
                val source = SuspendBlock(holder, 0)
                val action = FlowCollectCoroutine2(observer, holder, null)

                // The state moves to 1 before the call, so a resume after suspension only rethrows
                // a failed result and then finishes.
                state = 1
                val result: Any? = ScopeHelper.observe(source, action, this)
                if (result == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultHelper.throwOnFailure(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
