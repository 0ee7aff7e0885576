/*
 * Scrolls pair.state by target minus its current position, so target 5 from position 2 scrolls 3.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

private class PagedLoader(
    val pair: CounterPair,
    val target: Int
) {
    suspend operator fun invoke(factoryScope: CoroutineScope) {
        scrollByPages(pair.state, target - pair.state.position.current(), MotionSpecs.standard)
    }
}
