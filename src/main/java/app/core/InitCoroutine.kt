/*
 * Suspending block for a news detail view model that marks loading as begun, runs a body coroutine
 * on the IO dispatcher, and completes with Unit once that returns. State 0 is the first run, state
 * 1 is the resume after the IO work, and any other state throws.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class InitCoroutine(val owner: NewsDetailViewModel, completion: Continuation<*>?) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var state = 0

    override operator fun invoke(receiver: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (this.create(receiver, completion) as InitCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return InitCoroutine(this.owner, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (this.state != 0) {
            if (this.state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
            return Unit
        }
        ResultKt.throwOnFailure(result)
        NewsDetailViewModel.beginLoading(this.owner)
        val coroutineDispatcher: SchedulerDispatcher = DispatcherRegistry.defaultDispatcher
        val ioDispatcher = IoDispatcher.instance
        val body = InitCoroutineBody(this.owner, null)
        // The state is set before the call so that, if runWithContext suspends, the next resume
        // lands in the state 1 branch and rethrows any failure from the body.
        this.state = 1
        if (CoroutineBuilders.runWithContext(ioDispatcher, body, this as Continuation<*>) == COROUTINE_SUSPENDED) {
            return suspended
        }
        return Unit
    }
}
