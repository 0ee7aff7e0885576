/*
 * Runs a two-argument suspending block as a resumable continuation. The first resume invokes the
 * block with the owner and this continuation, the second returns the block's result, and any later
 * resume throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelegatedRunCoroutine(
    completion: Continuation<Any?>,
    coroutineContext: CoroutineContext,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val owner: Continuation<Any?>
) : ContinuationImpl(completion, coroutineContext) {

    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                // The state advances before the invoke so that a suspension inside the block
                // resumes into the branch that returns its result.
                state = 1
                result.getOrThrow()
                return this.block.invoke(this.owner, this as Continuation<Any?>)
            }
            1 -> {
                state = 2
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
