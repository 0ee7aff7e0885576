/*
 * Moves an animatable Dp value toward targetDp: it returns at once when the value is already
 * there, passes the target straight to animatable.animateTo when animate is false, and otherwise
 * picks an animation target from the current value before delegating to AnimateHelper.
 */
package app.core

class AnimatedSizeCoroutine(
    val animatable: AnimatableHolder,
    val targetDp: Float,
    val animate: Boolean,
    val spec: AnimationLevels,
    val animationSpec: AnimationTarget
) {
    suspend operator fun invoke() {
        val current = (animatable.valueState.value as DpValue).value
        if (DpValue.areEqual(current, targetDp)) return
        if (!animate) {
            animatable.animateTo(DpValue(targetDp))
            return
        }
        val currentValue = (animatable.valueState.value as DpValue).value
        var animSpec: AnimationTarget? = null
        // The first spec field equal to the current value decides; with no match, animSpec stays
        // null.
        when {
            DpValue.areEqual(currentValue, spec.tweenValue) -> animSpec = TweenTarget(0L)
            DpValue.areEqual(currentValue, spec.springValue) -> animSpec = SpringTarget()
            DpValue.areEqual(currentValue, spec.noOpValue) -> animSpec = NoOpTag()
            DpValue.areEqual(currentValue, spec.emptyValue) -> animSpec = EmptyCallback()
        }
        AnimateHelper.animateTo(animatable, targetDp, animSpec, animationSpec)
    }
}
