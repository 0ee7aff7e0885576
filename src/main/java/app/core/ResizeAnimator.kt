/*
 * Animates a Dp size toward a value chosen by interaction kind: press, hover and focus each have
 * their own size, and anything else, including null, uses defaultSize. The suppression lets the
 * code call material3's internal animateElevation. transitionTo animates toward the new size,
 * while settle jumps straight to the size for the most recently requested interaction.
 * pendingState holds the latest request, and lastState holds the interaction last handed over,
 * which animateElevation receives as the previous interaction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.animateElevation
import androidx.compose.ui.unit.Dp

class ResizeAnimator(
    var defaultSize: Float,
    var firstSize: Float,
    var secondSize: Float,
    var thirdSize: Float,
) {

    val animatable = Animatable(Dp(defaultSize), Dp.VectorConverter)
    var pendingState: Interaction? = null
    var lastState: Interaction? = null

    suspend fun transitionTo(state: Interaction?) {
        val target = when (state) {
            is PressInteraction.Press -> firstSize
            is HoverInteraction.Enter -> secondSize
            is FocusInteraction.Focus -> thirdSize
            else -> defaultSize
        }
        // Stored before the suspend call, so that settle still knows the requested interaction if
        // the animation does not finish.
        pendingState = state
        try {
            // Skips the animation when the target is unchanged, for example when hover and focus
            // share one size.
            if (!DpValue.areEqual(animatable.targetValue.value, target)) {
                animatable.animateElevation(Dp(target), lastState, state)
            }
        } finally {
            // Runs in finally, so lastState moves on even if the animation throws or is cancelled.
            lastState = state
        }
    }

    suspend fun settle() {
        val target = when (pendingState) {
            is PressInteraction.Press -> firstSize
            is HoverInteraction.Enter -> secondSize
            is FocusInteraction.Focus -> thirdSize
            else -> defaultSize
        }
        if (DpValue.areEqual(animatable.targetValue.value, target)) return
        try {
            animatable.snapTo(Dp(target))
        } finally {
            lastState = pendingState
        }
    }
}
