package app.core

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

object AnimationConstants {
    /**
     * Length of the short fade in milliseconds, used as the tween duration by fadeInCoroutine.
     */
    const val FAST_DURATION_MILLIS: Int = 150
}

/**
 * Builds the coroutine block that animates the state's value back to zero.
 */
internal fun fadeInCoroutine(state: FadeState): suspend CoroutineScope.() -> Unit = {
    state.animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = AnimationConstants.FAST_DURATION_MILLIS,
            easing = AppEasing,
        ),
    )
}
