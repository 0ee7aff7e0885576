/*
 * Runs a suspending block inside a new coroutine scope while holding a mutex, and releases the
 * lock whether the block completes or throws. The lock and block are saved in fields before each
 * suspension so that a resume can find them. State 1 resumes after the lock is acquired, state 2
 * after the scoped block finishes, and any other state throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

class ScopedUseCoroutine(
    val holder: Mutex,
    val source: suspend CoroutineScope.() -> Any?,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // lock kept across suspension points
    var scope: Mutex? = null

    // block kept until the lock has been acquired
    var pendingBlock: (suspend CoroutineScope.() -> Any?)? = null

    var state = 0

    override operator fun invoke(receiver: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (this.create(receiver, completion) as ScopedUseCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScopedUseCoroutine(this.holder, this.source, completion)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val lock: Mutex?
        val block: (suspend CoroutineScope.() -> Any?)?
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val heldLock = this.scope
                try {
                    // A failing block result still unlocks the mutex before the error is rethrown.
                    result.getOrThrow()
                } catch (error: Throwable) {
                    (heldLock as Mutex).unlock(null)
                    throw error
                }
                (heldLock as Mutex).unlock(null)
                return Unit
            }
            block = this.pendingBlock
            lock = this.scope
            result.getOrThrow()
        } else {
            result.getOrThrow()
            lock = holder
            this.scope = lock
            block = source
            this.pendingBlock = block
            state = 1
            // If acquiring the lock does not suspend, control falls straight through to running
            // the block with the same lock and block.
            if ((holder::lock as (Any?, Continuation<Unit>) -> Any?)(null, this as Continuation<Unit>) == suspended) {
                return suspended
            }
        }
        val outcome = try {
            val body = block!!
            this.scope = lock
            this.pendingBlock = null
            // State 2 is set before the scoped call so that a suspended block resumes into the
            // branch that checks its result and unlocks.
            this.state = 2
            val runScoped: suspend (suspend CoroutineScope.() -> Any?) -> Any? = ::coroutineScope
            (runScoped as (suspend CoroutineScope.() -> Any?, Continuation<Any?>) -> Any?)(body, this)
        } catch (error: Throwable) {
            (lock as Mutex).unlock(null)
            throw error
        }
        // Unlocking happens here only on the non-suspending path; after a suspension, the state 2
        // branch unlocks instead, so the lock is released once on success.
        if (outcome == suspended) {
            return suspended
        }
        (lock as Mutex).unlock(null)
        return Unit
    }
}
