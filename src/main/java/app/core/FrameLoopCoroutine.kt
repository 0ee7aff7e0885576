package app.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

public class FrameLoopCoroutine(
    private val owner: AnimatedValueHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coro: CoroutineScope) {
        // The scale is read once and reused for every frame.
        val durationScale = MotionScales.scaleOf(coro.coroutineContext)
        // Step the owner once per frame for as long as the scope is active
        while (coro.isActive) {
            FrameClocks.of(coroutineContext).awaitFrame(FrameStep(owner, durationScale))
        }
    }
}
