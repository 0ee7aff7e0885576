/*
 * Animates the owner's animatable to 1.0 with a tween of 225 using the shared fade easing,
 * suspending until the animation ends.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

public class AnimateAlphaCoroutine(
    private val owner: AnimatedOffsetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val animationSpec = AnimationFactory.tween(
            225,
            easing = ComposeDefaults.fadeEasing,
        )
        owner.animatable.animateTo(1.0f, animationSpec)
    }
}
