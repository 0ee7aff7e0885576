package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class DelegatedRunCoroutine(
    completion: Continuation<Any?>,
    coroutineContext: CoroutineContext,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val owner: Continuation<Any?>
) : ScopedContinuation(completion, coroutineContext) {

    var state = 0

    /**
     * The block runs once with owner as receiver. If it suspends, the resumed value is returned in
     * state 1, and any further resume throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (state) {
            0 -> {
                // State advances before the failure check, so a failed start can never run the
                // block a second time.
                state = 1
                ResultKt.throwOnFailure(result)
                return this.block.invoke(this.owner, this as Continuation<Any?>)
            }
            1 -> {
                state = 2
                ResultKt.throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
