/*
 * Turns a raw velocity into a fling along the scroller's orientation, then runs it either through
 * the overscroll handler or directly.
 */
package app.core

import app.core.LF1
import app.core.Tb2
import app.core.kc2
import app.core.qJ2

suspend fun FlingScrollCoroutine(scroller: Tb2, velocity: Long) {
    val logic = scroller.M
    // keep only the component along the scroll orientation
    val flingVelocity = if (logic.d == LF1.Horizontal) {
        qJ2.a(velocity, 0.0f, 0.0f, 1)
    } else {
        qJ2.a(velocity, 0.0f, 0.0f, 2)
    }
    val performFling = kc2(logic, null)
    val overscroll = logic.b
    // The fling goes through overscroll.k only when overscroll exists and a_2.c() or a_2.a() is
    // true; otherwise performFling runs directly.
    if (overscroll != null) {
        if (logic.a_2.c() || logic.a_2.a()) {
            overscroll.k(flingVelocity, performFling)
            return
        }
    }
    performFling(flingVelocity)
}
