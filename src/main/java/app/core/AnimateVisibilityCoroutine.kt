package app.core

class AnimateVisibilityCoroutine(
    private val animator: AngleAnimatable,
    private val visible: Boolean,
    private val animationSpec: AnimationConfig,
    private val onEnd: Action
) {
    suspend fun run() {
        // Animation target is 1 when visible, 0 when hidden.
        val visibilityFactor = if (visible) 1.0f else 0.0f
        animator.animateTo(visibilityFactor, animationSpec)
        // Reached only after animateTo returns normally.
        onEnd.invoke()
    }
}
