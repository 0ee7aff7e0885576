/*
 * Runs the owner's animation toward a timeout-built target using state.y, then reads its end
 * reason.
 */
package app.core

suspend fun timedRequest(
    owner: AnimationData,
    timeout: Long,
    state: RequestState
) {
    val result = owner.anim.updateAnimationValue(AnimationTarget(timeout), state.y) as AnimationResult
    if (result.endReason == 2) {
        state.javaClass
    }
}
