/*
 * Jumps the stored offset to the start offset, springs it back to zero, then clears the active
 * state.
 */
package app.core

import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

public class ScrollResetJob(
    private val store: ScrollStateStore,
    private val startOffset: Offset
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        this.store.offsetAnimatable.snapTo(this.startOffset)
        val anim = this.store.offsetAnimatable
        val handle = Offset.Zero
        val spring = spring(
            stiffness = 400f,
            visibilityThreshold = Offset(0.5f, 0.5f)
        )
        anim.animateTo(handle, spring)
        // Reached only after the spring settles; if the coroutine is cancelled mid-animation,
        // animateTo throws and the active state stays set.
        this.store.activeState.value = null
    }
}
