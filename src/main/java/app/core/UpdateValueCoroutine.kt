/*
 * Retargets state and animatable: when from differs from to, animatable is reset to from at
 * targetVelocity; when they are equal, state.x is cleared instead.
 */
package app.core

import app.core.Lc2
import app.core.Rc2
import app.core.rV
import app.core.uD2

suspend fun UpdateValueCoroutine(
    scope: rV,
    from: Any?,
    to: Any?,
    state: Rc2,
    animatable: uD2,
    targetVelocity: Float
) {
    if (from != to) {
        Rc2.p2(state)
    } else {
        state.x = null
        // When the values are equal and m already holds from, the coroutine ends here, skipping
        // y2, the launch, t2 and x2.
        if (state.m.value == from) {
            return
        }
    }
    val sameTarget = from == to
    if (!sameTarget) {
        animatable.q(from)
        animatable.o(0L)
        state.l.value = from
        animatable.j(targetVelocity)
    }
    state.y2(targetVelocity)
    if (state.w.b != 0) {
        CoroutineLauncher.launch(scope, null, null, Lc2(state, null), 3)
    } else {
        state.v = Long.MIN_VALUE
    }
    Rc2.t2(state)
    state.x2()
}
