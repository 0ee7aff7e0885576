package app.core

internal suspend fun OffsetDragScope.animateFloatValue(
    mapper: FloatMapper,
    value: Any?,
    state: AnchoredOffsetState,
    delta: Float
) {
    val id = mapper.map(value)
    // A NaN target starts no animation.
    if (!id.isNaN()) {
        // The animation starts from 0 when the current value is NaN.
        var previous = if (state.dimension.currentValue().isNaN()) 0f else state.dimension.currentValue()
        animateValueTo(previous, id, delta, state.spec) { current, velocity ->
            dragTo(current, velocity)
            previous = current
        }
    }
}

internal suspend fun SwipeDragScope.animateIntValue(
    mapper: IntegerMapper,
    value: Any?,
    state: AnchoredOffsetState,
    delta: Float
) {
    // Same flow as the float variant, but it reads the value through the integer mapper.
    val id = mapper.map(value)
    if (!id.isNaN()) {
        var previous = if (state.dimension.currentValue().isNaN()) 0f else state.dimension.currentValue()
        animateValueTo(previous, id, delta, state.spec) { current, velocity ->
            dragTo(current, velocity)
            previous = current
        }
    }
}
