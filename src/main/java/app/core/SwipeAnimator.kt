/*
 * Runs swipe animations on a SwipeValueState and reports how much of the starting offset was left
 * unconsumed. Each method wraps a FloatWrapper in an OffsetConsumer and passes it to the animation
 * call. Afterwards it subtracts the recorded offset from start. The tween variant also clamps the
 * final value toward its starting direction and returns a state built by DateFormatter.copyState.
 */
package app.core

object SwipeAnimator {

    val DEFAULT_THRESHOLD = 400f

    /**
     * Anima il valore di animatable e restituisce l'offset non consumato
     */
    suspend fun animateFloatTo(
        source: SwipeSource,
        start: Float,
        animatable: SwipeValueState,
        dragSpec: SwipeSpec,
        progressUpdate: ProgressListener
    ): SwipeResult {
        val offset = FloatWrapper()
        val nonZero = (animatable.currentValue() as Number).toFloat() != 0f
        val consumer = OffsetConsumer(
            start,
            offset,
            source,
            progressUpdate
        )

        animateDragTo(animatable, dragSpec, nonZero, consumer)

        // offset is read only after the animation returns; for example, start 300 with an offset
        // of 120 leaves 180.
        val remaining = start - offset.value
        val remainingValue: Float = remaining
        return SwipeResult(remainingValue, animatable)
    }

    suspend fun animateFloatWithTween(
        source: SwipeSource,
        start: Float,
        target: Float,
        animatable: SwipeValueState,
        changeSpec: ChangeSpec,
        block: TypedConstructor
    ): SwipeResult {
        val offset = FloatWrapper()
        val startValue = (animatable.currentValue() as Number).toFloat()
        val startOffset: Float = start
        val nonZero = (animatable.currentValue() as Number).toFloat() != 0f
        // This consumer is given target, while remaining below is still measured from start.
        val consumer = OffsetConsumer(
            target,
            offset,
            source,
            block
        )

        animateToFloat(animatable, startOffset, changeSpec, nonZero, consumer)

        // Clamped against the value the animatable had before the animation, so that value's sign
        // picks the bound.
        val clamped = clampToBounds((animatable.currentValue() as Number).toFloat(), startValue)
        val remaining = start - offset.value
        val resetState = DateFormatter.copyState(animatable, 0f, clamped, 29)
        return SwipeResult(remaining, resetState)
    }

    /**
     * Limita il valore corrente nella direzione del drag
     */
    fun clampToBounds(currentValue: Float, anchor: Float): Float = when {
        // A zero anchor always gives 0 whatever the current value; a positive anchor uses
        // clampPositive and a negative one clampNegative.
        anchor == 0f -> 0f
        anchor > 0f -> MathUtils.clampPositive(currentValue, anchor)
        else -> MathUtils.clampNegative(currentValue, anchor)
    }

}
