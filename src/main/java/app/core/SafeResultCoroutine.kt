/*
 * Produces a coroutine result for an in-app push loader. A stored result that is already completed
 * is returned at once; otherwise the loader is prepared and then fetched with false as its second
 * argument. Errors from preparing are wrapped rather than thrown, while a failure delivered to the
 * fetch step is rethrown.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SafeResultCoroutine(val owner: InAppPushLoader, completion: Continuation<*>?) :
    SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var state = 0

    override operator fun invoke(receiver: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (this.create(receiver, completion) as SafeResultCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SafeResultCoroutine(this.owner, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val outcome = result
        when (state) {
            0 -> {
                ResultKt.throwOnFailure(outcome)
                // an already completed result is returned as it is
                if (this.owner.store.currentResult() is CompletedResult) {
                    return this.owner.store.currentResult()
                }
                try {
                    this.state = 1
                    // A throw from prepare, or a failure it resumes with in state 1, becomes
                    // FailureResult(error, -1) instead of propagating.
                    if (this.owner.prepare(this as Continuation<*>) == suspended) {
                        return suspended
                    }
                } catch (error: Throwable) {
                    return FailureResult(error, -1)
                }
            }
            1 -> {
                try {
                    ResultKt.throwOnFailure(outcome)
                } catch (error: Throwable) {
                    return FailureResult(error, -1)
                }
            }
            2 -> {
                ResultKt.throwOnFailure(outcome)
                return outcome as CoroutineResult<*>
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both the non-suspending prepare path and the state 1 resume fall through to here. State
        // 2 is set first so that the fetch result is returned when the fetch resumes.
        this.state = 2
        val fetched = InAppPushLoader.fetch(this.owner, false, this as Continuation<*>)
        if (fetched == suspended) {
            return suspended
        }
        return fetched as CoroutineResult<*>
    }
}
