/*
 * Turns a fling offset into one axis value: the offset is negated when reverseDirection is set,
 * and its y part (Vertical) or x part (otherwise) goes to onDrag.
 */
package app.core

import androidx.compose.foundation.gestures.Orientation
import kotlinx.coroutines.CoroutineScope

suspend fun fling(scope: CoroutineScope, owner: FlowSink, initialOffset: Long) {
    val onDrag = owner.onDrag
    val offset = OffsetMath.scale(if (owner.reverseDirection) -1.0f else 1.0f, initialOffset)
    val orientation = owner.orientation
    val delta = if (orientation == Orientation.Vertical) OffsetMath.y(offset) else OffsetMath.x(offset)
    onDrag(scope, delta)
}
