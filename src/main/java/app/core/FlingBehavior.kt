/*
 * Runs flings by first performing an approach animation on the dispatcher context and then
 * reporting what velocity is left. fling calls flingInternal, which calls decayFling; decayFling
 * runs a SnapFlingBlock through withContext and then reports zero to the update callback.
 * performFling chooses a decay approach or a target approach by comparing the projected decay
 * offset with the velocity. Equality and hashing use the three constructor values.
 */
package app.core

import kotlin.math.abs
import kotlinx.coroutines.withContext

public class FlingBehavior(
    val flingDecay: InstallmentsBinding,
    val density: FlingDecaySpec,
    val scrollAnimationSpec: SnapAnimationSpec,
) : FlingPerformer {
    val dispatcher: FlingMotionScale = androidx.compose.foundation.gestures.a.b

    override suspend fun FlingScope.fling(initialVelocity: Float): Float {
        return flingInternal(initialVelocity, FlingDefaults.onRemainingUpdate)
    }

    suspend fun FlingScope.flingInternal(initialVelocity: Float, b: (Float) -> Unit): Float {
        val remainingVelocityResult =
            decayFling(initialVelocity = initialVelocity, block = b)

        // The end velocity is reported only while an offset is still left
        val remainingVelocity =
            if (remainingVelocityResult.remainingOffset.toFloat() == 0f) 0f else (remainingVelocityResult.state
                .velocity as Number).toFloat()
        return remainingVelocity
    }

    suspend fun FlingScope.decayFling(initialVelocity: Float, block: (Float) -> Unit):
    ApproachResult {
        val velocityLeft = withContext(
            dispatcher,
            SnapFlingBlock(this@FlingBehavior, initialVelocity, block, this)
        ) as ApproachResult

        // Called after the approach finishes so the update callback always ends on a zero value.
        block.invoke(0.0f)
        return velocityLeft
    }

    suspend fun performFling(hc: FlingScope,
                             velocity: Float,
                             positionalThreshold: Float,
                             onRecoilStarted: ApproachCallback,): FlingState {
        // Nothing to animate when either value is zero
        if (abs(velocity) == 0f || abs(positionalThreshold) == 0f) {
            // Returns without running either approach.
            return FlingStates.create(velocity, positionalThreshold)
        }

        val finalVelocity =
            // Decay only when its projected target reaches at least the requested distance
            if (abs(DecayMath.targetOffset(density, positionalThreshold)) >= abs(velocity)) {
                DecayApproach(0, density)
                    .animate(hc, velocity, positionalThreshold, onRecoilStarted)
            } else {
                TargetApproach(8, scrollAnimationSpec)
                    .animate(hc, velocity, positionalThreshold, onRecoilStarted)
            }
        return (finalVelocity as ApproachResult).state
    }

    override fun equals(other: Any?): Boolean {
        if (other is FlingBehavior) {
            return other.scrollAnimationSpec == this.scrollAnimationSpec &&
                other.density == this.density &&
                other.flingDecay == this.flingDecay
        }
        return false
    }

    override fun hashCode(): Int {
        var result = scrollAnimationSpec.hashCode()
        result = 31 * result + density.hashCode()
        // Hashes the same three fields that equals compares, so equal instances produce equal hash
        // codes.
        result = 31 * result + flingDecay.hashCode()

        return result
    }
}
