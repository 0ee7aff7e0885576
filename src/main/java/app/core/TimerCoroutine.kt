package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend-lambda state machine. Label 0 is the first run, label 1 is the resume after suspension,
 * and any other label throws.
 */
class TimerCoroutine(
    coroutineScope: Function3<DispatchTarget, ComponentAnimation2, Continuation<Any?>, Any?>,
    mutableState: DispatchTarget,
    TweenSpec: AnimationUi,
    continuation: Continuation<Any?>?
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label: Int = 0
    private val coroutineScope: Function3<DispatchTarget, ComponentAnimation2, Continuation<Any?>, Any?> = coroutineScope
    private val mutableState: DispatchTarget = mutableState
    private val TweenSpec: AnimationUi = TweenSpec

    /**
     * Copies the captured values into a fresh instance bound to the new continuation. The new
     * instance's label starts at 0.
     */
    override fun create(`object`: Any?, continuation: Continuation<*>): Continuation<*> {
        return TimerCoroutine(
            coroutineScope,
            mutableState,
            TweenSpec,
            continuation as Continuation<Any?>?
        )
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(coroutineScope, continuation) as TimerCoroutine).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(`object`: Any?): Any? {
        val coroutine_suspended: Any = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, the incoming result goes through throwIfError before returning Unit.
            AppSupportUtils.throwIfError(`object`)
        } else {
            AppSupportUtils.throwIfError(`object`)
            val imageCache: Long = TweenSpec.packedValue
            val componentAnimation2 = ComponentAnimation2(imageCache)
            // Set before the call so that a resumption lands in the label-1 branch instead of
            // running the call again.
            this.label = 1
            if (coroutineScope.invoke(
                    mutableState,
                    componentAnimation2,
                    this
                ) === coroutine_suspended
            ) {
                return coroutine_suspended
            }
        }
        return Unit
    }
}
