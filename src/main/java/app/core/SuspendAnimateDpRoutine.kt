package app.core

class SuspendAnimateDpRoutine(private val animatable: AnimatableHolder, private val target: Float, private val animate: Boolean, private val spec: ElevationValues, private val easing: AnimationSpec3) {
    suspend fun run() {
        // Nothing happens when the value already equals the target.
        if (!DpValue.areEqual((animatable.valueState.value as DpValue).value, target)) {
            if (!animate) {
                animatable.snapTo(DpValue(target))
            } else {
                val currentValue = (animatable.valueState.value as DpValue).value
                var animationSpec: AnimationSpec3? = null
                // The spec follows the elevation currently shown. Pressed is checked first, and
                // when nothing matches, null is passed.
                if (DpValue.areEqual(currentValue, spec.pressedElevation)) {
                    animationSpec = PressEvent(0L)
                } else if (DpValue.areEqual(currentValue, spec.hoveredElevation)) {
                    animationSpec = HoverState()
                } else if (DpValue.areEqual(currentValue, spec.focusedElevation)) {
                    animationSpec = NoOpTag()
                }
                AnimateHelper.animate(animatable, target, animationSpec, easing)
            }
        }
    }
}
