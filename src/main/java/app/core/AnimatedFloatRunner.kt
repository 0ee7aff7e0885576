/*
 * Animates a float from 0 to startValue with the given animation, passing every frame to a
 * ScrollCallback bound to spec and animator.
 */
package app.core

internal class AnimatedFloatRunner(
    private val startValue: Float,
    private val animation: AnimationSpec5,
    private val spec: FloatWrapper,
) {

    suspend operator fun invoke(animator: ScrollAnimator) {
        val callback = ScrollCallback(spec, animator, 1)
        UiHelpers.animateValue(
            from = 0f,
            to = startValue,
            animation = animation,
            onFrame = callback,
        )
    }

}
