/*
 * Calls animateTo on the holder's animatable with 0 and durationMillis, swapping the two arguments
 * when reverse is set.
 */
package app.core

class DelayedSwitchCoroutine(
    private val reverse: Boolean,
    private val animator: AnimatorHolder,
    private val durationMillis: Long
) {
    suspend operator fun invoke() {
        val anim = animator.animatable
        if (!reverse) anim.animateTo(0L, durationMillis)
        else anim.animateTo(durationMillis, 0L)
    }
}
