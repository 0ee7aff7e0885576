/*
 * Animates the value toward 1 when visible or 0 when hidden with the given spec, then runs the end
 * callback.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class AnimateVisibilityCoroutine(
    private val animator: Animatable<Float, AnimationVector1D>,
    private val visible: Boolean,
    private val animationSpec: AnimationSpec<Float>,
    private val onEnd: () -> Unit
) {
    suspend fun run() {
        val visibilityFactor = if (visible) 1.0f else 0.0f
        animator.animateTo(visibilityFactor, animationSpec)
        // Runs only after animateTo returns normally; if the animation is cancelled, animateTo
        // throws and onEnd is skipped.
        onEnd.invoke()
    }
}
