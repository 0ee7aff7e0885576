package app.core

class ResizeAnimator(
    var defaultSize: Float,
    var firstSize: Float,
    var secondSize: Float,
    var thirdSize: Float,
) {

    val animatable = AnimatedValue(DpValue(defaultSize), FieldPairs.dpConverter, null, 12)
    var pendingState: AnimationSpec3? = null
    var lastState: AnimationSpec3? = null

    /**
     * Null or any unmatched state maps to defaultSize, so the animator always has a target size.
     */
    suspend fun transitionTo(state: AnimationSpec3?) {
        val target = when (state) {
            is FirstSizeState -> firstSize
            is NoOpTabTag -> secondSize
            is ThirdSizeState -> thirdSize
            else -> defaultSize
        }
        // Stored before animating so that settle can snap to this state if the animation is
        // interrupted.
        pendingState = state
        try {
            // Skips the animation when the value already equals the target.
            if (!DpValue.areEqual((animatable.state.value as DpValue).value, target)) {
                AnimateHelper.animate(animatable, target, lastState, state)
            }
        } finally {
            // Runs even if the animation is cancelled or throws, so lastState always reflects the
            // last requested state.
            lastState = state
        }
    }

    /**
     * Jumps to the size for pendingState without animating, and does nothing if already there.
     */
    suspend fun settle() {
        val target = when (pendingState) {
            is FirstSizeState -> firstSize
            is NoOpTabTag -> secondSize
            is ThirdSizeState -> thirdSize
            else -> defaultSize
        }
        if (DpValue.areEqual((animatable.state.value as DpValue).value, target)) return
        try {
            animatable.snapTo(DpValue(target))
        } finally {
            lastState = pendingState
        }
    }
}
