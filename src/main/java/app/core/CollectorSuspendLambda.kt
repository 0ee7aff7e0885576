/*
 * Suspend input block that builds a TouchTracker from the scope node's settings and runs a
 * TouchLoopLambda gesture loop with it.
 */
package app.core

class CollectorSuspendLambda(
    private val touchState: TouchState,
    private val touchCallback: TouchCallback
) : suspend (InputScope) -> Unit {

    override suspend fun invoke(scope: InputScope) {
        val settings = NodeUtils.requireNode(scope).settings
        val tracker = TouchTracker(settings)
        GestureLoop.run(scope, TouchLoopLambda(touchState, tracker, touchCallback))
    }
}
