/*
 * Runs an OverscrollBlock for offset while holding viewModel.lock, using AnimationSpec2.Default,
 * through LockedBlockCoroutine and runInScope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class DispatchedFloatCollector(private val viewModel: OverscrollController, private val offset: Float) {


    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val lock = viewModel.lock
        val block = OverscrollBlock(viewModel, offset, null)
        runInScope(LockedBlockCoroutine(AnimationSpec2.Default, lock, block, null))
    }
}
