/*
 * Moves a toggle view model depending on the sign of threshold. A positive threshold suspends in
 * animateTo with the current state value. A zero threshold runs an ApplyValueCoroutine through
 * TaskRunner.execute, but only when an animation holder exists and either flow differs from scope.
 * A negative threshold does nothing. The label field records which suspension is being resumed,
 * and the body finishes with Unit once no suspension is pending.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ThresholdCoroutine(
    val threshold: Float,
    val viewState: ToggleViewModel,
    val scope: ToggleValue,
    continuation: Continuation<Any?>?
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 before start, 1 after animateTo and 2 after the apply task; any other value
     * throws.
     */
    private var label = 0

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(coroutineScope, continuation) as ThresholdCoroutine).invokeSuspend(
            Unit
        )
    }

    override fun create(`object`: Any?, continuation: Continuation<*>): Continuation<*> {
        return ThresholdCoroutine(threshold, viewState, scope, continuation as Continuation<Any?>?)
    }

    override fun invokeSuspend(`object`: Any?): Any? {
        val coroutine_suspended: Any = COROUTINE_SUSPENDED
        val label = this.label
        val nCPUs: Unit = Unit
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                AppSupportUtils.throwIfError(`object`)
                return nCPUs
            }
            AppSupportUtils.throwIfError(`object`)
        } else {
            AppSupportUtils.throwIfError(`object`)
            if (threshold > 0.0f) {
                this.label = 1
                if (viewState.animateTo(threshold, viewState.stateFlow.value, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
        }
        // This is reached both on the first run and after resuming from animateTo, but a positive
        // threshold fails this test, so the two branches never both run. A threshold of 0.5 only
        // animates, 0 only applies, and -1 skips both.
        if (threshold == 0.0f) {
            // Set before the check so that resuming from execute returns through the label-2
            // branch.
            this.label = 2
            val animationHolder = viewState.animationHolder
            if (animationHolder != null) {
                // Only move when the state is not already on the requested value
                if (viewState.valueFlow.value != scope ||
                    viewState.stateFlow.value != scope
                ) {
                    val baseSlice3 = ApplyValueCoroutine(
                        scope,
                        null,
                        viewState,
                        animationHolder
                    )
                    if (TaskRunner.execute(viewState.context, baseSlice3, this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
            }
        }
        return nCPUs
    }
}
