package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ScopedUseCoroutine(
    val holder: ConfigReader,
    val source: suspend CoroutineScope.() -> Any?,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // lock kept across suspension points
    var scope: Lockable? = null

    // block kept until the lock has been acquired
    var pendingBlock: (suspend CoroutineScope.() -> Any?)? = null

    var state = 0

    override operator fun invoke(receiver: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (this.create(receiver, completion) as ScopedUseCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScopedUseCoroutine(this.holder, this.source, completion)
    }

    /**
     * State 0 requests the lock and may suspend, state 1 resumes once the lock is granted and
     * starts the block, and state 2 resumes after the block. Once the lock is held, every exit
     * path, including failures, unlocks it exactly once.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val lock: Lockable?
        val block: (suspend CoroutineScope.() -> Any?)?
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val heldLock = this.scope
                try {
                    ResultKt.throwOnFailure(result)
                } catch (error: Throwable) {
                    (heldLock as ConfigReader).unlock(null)
                    throw error
                }
                (heldLock as ConfigReader).unlock(null)
                return Unit
            }
            block = this.pendingBlock
            lock = this.scope
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            lock = holder
            this.scope = lock
            block = source
            this.pendingBlock = block
            state = 1
            // State is set to 1 before asking for the lock, so a later resume skips acquisition
            // and goes straight to running the block.
            if (holder.lock(this as Continuation<*>) == suspended) {
                return suspended
            }
        }
        val outcome = try {
            val body = ScopedBlock(block, null)
            this.scope = lock
            // The block is dropped from the field once started, so it is not kept alive while it
            // runs.
            this.pendingBlock = null
            this.state = 2
            ScopeRunner.runScoped(body, this)
        } catch (error: Throwable) {
            (lock as ConfigReader).unlock(null)
            throw error
        }
        // If the block suspends, the unlock happens in state 2 on resume, not here.
        if (outcome == suspended) {
            return suspended
        }
        (lock as ConfigReader).unlock(null)
        return Unit
    }
}
