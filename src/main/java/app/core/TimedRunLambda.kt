/*
 * Runs one timed animation on an AnimatedValue. It seeds the velocity and target, marks the value
 * running, and drives a snapshot through AnimationRunner with a FrameUpdate. It then returns an
 * end reason together with that snapshot.
 */
package app.core

import java.util.concurrent.CancellationException

class TimedRunLambda(
    private val animatedValue: AnimatedValue,
    private val initialVelocity: Any?,
    private val animation: TimedAnimation,
    private val startTime: Long,
    private val block: (AnimatedValue) -> Unit
) : suspend () -> RunResult {

    override suspend fun invoke(): RunResult {
        try {
            animatedValue.state.velocity = animatedValue.converter.toVector.invoke(initialVelocity) as ValueVector
            animatedValue.targetState.value = animation.targetValue
            animatedValue.runningState.value = true
            val current = animatedValue.state
            // Frame updates work on this snapshot built from the current state; Long.MIN_VALUE
            // fills the field that follows lastFrameTime.
            val snapshot = AnimationSnapshot(
                current.converter,
                current.valueState.value,
                VectorUtils.copy(current.velocity),
                current.lastFrameTime,
                Long.MIN_VALUE,
                current.running
            )
            val stopFlag = BooleanHolder()
            AnimationRunner.run(snapshot, animation, startTime, FrameUpdate(animatedValue, snapshot, block, stopFlag, 1))
            // The reason is 1 when stopFlag ended true and 2 when it stayed false.
            val endReason = if (!stopFlag.value) 2 else 1
            animatedValue.finishRun()
            return RunResult(endReason, snapshot)
        } catch (e: CancellationException) {
            animatedValue.finishRun()
            throw e
        }
    }
}
