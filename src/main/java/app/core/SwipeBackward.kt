/*
 * Suspends while moving the swipe state one step in the BACKWARD direction.
 */
package app.core

suspend fun swipeBackward(state: SwipeState) {
    state.move(NavDirection.BACKWARD)
}
