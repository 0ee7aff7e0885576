/*
 * Suspending block that awaits the service model of the ecRepository and completes with Unit.
 * State 0 starts the wait, state 1 handles the resume by rethrowing any failure, and any other
 * state throws.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class WaitCoroutine(val ecRepository: EcRepository, completion: Continuation<*>?) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var state = 0

    override operator fun invoke(receiver: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (this.create(receiver, completion) as WaitCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return WaitCoroutine(this.ecRepository, completion)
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
        val eCServiceModel: ECServiceModel = this.ecRepository.serviceModel
        // The state advances before awaiting so that the resume after a suspension reaches the
        // state 1 branch; if await returns without suspending, Unit is returned directly.
        this.state = 1
        if (eCServiceModel.await(this as Continuation<*>) == COROUTINE_SUSPENDED) {
            return suspended
        }
        return Unit
    }
}
