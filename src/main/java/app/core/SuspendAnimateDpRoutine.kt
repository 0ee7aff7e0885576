/*
 * Moves a chip's elevation Animatable toward a target Dp. If the current target already equals the
 * new one, nothing happens. When animation is off, the value snaps to the new target. Otherwise an
 * interaction is chosen to match the current target elevation, and the move is handed to
 * animateElevation together with the easing interaction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.ChipElevation
import androidx.compose.material3.internal.animateElevation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

class SuspendAnimateDpRoutine(private val animatable: Animatable<Dp, AnimationVector1D>, private val target: Float, private val animate: Boolean, private val spec: ChipElevation, private val easing: Interaction) {
    suspend fun run() {
        // The Animatable's target value is compared, not its current value, so a running animation
        // toward the same target is left alone.
        if (!DpValue.areEqual(animatable.targetValue.value, target)) {
            if (!animate) {
                animatable.snapTo(Dp(target))
            } else {
                val currentValue = animatable.targetValue.value
                var animationSpec: Interaction? = null
                // The elevations are checked in the order pressed, hovered, focused, so if two of
                // them are equal the earlier one wins. If none matches, null is passed.
                if (DpValue.areEqual(currentValue, spec.pressedElevation.value)) {
                    animationSpec = PressInteraction.Press(Offset.Zero)
                } else if (DpValue.areEqual(currentValue, spec.hoveredElevation.value)) {
                    animationSpec = HoverInteraction.Enter()
                } else if (DpValue.areEqual(currentValue, spec.focusedElevation.value)) {
                    animationSpec = FocusInteraction.Focus()
                }
                animatable.animateElevation(Dp(target), animationSpec, easing)
            }
        }
    }
}
