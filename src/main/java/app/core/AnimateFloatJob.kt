/*
 * Suspends while animating the container's animatable, treated as a Float animatable, to the
 * target value with the given spec; cancelling the calling coroutine stops the animation.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

public class AnimateFloatJob(
    private val container: AnimatableContainer,
    private val targetValue: Float,
    private val animationSpec: AnimationSpec<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        (container.animatable as Animatable<Float, AnimationVector1D>).animateTo(targetValue, animationSpec)
    }
}
