/*
 * Handles gestures in the given scope through a collector wrapping the controller.
 */
package app.core

public class FlowCollectJob(
    private val controller: GestureController
) : suspend (GestureScope) -> Unit {
    override suspend fun invoke(scope: GestureScope) {
        handleGestures(scope, GestureCollector(controller))
    }
}
