/*
 * Holds three animatable values, an Animatable3 with its finished listener cleared, and two
 * Compose flags; runAnimation runs spec through runStep, sets isAnimating, suspends until
 * animatable finishes, then runs spec through runStep again.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimatedOffsetState(
    var spec: AnimationCallback,
    val maxValue: Float,
    val reverse: Boolean,
) {
    val xState: AnimatableHolder = (0.0f).createAnimatable()
    val yState: AnimatableHolder = (0.0f).createAnimatable()
    val scaleState: AnimatableHolder = (0.0f).createAnimatable()
    val animatable: Animatable3 = Animatable3(true).apply {
        finishedListener = null
    }
    val isAnimating: MutableState<Boolean> = mutableStateOf(false)
    val isReversed: MutableState<Boolean> = mutableStateOf(false)
    var onFinished: AnimationCallback? = null
    var lastValue: Float? = null

    suspend fun runAnimation() {

        runStep { spec() }

        isAnimating.value = true
        // Suspends here, so the second spec call waits for the animation to end.
        animatable.awaitFinish()

        runStep { spec() }
    }
}
