/*
 * Suspends only to call start on the given controller.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startController(controller: Controller) {
    controller.start()
}
