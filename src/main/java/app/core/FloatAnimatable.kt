/*
 * Drives a float value toward zero one frame at a time, suspending on the frame clock from
 * ActivityScopeProvider until the value is nearly zero, then running one last frame if it is not
 * exactly zero. Each frame goes through a callback object holding this instance, and onFrame runs
 * after it. A running flag rejects overlapping calls, and frame time and velocity are reset
 * however the animation ends.
 */
package app.core

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class FloatAnimatable(pf: Interceptor) {
    private val mutatorMutex = pf.create(FieldPairs)

    private var lastFrameTime: Long = Long.MIN_VALUE

    companion object {
        val ZeroValue = FloatVector(0f)
    }

    private var velocity: FloatVector = ZeroValue
    private var value: Float = 0f

    private var isRunning: Boolean = false
    suspend fun animateToZero(n: CapturedLambda, onFrame: SwitchLambda) {
        if (isRunning) throw IllegalStateException("animateToZero called while previous animation is running")
        // With no duration scale in the context the factor is 1; a factor of 0 ends the loop after
        // its first frame.
        val ow = coroutineContext.get(AlignmentCompanion.durationScaleKey) as DurationScale?
        var desiredDecay = ow?.scaleFactor() ?: 1.0f

        isRunning = true
        try {
            loop@while (true) {
                if (abs(value) < 0.01f) break@loop
                ActivityScopeProvider.frameClock(coroutineContext).withFrame(
                    DecayFrameCallback(
                        this,
                        desiredDecay,
                        n
                    )
                )
                onFrame.invoke()
                if (desiredDecay == 0.0f) break
            }
            if (abs(value) != 0.0f) {
                ActivityScopeProvider.frameClock(coroutineContext).withFrame(
                    LambdaDispatcher(24, this, n)
                )
                onFrame.invoke()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            velocity = ZeroValue
            isRunning = false
        }
    }
}
