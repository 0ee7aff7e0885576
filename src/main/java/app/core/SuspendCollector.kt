/*
 * A two-argument suspend lambda that runs source.execute with itself as the continuation and
 * returns Unit when that finishes.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendCollector(val source: Collectable, completion: Continuation<*>?) :
    SuspendLambdaBase(2, completion), SuspendFunction2 {

    var label = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each invoke builds a new instance through create, so label starts at 0 for every call.
        return (create(scope, completion as Continuation<*>) as SuspendCollector).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return SuspendCollector(source, completion)
    }

    /**
     * label 0 runs source.execute, moves to 1 and passes a suspension up; resuming at 1 only
     * rethrows a failure in result and finishes; any other label throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            this.label = 1
            if (source.execute(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
