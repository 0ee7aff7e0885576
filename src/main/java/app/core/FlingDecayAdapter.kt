/*
 * Connects nested scrolling to an anchored offset held in a FlowHolder. Scroll deltas from source
 * kind 1 are turned into a new offset through offsetForDelta and written into offsetState. The
 * change is reported as consumed y. Flings hand their velocity to settle so the offset comes to
 * rest.
 */
package app.core

class FlingDecayAdapter(val decay: FlowHolder) :
    DecayAnimation {

    override fun onPreScroll(source: Int, available: Long): Long {
        val availableVelocity = OffsetValue.y(available)
        // Before the child scrolls, only upward (negative y) deltas are taken. If offsetForDelta
        // gives 170 and the stored offset was 200, this returns y = -30. A stored NaN counts as 0.
        return if (availableVelocity < 0f && ScrollSourceKind.matches(source, 1)) {
            val consumedOffset = decay.offsetForDelta(availableVelocity)
            val offsetState = decay.offsetState as DimensionHolder
            val previousOffset = if (offsetState.floatValue().isNaN()) 0f else offsetState.floatValue()
            offsetState.setFloatValue(consumedOffset)
            val leftoverOffset = consumedOffset - previousOffset
            OffsetHelper.offset(0f, leftoverOffset)
        } else {
           0L
        }
    }

    override suspend fun onPostFling(consumed: Long, available: Long): FloatMath {
        val allowedVelocity = FloatMath.y(available)
        decay.settle(allowedVelocity)
        // After the child's fling, all leftover velocity goes to settle and is reported as
        // consumed.
        return FloatMath(available)
    }

    override suspend fun onPreFling(available: Long): FloatMath {
        val velocity: Float = FloatMath.y(available)
        val currentOffset = decay.currentOffset()

        if (velocity < 0f) {
            val lowestAnchor: Float? = (decay.anchors().positions as Map<*, Float>).values.minOrNull()
            // If there are no anchors, minOrNull gives null and the NaN comparison is false, so
            // the fling is left to the child. With anchors 0 and 500 and offset 300, a velocity of
            // -1000 is settled and fully consumed.
            if (currentOffset > (lowestAnchor ?: Float.NaN)) {
                decay.settle(velocity)
                return FloatMath(available)
            }
        }
        return FloatMath(0L)
    }

    override fun onPostScroll(consumed: Long, available: Long, source: Int): Long {
        // Unlike onPreScroll, this takes deltas in either direction, but only what the child left
        // over.
        return if (ScrollSourceKind.matches(source, 1)) {
            val availableVelocity = OffsetValue.y(available)
            val consumedOffset = decay.offsetForDelta(availableVelocity)
            val offsetState = decay.offsetState as DimensionHolder
            val previousOffset = if (offsetState.floatValue().isNaN()) 0f else offsetState.floatValue()
            offsetState.setFloatValue(consumedOffset)
            val leftoverOffset = consumedOffset - previousOffset
            OffsetHelper.offset(0f, leftoverOffset)
        } else {
            0L
        }
    }
}
