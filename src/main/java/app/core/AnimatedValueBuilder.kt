/*
 * Animates an anchored-drag offset toward the anchor position of a given value, passing each
 * animation frame to dragTo; both functions run the same steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.animation.core.animate
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors

internal suspend fun AnchoredDragScope.animateFloatValue(
    mapper: DraggableAnchors<Any?>,
    value: Any?,
    state: AnchoredDraggableState<Any?>,
    delta: Float
) {
    val id = mapper.positionOf(value)
    // A value with no anchor gives NaN, so no animation runs and the offset stays where it is.
    if (!id.isNaN()) {
        var previous = if (state.offset.isNaN()) 0f else state.offset
        // delta is the initial velocity, and state's animationSpec sets the curve; a NaN offset,
        // as before anchors exist, makes the animation start from 0.
        animate(previous, id, delta, state.animationSpec) { current, velocity ->
            dragTo(current, velocity)
            previous = current
        }
    }
}

internal suspend fun AnchoredDragScope.animateIntValue(
    mapper: DraggableAnchors<Any?>,
    value: Any?,
    state: AnchoredDraggableState<Any?>,
    delta: Float
) {
    val id = mapper.positionOf(value)
    if (!id.isNaN()) {
        var previous = if (state.offset.isNaN()) 0f else state.offset
        animate(previous, id, delta, state.animationSpec) { current, velocity ->
            dragTo(current, velocity)
            previous = current
        }
    }
}
